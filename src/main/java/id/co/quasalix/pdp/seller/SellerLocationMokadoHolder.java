/*
 * Binds one store location row: the store name always, and the distance with " km" appended only
 * when it is positive.
 */
package id.co.quasalix.pdp.seller;

import android.view.View;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.ListItemHolder;
import id.co.quasalix.pdp.detail.sellerlocation.api.SellerLocation;
import id.co.quasalix.util.ConvertUtil;

public class SellerLocationMokadoHolder extends ListItemHolder<SellerLocation> {
    public TextView tvLocation;
    public TextView tvDistance;

    public SellerLocationMokadoHolder(View v) {
        super(v);
        tvLocation = v.findViewById(R.id.tvLocation);
        tvDistance = v.findViewById(R.id.tvDistance);

    }

    @Override
    public void setData(SellerLocation data, boolean isLast, int position) {
        tvLocation.setText(data.strDtlNm);
        // A distance of 0 or less hides the field; 2.5, for example, shows as
        // ConvertUtil.doubleFormat(2.5) followed by " km".
        boolean isShowDis = data.distance > 0;
        tvDistance.setVisibility(isShowDis ? View.VISIBLE : View.GONE);
        if(isShowDis){
        	tvDistance.setText(ConvertUtil.doubleFormat(data.distance) + " km");
        }
    }

}
