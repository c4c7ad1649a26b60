/*
 * Parsed reply of the order delivery step: status, message, price, product and receiver.
 */
package id.co.quasalix.isipulsa.api;

public class InstantPay {
    public String result;
    public String msg;

    public String selPrc;
    public String prdNm;

    public String ordNo;
    public String prdGroup;
    public String rcvrNm;
    public String rcvrTlphn;
}
