/*
 * Gson target for the link reply; only result is read, compared case-insensitively with "SUCCESS".
 */
package id.co.quasalix.sns;

public class LinkFbCallback {
    String result;
}
