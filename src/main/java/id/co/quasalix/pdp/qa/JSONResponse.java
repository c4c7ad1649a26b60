/*
 * Plain holder for a status string and a message string.
 */
package id.co.quasalix.pdp.qa;

public class JSONResponse {
    public String status;
    public String message;
}
