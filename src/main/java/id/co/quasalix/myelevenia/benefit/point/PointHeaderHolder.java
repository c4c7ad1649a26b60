/*
 * Holds the point list's header row and passes the adapter's data, listeners and messages to the
 * PointRecyclerHeaderView found in its layout. It keeps no other state.
 */
package id.co.quasalix.myelevenia.benefit.point;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.error.LoadDataErrorListener;
import id.co.quasalix.myelevenia.benefit.point.api.Poin;

public class PointHeaderHolder extends RecyclerView.ViewHolder {
    private PointRecyclerHeaderView poinRecyclerHeaderView;

    public PointHeaderHolder(View view) {
        super(view);
        poinRecyclerHeaderView = view.findViewById(R.id.poinRecyclerHeaderView);
    }

    public void setData(Poin poin){
        poinRecyclerHeaderView.setData(poin);
    }

    public void setTabListener(View.OnClickListener listener){
        // Marks the tapped tab as selected in the tab view before passing the click on, so the
        // highlight changes before the outer listener runs.
        poinRecyclerHeaderView.setTabListener(v -> {
            poinRecyclerHeaderView.getPoinTabView().setSelection(v);
            listener.onClick(v);
        });
    }

    public void setFilterVisibility(int tabPosition){
        poinRecyclerHeaderView.setFilterVisibility(tabPosition);
    }

    public void setFilterListener(AdapterView.OnItemSelectedListener listener){
        poinRecyclerHeaderView.setSpinnerItemListener(listener);
    }

    public void setEmptyResult(String message){
        poinRecyclerHeaderView.showEmptyResult(message);
    }

    public void setLoadDataErrorListener(LoadDataErrorListener listener){
        poinRecyclerHeaderView.getLoadDataErrorView().setListener(listener);
    }
    public void setErrorMessage(String message){
        // A null message hides the error view; any other text shows the view and sets its message.
        poinRecyclerHeaderView.getLoadDataErrorView().setVisibility(message == null ? View.GONE : View.VISIBLE);
        if(message == null) return;

        poinRecyclerHeaderView.getLoadDataErrorView().setMessage(message);
    }

    public void setListener(View.OnClickListener listener) {
        poinRecyclerHeaderView.setListener(listener);
    }
}
