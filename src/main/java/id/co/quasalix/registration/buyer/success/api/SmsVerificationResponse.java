/*
 * Holds the single result string that both SMS-sending APIs in this package parse their reply
 * into.
 */
package id.co.quasalix.registration.buyer.success.api;

public class SmsVerificationResponse {
    public String result;
}
