/*
 * Branch code, branch name and participant count for a BPJS bill.
 */
package id.co.quasalix.isipulsa.api;

public class TagihanBPJSDataDesc {
    public String branchCode;
    public String branchName;
    public String jumlahPeserta;
}
