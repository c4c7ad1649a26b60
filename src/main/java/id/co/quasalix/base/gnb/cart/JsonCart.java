/*
 * Holds the JSON body of the cart status response. The count field is copied into Session.cart.
 */
package id.co.quasalix.base.gnb.cart;

public class JsonCart {
	public int count;
}
