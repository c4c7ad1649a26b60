/*
 * Parsed token reply, carrying either an access token or an error code with messages keyed by
 * language.
 */
package id.co.quasalix.oneklik;

import java.util.Map;

public class TokenResponse {
	public String access_token;
	public String token_type;
	public long expires_in;
	public String scope;

	public String ErrorCode;
	public Map<String, String> ErrorMessage;
}
