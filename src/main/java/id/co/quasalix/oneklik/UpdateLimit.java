package id.co.quasalix.oneklik;

/**
 * A plain data holder for one xcoid string.
 */
public class UpdateLimit {
    public String xcoid;
}
