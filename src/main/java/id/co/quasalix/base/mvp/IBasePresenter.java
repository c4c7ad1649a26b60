/*
 * Presenter lifecycle: attach a view, detach it, and ask whether attached.
 */
package id.co.quasalix.base.mvp;

public interface IBasePresenter <T extends IBaseView> {

    boolean isAttached();
    void onAttach(T view);
    void onDetach();
}
