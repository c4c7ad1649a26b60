/*
 * Plain holder of session fields: cart, t, a public/private key pair, email and enc bytes.
 */
package id.co.quasalix.cache;

public class Session {
    public int cart;
    public String t;
    public String publicKey;
    public String privateKey;
    public String email;
    public byte[] enc;
}
