/*
 * Single callback a load-error view fires when reload is tapped.
 */
package id.co.quasalix.baseview.error;

public interface LoadDataErrorListener {

    void LoadDataError_onReload();

}
