package com.dormelio.xco.widget;

import com.dormelio.xco.widget.api.XCOApi;
import com.dormelio.xco.widget.payload.KeyValuePair;
import com.dormelio.xco.widget.payload.RegistrationData;
import com.dormelio.xco.widget.payload.RequestPayload;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The steps of one widget session, called by its screens: the transaction and credentials given to
 * openWidget, the card data the card screen hands in, and what the widget shows. showNextScreen
 * sends the card data to the payment service (XCOApi) and tells the host the outcome.
 */
public class BCAXCOModule
{
    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_TOKEN_EXPIRED = "TOKEN_EXPIRED";

    private final BCARegistrasiXCOWidget widget;
    private String transactionType;
    private String accessToken;
    private String customerIdMerchant;
    private String merchantId;
    private String xcoId;
    private String cardNumber;
    private String dailyLimit;
    private int originScreen;

    BCAXCOModule (BCARegistrasiXCOWidget widget)
    {
        this.widget = widget;
    }

    void open (String transactionType, String accessToken, String apiKey, String apiSecret,
            String customerIdMerchant, String merchantId, String xcoId)
    {
        this.transactionType = transactionType;
        this.accessToken = accessToken;
        this.customerIdMerchant = customerIdMerchant;
        this.merchantId = merchantId;
        this.xcoId = xcoId;
        cardNumber = null;
        dailyLimit = null;
    }

    /** The card number and daily limit as plain digits. */
    public void setCardData (String cardNumber, String dailyLimit)
    {
        this.cardNumber = cardNumber;
        this.dailyLimit = dailyLimit;
    }

    /** The screen a help page was opened from (5: the card screen), to go back to. */
    public void setOriginScreen (int originScreen)
    {
        this.originScreen = originScreen;
    }

    public int getOriginScreen ()
    {
        return originScreen;
    }

    public void showLimitInfo ()
    {
        widget.showMessage(widget.getContext().getString(R.string.xco_limit_info));
    }

    public void showHelp ()
    {
        widget.showMessage(widget.getContext().getString(R.string.xco_help_detail));
    }

    public void showValidationError (String message)
    {
        widget.showMessage(message);
    }

    public void showError (String message)
    {
        widget.showMessage(message);
    }

    /**
     * Sends the card data. On success the host hears onBCARegistered (registration only) and
     * onBCASuccess with the XCO id, the merchant's customer id, the account and its expiry; an
     * expired token goes to onBCATokenExpired; any other answer is shown as an error.
     */
    public void showNextScreen ()
    {
        RequestPayload payload = new RequestPayload();
        payload.setAuthorization("Bearer " + accessToken);
        payload.setRequestId(UUID.randomUUID().toString());
        try
        {
            payload.setBody(new JSONObject().put("transactionType", transactionType)
                    .put("merchantId", merchantId).put("customerIdMerchant", customerIdMerchant)
                    .put("xcoId", xcoId).put("cardNumber", cardNumber)
                    .put("dailyLimit", dailyLimit).toString());
        }
        catch (JSONException e)
        {
            showError(widget.getContext().getString(R.string.xco_error_unknown));
            return;
        }
        RegistrationData request = new RegistrationData();
        request.setCardNumber(cardNumber);
        request.setReferenceNumber(xcoId);
        RegistrationData answer = XCOApi.send(transactionType, payload, request);

        BCAXCOListener listener = widget.getListener();
        if (STATUS_SUCCESS.equals(answer.getStatus()))
        {
            widget.showMessage(widget.getContext().getString(R.string.xco_success));
            if (listener == null) return;
            String id = answer.getReferenceNumber();
            if (XCOEnum.TransactionType.REGISTRATION.equals(transactionType))
                listener.onBCARegistered(id);
            listener.onBCASuccess(id, customerIdMerchant, account(answer, "accountNumber"),
                    account(answer, "expiredTime"));
        }
        else if (STATUS_TOKEN_EXPIRED.equals(answer.getStatus()) && listener != null)
        {
            listener.onBCATokenExpired(answer.getMessage());
        }
        else
        {
            showError(answer.getMessage());
        }
    }

    private static String account (RegistrationData answer, String key)
    {
        if (answer.getAccounts() == null) return null;
        for (KeyValuePair pair : answer.getAccounts())
            if (key.equals(pair.getKey())) return pair.getValue();
        return null;
    }
}
