/*
 * Gson target for the report reply; the dialog branches on Result.
 */
package id.co.quasalix.pdp.report;

public class JSONResponse {
    public String Result;
    public String process;
}
