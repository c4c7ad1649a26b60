/*
 * Holds the grid's header row, made of a MokadoHeaderView for the header data and its error view
 * and a CategoryView for picking a category. It forwards the adapter's calls to these two views.
 */
package id.co.quasalix.mokado;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.error.LoadDataErrorListener;
import id.co.quasalix.mokado.api.Mokado;
import id.co.quasalix.mokado.api.MokadoMenu;

import java.util.List;

public class MokadoHeaderHolder extends RecyclerView.ViewHolder {

    private CategoryView metaNavigationView;
    private MokadoHeaderView mokadoHeaderView;

    public MokadoHeaderHolder(View itemView) {
        super(itemView);

        mokadoHeaderView = (MokadoHeaderView) itemView.findViewById(R.id.mokadoHeaderView);
        metaNavigationView = (CategoryView) itemView.findViewById(R.id.metaNavigationView);
    }

    /**
     * CategoryView may be absent from the row layout, so category calls are skipped when it was
     * not found.
     */
    public void setCategoryListener(CategoryListener listener) {

        if (metaNavigationView == null)
            return;

        metaNavigationView.setListener(listener);
    }

    public void setMenu(List<MokadoMenu> menu, boolean reset, String index) {

        // A null or empty menu leaves the categories already shown unchanged.
        if (menu != null && menu.size() != 0) {
            if (metaNavigationView != null) {
                metaNavigationView.setData(menu, reset, index);
            }
        }
    }

    public void setLoadDataErrorListener(LoadDataErrorListener loadDataErrorListener) {

        mokadoHeaderView.getLoadDataErrorView().setListener(loadDataErrorListener);
    }

    public void setErrorMessage(String msg, int type) {

        // Type 1 hides or shows the whole row. Any other type toggles only the header's error
        // view, and a null msg hides it without changing its text.
        if(type==1) {
            itemView.setVisibility(msg == null ? View.GONE : View.VISIBLE);
        } else {
            mokadoHeaderView.getLoadDataErrorView().setVisibility(msg == null ? View.GONE : View.VISIBLE);
            if (msg == null)
                return;

            mokadoHeaderView.getLoadDataErrorView().setMessage(msg);
        }
    }

    public void setData(Mokado top100Data, boolean reset) {

        mokadoHeaderView.setData(top100Data, reset);
    }

    public void pause() {

        mokadoHeaderView.pause();
    }

    public void resume() {

        mokadoHeaderView.resume();
    }
}
