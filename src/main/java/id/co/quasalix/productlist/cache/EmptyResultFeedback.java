/*
 * Plain holder pairing a numeric status with a message string; it has no behaviour.
 */
package id.co.quasalix.productlist.cache;

public class EmptyResultFeedback {
    public int status;
    public String message;
}
