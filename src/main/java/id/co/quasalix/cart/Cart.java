/*
 * Plain cart entry data holder; every field, including prices and quantity, is a String.
 */
package id.co.quasalix.cart;

public class Cart {
    public String deliveryMethod;
    public String discount;
    public String finalPrice;
    public String image;
    public String option;
    public String quantity;
    public String sellerPrice;
    public String title;
}
