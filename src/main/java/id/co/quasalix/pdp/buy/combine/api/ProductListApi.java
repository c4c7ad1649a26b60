/*
 * Fetches the products that can be combined into one delivery and turns the reply into a
 * ProductList. The Gson type is plain Object, so the base class yields a generic tree of
 * LinkedTreeMap objects, ArrayList arrays, Double numbers and String text, which onResponse walks
 * by hand. Each top-level key is matched case-insensitively: two weight totals, the product array,
 * a success flag that is skipped, and any other key, which is read as an option block. The
 * finished ProductList is stored in response.docs for the listener.
 */
package id.co.quasalix.pdp.buy.combine.api;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class ProductListApi extends GetApi {
    public ProductListApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/product/SellerProductDetailAjax/getCombineDeliveryPrdList.do";
    }

    @Override
    protected String getName() {
        return "ProductListApi";
    }

    @Override
    protected Type getGsonType() {
        // Object instead of ProductList, because option blocks arrive under varying top-level keys
        // that a fixed class cannot name, and onResponse maps them itself.
        return new TypeToken<Object>() {}.getType();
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
    protected void onResponse(BaseApi api, ApiResponse response) {
        // A null body leaves response.docs unset, so the listener must handle a missing result.
        Object obj = response.json;
        if(obj != null) {
            ProductList item = new ProductList();
            // The cast holds because Gson turns a JSON object into a LinkedTreeMap when the target
            // type is Object. A top-level array would throw ClassCastException here.
            LinkedTreeMap mapObj = (LinkedTreeMap) obj;
            for(Object obj2 : mapObj.entrySet()){
                Map.Entry<String, Object> entry = (Map.Entry)obj2;
                // Keys are compared with equalsIgnoreCase, so "prd_wght_tot" also matches. If two
                // keys differ only in case, the one later in JSON order overwrites the earlier
                // one.
                if("PRD_WGHT_TOT".equalsIgnoreCase(entry.getKey())) {
                    item.PRD_WGHT_TOT = ConvertUtil.toDouble(entry.getValue());
                }
                else if("DLV_LIMIT_WEIGHT".equalsIgnoreCase(entry.getKey())) {
                    item.DLV_LIMIT_WEIGHT = ConvertUtil.toDouble(entry.getValue());
                }
                else if("PRODUCT_LIST".equalsIgnoreCase(entry.getKey())) {
                    // A new LinkedList keeps the server's order of products. If the key appears
                    // twice, the list is replaced, not merged.
                    item.PRODUCT_LIST = new LinkedList<ProductListItem>();
                    ArrayList list = (ArrayList) entry.getValue();
                    for(int i = 0; i < list.size(); i++) {
                        // Elements that are not JSON objects, such as null or a number, are
                        // skipped rather than added as empty items.
                        if(list.get(i) instanceof LinkedTreeMap) {
                            LinkedTreeMap mapItem = (LinkedTreeMap) list.get(i);
                            ProductListItem optItem = new ProductListItem();
                            // Keys in each product that are not named below are ignored, and a
                            // missing key leaves its field null.
                            for (Object obj3 : mapItem.entrySet()) {
                                Map.Entry<String, Object> entry2 = (Map.Entry) obj3;
                                if ("finalDscPrc".equalsIgnoreCase(entry2.getKey())) {
                                    optItem.finalDscPrc = ConvertUtil.toString(entry2.getValue());
                                } else if ("selLimitQty".equalsIgnoreCase(entry2.getKey())) {
                                    optItem.selLimitQty = ConvertUtil.toString(entry2.getValue());
                                } else if ("prdNo".equalsIgnoreCase(entry2.getKey())) {
                                    // Gson reads every number in an Object tree as a Double. Only
                                    // prdNo passes through toLong before becoming a string; the
                                    // other fields keep whatever ConvertUtil.toString gives for
                                    // their raw value.
                                    optItem.prdNo = ConvertUtil.toString(ConvertUtil.toLong(entry2.getValue()));
                                } else if ("selPrc".equalsIgnoreCase(entry2.getKey())) {
                                    optItem.selPrc = ConvertUtil.toString(entry2.getValue());
                                } else if ("prdNm".equalsIgnoreCase(entry2.getKey())) {
                                    optItem.prdNm = ConvertUtil.toString(entry2.getValue());
                                } else if ("prdWght".equalsIgnoreCase(entry2.getKey())) {
                                    optItem.prdWght = ConvertUtil.toString(entry2.getValue());
                                } else if ("img".equalsIgnoreCase(entry2.getKey())) {
                                    optItem.img = ConvertUtil.toString(entry2.getValue());
                                } else if ("prdStckQty".equalsIgnoreCase(entry2.getKey())) {
                                    optItem.prdStckQty = ConvertUtil.toString(entry2.getValue());
                                }
                            }
                            item.PRODUCT_LIST.add(optItem);
                        }
                    }
                }
                else if(!"success".equalsIgnoreCase(entry.getKey())) {
                    // any other key is an option block; the first 8 characters are a prefix
                    String optionId = entry.getKey().substring(8);
                    // optionId is the key without its first 8 characters, so a 12-character key
                    // leaves its last 4. The map is created only when the first option block is
                    // seen, so PRD_OPT stays null when the reply has none.
                    if(item.PRD_OPT == null) {
                        item.PRD_OPT = new HashMap<String, ProductOptionList>();
                    }
                    ProductOptionList optionList = new ProductOptionList();
                    // The empty ProductOptionList goes into the map before it is filled, and a
                    // later key with the same id replaces it.
                    item.PRD_OPT.put(optionId, optionList);

                    // Each option block must be a JSON object. Its three recognised lists fill
                    // separate fields, other keys are ignored, and a list whose key is missing
                    // stays null.
                    LinkedTreeMap optMap = (LinkedTreeMap) entry.getValue();
                    for (Object optEntryObj : optMap.entrySet()) {
                        Map.Entry<String, Object> entry2 = (Map.Entry) optEntryObj;
                        if ("OPT_ITM_LIST".equalsIgnoreCase(entry2.getKey())) {
                            optionList.OPT_ITM_LIST = new LinkedList<ProductOptionItm>();
                            ArrayList list = (ArrayList) entry2.getValue();
                            for(int i = 0; i < list.size(); i++) {
                                // Option entries are cast without the instanceof check used for
                                // products, so every element is expected to be a JSON object.
                                LinkedTreeMap mapItem = (LinkedTreeMap) list.get(i);
                                ProductOptionItm optItem = new ProductOptionItm();
                                for(Object obj3 : mapItem.entrySet()) {
                                    Map.Entry<String, Object> entry3 = (Map.Entry) obj3;
                                    if("optItemNo".equalsIgnoreCase(entry3.getKey())) {
                                        // ConvertUtil turns the raw value, a Double when the JSON
                                        // holds a number, into the int or long field.
                                        optItem.optItemNo = ConvertUtil.toInt(entry3.getValue());
                                    }
                                    else if("stckQty".equalsIgnoreCase(entry3.getKey())) {
                                        optItem.stckQty = ConvertUtil.toLong(entry3.getValue());
                                    }
                                    else if("optValueNm".equalsIgnoreCase(entry3.getKey())) {
                                        optItem.optValueNm = ConvertUtil.toString(entry3.getValue());
                                    }
                                    else if("optValueNo".equalsIgnoreCase(entry3.getKey())) {
                                        optItem.optValueNo = ConvertUtil.toInt(entry3.getValue());
                                    }
                                }
                                optionList.OPT_ITM_LIST.add(optItem);
                            }
                        }
                        else if ("OPT_ITEM_LIST".equalsIgnoreCase(entry2.getKey())) {
                            // OPT_ITEM_LIST, spelled with "ITEM", is a separate key from
                            // OPT_ITM_LIST above and fills the name-and-number list, not the stock
                            // list.
                            optionList.OPT_ITEM_LIST = new LinkedList<ProductOptionItem>();
                            ArrayList list = (ArrayList) entry2.getValue();
                            for(int i = 0; i < list.size(); i++) {
                                LinkedTreeMap mapItem = (LinkedTreeMap) list.get(i);
                                ProductOptionItem optItem = new ProductOptionItem();
                                for(Object obj3 : mapItem.entrySet()) {
                                    Map.Entry<String, Object> entry3 = (Map.Entry) obj3;

                                    if("optItemNm".equalsIgnoreCase(entry3.getKey())) {
                                        optItem.optItemNm = ConvertUtil.toString(entry3.getValue());
                                    }
                                    else if("optItemNo".equalsIgnoreCase(entry3.getKey())) {
                                        optItem.optItemNo = ConvertUtil.toInt(entry3.getValue());
                                    }
                                }
                                optionList.OPT_ITEM_LIST.add(optItem);
                            }
                        }
                        else if ("OPT1_LIST".equalsIgnoreCase(entry2.getKey())) {
                            // OPT1_LIST rows carry the same fields as OPT_ITM_LIST plus optWght,
                            // which is converted with toInt.
                            optionList.OPT1_LIST = new LinkedList<ProductOptionOpt1>();
                            ArrayList list = (ArrayList) entry2.getValue();
                            for(int i = 0; i < list.size(); i++) {
                                LinkedTreeMap mapItem = (LinkedTreeMap) list.get(i);
                                ProductOptionOpt1 optItem = new ProductOptionOpt1();
                                for(Object obj3 : mapItem.entrySet()) {
                                    Map.Entry<String, Object> entry3 = (Map.Entry) obj3;
                                    if("optItemNo".equalsIgnoreCase(entry3.getKey())) {
                                        optItem.optItemNo = ConvertUtil.toInt(entry3.getValue());
                                    }
                                    else if("stckQty".equalsIgnoreCase(entry3.getKey())) {
                                        optItem.stckQty = ConvertUtil.toLong(entry3.getValue());
                                    }
                                    else if("optValueNm".equalsIgnoreCase(entry3.getKey())) {
                                        optItem.optValueNm = ConvertUtil.toString(entry3.getValue());
                                    }
                                    else if("optValueNo".equalsIgnoreCase(entry3.getKey())) {
                                        optItem.optValueNo = ConvertUtil.toInt(entry3.getValue());
                                    }
                                    else if("optWght".equalsIgnoreCase(entry3.getKey())) {
                                        optItem.optWght = ConvertUtil.toInt(entry3.getValue());
                                    }
                                }
                                optionList.OPT1_LIST.add(optItem);
                            }
                        }
                    }
                }
            }
            // Reached only for a non-null body; the listener reads the result from response.docs.
            response.docs = item;
        }
    }
}
