/*
 * Public-field holder for a gcmOff flag, gcmKey string and gcmChecked integer.
 */
package id.co.quasalix.gcm;

public class GCMData {
    public boolean gcmOff;
    public String gcmKey;
    public int gcmChecked;
}
