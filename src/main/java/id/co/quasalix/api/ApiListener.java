/*
 * Callbacks an API call reports to: an error, a cached result or a live response.
 */
package id.co.quasalix.api;

public interface ApiListener {
    void apiListenerOnError(BaseApi api, String errorMessage);
    void apiListenerOnCached(BaseApi api);
    void apiListenerOnResponse(BaseApi api, ApiResponse response);
}
