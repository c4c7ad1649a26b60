/*
 * Gson target for PhoneNoValidationApi, holding the response's single result field.
 */
package id.co.quasalix.registration.buyer.api;

public class PhoneCallback {
	
	public String result;
}
