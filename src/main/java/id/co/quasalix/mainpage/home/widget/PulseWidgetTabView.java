/*
 * Builds a row of tabs from the headers in a HomePulseWidget and marks one tab as selected. It
 * relies on a root container and a getLayout hook from PulseTabView. setSelection walks whatever
 * children the last reload left in root, so each tab's position matches its index in the header
 * list.
 */
package id.co.quasalix.mainpage.home.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.isipulsa.PulseTabView;
import id.co.quasalix.mainpage.cache.Header;
import id.co.quasalix.mainpage.home.cache.HomePulseWidget;

public class PulseWidgetTabView extends PulseTabView {
    public PulseWidgetTabView(Context context) {
        super(context);
    }

    public PulseWidgetTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PulseWidgetTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void reload(HomePulseWidget data){
        // Clearing root first makes each reload replace the tabs instead of appending to them. A
        // null or empty list leaves the row empty.
        root.removeAllViews();
        if (data!=null&&data.pulsaWidget!=null&&data.pulsaWidget.size()!=0){
            for (int i=0;i<data.pulsaWidget.size();i++){
                Header header = data.pulsaWidget.get(i);
                // The view is inflated without a parent and then added to root, so it gets its
                // layout params from root; the cast to LinearLayout params below depends on that.
                View view = inflate(getContext(),R.layout.view_pulse_tab_item,null);
                root.addView(view);
                View vNew = view.findViewById(R.id.vNew);
                if(view != null){
                    vNew.setVisibility("aqua".equalsIgnoreCase(header.link) ? VISIBLE : GONE);
                }
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                // A "more" header becomes a tab sized to its content, labelled with three dots.
                // Its displayName is overwritten in the header object itself.
                if ("more".equalsIgnoreCase(header.link)){
                    lp.width=ViewGroup.LayoutParams.WRAP_CONTENT;
                    header.displayName="•••";
                    view.setPadding(getResources().getDimensionPixelSize(R.dimen.fontsize_21px),0,getResources().getDimensionPixelSize(R.dimen.fontsize_21px),0);
                }else{
                    // A width of 0 lets the weights share out the spare width, so tabs with longer
                    // names come out wider.
                    lp.width= 0;
                    lp.weight =(float) getWeightScale(header.displayName);
                }
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                TextView tabName =  view.findViewById(R.id.tvTabName);
                tabName.setText(header.displayName);
            }
        }
    }

    @Override
    public void setSelection(int position) {
        // Only the child at position is selected and bold. A position outside the range leaves
        // every tab unselected.
        if (root ==null)
            return;
        for (int i=0;i<root.getChildCount();i++){
            View view = root.getChildAt(i);
            view.setSelected(i==position);
            ((TextView) view.findViewById(R.id.tvTabName)).setTypeface(null, i==position?Typeface.BOLD :Typeface.NORMAL);
        }
    }

    /**
     * Names of up to five characters weigh 1; longer names weigh one unit per six characters,
     * rounded up: 6 gives 1, 7 gives ceil(7/6.0) = 2, 13 gives 3.
     */
    private double getWeightScale(String txt) {
        return txt.length()>5 ? Math.ceil(txt.length()/6.0): 1;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_pulse_widget_tab;
    }
}
