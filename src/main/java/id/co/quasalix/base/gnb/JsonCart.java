/*
 * Gson model of the cart status reply, whose count becomes the session's cart value.
 */
package id.co.quasalix.base.gnb;

public class JsonCart {
    public int count;
}
