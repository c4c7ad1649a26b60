/*
 * A RecyclerView product adapter with two header rows and no footer. The setters only store data,
 * flags, an error message and listeners. processHeaderHolder passes these to MokadoHeaderHolder
 * when a header is bound. Header position 1 gets the category menu and its listener. Any other
 * header position gets the error listener, the error message and the Mokado data.
 */
package id.co.quasalix.mokado;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.error.LoadDataErrorListener;
import id.co.quasalix.baseview.recycler.ProductAdapter;
import id.co.quasalix.mokado.api.Mokado;
import id.co.quasalix.mokado.api.MokadoMenu;

import java.util.List;

public class MokadoProductAdapter extends ProductAdapter {
    private Mokado mokado;
    private boolean reloadData;
    private String error;
    private CategoryListener categoryListener;
    private List<MokadoMenu> mokadoMenu;
    private boolean reloadMokadoMenu;
    private LoadDataErrorListener loadDataErrorListener;
    /**
     * Index passed along with the menu to the category header.
     */
    private String index;

    public MokadoProductAdapter(Context context) {
        super(context);
    }

    public void setData(Mokado mokado, boolean reload) {
        this.mokado = mokado;
        reloadData = reload;
    }

    public void setErrorMessage(String message) {
        error = message;
    }

    public void setCategoryListener(CategoryListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    public void setLoadDataErrorListener(LoadDataErrorListener loadDataErrorListener) {
        this.loadDataErrorListener = loadDataErrorListener;
    }

    public void setMenu(List<MokadoMenu> mokadoMenu, boolean reload, String index) {
        this.mokadoMenu = mokadoMenu;
        reloadMokadoMenu = reload;
        this.index = index;
    }

    @Override
    protected int[] getHeaderLayout() {
        // Two headers are declared. processHeaderHolder treats position 1 as the category header,
        // so this order must match that check.
        return new int[]{
                R.layout.view_mokado_header,
                R.layout.view_mokado_category_header
        };
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        // One holder type serves both header layouts. processHeaderHolder decides what each one
        // receives.
        return new MokadoHeaderHolder(view);
    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        MokadoHeaderHolder mokadoHeaderHolder = (MokadoHeaderHolder) holder;
        // Returns early so the category header never gets the Mokado data or the error state.
        if (position == 1) {
            mokadoHeaderHolder.setCategoryListener(categoryListener);
            mokadoHeaderHolder.setMenu(mokadoMenu, reloadMokadoMenu, index);
            return;
        }

        mokadoHeaderHolder.setLoadDataErrorListener(loadDataErrorListener);
        // The position is passed along with the message.
        mokadoHeaderHolder.setErrorMessage(error, position);
        mokadoHeaderHolder.setData(mokado, reloadData);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View view) {
        // No footer holder is created, since getFooterLayout also declares no footer layouts.
        return null;
    }

    @Override
    protected int[] getFooterLayout() {
        return null;
    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
