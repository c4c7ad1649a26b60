package id.co.quasalix.pdp.voucher;

/**
 * Gson fills this from the JSON by field name, so "Result" keeps its capital R.
 */
public class ProductDownloadVoucherData {

    // result code of the download, "00" on success
    public String Result;
}
