/*
 * Gson target that keeps the server's date-time as the raw string it sends.
 */
package id.co.quasalix.isipulsa.aqua.api;

public class CurrentDateTime {
    public String currentDateTime;
}
