/*
 * A PLN customer entry: name, meter number, subscriber id and power segment.
 */
package id.co.quasalix.isipulsa.api;

public class PLNUser {
    public String name;
    public String meterNo;
    public String subcId;

    public String segPower;
}
