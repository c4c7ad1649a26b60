package com.dormelio.xco.widget;

import android.content.Context;

/**
 * The widget that changes the daily limit of a card already registered under an XCO id. It uses the
 * same card screen; the request goes out as an UPDATE_LIMIT transaction for that id.
 */
public class BCAEditXCOWidget extends BCARegistrasiXCOWidget
{
    public BCAEditXCOWidget (Context context, String environment)
    {
        super(context, environment);
    }

    public void openWidget (String accessToken, String apiKey, String apiSecret,
            String customerIdMerchant, String merchantId, String xcoId)
    {
        module.open(XCOEnum.TransactionType.UPDATE_LIMIT, accessToken, apiKey, apiSecret,
                customerIdMerchant, merchantId, xcoId);
        showCardScreen();
    }
}
