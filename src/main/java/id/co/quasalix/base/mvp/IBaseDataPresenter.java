/*
 * Presenter contract for data screens, loading with or without a dialog.
 */
package id.co.quasalix.base.mvp;

public interface IBaseDataPresenter <T extends IBaseDataView> extends IBasePresenter <T> {
    void loadData(boolean showDialog);
}
