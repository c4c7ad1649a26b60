/*
 * Carries the status, message and email fields parsed from LineInfoApi's response.
 */
package id.co.quasalix.login.line;

public class LineResult {
    public int status;
    public String message;
    public String email;
}
