/*
 * Full-screen list dialog of the stores offering a product, each of which can be opened for
 * directions. The caller sets the product, search type, distance class, typed name, location and
 * total count before init runs, because init builds and sends the location request from them
 * straight away. A successful response fills the list and attaches a row click handler. That
 * handler opens directions in a browser or sends navigation to the Maps app, falling back to a
 * browser map link if no app takes the intent.
 */
package id.co.quasalix.pdp.seller;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.detail.sellerlocation.api.SellerLocation;
import id.co.quasalix.pdp.detail.sellerlocation.api.SellerLocationApi;
import id.co.quasalix.pdp.detail.sellerlocation.api.SellerLocationDetail;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.Locale;

public class SellerLocationMoreDialog extends FullScreenListDialog<SellerLocation> {
    private String searchType;
    private String distance;
    private String textTyped;
    /**
     * Used as the request's end index, so a single request asks for items 1 through this count.
     */
    private long totalCount;
    private Location location;
    private ProductDetailData productDetailData;

    public SellerLocationMoreDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void init() {
        super.init();
        hcpView = (HCustomProgressbar) findViewById(R.id.hcpView);
        // The progress animation runs until the request answers or fails.
        hcpView.showAnimation();

        SellerLocationApi api = new SellerLocationApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse r) {
                // The click handler is attached only after a successful response, so rows get no
                // tap handling on error.
                hcpView.hideAnimation();
                SellerLocationDetail details = (SellerLocationDetail) r.docs;
                setList(details.productStoreList);
                setListener(new MyRecyclerViewAdapterListener() {
                    @Override
                    public void onClick(Object o, int position, RecyclerView.ViewHolder holder) {
                        SellerLocation data = (SellerLocation) o;
                        String startPoint;
                        String endPoint;

                        try{
                            // If this lookup returns null, a web directions link is built, with a
                            // start segment only when a location is known. For example, a location
                            // of -6.2,106.8 and a store at -6.3,106.9 give
                            // .../maps/dir/-6.2,106.8/-6.3,106.9. A thrown NameNotFoundException
                            // goes to map instead.
                            if (getContext().getPackageManager().getPackageInfo("com.google.android.apps.maps", 0) == null) {
                                //open site
                                startPoint = location == null ? "" : "/" + location.getLatitude() + "," + location.getLongitude();
                                endPoint = "/" + data.strLatNo + "," + data.strLngNo;
                                String link = "https://www.google.co.id/maps/dir" + startPoint + endPoint;
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                getContext().startActivity(i);
                                return;
                            }
                            //open map
                            map(data);
                        } catch (PackageManager.NameNotFoundException e){
                            map(data);
                        }
                    }

                    @Override
                    public void onLast(int TotalDataItemCount) {
                        //do nothing
                    }
                });
            }

            @Override
            public void apiListenerOnError(BaseApi baseApi, String message) {
                // On failure the progress is stopped and the request's message is shown as a short
                // toast.
                hcpView.hideAnimation();
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void apiListenerOnCached(BaseApi baseApi) {

            }

        });
        // Reads productDetailData at once, so setProductDetailData must be called before init.
        api.addParam("prdNo", productDetailData.prdNo);
        api.addParam("searchType", searchType);
        api.addParam("start", "1");
        api.addParam("end", ConvertUtil.toString(totalCount));
        // The typed name is sent only for a STORENAME search, matched without regard to case.
        if("STORENAME".equalsIgnoreCase(searchType)){
            api.addParam("strDtlNm", textTyped);
        }
        // With no distance chosen, class "3" is sent. Coordinates are added only when both a
        // location and a chosen distance exist, so the default class always goes without
        // coordinates.
        api.addParam("distanceClsf", distance == null ? "3" : distance);
        if(location != null && distance != null) {
            api.addParam("strLatNo", ConvertUtil.toString(location.getLatitude()));
            api.addParam("strLngNo", ConvertUtil.toString(location.getLongitude()));
        }
        api.execute();
    }

    /**
     * Asks the Maps app to navigate to the store. If no activity handles that intent, a browser
     * link centred on the store at zoom 15 is opened instead.
     */
    private void map(SellerLocation d) {
        try{
            Uri gmmIntentUri = Uri.parse("google.navigation:q="+d.strLatNo+","+d.strLngNo);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            getContext().startActivity(mapIntent);
        } catch (ActivityNotFoundException e) {
            //open site
            String link = String.format(Locale.getDefault(), "https://www.google.co.id/maps/@%s,%s,15z?hl=en", Double.valueOf(d.strLatNo), Double.valueOf(d.strLngNo));
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            getContext().startActivity(i);
        }
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.adapter_seller_location;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_seller_location_mokado;
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(View v) {
        // Each row of adapter_seller_location is bound by SellerLocationMokadoHolder.
        return new SellerLocationMokadoHolder(v);
    }

    /**
     * These setters only store values; they take effect when init next builds the request.
     */
    public void setProductDetailData(ProductDetailData productDetailData) {
        this.productDetailData = productDetailData;
    }

    public void setSearchType(String searchType){
        this.searchType = searchType;
    }
    public void setDistance(String dis){
        this.distance = dis;
    }
    public void setTextTyped(String text){
        this.textTyped = text;
    }
    public void setLocation(Location location) {
        this.location = location;
    }

    public void setTotalCount(long count) {
        totalCount = count;
    }
}
