/*
 * Success and failure counts that PushInfoApi reads from inside its ApiResponse wrapper.
 */
package id.co.quasalix.gcm.api;

public class PushInfo {
    public int success;
    public int failure;
}
