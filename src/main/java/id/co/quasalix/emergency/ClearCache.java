/*
 * Public-field holder that Gson fills for each ClearCache entry of EmergencyData.
 */
package id.co.quasalix.emergency;

public class ClearCache {
    public String message;
    public String min;
    public int delta;
    public String max;
    public String serverTime;
    public String scope;
    public String serverStatus;
    public String start;
    public String end;
}
