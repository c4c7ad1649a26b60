/*
 * View callbacks for a data load: loading started, page drawn, or failure.
 */
package id.co.quasalix.base.mvp;

public interface IBaseDataView<T> extends IBaseView {

    void onLoadingData();
    void drawData(T data, boolean forcePage, int sizePage, int totalPage);
    void onLoadDataFailed(String errorMessage);
}
