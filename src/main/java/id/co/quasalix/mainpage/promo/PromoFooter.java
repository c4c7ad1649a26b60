/*
 * Inflates view_promo_footer into itself and, outside edit mode, wires its two tap areas. A tap on
 * llBenefit opens NewMemberBenefitActivity, and a tap on llPointToken opens BenefitActivity with
 * 2. Each tap uses the view's own Context.
 */
package id.co.quasalix.mainpage.promo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.myelevenia.benefit.BenefitActivity;
import id.co.quasalix.myelevenia.grademember.NewMemberBenefitActivity;

public class PromoFooter extends FrameLayout{
	
	public PromoFooter(Context context) {
		super(context);
		init();
	}

	public PromoFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PromoFooter(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	
	private void init(){
		final View view = inflate(getContext(), R.layout.view_promo_footer, this);
		{
			// In a layout editor there is no app data, so the preload lookup and the click wiring
			// are skipped.
			if(!isInEditMode()){
				Preload preload = AppData.getInstance(getContext()).getPreload();
				String gradeBenefit = null;
				// Each level of the preload.link chain is checked, so missing preload data leaves
				// the string null instead of throwing.
				if(preload!=null && preload.link!=null && preload.link.gradeBenefit!=null){
					gradeBenefit = preload.link.gradeBenefit;
				}
				
				String tokenExchange = null;
				if(preload!=null && preload.link!=null && preload.link.tokenExchange!=null ){
					tokenExchange = preload.link.tokenExchange;
				}
				
				view.findViewById(R.id.llBenefit).setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NewMemberBenefitActivity.open(getContext());
					}
				});
				
				view.findViewById(R.id.llPointToken).setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						BenefitActivity.open(getContext(),2);
					}
				});
				
				 
			}
		}
	}
	

}
