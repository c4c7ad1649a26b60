/*
 * Builds a JSON POST to the address-delete endpoint and sends the full set of address form fields.
 * setAddress must be called before executing so that the parameters are present; it combines the
 * AddressDetail with the chosen Province and City. The reply is parsed as UpdateAddressFeedback
 * and is never cached, and onResponse does nothing, so callers read the result through their
 * ApiListener.
 */
package id.co.quasalix.myelevenia.manageaccount.address.api.address;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.myelevenia.manageaccount.address.api.city.City;
import id.co.quasalix.myelevenia.manageaccount.address.api.province.Province;

import java.lang.reflect.Type;

public class DeleteAddressApi extends PostApi {

    public DeleteAddressApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    public void setAddress(AddressDetail address, Province province, City city, boolean newAddress) {
        // Splits phone on hyphens. For example, "0812-3456" gives phone1 "0812" and phone2 "3456",
        // and a value with no hyphen leaves phone2 empty. Any part after a second hyphen is not
        // sent.
        String[] sPhone = address.phone.split("-");
        String phone1 = sPhone[0];
        String phone2 = "";
        if (sPhone.length > 1) {
            phone2 = sPhone[1];
        }
        // Only the free-text fields pass false as the third argument to addParam; code and flag
        // fields use the two-argument form.
        addParam("addrNM", address.label, false);
        addParam("rcvrNM", address.rcvrName, false);
        addParam("province", province.code, false);
        // Booleans are sent as "Y" or "N" flags. Here the flag says whether this is the default
        // address, and newAddrYN below works the same way.
        addParam("baseAddrYN", address.def ? "Y" : "N");
        // The base address text and the mail number both come from the selected City, not from the
        // AddressDetail.
        addParam("baseAddr", city.ADDR, false);
        addParam("dtlsAddr", address.detailAdd, false);
        addParam("prtblTlphnNO1", phone1);
        addParam("prtblTlphnNO2", phone2);
        addParam("mailNO", city.MAILNO);
        addParam("mailNOSeq", "1");
        // addrSeq carries the AddressDetail id.
        addParam("addrSeq", address.id);
        addParam("newAddrYN", newAddress ? "Y" : "N");
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/order/orderSheetAddrDelete.do";
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<UpdateAddressFeedback>() {
        }.getType();
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected String getName() {
        return "DeleteAddressApi";
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {

    }
}
