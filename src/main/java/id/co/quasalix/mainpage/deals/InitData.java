/*
 * Pairs the page index to open with an optional product value.
 */
package id.co.quasalix.mainpage.deals;

public class InitData {
    public int position;
    public String product;

    public InitData(int position, String product) {
        this.position = position;
        this.product = product;
    }
}
