/*
 * Callback interface with one no-argument method, MyGridListener_onLast, for implementers to
 * supply.
 */
package id.co.quasalix.baseview;

public interface MyGridListener {
    public void MyGridListener_onLast();
}
