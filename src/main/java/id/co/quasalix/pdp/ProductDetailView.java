/*
 * Compound view that inflates the product-detail layout and fills its rows from a
 * ProductDetailData, and fills the stock row separately from a ProductOption. init looks up every
 * row once and hides the optional ones. setData(ProductDetailData) works out the display strings
 * for origin, tax class, months used and retail price, then shows or hides rows by the
 * selling-method and seller-product codes. After the guarantee text is laid out, a posted check
 * shows an expand control when the text runs past five lines, and tapping that control removes the
 * line cap.
 */
package id.co.quasalix.pdp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.buy.options.api.ProductOption;
import id.co.quasalix.util.ConvertUtil;

public class ProductDetailView extends FrameLayout {

private TextView tvCondition;
private TextView tvNo;

/**
 * Each ll* field is a row container toggled with setVisibility, and the matching tv* field holds
 * that row's value text.
 */
private View llStock;
private TextView tvStock;

private View llWeight;
private TextView tvWeight;

private View llUsed;
private TextView tvUsed;

private View llRetailPrice;
private TextView tvRetailPrice;

private View llReceivedDate;
private TextView tvReceivedDate;

private View llCountry;
private TextView tvCountry;

private View llPPN;
private TextView tvPPN;

private TextView tvGuarantee;

private View llMoreGuarantee;

public ProductDetailView(Context context) {
	super(context);
	init();
}

public ProductDetailView(Context context, AttributeSet attrs) {
	super(context, attrs);
	init();
}

public ProductDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
	super(context, attrs, defStyleAttr);
	init();
}

public ProductDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
	super(context, attrs, defStyleAttr, defStyleRes);
	init();
}

/**
 * All four constructors come here. In the layout editor it stops after inflating, so no fields are
 * bound; setData(ProductDetailData) allows for that through its tvCondition null check.
 */
private void init() {
	View view = inflate(getContext(), R.layout.view_product_detail_pdp, this);

	if (isInEditMode()) return;

	init(view);
}

/**
 * Stock, weight, used, retail price, received date and the expand control start hidden until data
 * arrives, while the country and tax rows keep the visibility set in the layout.
 */
private void init(View view) {
	llStock = view.findViewById(R.id.llStock);
	llStock.setVisibility(GONE);
	
	tvStock = (TextView) view.findViewById(R.id.tvStock);
	
	tvCondition = (TextView) view.findViewById(R.id.tvCondition);
	tvNo = (TextView) view.findViewById(R.id.tvNo);
	
	llWeight = view.findViewById(R.id.llWeight);
	llWeight.setVisibility(GONE);
	tvWeight = (TextView) view.findViewById(R.id.tvWeight);
	
	llUsed = view.findViewById(R.id.llUsed);
	llUsed.setVisibility(GONE);
	tvUsed = (TextView) view.findViewById(R.id.tvUsed);
	
	llRetailPrice = view.findViewById(R.id.llRetailPrice);
	llRetailPrice.setVisibility(GONE);
	tvRetailPrice = (TextView) view.findViewById(R.id.tvRetailPrice);
	
	llReceivedDate = view.findViewById(R.id.llReceivedDate);
	llReceivedDate.setVisibility(GONE);
	tvReceivedDate = (TextView) view.findViewById(R.id.tvReceivedDate);

	llCountry = view.findViewById(R.id.llCountry);
	tvCountry = (TextView) view.findViewById(R.id.tvCountry);

	llPPN = view.findViewById(R.id.llPPN);
	tvPPN = (TextView) view.findViewById(R.id.tvPPN);

	tvGuarantee = (TextView) view.findViewById(R.id.tvGuarantee);

	llMoreGuarantee = view.findViewById(R.id.llMoreGuarantee);
	llMoreGuarantee.setVisibility(GONE);
	// Expanding only goes one way: the control hides itself and the guarantee text loses its line
	// cap, and nothing here puts the cap back.
	llMoreGuarantee.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View view) {
			llMoreGuarantee.setVisibility(GONE);
			tvGuarantee.setMaxLines(Integer.MAX_VALUE);
		}
	});
}

/**
 * Every display string is computed before any view is touched, so the tvCondition null check below
 * skips only the view updates.
 */
public void setData(final ProductDetailData product) {
	String country = ConvertUtil.toString(product.orgnDtl);
	
	// For the three listed categories whose origin is flagged as differing, the country becomes a
	// pointer to the product detail. Otherwise the origin type code picks the text: 01 with detail
	// X gives "Dalam Negeri X", 03 uses orgnNm alone, and any unknown code gives an empty string.
	if (("14617".equalsIgnoreCase(product.lDispCtgrNo) || "2790".equalsIgnoreCase(product.lDispCtgrNo) || "127648".equalsIgnoreCase(product.lDispCtgrNo)) && "Y".equals(product.orgnDifferentYn))
		country = "Lihat detail produk.";
	else {
		if ("01".equalsIgnoreCase(product.orgnTypCd)) { // dalam negeri
			country = "Dalam Negeri " + country;
		} else if ("02".equalsIgnoreCase(product.orgnTypCd)) { // luar negeri
			country = "Luar Negeri " + country;
		} else if ("03".equalsIgnoreCase(product.orgnTypCd)) { // lain-lain
			country = product.orgnNm;
		} else
			country = "";
	}
	
	// This runs after either branch, so when the flag is set the suffix is appended even to the
	// pointer text, with no separating space.
	if ("Y".equalsIgnoreCase(product.orgnDifferentYn))
		country += "Dll(lihat detail produk)";

	// Unknown or missing tax codes leave the tax row text empty.
	String ppn = "";
	if ("01".equalsIgnoreCase(product.suplDtyfrPrdClfCd)) ppn = "Produk kena pajak";
	else if ("02".equalsIgnoreCase(product.suplDtyfrPrdClfCd)) ppn = "Produk bebas pajak";
	else if ("03".equalsIgnoreCase(product.suplDtyfrPrdClfCd)) ppn = "Produk inferior";

	// Only 1 to 9998 months count as known; 0, negatives and 9999 or more show the unknown label,
	// so 12 gives "12 Bulan".
	int useMon = ConvertUtil.toInt(product.useMon);
	String used = useMon > 0 && useMon < 9999 ? useMon + " Bulan" : "Tidak Diketahui.";

	String retailPrice = ConvertUtil.doubleToMoney(ConvertUtil.moneytoDouble(product.paidSelPrc));

	if (tvCondition == null) return;

	// Selling method 05 marks a used item, and only a used item shows the months-used,
	// retail-price and received-date rows.
	boolean second = "05".equalsIgnoreCase(product.selMthdCd);
	if (second) tvCondition.setText("Barang Bekas");
	else tvCondition.setText("Produk baru");
	tvNo.setText(product.prdNo);

	// Seller product code 25 hides the weight, origin and tax rows.
	boolean isTravel = "25".equalsIgnoreCase(product.sellerPrdCd);

	// The weight is divided by 1000 before formatting, so a prdWght of 1500 is shown as 1.5.
	double weight = ConvertUtil.moneytoDouble(product.prdWght) / 1000.0;

	llWeight.setVisibility(isTravel ? GONE : VISIBLE);
	tvWeight.setText(getContext().getString(R.string.weight_amount, ConvertUtil.doubleFormat(weight)));

	llUsed.setVisibility(second ? VISIBLE : GONE);
	tvUsed.setText(used);
	
	llRetailPrice.setVisibility(second ? VISIBLE : GONE);
	tvRetailPrice.setText(retailPrice);
	llReceivedDate.setVisibility(second ? VISIBLE : GONE);
	tvReceivedDate.setText(product.mnfcDy);

	llCountry.setVisibility(isTravel ? GONE : VISIBLE);
	tvCountry.setText(country);

	llPPN.setVisibility(isTravel ? GONE : VISIBLE);
	tvPPN.setText(ppn);

	// Seller product code 16 shows a dash instead of the after-service text.
	boolean demand = "16".equalsIgnoreCase(product.sellerPrdCd);
	tvGuarantee.setText(demand ? "-" : ConvertUtil.toString(product.afterService));

	// The line count is read in a posted task because getLineCount returns 0 until the text has
	// been laid out, and a 0 would keep the expand control hidden.
	tvGuarantee.post(new Runnable() {
		@Override
		public void run() {
			int lines = tvGuarantee.getLineCount();
			llMoreGuarantee.setVisibility(lines > 5 ? VISIBLE : GONE);
		}
	});
}

/**
 * The stock row shows only when option stock data exists. Above 5 units the exact count is shown
 * only when SELOPTCNT is 0, otherwise a generic available label; 5 or fewer always shows the
 * count. So 3 shows 3, and 20 with options shows the label.
 */
public void setData(ProductOption productOption) {
	if (productOption == null || productOption.NOTOPTSTOCK == null) {
		llStock.setVisibility(GONE);
		return;
	}

	llStock.setVisibility(VISIBLE);
	
	long stock = ConvertUtil.toLong(productOption.NOTOPTSTOCK.stckQty);
	if (stock > 5) {
		if (productOption.SELOPTCNT == 0)
			tvStock.setText(ConvertUtil.longFormat(stock));
		else
			tvStock.setText(R.string.stock_available);
	} else
		tvStock.setText(ConvertUtil.longFormat(stock));
}

}
