/*
 * A callback pair that reports success or failure and carries no data.
 */
package id.co.quasalix.myelevenia;

public interface MyQuasalixListener {

    void onResponse();

    void onError();
}
