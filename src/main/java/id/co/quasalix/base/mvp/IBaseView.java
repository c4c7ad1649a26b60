/*
 * Hooks through which a view attaches to or detaches from its presenter.
 */
package id.co.quasalix.base.mvp;

public interface IBaseView {
    void onAttachView();
    void onDetachView();
}
