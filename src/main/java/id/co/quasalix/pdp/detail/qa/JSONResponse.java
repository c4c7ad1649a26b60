/*
 * Carries the status and message read from the question-submission reply.
 */
package id.co.quasalix.pdp.detail.qa;

public class JSONResponse {
    public String status;
    public String message;
}
