/*
 * Lists the signed-in member's product questions page by page, and lets the member filter them,
 * open a question or open its product. createApi builds each page request from the filter values
 * held in fields, and onResponse merges the result into the adapter. Filter values chosen in
 * MyQNAFilterDialog are stored on this activity, so every later request, including reloads,
 * carries them. Row and header taps all go through one click listener, which onCreate sets on the
 * adapter.
 */
package id.co.quasalix.myelevenia.qna;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.BaseRecylerActivity;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.pdp.ProductDetailPageActivity;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.qa.QNAItemData;
import id.co.quasalix.util.ConvertUtil;

public class MyQNAActivity extends BaseRecylerActivity {
    /**
     * Holds totalItems from the last response that had a list, and getTotal returns it; it stays 0
     * until such a response arrives.
     */
    private int total;
    /**
     * Period index last chosen in the filter dialog, which is passed back when the dialog reopens;
     * it is -1 before any search.
     */
    private int selIdx = -1;
    /**
     * Filter texts that createApi reads on every request; empty or null values are left out of the
     * request.
     */
    private String productName = "";
    private String sellerName = "";
    private String startDate = "";
    private String endDate = "";


    /**
     * A member with no logged-in session is sent to login with the MY_QNA referrer instead.
     * Otherwise an existing instance is reordered to the front rather than a second one being
     * stacked.
     */
    public static void open(Context context){
        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();

        if ( memberInfo == null || !memberInfo.isLogged()){
            LoginActivity.open(context, LoginReferrer.MY_QNA);
        } else {
            Intent intent = new Intent(context, MyQNAActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            context.startActivity(intent);
        }
    }

    @Override
    protected String getGNBTitle() {
        return "Tanya Jawab";
    }

    @Override
    protected String getName() {
        return "MyQuasalix Tanya Jawab ";
    }

    @Override
    protected int getLimit() {
        // Uses the same page size that MyQNAApi sends as pageSize, so the offsets computed here
        // match the server's pages.
        return MyQNAApi.PageSize;
    }

    @Override
    protected int getTotal() {
        return total;
    }

    @Override
    protected MyRecyclerViewAdapter createAdapter() {
        return new MyQNAAdapter(this);
    }

    @Override
    protected void onAdapterItemSelected(Object o, int position, RecyclerView.ViewHolder holder) {

        // Only question rows are handled, and any other object passed in is ignored.
        if (!(o instanceof MyQNAItem)){
            return;
        }

        MyQNAItem myQNAItem = (MyQNAItem)o;

        // Items with status code "105" show an alert and do not open the detail screen.
        if ("105".equalsIgnoreCase(myQNAItem.selStatCd)){
            SimpleAlertDialog.show(this, "", "Anda tidak dapat mengubah pertanyaan setelah tampilan produk selesai");
            return;
        }

        // Copies only the fields the detail screen needs. prdNo is a long here but a string in
        // ProductDetailData.
        QNAItemData qnaItemData = new QNAItemData();
        qnaItemData.content = myQNAItem.brdInfoCont;
        qnaItemData.createDt = myQNAItem.createDt;
        qnaItemData.memNm = myQNAItem.memNm;
        qnaItemData.id = myQNAItem.brdInfoNo;

        ProductDetailData productDetailData = new ProductDetailData();
        productDetailData.prdNm = myQNAItem.prdNm;
        productDetailData.prdNo = Long.toString(myQNAItem.prdNo);

        MyQNADetailActivity.open(this, qnaItemData, productDetailData);
    }

    @Override
    protected BaseApi createApi( ApiListener listener, final int page, boolean reload) {
        MyQNAApi api = new MyQNAApi(this, listener);
        // A reload always asks for page 1 whatever page is passed, so page 4 with reload true
        // sends "1".
        api.addParam("page", Integer.toString(reload? 1 : page));
        if(productName!=null && productName.length() > 0){
            api.addParam("searchTxtPrdNm", productName);
        }
        if(sellerName!=null && sellerName.length() > 0){
            api.addParam("searchTxtSlrNm", sellerName);
        }
        if(startDate!=null && startDate.length() > 0){
            api.addParam("startDate", startDate, false);
        }
        if(endDate!=null && endDate.length() > 0){
            api.addParam("endDate", endDate, false);
        }
        return api;
    }

    @Override
    protected void onResponse( BaseApi api, ApiResponse response, MyRecyclerViewAdapter adapter) {
        // The page is read back from the request, so a reload (sent as "1") gives (1 − 1) × 10 =
        // 0, and page 3 gives 20, the number of items on earlier pages. This runs before the null
        // check, so removeAll is called even when the response is empty.
        adapter.removeAll((ConvertUtil.toInt(api.getParam("page")) - 1) * MyQNAApi.PageSize);
        MyQNA myQNA = (MyQNA) response.docs;

        if ( myQNA == null || myQNA.qnaJSONArray == null){
            return;
        }

        // total changes only when the page has a list; a null docs or a null list keeps the
        // previous value.
        total = myQNA.totalItems;

        adapter.add(myQNA.qnaJSONArray);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCached( BaseApi api, MyRecyclerViewAdapter adapter) {

    }


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast holds because createAdapter returns a MyQNAAdapter.
        final MyQNAAdapter myQNAAdapter = (MyQNAAdapter) adapter;

        myQNAAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both the rows and the header, so taps are told apart by view
                // id.
                switch (v.getId()){
                    case R.id.llProduct:
                        GlideImageView ivProduct = (GlideImageView)v.findViewById(R.id.ivProduct);
                        // The tapped row's tag must hold its MyQNAItem, and the image used for the
                        // transition is looked up inside the tapped view.
                        MyQNAItem myQNAItem = (MyQNAItem)v.getTag();

                        Product product = new Product();
                        product.productName = myQNAItem.prdNm;
                        product.productNumber = Long.toString(myQNAItem.prdNo);

                        // setTransitionName exists only from API 21. The name ties the shared
                        // image to the product page through the product number.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ivProduct.setTransitionName("pdp" + product.productNumber);
                        }

                        ProductDetailPageActivity.open(MyQNAActivity.this, product, ivProduct.getImageUrl(), ivProduct);
                        break;
                    case R.id.tvAll:
                        // setFilterType only stores the value, so each tab change is followed by
                        // notifyDataSetChanged to rebind the header and the rows.
                        myQNAAdapter.setFilterType(MyQNAFilterType.ALL);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tvNoComments:
                        myQNAAdapter.setFilterType(MyQNAFilterType.NO_REPLY);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.llFilter:
                        showFilterDialog();
                        break;
                }
            }
        });

    }

    private void showFilterDialog(){

        MyQNAFilterDialog dialogForget = new MyQNAFilterDialog(this, R.style.Theme_FullDialog);
        dialogForget.setCanceledOnTouchOutside(true);
        dialogForget.setCancelable(true);
        dialogForget.setListener(new MyQNADialogListener() {
            @Override
            public void onItemSearched(int position,String prdName,String slrName,String startDate,String endDate) {
                // Stores every value so the next dialog and every later request reuse them, then
                // reloads from page 1.
                selIdx = position;
                productName = prdName;
                sellerName = slrName;
                // The parameters shadow the fields of the same name, which is why the assignment
                // is qualified.
                MyQNAActivity.this.startDate = startDate;
                MyQNAActivity.this.endDate = endDate;
                loadData(true);
            }
        });
        // Pre-fills the dialog with the last period and search texts; the dates are not passed
        // back in.
        dialogForget.setSelectedPeriod(selIdx);
        dialogForget.setProductName(productName);
        dialogForget.setSellerName(sellerName);
        dialogForget.show();

    }

    @Override
    protected String getAppIndexingTitle() {
        return getName();
    }

    @Override
    protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/myQnaList.do";
    }

}
