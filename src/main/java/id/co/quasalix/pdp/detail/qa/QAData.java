/*
 * One follow-up pair of question HTML q and answer HTML a.
 */
package id.co.quasalix.pdp.detail.qa;

public class QAData {
    public String q;
    public String a;
}
