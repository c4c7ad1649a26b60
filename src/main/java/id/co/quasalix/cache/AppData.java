/*
 * Keeps the app's cached server data and user state on the device. Each object is turned into JSON
 * with Gson and stored through Preference under a fixed key, or under a fixed prefix plus an id.
 * Most getters read and parse the stored string on every call, so each call returns a new object,
 * and edits reach storage only through the matching setter. Preload, intro banner, session, user
 * data, version, both category lists, member info and the home cache are also held in fields after
 * the first read, and clear() drops some of those so the next getter reloads them. Keyed
 * collections are stored as one JSON map per key and rewritten whole on each put; some of these
 * maps are emptied once they reach MaxItem entries.
 */
package id.co.quasalix.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedHashTreeMap;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import id.co.quasalix.allservice.MoreService;
import id.co.quasalix.appfeedback.rating.RatingMessage;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.brandlist.Brand;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.cache.memberinfo.MemberInfoItem;
import id.co.quasalix.common.util.CUtil;
import id.co.quasalix.gcm.GCMData;
import id.co.quasalix.gcm.notification.order.OrderNotificationData;
import id.co.quasalix.gcm.notification.promo.InboxData;
import id.co.quasalix.gcm.notification.promo.InboxItem;
import id.co.quasalix.gcm.notification.qa.QNANotificationData;
import id.co.quasalix.isipulsa.api.HistoryPulsaData;
import id.co.quasalix.isipulsa.api.OperatorDetail;
import id.co.quasalix.isipulsa.api.OperatorNominalDetail;
import id.co.quasalix.isipulsa.api.TagihanProvider;
import id.co.quasalix.isipulsa.api.TagihanProviderDetail;
import id.co.quasalix.isipulsa.aqua.api.ProductAquaDetail;
import id.co.quasalix.mainpage.cache.Version;
import id.co.quasalix.mainpage.deals.branddeals.api.BrandDeals;
import id.co.quasalix.mainpage.deals.dailydeals.api.DailyDeals;
import id.co.quasalix.mainpage.deals.shockingdeals.api.ShockingDeals;
import id.co.quasalix.mainpage.floorcorner.api.FloorCornerItem;
import id.co.quasalix.mainpage.home.cache.HomeBannerList;
import id.co.quasalix.mainpage.home.cache.HomeCache;
import id.co.quasalix.mainpage.home.cache.HomeEmarsysProductList;
import id.co.quasalix.mainpage.home.cache.HomeProductList;
import id.co.quasalix.mainpage.home.cache.HomePulseWidget;
import id.co.quasalix.mainpage.home.cache.menu.HomeMenuData;
import id.co.quasalix.mainpage.home.closeconfirm.CloseConfirmBanner;
import id.co.quasalix.mainpage.home.emarsys.RecommendationProductList;
import id.co.quasalix.mainpage.introbanner.IntroBanner;
import id.co.quasalix.mainpage.preload.api.MetaCategory;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.mainpage.promo.PromoGroup;
import id.co.quasalix.mainpage.top100.Top100CategoryData;
import id.co.quasalix.mokado.api.Mokado;
import id.co.quasalix.mokado.api.MokadoMenu;
import id.co.quasalix.mokado.search.MokadoSearch;
import id.co.quasalix.myelevenia.benefit.point.api.Poin;
import id.co.quasalix.myelevenia.benefit.point.pointdetail.TopUpPointDetail;
import id.co.quasalix.myelevenia.benefit.point.refund.Banks;
import id.co.quasalix.myelevenia.benefit.point.topup.PointList;
import id.co.quasalix.myelevenia.benefit.voucher.api.Voucher;
import id.co.quasalix.myelevenia.benefit.voucher.api.VoucherDetailEx;
import id.co.quasalix.myelevenia.grademember.api.GradeMember;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataDetail;
import id.co.quasalix.myelevenia.manageaccount.address.api.address.Address;
import id.co.quasalix.myelevenia.manageaccount.address.api.city.Cities;
import id.co.quasalix.myelevenia.manageaccount.address.api.province.Provinces;
import id.co.quasalix.myelevenia.token.history.Token;
import id.co.quasalix.myelevenia.token.reward.TokenReward;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.delivery.city.City;
import id.co.quasalix.pdp.delivery.province.Province;
import id.co.quasalix.productlist.cache.ProductCategoryResult;
import id.co.quasalix.productlist.cache.filter.BrandData;
import id.co.quasalix.productlist.cache.filter.ProductCategoryFilter;
import id.co.quasalix.productsearch.api.advertise.AdvertiseText;
import id.co.quasalix.productuser.myviews.cache.MyViewList;
import id.co.quasalix.productuser.lastorder.LastOrderItem;
import id.co.quasalix.productuser.sellerfav.FavSellerItem;
import id.co.quasalix.productuser.wishlist.ProductWishList;
import id.co.quasalix.registration.seller.api.Banners;
import id.co.quasalix.sellerstore.SellerStoreData;
import id.co.quasalix.sellerstore.info.StoreInfoItem;
import id.co.quasalix.sellerstore.product.StoreProduct;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each stored value lives under its own Preference key, so a getter and its setter must use the
 * same constant; changing a key constant leaves data saved under the old key unread.
 */
public class AppData {
    /**
     * Created by the first getInstance call and then reused for the life of the process.
     */
    private static AppData instance;
    
    /**
     * Wraps the application context rather than the caller's, so the long-lived instance does not
     * keep an Activity or other short-lived context alive. The context argument matters only on
     * the first call; later calls ignore it.
     */
    public static AppData getInstance(Context context) {
        if(instance == null)
            instance = new AppData(context.getApplicationContext());
        return instance;
    }

    /**
     * The native product page is used unless the preload settings turn it off
     * (androidPdpEnabled 0), as ProductDetailPageActivity.open decides.
     */
    public static boolean isPDPNative(Context context) {
        // Any missing link in the chain preload, setting, nativePage leaves the native page on.
        // Only an explicit androidPdpEnabled of 0 turns it off, so 1 or any other number keeps it
        // on.
        Preload preload = getInstance(context).getPreload();
        return !(preload != null && preload.setting != null && preload.setting.nativePage != null
                && preload.setting.nativePage.androidPdpEnabled == 0);
    }

    /**
     * Application context handed to every Preference.getInstance call in this class.
     */
    private Context context;
    private AppData(Context context) {
        this.context = context;
        // The cached fields start out null, so each lazy getter loads from storage on first use.
        clear();
    }
    
    /**
     * Cap for the brand category, product category result, Mokado search and seller store maps.
     * When a map already holds 30 entries it is emptied completely before the next put, so it
     * never exceeds 30 and loses all older entries at once rather than only the oldest one.
     */
    private final int MaxItem = 30;
    /**
     * Storage keys. The ones ending in an underscore are prefixes joined with an id, for example
     * APP_DATA_PRODUCT_DETAIL_DATA plus a product number.
     */
    private final static String APP_DATA_GCM_DATA = "AppData_gcmData";
    private final static String GCM_LOG = "GCM_Log";
    private final static String ERROR_API_LOG = "ErrorApi_Log";
    private final static String APP_DATA_ADDRESS = "AppData_address";
    private final static String APP_DATA_BANKS = "AppData_banks";
    private final static String APP_DATA_BRAND = "AppData_brand";
    private final static String APP_DATA_BRAND_DEALS = "AppData_brandDeals";
    private final static String APP_DATA_DAILY_DEALS_MAP = "AppData_dailyDealsMap";
    private final static String APP_DATA_MOKADO = "AppData_mokado";
    private final static String APP_DATA_EFAIR = "AppData_efair";
    private final static String APP_DATA_MOKADO_DEALS = "AppData_mokadoDeals";
    private final static String APP_DATA_MOKADO_DEALS_MAP = "AppData_mokadoDealsMap";
    private final static String APP_DATA_MOKADO_MENU = "AppData_mokadoMenu";
    private final static String APP_DATA_SHOCKING_DEALS_MAP = "AppData_shockingDealsMap";
    private final static String APP_DATA_HOME_CACHE = "AppData_homeCache";
    private final static String APP_DATA_HOME_TOP_100_FAVORITE_MAP = "AppData_homeTop100FavoriteMap";
    private final static String APP_DATA_INBOX = "AppData_inbox";
    private final static String APP_DATA_BIODATA_DETAIL = "AppData_biodataDetail";
    private final static String APP_DATA_POINT_LIST = "AppData_pointList";
    private final static String APP_DATA_GRADE_MEMBER = "AppData_gradeMember";
    private final static String APP_DATA_PROVINCES = "AppData_provinces";
    private final static String APP_DATA_CITIES = "AppData_Cities";
    private final static String APP_DATA_PRODUCT_CATEGORY_RESULT_MAP = "AppData_productCategoryResultMap";
    private final static String APP_DATA_PRODUCT_CATEGORY_FILTER = "AppData_productCategoryFilter";
    private final static String APP_DATA_ADVERTISE_TEXT = "AppData_advertiseText";
    private final static String APP_DATA_MOKADO_SEARCH_MAP = "AppData_mokadoSearchMap";
    private final static String APP_DATA_MAP_SELLER_STORE_DATA = "AppData_mapSellerStoreData";
    private final static String APP_DATA_TOKEN = "AppData_token";
    private final static String APP_DATA_TOKEN_PRODUCT = "AppData_tokenProduct";
    private final static String APP_DATA_AQUA_PRODUCT = "AppData_aquaProduct_";
    private final static String APP_DATA_POIN = "AppData_poin";
    private final static String APP_DATA_TOP_UP_POINT_DETAIL = "AppData_topUpPointDetail";
    private final static String APP_DATA_MY_VIEW_LIST = "AppData_myViewList";
    private final static String APP_DATA_OPERATOR_PULSE = "AppData_operatorPulse";
    private final static String APP_DATA_MEMBER_INFO = "AppData_memberInfo";
    private final static String APP_DATA_PULSE_HISTORY =  "AppData_PulseHistory";
    /**
     * Used as a prefix with no separator: voucher number 12 gives the key
     * AppData_detailVoucherData12.
     */
    private final static String APP_DATA_DETAIL_VOUCHER_DATA = "AppData_detailVoucherData";
    private final static String APP_DATA_BRAND_CATEGORY_MAP = "AppData_brandCategoryMap";
    private final static String APP_DATA_OPERATOR_PULSE_NOMINAL = "AppData_operatorPulseNominal";
    private final static String APP_DATA_OPERATOR_PACKET_DATA = "AppData_operatorPacketData";
    private final static String APP_DATA_OPERATOR_PACKET_DATA_NOMINAL = "AppData_operatorPacketDataNominal";
    private final static String APP_DATA_PLN_USER_INFO = "AppData_plnUserInfo";
    private final static String APP_DATA_PLN_NOMINAL = "AppData_plnNominal";
    private final static String APP_DATA_PULSA_BANNER = "AppData_pulsaBanner";
    private final static String APP_DATA_TV_CABLE_NOMINAL = "AppData_tvCableNominal";
    private final static String APP_DATA_VOUCHER_GAME_PROVIDER = "AppData_voucherGameProvider";
    private final static String APP_DATA_VOUCHER_GAME_PROVIDER_NOMINAL = "AppData_voucherGameProviderNominal";
    private final static String APP_DATA_MORE_SERVICES = "AppData_moreServices";
    private final static String APP_DATA_DONATION_PROVIDER = "AppData_donationProvider";
    private final static String APP_DATA_DONATION_PROVIDER_NOMINAL = "AppData_donationProviderNominal";
    private final static String APP_DATA_PROMO_GROUP = "AppData_promoGroup";
    private final static String APP_DATA_CLOSE_CONFIRM_BANNER = "AppData_closeConfirmBanner";
    private final static String APP_DATA_SELLER_REG_PROMO = "AppData_sellerRegPromo";
    private final static String APP_DATA_VERSION = "AppData_version";
    private final static String APP_DATA_INTRO_BANNER = "AppData_introbanner";
    private final static String APP_DATA_USER_DATA = "AppData_userData";
    private final static String APP_DATA_SESSION = "AppData_session";
    private final static String APP_DATA_VOUCHER = "AppData_voucher";
    private final static String APP_DATA_PRODUCT_DETAIL_DATA = "AppData_productDetailData_";
    private final static String APP_DATA_MAP_PROVINCES = "AppData_mapProvinces";
    private final static String APP_DATA_MAP_CITIES = "AppData_mapCities";
    private final static String APP_DATA_FLOOR_CORNER_ITEM = "AppData_floorCornerItem_";
    private final static String APP_DATA_RATING_MESSAGE = "AppData_ratingMessage";
    private final static String APP_DATA_PRELOAD = "AppData_preload";
    private final static String APP_DATA_TOP_100 = "AppData_top100";
    private final static String APP_DATA_META_CATEGORY = "AppData_MetaCategory";
    private final static String APP_DATA_CATEGORY = "AppData_category";
    private final static String APP_DATA_TOP_100_CATEGORY = "AppData_Top100category";
    private final static String APP_DATA_QNANOTIFICATION = "AppData_QNANotification_";
    private final static String APP_DATA_ORDER_NOTIFICATION = "AppData_OrderNotification_";
    private final static String APP_DATA_HOME_RECOMMENDATION = "AppData_HomeRecommendation";
    private final static String APP_DATA_WIDGET_TAGIHAN = "AppData_WidgetTagihan";
    /**
     * The tagihan detail methods join this with an underscore and an operator number, so operator
     * 7 gives AppData_WidgetTagihanDetail_7.
     */
    private final static String APP_DATA_WIDGET_TAGIHAN_DETAIL = "AppData_WidgetTagihanDetail";
    private final static String APP_DATA_EMARSYS_RECOMMENDED_ITEM = "AppData_emarsysRecommendedItem_";

    /**
     * In-memory copies filled by their getters on first read and replaced by their setters. A null
     * field means the next getter parses the stored JSON again.
     */
    private Preload preload;
    private IntroBanner introBanner;

    private  MixpanelAPI mixpanelAPI;
    private UserData userData;
    private List<MetaCategory> metaCategory;
    private List<MetaCategory> category;
    private Version version;

    /**
     * Shared by getMemberInfo and by the wishlist, favourite seller, last order and notification
     * methods; setMemberInfo merges into it.
     */
    private MemberInfo memberInfo;
    /**
     * Built from stored JSON by doGetHomeCache. clearHomeCache nulls only this field and leaves
     * the stored string in place.
     */
    private HomeCache homeCache;
    private Session session;

    /**
     * Drops only in-memory copies and leaves the stored JSON in place. The next getUserData,
     * getMetaCategory, getCategory, getVersion or getMemberInfo therefore reloads from storage,
     * while preload, intro banner, session and home cache keep their current objects.
     */
    public void clear() {
        this.userData = null;
        this.metaCategory = null;
        this.category = null;
        this.version = null;
        this.memberInfo = null;
    }

    public void setMixpanelAPI(MixpanelAPI mixpanelAPI){
        this.mixpanelAPI = mixpanelAPI;
    }

    public MixpanelAPI getMixpanelAPI(){
        return null;
    }

    public void clearMixpanelAPI(){mixpanelAPI=null;}

    /**
     * Deletes two Preference entries by literal name, outside the AppData_ key set; the next
     * reader of those entries finds nothing stored.
     */
    public void clearCacheTime() {
        Preference.getInstance(context).delete("CartCountApi_update");
        Preference.getInstance(context).delete("MemberInfo_update");
    }

    /**
     * Prepends a timestamped entry to the log stored under GCM_Log. A null message writes nothing.
     */
    public void addGCMLog(String fLog) {
        if(fLog == null)
            return;

        String lastLog = ConvertUtil.toString(Preference.getInstance(context).getString(GCM_LOG));
        // String.split drops trailing empty strings, so the newline written after the last entry
        // does not become a blank entry on the next read.
        String[] aLastLog = lastLog.split("\n");
        String log;
        Calendar calendar = Calendar.getInstance();
        // The format is day/month/year hour:minute:second.millis. Calendar.MONTH counts from 0,
        // hence the +1. Millis are not padded, so 7 ms prints as .7 and 70 ms prints as .70.
        log = String.format(Locale.getDefault(), "%02d/%02d/%d %02d:%02d:%02d.%d", calendar.get(Calendar.DATE), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), calendar.get(Calendar.MILLISECOND));

        // newest entry first, followed by at most 100 earlier lines
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(log);
        stringBuilder.append(": ");
        stringBuilder.append(fLog);
        stringBuilder.append("\n");
        // Entries are counted by newline, so a message that itself contains a newline uses up more
        // than one of the kept lines.
        for(int i = 0; i < aLastLog.length && i < 100; i++) {
            stringBuilder.append(aLastLog[i]);
            stringBuilder.append("\n");
        }
        // The whole log is rewritten on each call, keeping the new entry plus at most 100 earlier
        // lines, so stored size stays bounded.
        Preference.getInstance(context).put(GCM_LOG, stringBuilder.toString());
    }

    public String getGCMLog() {
        return ConvertUtil.toString(Preference.getInstance(context).getString(GCM_LOG));
    }

    /**
     * Same scheme as addGCMLog under the ErrorApi_Log key: newest entry first, then at most 100
     * earlier lines, and a null message is ignored.
     */
    public void addErrorApiLog(String fLog) {
        if(fLog == null)
            return;

        String lastLog = ConvertUtil.toString(Preference.getInstance(context).getString(ERROR_API_LOG));
        String[] aLastLog = lastLog.split("\n");
        String log;
        Calendar calendar = Calendar.getInstance();
        log = String.format(Locale.getDefault(), "%02d/%02d/%d %02d:%02d:%02d.%d", calendar.get(Calendar.DATE), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), calendar.get(Calendar.MILLISECOND));

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(log);
        stringBuilder.append(": ");
        stringBuilder.append(fLog);
        stringBuilder.append("\n");
        for(int i = 0; i < aLastLog.length && i < 100; i++) {
            stringBuilder.append(aLastLog[i]);
            stringBuilder.append("\n");
        }
        Preference.getInstance(context).put(ERROR_API_LOG, stringBuilder.toString());
    }

    public String getErrorApiLog() {
        return ConvertUtil.toString(Preference.getInstance(context).getString(ERROR_API_LOG));
    }


    /**
     * Single-object pattern used by most setters: serialise the whole object and overwrite the
     * key. Passing null stores Gson's JSON null, which reads back as null.
     */
    public void setBiodataDetail(BiodataDetail biodataDetail) {
        String strJSON = new Gson().toJson(biodataDetail);
        Preference.getInstance(context).put(APP_DATA_BIODATA_DETAIL, strJSON);
    }

    /**
     * Parses on every call, so callers get a new object each time. With no stored string, Gson
     * returns null.
     */
    public BiodataDetail getBiodataDetail() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_BIODATA_DETAIL);
        Type type = new TypeToken<BiodataDetail>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setGCMData(GCMData gcmData) {
        String strJSON = new Gson().toJson(gcmData);
        Preference.getInstance(context).put(APP_DATA_GCM_DATA, strJSON);
    }

    public GCMData getGCMData() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_GCM_DATA);
        Type type = new TypeToken<GCMData>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setAddress(Address address) {
        String strJSON = new Gson().toJson(address);
        Preference.getInstance(context).put(APP_DATA_ADDRESS, strJSON);
    }

    public Address getAddress() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_ADDRESS);
        Type type = new TypeToken<Address>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setPulseHistory(HistoryPulsaData historyPulsaData){
        String strJSON = new Gson().toJson(historyPulsaData);
        Preference.getInstance(context).put(APP_DATA_PULSE_HISTORY, strJSON);
    }

    public HistoryPulsaData getPulseHistory(){
        String strJSON = Preference.getInstance(context).getString(APP_DATA_PULSE_HISTORY);
        Type type = new TypeToken<HistoryPulsaData>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setDetailVoucherData(VoucherDetailEx voucherDetailEx, String no) {
        String strJSON = new Gson().toJson(voucherDetailEx);
        Preference.getInstance(context).put(APP_DATA_DETAIL_VOUCHER_DATA + no, strJSON);
    }

    public VoucherDetailEx getDetailVoucherData(String no) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_DETAIL_VOUCHER_DATA + no);
        Type type = new TypeToken<VoucherDetailEx>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    /**
     * Read-modify-write of one JSON map that holds every brand URL: load it, add or replace the
     * entry, then write back the whole map.
     */
    public void setBrandCategory(String brandUrl,BrandData brandData) {
        // With nothing stored, Gson returns a null map, and the next check replaces it with an
        // empty HashMap.
        String strJSON = Preference.getInstance(context).getString(APP_DATA_BRAND_CATEGORY_MAP);
        Type type = new TypeToken<Map<String, BrandData>>() {
        }.getType();
        Map<String, BrandData> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            map = new HashMap<>();

        // Clears even when brandUrl is already a key. With 30 entries stored, updating an existing
        // URL still leaves a map holding only that one entry.
        if(map.size() >= MaxItem){
            map.clear();
        }

        map.put(brandUrl, brandData);

        // The whole map is serialised again, so each write costs time for every stored entry, not
        // only for the new one.
        strJSON = new Gson().toJson(map);
        Preference.getInstance(context).put(APP_DATA_BRAND_CATEGORY_MAP, strJSON);
    }

    public BrandData getBrandCategory(String brandUrl) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_BRAND_CATEGORY_MAP);
        Type type = new TypeToken<Map<String, BrandData>>() {
        }.getType();
        // An OutOfMemoryError while parsing the stored map makes the lookup return null instead of
        // ending the process. A missing key also gives null.
        try {
            Map<String, BrandData> map = new Gson().fromJson(strJSON, type);

            if(map == null)
                return null;

            return map.get(brandUrl);
        } catch (OutOfMemoryError e) {
        }
        return null;
    }

    /**
     * Same capped map scheme as setBrandCategory, keyed by the caller's key. Any write to a map
     * that already holds 30 entries starts over with a single entry.
     */
    public void setProductCategoryResult(String key, ProductCategoryResult productCategoryResult) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_PRODUCT_CATEGORY_RESULT_MAP);
        Type type = new TypeToken<Map<String, ProductCategoryResult>>() {
        }.getType();
        Map<String, ProductCategoryResult> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            map = new HashMap<>();

        if(map.size() >= MaxItem){
            map.clear();
        }

        map.put(key, productCategoryResult);

        strJSON = new Gson().toJson(map);
        Preference.getInstance(context).put(APP_DATA_PRODUCT_CATEGORY_RESULT_MAP, strJSON);
    }

    /**
     * Returns null when nothing is stored, when the key is absent, or when parsing runs out of
     * memory.
     */
    public ProductCategoryResult getProductCategoryResult(String key) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_PRODUCT_CATEGORY_RESULT_MAP);
        Type type = new TypeToken<Map<String, ProductCategoryResult>>() {
        }.getType();
        try {
            Map<String, ProductCategoryResult> map = new Gson().fromJson(strJSON, type);

            if(map == null)
                return null;

            return map.get(key);
        } catch (OutOfMemoryError e) {
        }
        return null;
    }


    /**
     * Capped at MaxItem like the category result and brand maps, so a full map is emptied before
     * the new search is added.
     */
    public void setMokadoSearch(String key, MokadoSearch mokadoSearch) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_MOKADO_SEARCH_MAP);
        Type type = new TypeToken<Map<String, MokadoSearch>>() {
        }.getType();
        Map<String, MokadoSearch> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            map = new HashMap<>();

        if(map.size() >= MaxItem){
            map.clear();
        }

        map.put(key, mokadoSearch);

        strJSON = new Gson().toJson(map);
        Preference.getInstance(context).put(APP_DATA_MOKADO_SEARCH_MAP, strJSON);
    }

    /**
     * Returns null when nothing is stored or the key is absent.
     */
    public MokadoSearch getMokadoSearch(String key) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_MOKADO_SEARCH_MAP);
        Type type = new TypeToken<Map<String, MokadoSearch>>() {
        }.getType();
        Map<String, MokadoSearch> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            return null;

        return map.get(key);
    }

    /**
     * Returns the stored SellerStoreData for memNo. It may carry store info, products or both,
     * depending on which setters have run for that seller. Returns null when the seller is not
     * stored.
     */
    public SellerStoreData getSellerStoreData(String memNo) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_MAP_SELLER_STORE_DATA);
        Type type = new TypeToken<Map<String, SellerStoreData>>() {
        }.getType();
        Map<String, SellerStoreData> map = new Gson().fromJson(strJSON, type);

        // The empty fallback map only lets the containsKey check run when nothing is stored.
        if(map == null)
            map = new HashMap<>();

        if(map.containsKey(memNo)) {
            return map.get(memNo);
        }
        return null;
    }

    /**
     * Updates only the storeInfo part of a seller's entry, so products saved by
     * setSellerStoreProduct survive. Both setters share one map under
     * APP_DATA_MAP_SELLER_STORE_DATA.
     */
    public void setSellerStoreInfo(String memNo, StoreInfoItem sellerStoreInfo) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_MAP_SELLER_STORE_DATA);
        Type type = new TypeToken<Map<String, SellerStoreData>>() {
        }.getType();
        Map<String, SellerStoreData> map = new Gson().fromJson(strJSON, type);

        SellerStoreData sellerStoreData = null;
        if(map == null) {
            map = new HashMap<>();
            sellerStoreData = new SellerStoreData();
            map.put(memNo, sellerStoreData);
        } else {
            // An existing seller is updated in place and does not trigger the size cap.
            if(map.containsKey(memNo)) {
                sellerStoreData = map.get(memNo);
            } else {
                // Eviction happens only when a new seller is added. With 30 sellers stored, a 31st
                // seller clears the map and keeps only the new seller, whose entry then holds
                // storeInfo alone.
                if(map.size() >= MaxItem){
                    map.clear();
                }
                sellerStoreData = new SellerStoreData();
                map.put(memNo, sellerStoreData);
            }
        }

        if(sellerStoreData != null) {
            sellerStoreData.storeInfo = sellerStoreInfo;
        }

        strJSON = new Gson().toJson(map);
        Preference.getInstance(context).put(APP_DATA_MAP_SELLER_STORE_DATA, strJSON);
    }

    /**
     * Mirror of setSellerStoreInfo for the storeProduct part, with the same eviction rule; here
     * memNo is the second argument.
     */
    public void setSellerStoreProduct(StoreProduct storeProduct, String memNo) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_MAP_SELLER_STORE_DATA);
        Type type = new TypeToken<Map<String, SellerStoreData>>() {
        }.getType();
        Map<String, SellerStoreData> map = new Gson().fromJson(strJSON, type);

        SellerStoreData sellerStoreData = null;
        if(map == null) {
            map = new HashMap<>();
            sellerStoreData = new SellerStoreData();
            map.put(memNo, sellerStoreData);
        } else {
            if(map.containsKey(memNo)) {
                sellerStoreData = map.get(memNo);
            } else {
                if(map.size() >= MaxItem){
                    map.clear();
                }
                sellerStoreData = new SellerStoreData();
                map.put(memNo, sellerStoreData);
            }
        }

        if(sellerStoreData != null) {
            sellerStoreData.storeProduct = storeProduct;
        }

        strJSON = new Gson().toJson(map);
        Preference.getInstance(context).put(APP_DATA_MAP_SELLER_STORE_DATA, strJSON);
    }

    public void setBanks(Banks banks) {
        String strJSON = new Gson().toJson(banks);
        Preference.getInstance(context).put(APP_DATA_BANKS, strJSON);
    }

    public Banks getBanks() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_BANKS);
        Type type = new TypeToken<Banks>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setBrand(Brand brand) {
        String strJSON = new Gson().toJson(brand);
        Preference.getInstance(context).put(APP_DATA_BRAND, strJSON);
    }

    public Brand getBrand() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_BRAND);
        Type type = new TypeToken<Brand>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setBrandDeals(BrandDeals brandDeals) {
        String strJSON = new Gson().toJson(brandDeals);
        Preference.getInstance(context).put(APP_DATA_BRAND_DEALS, strJSON);
    }

    public BrandDeals getBrandDeals() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_BRAND_DEALS);
        Type type = new TypeToken<BrandDeals>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    /**
     * Stores the city list for each province in one map with no size cap, so every province
     * written stays in the map.
     */
    public void setCities(String provincesNo, Cities cities) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_CITIES);
        Type type = new TypeToken<Map<String, Cities>>() {
        }.getType();
        Map<String, Cities> map = new Gson().fromJson(strJSON, type);

        if (map == null)
            map = new HashMap<>();

        map.put(provincesNo, cities);

        strJSON = new Gson().toJson(map);
        Preference.getInstance(context).put(APP_DATA_CITIES, strJSON);
    }

    public Cities getCities(String provincesNo) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_CITIES);
        Type type = new TypeToken<Map<String, Cities>>() {
        }.getType();
        Map<String, Cities> map = new Gson().fromJson(strJSON, type);

        if (map == null)
            return null;

        if (map.containsKey(provincesNo))
            return map.get(provincesNo);

        return null;
    }

    public void setCloseConfirmBanner(CloseConfirmBanner closeConfirmBanner) {
        String strJSON = new Gson().toJson(closeConfirmBanner);
        Preference.getInstance(context).put(APP_DATA_CLOSE_CONFIRM_BANNER, strJSON);
    }

    /**
     * A ClassCastException while parsing the stored banner yields null.
     */
    public CloseConfirmBanner getCloseConfirmBanner() {
        try {
            String strJSON = Preference.getInstance(context).getString(APP_DATA_CLOSE_CONFIRM_BANNER);
            Type type = new TypeToken<CloseConfirmBanner>() {
            }.getType();
            return new Gson().fromJson(strJSON, type);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Each item id has its own key because the prefix ends in an underscore, so item 42 is stored
     * under AppData_emarsysRecommendedItem_42.
     */
    public void setEmarsysRecommendedItem(List<Product> emarsysRecommendedItem, String itemId) {
        String strJSON = new Gson().toJson(emarsysRecommendedItem);
        Preference.getInstance(context).put(APP_DATA_EMARSYS_RECOMMENDED_ITEM + itemId, strJSON);
    }

    public List<Product> getEmarsysRecommendedItem(String itemId) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_EMARSYS_RECOMMENDED_ITEM + itemId);
        Type type = new TypeToken<List<Product>>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }


    /**
     * Uses the CloseConfirmBanner type but its own key, so it never overwrites the close-confirm
     * banner.
     */
    public void setPulsaBanner(CloseConfirmBanner pulsaBanner) {
        String strJSON = new Gson().toJson(pulsaBanner);
        Preference.getInstance(context).put(APP_DATA_PULSA_BANNER, strJSON);
    }

    public CloseConfirmBanner getPulsaBanner() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_PULSA_BANNER);
        Type type = new TypeToken<CloseConfirmBanner>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    /**
     * Uncapped map keyed by the caller's key. It shares the DailyDeals type with the Mokado deals
     * map but not its storage key.
     */
    public void setDailyDeals(String key,DailyDeals dailyDeals) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_DAILY_DEALS_MAP);
        Type type = new TypeToken<Map<String,DailyDeals>>() {
        }.getType();
        Map<String,DailyDeals> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            map = new HashMap<>();

        map.put(key, dailyDeals);

        strJSON = new Gson().toJson(map);
        Preference.getInstance(context).put(APP_DATA_DAILY_DEALS_MAP, strJSON);
    }

    public DailyDeals getDailyDeals(String key) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_DAILY_DEALS_MAP);
        Type type = new TypeToken<Map<String,DailyDeals>>() {
        }.getType();
        Map<String,DailyDeals> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            return null;

        return map.get(key);
    }

    /**
     * Per-key overload. The single-object overload below uses APP_DATA_MOKADO_DEALS, a separate
     * key, so the two never see each other's data.
     */
    public void setMokadoDeals(String key,DailyDeals dailyDeals) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_MOKADO_DEALS_MAP);
        Type type = new TypeToken<Map<String,DailyDeals>>() {
        }.getType();
        Map<String,DailyDeals> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            map = new HashMap<>();

        map.put(key, dailyDeals);

        strJSON = new Gson().toJson(map);
        Preference.getInstance(context).put(APP_DATA_MOKADO_DEALS_MAP, strJSON);
    }

    public DailyDeals getMokadoDeals(String key) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_MOKADO_DEALS_MAP);
        Type type = new TypeToken<Map<String,DailyDeals>>() {
        }.getType();
        Map<String,DailyDeals> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            return null;

        return map.get(key);
    }

    public void setMokadoDeals(DailyDeals mokadoDeals) {
        String strJSON = new Gson().toJson(mokadoDeals);
        Preference.getInstance(context).put(APP_DATA_MOKADO_DEALS, strJSON);
    }

    public DailyDeals getMokadoDeals() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_MOKADO_DEALS);
        Type type = new TypeToken<DailyDeals>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public TopUpPointDetail getTopUpPointDetail(){
        String strJSON = Preference.getInstance(context).getString(APP_DATA_TOP_UP_POINT_DETAIL);
        Type type = new TypeToken<TopUpPointDetail>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setTopUpPointDetail(TopUpPointDetail topUpPointDetail) {
        String strJSON = new Gson().toJson(topUpPointDetail);
        Preference.getInstance(context).put(APP_DATA_TOP_UP_POINT_DETAIL, strJSON);
    }

    /**
     * Only nulls the in-memory copy. The stored JSON stays, so the next getHomeCache rebuilds the
     * cache from it.
     */
    public void clearHomeCache() {
        homeCache = null;
    }

    /**
     * Takes the raw list of home sections, stores it, and reparses it at once so homeCache matches
     * what was just written. Elements with an unrecognised type are stored but left out of
     * homeCache.
     */
    public void setHomeCache(ArrayList arrayList) {
        String strJSON = new Gson().toJson(arrayList);
        Preference.getInstance(context).put(APP_DATA_HOME_CACHE, strJSON);
        doGetHomeCache();
    }

    /**
     * Returns true when the cached section types differ from types in count, order or name (case
     * ignored), or when there is nothing to compare. Example: a cache of [bannerList, productList]
     * checked against [BANNERLIST, productList] gives false, and against [productList, bannerList]
     * gives true.
     */
    public boolean isHomeCacheUpdate(List<String> types) {
        // doGetHomeCache skips unrecognised section types, so a stored list that contains one
        // makes the sizes differ and this returns true.
        if(types == null || homeCache == null || homeCache.homeData == null || homeCache.homeData.size() != types.size())
            return true;

        for(int i = 0; i < types.size(); i++) {
            if(!types.get(i).equalsIgnoreCase(homeCache.homeData.get(i).type)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Parses the stored list as raw JSON first. Each element is then turned back into JSON and
     * parsed again into the class its type field names, and the results are appended to a fresh
     * homeData list.
     */
    private void doGetHomeCache() {
        try {
            String strJSON = Preference.getInstance(context).getString(APP_DATA_HOME_CACHE);
            // A raw ArrayList makes Gson parse each JSON object into a LinkedTreeMap, which the
            // cast inside the loop relies on.
            Type type = new TypeToken<ArrayList>() {
            }.getType();
            ArrayList arrayList = new Gson().fromJson(strJSON, type);
            // With nothing stored, an existing homeCache is left as it was.
            if(arrayList == null)
                return;

            if(homeCache == null)
                homeCache = new HomeCache();

            // A new list on each call, so repeated calls replace the sections instead of appending
            // duplicates.
            homeCache.homeData = new LinkedList<>();
            for(int i = 0; i < arrayList.size(); i++) {
                // Each element is expected to be a JSON object; its type field selects the target
                // class.
                Map<String, String> map = (LinkedTreeMap) arrayList.get(i);
                String type2 = ConvertUtil.toString(map.get("type"));
                // Re-serialising the map gives JSON that can be parsed a second time into the
                // concrete section class.
                strJSON = new Gson().toJson(map);

                // each home section is re-parsed into its concrete class by its "type"
                try {
                    if("menuGNBList".equalsIgnoreCase(type2)) {
                        HomeMenuData homeMenuData = new Gson().fromJson(strJSON, new TypeToken<HomeMenuData>(){}.getType());
                        // Only the menu section gets an init() call after parsing.
                        homeMenuData.init();
                        homeCache.homeData.add(homeMenuData);
                    } else if("bannerList".equalsIgnoreCase(type2)) {
                        HomeBannerList homeBannerList = new Gson().fromJson(strJSON, new TypeToken<HomeBannerList>(){}.getType());
                        homeCache.homeData.add(homeBannerList);
                    } else if("pulsaWidget".equalsIgnoreCase(type2)) {
                        HomePulseWidget homePulseWidget = new Gson().fromJson(strJSON, new TypeToken<HomePulseWidget>(){}.getType());
                        homeCache.homeData.add(homePulseWidget);
                    } else if("productList".equalsIgnoreCase(type2)) {
                        HomeProductList homeProductList = new Gson().fromJson(strJSON, new TypeToken<HomeProductList>(){}.getType());
                        homeCache.homeData.add(homeProductList);
                    }else if("recommendation".equalsIgnoreCase(type2)) {
                        HomeEmarsysProductList homeProductList = new Gson().fromJson(strJSON, new TypeToken<HomeEmarsysProductList>(){}.getType());
                        homeCache.homeData.add(homeProductList);
                    }
                } catch (Exception e) {

                    // A section that fails to parse or init is skipped after its stack trace is
                    // printed, and the loop moves on to the next one, so one bad section does not
                    // empty the home page.
                    e.printStackTrace();
                }
            }
        } catch (JsonSyntaxException e) {
            // A malformed stored list drops the whole in-memory home cache.
            homeCache = null;
        }
    }

    /**
     * Builds homeCache lazily. The result can still be null when nothing is stored or the stored
     * list is malformed.
     */
    public HomeCache getHomeCache() {
        if(homeCache == null)
            doGetHomeCache();
        return homeCache;
    }

    /**
     * Favourite products per category number in one uncapped map, kept apart from the Top 100 map
     * under APP_DATA_TOP_100.
     */
    public void setHomeTop100Favorite(String catNo,List<Product> top100Favorite) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_HOME_TOP_100_FAVORITE_MAP);
        Type type = new TypeToken<Map<String,List<Product>>>() {
        }.getType();
        Map<String,List<Product>> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            map = new HashMap<>();

        map.put(catNo, top100Favorite);

        strJSON = new Gson().toJson(map);
        Preference.getInstance(context).put(APP_DATA_HOME_TOP_100_FAVORITE_MAP, strJSON);
    }

    public List<Product> getHomeTop100Favorite(String catNo) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_HOME_TOP_100_FAVORITE_MAP);
        Type type = new TypeToken<Map<String,List<Product>>>() {
        }.getType();
        Map<String,List<Product>> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            return null;

        if(map.containsKey(catNo))
            return map.get(catNo);

        return null;
    }

    /**
     * Overwrites the whole stored inbox, items and all other fields.
     */
    public void setInbox(InboxData inboxData) {
        String strJSON = new Gson().toJson(inboxData);
        Preference.getInstance(context).put(APP_DATA_INBOX, strJSON);
    }

    /**
     * Replaces the stored items with infoList in reverse order. Each item is inserted at index 0,
     * so [a, b, c] is stored as [c, b, a]. infoList must not be null, because the for-each loop
     * dereferences it.
     */
    public void setInbox(List<InboxItem> infoList) {
        // Starts from the stored inbox so that its fields other than infoList are kept.
        InboxData inboxData = getInbox();
        if(inboxData == null)
            inboxData = new InboxData();
        if(inboxData.infoList == null)
            inboxData.infoList = new LinkedList<>();

        // Earlier items are discarded rather than merged with the new ones.
        inboxData.infoList.clear();
        for(InboxItem inboxItem: infoList) {
            inboxData.infoList.add(0, inboxItem);
        }

        setInbox(inboxData);
    }

    public InboxData getInbox() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_INBOX);
        Type type = new TypeToken<InboxData>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setPointList(PointList pointList) {
        String strJSON = new Gson().toJson(pointList);
        Preference.getInstance(context).put(APP_DATA_POINT_LIST, strJSON);
    }

    public PointList  getPointList() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_POINT_LIST);
        Type type = new TypeToken<PointList>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setGradeMember(GradeMember gradeMember) {
        String strJSON = new Gson().toJson(gradeMember);
        Preference.getInstance(context).put(APP_DATA_GRADE_MEMBER, strJSON);
    }

    public GradeMember getGradeMember() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_GRADE_MEMBER);
        // Uses a class literal instead of a TypeToken, which gives the same result for a
        // non-generic type.
        return new Gson().fromJson(strJSON, GradeMember.class);
    }

    public void setMokadoMenu(List<MokadoMenu> mokadoMenu) {
        String strJSON = new Gson().toJson(mokadoMenu);
        Preference.getInstance(context).put(APP_DATA_MOKADO_MENU, strJSON);
    }

    public List<MokadoMenu> getMokadoMenu() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_MOKADO_MENU);
        Type type = new TypeToken<List<MokadoMenu>>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    /**
     * Both public setters share one private merge and differ only in the storage key, so Mokado
     * and e-fair data never mix.
     */
    public void setMokado(String tabNo, Mokado mokado) {
        setMokado(tabNo, mokado, APP_DATA_MOKADO);
    }

    public void setEfair(String tabNo, Mokado mokado) {
        setMokado(tabNo, mokado, APP_DATA_EFAIR);
    }

    /**
     * Merges a fresh response into the stored one. The top-level sections are replaced by the new
     * values, while products keeps one list per tabNo, so lists from tabs saved earlier stay.
     * Example: saving tab 1 and then tab 2 leaves products holding both tabs, with banners and
     * deals taken from the tab 2 response. mokado must not be null.
     */
    private void setMokado(String tabNo, Mokado mokado, String key) {
        String strJSON = Preference.getInstance(context).getString(key);
        Type type = new TypeToken<Mokado>() {
        }.getType();
        Mokado mokadoFromCache = new Gson().fromJson(strJSON, type);

        if(mokadoFromCache == null) {
            mokadoFromCache = new Mokado();
        }

        mokadoFromCache.billboardBannerList = mokado.billboardBannerList;
        mokadoFromCache.deals = mokado.deals;
        mokadoFromCache.recommend = mokado.recommend;
        mokadoFromCache.mokadoListCnt = mokado.mokadoListCnt;
        mokadoFromCache.weeklyPromo = mokado.weeklyPromo;
        mokadoFromCache.bestSeller = mokado.bestSeller;
        mokadoFromCache.bestPromo = mokado.bestPromo;
        mokadoFromCache.menuTab = mokado.menuTab;

        // Stored data without products, or a brand-new Mokado, starts with an empty tab map.
        if(mokadoFromCache.products == null) {
            mokadoFromCache.products = new HashMap<>();
        }

        // products are kept per tab; efair takes them from catProdList, mokado from mokadoList
        if(APP_DATA_EFAIR.equalsIgnoreCase(key)) {
            mokadoFromCache.products.put(tabNo, mokado.catProdList);
        } else {
            mokadoFromCache.products.put(tabNo, mokado.mokadoList);
        }


        strJSON = new Gson().toJson(mokadoFromCache);
        Preference.getInstance(context).put(key, strJSON);
    }

    /**
     * Returns the merged object, whose products map holds one list for each tab saved so far.
     */
    public Mokado getMokado() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_MOKADO);
        Type type = new TypeToken<Mokado>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public Mokado getEfair() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_EFAIR);
        Type type = new TypeToken<Mokado>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    /**
     * Clears the BaseApi caches for the listed member-related APIs; setMemberInfo calls this when
     * it receives null.
     */
    private void clearLoginData() {
        BaseApi.clearCache(context, "BiodataApi");
        BaseApi.clearCache(context, "GradeMemberApi");
        BaseApi.clearCache(context, "VoucherApi");
        BaseApi.clearCache(context, "PoinApi");
        BaseApi.clearCache(context, "TokenApi");
        BaseApi.clearCache(context, "MyQuasalixApi");
    }

    /**
     * Null acts as a reset: the field and the stored entry are removed and the member API caches
     * are cleared. Otherwise only the nested memberInfo item of the argument is copied, through
     * copyFromLeft, into the in-memory copy, which is then saved whole.
     */
    public void setMemberInfo(MemberInfo memberInfo) {
        if(memberInfo == null) {
            this.memberInfo = null;
            Preference.getInstance(context).delete(APP_DATA_MEMBER_INFO);
            clearLoginData();
            return;
        }

        // Works on the field directly and does not load stored data, so after clear() the merge
        // target is a fresh MemberInfo.
        if(this.memberInfo == null) {
            this.memberInfo = new MemberInfo();
            this.memberInfo.memberInfo = new MemberInfoItem();
        } else if(this.memberInfo.memberInfo == null) {
            this.memberInfo.memberInfo = new MemberInfoItem();
        }

        this.memberInfo.memberInfo.copyFromLeft(memberInfo.memberInfo);

        String strJSON = new Gson().toJson(this.memberInfo);
        Preference.getInstance(context).put(APP_DATA_MEMBER_INFO, strJSON);
    }

    /**
     * Goes through getMemberInfo so the stored copy is loaded if needed. Nothing is saved when no
     * member is stored or isLogged() is false. Because the field object is changed, holders of the
     * earlier getMemberInfo result see the new wishlist too.
     */
    public void setWishlist(List<ProductWishList> wishlist) {
        memberInfo = getMemberInfo();
        if(memberInfo == null || !memberInfo.isLogged())
            return;
        memberInfo.memberInfo.wishlists = wishlist;

        String strJSON = new Gson().toJson(memberInfo);
        Preference.getInstance(context).put(APP_DATA_MEMBER_INFO, strJSON);
    }

    /**
     * Same guard and save as setWishlist; it replaces the favourite seller list and the favStore
     * value together.
     */
    public void setFavSeller(List<FavSellerItem> favSellers, double favStore) {
        memberInfo = getMemberInfo();
        if(memberInfo == null || !memberInfo.isLogged())
            return;
        memberInfo.memberInfo.favSellers = favSellers;
        memberInfo.memberInfo.favStore = favStore;

        String strJSON = new Gson().toJson(memberInfo);
        Preference.getInstance(context).put(APP_DATA_MEMBER_INFO, strJSON);
    }

    /**
     * Same guard and save as setWishlist; it replaces the last-order list and the lastOrder number
     * together.
     */
    public void setLastOrders(List<LastOrderItem> lastOrders, int lastOrder) {
        memberInfo = getMemberInfo();
        if(memberInfo == null || !memberInfo.isLogged())
            return;
        memberInfo.memberInfo.lastOrders = lastOrders;
        memberInfo.memberInfo.lastOrder = lastOrder;

        String strJSON = new Gson().toJson(memberInfo);
        Preference.getInstance(context).put(APP_DATA_MEMBER_INFO, strJSON);
    }

    /**
     * Loads once into the shared field. Later calls and the setters above work on that same object
     * until setMemberInfo(null) or clear() resets it.
     */
    public MemberInfo getMemberInfo() {
        if(memberInfo == null) {
            String strJSON = Preference.getInstance(context).getString(APP_DATA_MEMBER_INFO);
            Type type = new TypeToken<MemberInfo>() {
            }.getType();
            memberInfo = new Gson().fromJson(strJSON, type);
        }
        return memberInfo;
    }

    public void setPoin(Poin poin) {
        String strJSON = new Gson().toJson(poin);
        Preference.getInstance(context).put(APP_DATA_POIN, strJSON);
    }

    public Poin getPoin() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_POIN);
        Type type = new TypeToken<Poin>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    /**
     * Updates the field and storage together, so getPreload and isPDPNative see the new settings
     * at once.
     */
    public void setPreload(Preload preload) {
        this.preload = preload;
        String strJSON = new Gson().toJson(preload);
        Preference.getInstance(context).put(APP_DATA_PRELOAD, strJSON);
    }

    public void setIntroBanner(IntroBanner introBanner) {
        this.introBanner = introBanner;
        String strJSON = new Gson().toJson(introBanner);
        Preference.getInstance(context).put(APP_DATA_INTRO_BANNER, strJSON);
    }

    /**
     * Reads storage only while the field is null. A null parse result leaves the field null, so
     * the next call tries storage again.
     */
    public Preload getPreload() {
        if(preload == null) {
            String strJSON = Preference.getInstance(context).getString(APP_DATA_PRELOAD);
            Type type = new TypeToken<Preload>() {
            }.getType();
            preload = new Gson().fromJson(strJSON, type);
        }
        return preload;
    }

    public IntroBanner getIntroBanner() {
        if(introBanner == null) {
            String strJSON = Preference.getInstance(context).getString(APP_DATA_INTRO_BANNER);
            Type type = new TypeToken<IntroBanner>() {
            }.getType();
            introBanner = new Gson().fromJson(strJSON, type);
        }
        return introBanner;
    }

    public void setProductCategoryFilter(ProductCategoryFilter productCategoryFilter) {
        String strJSON = new Gson().toJson(productCategoryFilter);
        Preference.getInstance(context).put(APP_DATA_PRODUCT_CATEGORY_FILTER, strJSON);
    }

    public ProductCategoryFilter getProductCategoryFilter() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_PRODUCT_CATEGORY_FILTER);
        Type type = new TypeToken<ProductCategoryFilter>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setAdvertiseText(AdvertiseText advertiseText) {
        Preference.getInstance(context).put(APP_DATA_ADVERTISE_TEXT, new Gson().toJson(advertiseText));
    }

    public AdvertiseText getAdvertiseText() {
        // Parses with the class literal; returns null when nothing is stored.
        return new Gson().fromJson(Preference.getInstance(context).getString(APP_DATA_ADVERTISE_TEXT), AdvertiseText.class);
    }

    /**
     * Stores the whole province map as given and replaces any earlier one; unlike setCities, there
     * is no per-key merge.
     */
    public void setDeliveryProvinces(Map<String,List<Province>> mapProvinces) {
        String strJSON = new Gson().toJson(mapProvinces);
        Preference.getInstance(context).put(APP_DATA_MAP_PROVINCES, strJSON);
    }

    public Map<String,List<Province>> getDeliveryProvinces() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_MAP_PROVINCES);
        Type type = new TypeToken<Map<String,List<Province>>>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setDeliveryCities(Map<String,List<City>> mapCities) {
        Preference.getInstance(context).put(APP_DATA_MAP_CITIES, new Gson().toJson(mapCities));
    }

    public Map<String,List<City>> getDeliveryCities() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_MAP_CITIES);
        return new Gson().fromJson(strJSON, new TypeToken<Map<String,List<City>>>() {
        }.getType());
    }

    public void setMoreServices(MoreService moreService) {
        String strJSON = new Gson().toJson(moreService);
        Preference.getInstance(context).put(APP_DATA_MORE_SERVICES, strJSON);
    }

    public MoreService getMoreServices() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_MORE_SERVICES);
        Type type = new TypeToken<MoreService>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setMyViewList(MyViewList myViewList) {
        String strJSON = new Gson().toJson(myViewList);
        Preference.getInstance(context).put(APP_DATA_MY_VIEW_LIST, strJSON);
    }

    /**
     * Never returns null. With nothing stored it returns a new empty MyViewList, which is not
     * saved until setMyViewList is called.
     */
    public MyViewList getMyViewList() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_MY_VIEW_LIST);
        Type type = new TypeToken<MyViewList>() {
        }.getType();
        MyViewList myViewList = new Gson().fromJson(strJSON, type);
        if(myViewList == null)
            myViewList = new MyViewList();
        return myViewList;
    }

    /**
     * Read-modify-write: load the list, let MyViewList.removeWishlist change it, then save the
     * result.
     */
    public void removeWishListFromMyView(Product product) {
        MyViewList myViewList = getMyViewList();
        myViewList.removeWishlist(product);
        setMyViewList(myViewList);
    }

    /**
     * Operator detail per phone number in one uncapped map. The packet data and PLN user info maps
     * below follow the same scheme under their own keys.
     */
    public void setOperatorPulse(String phoneNumber,OperatorDetail operatorDetail) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_OPERATOR_PULSE);
        Type type = new TypeToken<Map<String,OperatorDetail>>() {
        }.getType();
        Map<String,OperatorDetail> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            map = new HashMap<>();

        // Writing the same phone number again replaces its entry; entries for other numbers stay.
        map.put(phoneNumber, operatorDetail);

        strJSON = new Gson().toJson(map);
        Preference.getInstance(context).put(APP_DATA_OPERATOR_PULSE, strJSON);
    }

    public OperatorDetail getOperatorPulse(String phoneNumber) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_OPERATOR_PULSE);
        Type type = new TypeToken<Map<String,OperatorDetail>>() {
        }.getType();
        Map<String,OperatorDetail> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            return null;

        return map.get(phoneNumber);
    }

    /**
     * Nominal details per operator name. setOperatorPacketDataNominal,
     * setVoucherGameProviderNominal and setDonationProviderNominal keep separate maps of the same
     * shape.
     */
    public void setOperatorNominal(String operatorName,OperatorNominalDetail operatorNominalDetail) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_OPERATOR_PULSE_NOMINAL);
        Type type = new TypeToken<Map<String,OperatorNominalDetail>>() {
        }.getType();
        Map<String,OperatorNominalDetail> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            map = new HashMap<>();

        map.put(operatorName, operatorNominalDetail);

        strJSON = new Gson().toJson(map);
        Preference.getInstance(context).put(APP_DATA_OPERATOR_PULSE_NOMINAL, strJSON);
    }

    public OperatorNominalDetail getOperatorNominal(String operatorName) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_OPERATOR_PULSE_NOMINAL);
        Type type = new TypeToken<Map<String,OperatorNominalDetail>>() {
        }.getType();
        Map<String,OperatorNominalDetail> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            return null;

        return map.get(operatorName);
    }

    public void setOperatorPacketData(String phoneNumber,OperatorDetail operatorDetail) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_OPERATOR_PACKET_DATA);
        Type type = new TypeToken<Map<String,OperatorDetail>>() {
        }.getType();
        Map<String,OperatorDetail> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            map = new HashMap<>();

        map.put(phoneNumber, operatorDetail);

        strJSON = new Gson().toJson(map);
        Preference.getInstance(context).put(APP_DATA_OPERATOR_PACKET_DATA, strJSON);
    }

    public OperatorDetail getOperatorPacketData(String phoneNumber) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_OPERATOR_PACKET_DATA);
        Type type = new TypeToken<Map<String,OperatorDetail>>() {
        }.getType();
        Map<String,OperatorDetail> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            return null;

        return map.get(phoneNumber);
    }

    public void setOperatorPacketDataNominal(String operatorName,OperatorNominalDetail operatorNominalDetail) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_OPERATOR_PACKET_DATA_NOMINAL);
        Type type = new TypeToken<Map<String,OperatorNominalDetail>>() {
        }.getType();
        Map<String,OperatorNominalDetail> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            map = new HashMap<>();

        map.put(operatorName, operatorNominalDetail);

        strJSON = new Gson().toJson(map);
        Preference.getInstance(context).put(APP_DATA_OPERATOR_PACKET_DATA_NOMINAL, strJSON);
    }

    public OperatorNominalDetail getOperatorPacketDataNominal(String operatorName) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_OPERATOR_PACKET_DATA_NOMINAL);
        Type type = new TypeToken<Map<String,OperatorNominalDetail>>() {
        }.getType();
        Map<String,OperatorNominalDetail> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            return null;

        return map.get(operatorName);
    }

    public void setPLNUserInfo(String phoneNumber,OperatorDetail operatorDetail) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_PLN_USER_INFO);
        Type type = new TypeToken<Map<String,OperatorDetail>>() {
        }.getType();
        Map<String,OperatorDetail> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            map = new HashMap<>();

        map.put(phoneNumber, operatorDetail);

        strJSON = new Gson().toJson(map);
        Preference.getInstance(context).put(APP_DATA_PLN_USER_INFO, strJSON);
    }

    public OperatorDetail getPLNUserInfo(String phoneNumber) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_PLN_USER_INFO);
        Type type = new TypeToken<Map<String,OperatorDetail>>() {
        }.getType();
        Map<String,OperatorDetail> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            return null;

        return map.get(phoneNumber);
    }

    /**
     * A single stored value rather than one per operator, unlike the nominal maps above.
     */
    public void setPlnNominal(OperatorNominalDetail operatorNominalDetail) {
        String strJSON = new Gson().toJson(operatorNominalDetail);
        Preference.getInstance(context).put(APP_DATA_PLN_NOMINAL, strJSON);
    }

    public OperatorNominalDetail getPlnNominal() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_PLN_NOMINAL);
        Type type = new TypeToken<OperatorNominalDetail>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setTVCableNominal(OperatorNominalDetail operatorNominalDetail) {
        String strJSON = new Gson().toJson(operatorNominalDetail);
        Preference.getInstance(context).put(APP_DATA_TV_CABLE_NOMINAL, strJSON);
    }

    public OperatorNominalDetail getTvCableNominal() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_TV_CABLE_NOMINAL);
        Type type = new TypeToken<OperatorNominalDetail>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    /**
     * A single provider object, while the nominals for voucher games below are kept per operator
     * name.
     */
    public void setVoucherGameProvider(OperatorDetail operatorDetail) {
        String strJSON = new Gson().toJson(operatorDetail);
        Preference.getInstance(context).put(APP_DATA_VOUCHER_GAME_PROVIDER, strJSON);
    }

    public OperatorDetail getVoucherGameProvider() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_VOUCHER_GAME_PROVIDER);
        Type type = new TypeToken<OperatorDetail>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setVoucherGameProviderNominal(String operatorName,OperatorNominalDetail operatorNominalDetail) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_VOUCHER_GAME_PROVIDER_NOMINAL);
        Type type = new TypeToken<Map<String,OperatorNominalDetail>>() {
        }.getType();
        Map<String,OperatorNominalDetail> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            map = new HashMap<>();

        map.put(operatorName, operatorNominalDetail);

        strJSON = new Gson().toJson(map);
        Preference.getInstance(context).put(APP_DATA_VOUCHER_GAME_PROVIDER_NOMINAL, strJSON);
    }

    public OperatorNominalDetail getVoucherGameProviderNominal(String operatorName) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_VOUCHER_GAME_PROVIDER_NOMINAL);
        Type type = new TypeToken<Map<String,OperatorNominalDetail>>() {
        }.getType();
        Map<String,OperatorNominalDetail> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            return null;

        return map.get(operatorName);
    }

    public void setDonationProvider(OperatorDetail operatorDetail) {
        String strJSON = new Gson().toJson(operatorDetail);
        Preference.getInstance(context).put(APP_DATA_DONATION_PROVIDER, strJSON);
    }

    public OperatorDetail getDonationProvider() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_DONATION_PROVIDER);
        Type type = new TypeToken<OperatorDetail>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setDonationProviderNominal(String operatorName,OperatorNominalDetail operatorNominalDetail) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_DONATION_PROVIDER_NOMINAL);
        Type type = new TypeToken<Map<String,OperatorNominalDetail>>() {
        }.getType();
        Map<String,OperatorNominalDetail> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            map = new HashMap<>();

        map.put(operatorName, operatorNominalDetail);

        strJSON = new Gson().toJson(map);
        Preference.getInstance(context).put(APP_DATA_DONATION_PROVIDER_NOMINAL, strJSON);
    }

    public OperatorNominalDetail getDonationProviderNominal(String operatorName) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_DONATION_PROVIDER_NOMINAL);
        Type type = new TypeToken<Map<String,OperatorNominalDetail>>() {
        }.getType();
        Map<String,OperatorNominalDetail> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            return null;

        return map.get(operatorName);
    }

    public void setPromo(PromoGroup promo) {
        String strJSON = new Gson().toJson(promo);
        Preference.getInstance(context).put(APP_DATA_PROMO_GROUP, strJSON);
    }

    public PromoGroup getPromo() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_PROMO_GROUP);
        Type type = new TypeToken<PromoGroup>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setProvinces(Provinces provinces) {
        String strJSON = new Gson().toJson(provinces);
        Preference.getInstance(context).put(APP_DATA_PROVINCES, strJSON);
    }

    public Provinces getProvinces() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_PROVINCES);
        Type type = new TypeToken<Provinces>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setSellerRegPromo(Banners promo) {
        String strJSON = new Gson().toJson(promo);
        Preference.getInstance(context).put(APP_DATA_SELLER_REG_PROMO, strJSON);
    }

    public Banners getSellerRegPromo() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_SELLER_REG_PROMO);
        Type type = new TypeToken<Banners>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    /**
     * Updates the field and storage together; getSession reads storage only while the field is
     * null.
     */
    public void setSession(Session session) {
        this.session = session;
        String strJSON = new Gson().toJson(session);
        Preference.getInstance(context).put(APP_DATA_SESSION, strJSON);
    }

    public Session getSession() {
        if(session == null) {
            String strJSON = Preference.getInstance(context).getString(APP_DATA_SESSION);
            Type type = new TypeToken<Session>() {
            }.getType();
            session = new Gson().fromJson(strJSON, type);
        }
        return session;
    }

    /**
     * Uncapped map keyed by the caller's key; writing an existing key replaces its entry.
     */
    public void setShockingDeals(String key,ShockingDeals shockingDeals) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_SHOCKING_DEALS_MAP);
        Type type = new TypeToken<Map<String,ShockingDeals>>() {
        }.getType();
        Map<String,ShockingDeals> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            map = new HashMap<>();

        map.put(key, shockingDeals);

        strJSON = new Gson().toJson(map);
        Preference.getInstance(context).put(APP_DATA_SHOCKING_DEALS_MAP, strJSON);
    }

    public ShockingDeals getShockingDeals(String key) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_SHOCKING_DEALS_MAP);
        Type type = new TypeToken<Map<String,ShockingDeals>>() {
        }.getType();
        Map<String,ShockingDeals> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            return null;

        return map.get(key);
    }


    public void setToken(Token token) {
        String strJSON = new Gson().toJson(token);
        Preference.getInstance(context).put(APP_DATA_TOKEN, strJSON);
    }

    public Token getToken() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_TOKEN);
        Type type = new TypeToken<Token>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    /**
     * Stores Gson's LinkedHashTreeMap, which keeps insertion order, so the reward groups come back
     * in the order they were put.
     */
    public void setTokenProduct(LinkedHashTreeMap<String, List<TokenReward>> tokenProduct) {
        String strJSON = new Gson().toJson(tokenProduct);
        Preference.getInstance(context).put(APP_DATA_TOKEN_PRODUCT, strJSON);
    }

    /**
     * The prefix ends in an underscore, so product no 5 is stored under AppData_aquaProduct_5.
     */
    public void setAquaProduct(ProductAquaDetail productAquaDetail, String no) {
        String strJSON = new Gson().toJson(productAquaDetail);
        Preference.getInstance(context).put(APP_DATA_AQUA_PRODUCT+no, strJSON);
    }

    public ProductAquaDetail getProductAquaDetail(String no) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_AQUA_PRODUCT+no);
        Type type = new TypeToken<ProductAquaDetail>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public LinkedHashTreeMap<String, List<TokenReward>> getTokenProduct() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_TOKEN_PRODUCT);
        Type type = new TypeToken<LinkedHashTreeMap<String, List<TokenReward>>>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
        String strJSON = new Gson().toJson(userData);
        Preference.getInstance(context).put(APP_DATA_USER_DATA, strJSON);
    }

    public UserData getUserData() {
        if(userData == null) {
            String strJSON = Preference.getInstance(context).getString(APP_DATA_USER_DATA);
            Type type = new TypeToken<UserData>() {
            }.getType();
            // Loaded once. clear() drops the field so the next call rereads storage, while
            // setUserData replaces the field and storage together.
            userData = new Gson().fromJson(strJSON, type);
        }
        return userData;
    }

    /**
     * Updates the field and storage together; clear() drops the field, so getVersion then reloads
     * from storage.
     */
    public void setVersion(Version version) {
        this.version = version;
        String strJSON = new Gson().toJson(version);
        Preference.getInstance(context).put(APP_DATA_VERSION, strJSON);
    }

    public Version getVersion() {
        if(version == null) {
            String strJSON = Preference.getInstance(context).getString(APP_DATA_VERSION);
            Type type = new TypeToken<Version>() {
            }.getType();
            version = new Gson().fromJson(strJSON, type);
        }
        return version;
    }

    public void setVoucher(Voucher voucher) {
        String strJSON = new Gson().toJson(voucher);
        Preference.getInstance(context).put(APP_DATA_VOUCHER, strJSON);
    }

    public Voucher getVoucher() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_VOUCHER);
        Type type = new TypeToken<Voucher>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    /**
     * One key per product number, so no 77 gives AppData_productDetailData_77.
     */
    public void setProductDetailData(ProductDetailData productDetailData, String no) {
        String strJSON = new Gson().toJson(productDetailData);
        Preference.getInstance(context).put(APP_DATA_PRODUCT_DETAIL_DATA + no, strJSON);
    }

    public ProductDetailData getProductDetailData(String no) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_PRODUCT_DETAIL_DATA + no);
        Type type = new TypeToken<ProductDetailData>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    /**
     * One stored item per floor idx.
     */
    public void setFloorCornerItem(String idx, FloorCornerItem floorCornerItem) {
        // idx follows the underscore-ending prefix, so floor 3 maps to AppData_floorCornerItem_3.
        Preference.getInstance(context).put(APP_DATA_FLOOR_CORNER_ITEM + idx, new Gson().toJson(floorCornerItem));
    }

    public FloorCornerItem getFloorCornerItem(String idx) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_FLOOR_CORNER_ITEM + idx);
        return new Gson().fromJson(strJSON, FloorCornerItem.class);
    }

    public void setRatingMessage(RatingMessage ratingMessage) {
        Preference.getInstance(context).put(APP_DATA_RATING_MESSAGE, new Gson().toJson(ratingMessage));
    }

    public RatingMessage getRatingMessage() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_RATING_MESSAGE);
        return new Gson().fromJson(strJSON, RatingMessage.class);
    }

    public void setMetaCategory(List<MetaCategory> metaCategory) {
        this.metaCategory = metaCategory;
        String strJSON = new Gson().toJson(metaCategory);
        Preference.getInstance(context).put(APP_DATA_META_CATEGORY, strJSON);
    }

    /**
     * Reads storage only while the field is null. Malformed JSON is treated like missing data and
     * leaves the field null, so each later call retries the parse.
     */
    public List<MetaCategory> getMetaCategory() {
        if(metaCategory == null) {
            try {
                String strJSON = Preference.getInstance(context).getString(APP_DATA_META_CATEGORY);
                Type type = new TypeToken<List<MetaCategory>>() {
                }.getType();
                metaCategory = new Gson().fromJson(strJSON, type);
            } catch (JsonSyntaxException e) {
                metaCategory = null;
            }
        }
        return metaCategory;
    }

    public boolean isMetaCategoryEmpty() {
        // Called for its side effect of loading metaCategory into the field; an empty list also
        // counts as empty.
        getMetaCategory();
        return metaCategory == null || metaCategory.size() == 0;
    }

    public void setCategory(List<MetaCategory> category) {
        this.category = category;
        String strJSON = new Gson().toJson(category);
        Preference.getInstance(context).put(APP_DATA_CATEGORY, strJSON);
    }

    public List<MetaCategory> getCategory() {
        if(category == null) {
            try {
                String strJSON = Preference.getInstance(context).getString(APP_DATA_CATEGORY);
                Type type = new TypeToken<List<MetaCategory>>() {
                }.getType();
                category = new Gson().fromJson(strJSON, type);
            } catch (JsonSyntaxException e) {
                category = null;
            }
        }
        return category;
    }

    public boolean isCategoryEmpty() {
        // Loads category into the field first, so a null or zero-length list both report empty.
        getCategory();
        return category == null || category.size() == 0;
    }

    /**
     * Searches the whole category tree, including the roots and every nested child list.
     */
    public MetaCategory findCategoryById(long id) {
        return findCategoryById(getCategory(), id);
    }

    /**
     * Depth-first, parent before children: each node is checked, then its child subtree, before
     * the next sibling, and the first match in that order wins. Example: with roots A (whose child
     * B has id 5) and C (also id 5), the search returns B.
     */
    private MetaCategory findCategoryById(List<MetaCategory> category, long id) {
        if(category == null)
            return null;

        for(int i = 0; i < category.size(); i++) {
            MetaCategory metaCategory = category.get(i);
            if(metaCategory.id == id) {
                return metaCategory;
            }

            metaCategory = findCategoryById(metaCategory.child, id);
            if(metaCategory != null)
                return metaCategory;
        }
        return null;
    }

    public MetaCategory findCategoryByUrl(String url) {
        return findCategoryByUrl(getCategory(), url);
    }

    /**
     * Same depth-first order as findCategoryById. A category matches when CUtil.startsWithUrl
     * accepts its lowercased url against the lowercased argument. Categories without a url are
     * skipped, but their children are still searched. url must not be null once a category with a
     * url is checked.
     */
    private MetaCategory findCategoryByUrl(List<MetaCategory> category, String url) {
        if(category == null)
            return null;

        for(int i = 0; i < category.size(); i++) {
            MetaCategory metaCategory = category.get(i);
            if(metaCategory.url != null && CUtil.startsWithUrl(metaCategory.url.toLowerCase(), url.toLowerCase())) {
                return metaCategory;
            }

            metaCategory = findCategoryByUrl(metaCategory.child, url);
            if(metaCategory != null)
                return metaCategory;
        }
        return null;
    }


    /**
     * Notification data is stored per member email, so each account on the device keeps its own.
     * Without a logged-in member this returns null and reads nothing.
     */
    public QNANotificationData getQNANotificationData() {
        MemberInfo memberInfo = getMemberInfo();
        if(memberInfo == null || !memberInfo.isLogged())
            return null;

        String strJSON = Preference.getInstance(context).getString(APP_DATA_QNANOTIFICATION + memberInfo.memberInfo.email);
        Type type = new TypeToken<QNANotificationData>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    /**
     * Without a logged-in member there is no email to build the key, so nothing is written.
     */
    public void setQNANotificationData(QNANotificationData qnaNotificationData) {
        MemberInfo memberInfo = getMemberInfo();
        if(memberInfo == null || !memberInfo.isLogged())
            return;

        String strJSON = new Gson().toJson(qnaNotificationData);
        Preference.getInstance(context).put(APP_DATA_QNANOTIFICATION + memberInfo.memberInfo.email, strJSON);
    }

    /**
     * Same per-email scheme as the Q&A notification methods, under the order notification prefix.
     */
    public OrderNotificationData getOrderNotificationData() {
        MemberInfo memberInfo = getMemberInfo();
        if(memberInfo == null || !memberInfo.isLogged())
            return null;

        String strJSON = Preference.getInstance(context).getString(APP_DATA_ORDER_NOTIFICATION + memberInfo.memberInfo.email);
        Type type = new TypeToken<OrderNotificationData>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setOrderNotificationData(OrderNotificationData orderNotificationData) {
        MemberInfo memberInfo = getMemberInfo();
        if(memberInfo == null || !memberInfo.isLogged())
            return;

        String strJSON = new Gson().toJson(orderNotificationData);
        Preference.getInstance(context).put(APP_DATA_ORDER_NOTIFICATION + memberInfo.memberInfo.email, strJSON);
    }

    public void setTop100Category(Top100CategoryData top100CategoryData) {
        String strJSON = new Gson().toJson(top100CategoryData);
        Preference.getInstance(context).put(APP_DATA_TOP_100_CATEGORY, strJSON);
    }

    public Top100CategoryData getTop100Category() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_TOP_100_CATEGORY);
        Type type = new TypeToken<Top100CategoryData>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    /**
     * Deletes the whole Top 100 map, every category at once.
     */
    public void resetTop100() {
        Preference.getInstance(context).delete(APP_DATA_TOP_100);
    }

    /**
     * Uncapped per-category map; resetTop100 empties all categories at once.
     */
    public void setTop100(String catNo,List<Product> top100) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_TOP_100);
        Type type = new TypeToken<Map<String,List<Product>>>() {
        }.getType();
        Map<String,List<Product>> map = new Gson().fromJson(strJSON, type);

        if(map == null) {
            map = new HashMap<>();
        }
        map.put(catNo, top100);

        strJSON = new Gson().toJson(map);
        Preference.getInstance(context).put(APP_DATA_TOP_100, strJSON);
    }

    public List<Product> getTop100(String catNo) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_TOP_100);
        Type type = new TypeToken<Map<String,List<Product>>>() {
        }.getType();
        Map<String,List<Product>> map = new Gson().fromJson(strJSON, type);

        if(map == null)
            return null;

        return map.get(catNo);
    }

    public void setRecommendationProduct(RecommendationProductList recommendation) {
        String strJSON = new Gson().toJson(recommendation);
        Preference.getInstance(context).put(APP_DATA_HOME_RECOMMENDATION, strJSON);
    }

    public RecommendationProductList getRecommendationProduct() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_HOME_RECOMMENDATION);
        Type type = new TypeToken<RecommendationProductList>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setTagihanProvider(TagihanProvider tagihanProvider) {
        String strJSON = new Gson().toJson(tagihanProvider);
        Preference.getInstance(context).put(APP_DATA_WIDGET_TAGIHAN, strJSON);
    }

    public TagihanProvider getTagihanProvider() {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_WIDGET_TAGIHAN);
        Type type = new TypeToken<TagihanProvider>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    /**
     * The key is the base constant, an underscore and operatorNo. Returns null when nothing is
     * stored for that operator.
     */
    public TagihanProviderDetail getTagihanDetailProvider(String operatorNo) {
        String strJSON = Preference.getInstance(context).getString(APP_DATA_WIDGET_TAGIHAN_DETAIL+"_"+operatorNo);
        Type type = new TypeToken<TagihanProviderDetail>() {
        }.getType();
        return new Gson().fromJson(strJSON, type);
    }

    public void setTagihanDetailProvider(String  operatorNo, TagihanProviderDetail tagihanProvider) {
        String strJSON = new Gson().toJson(tagihanProvider);
        Preference.getInstance(context).put(APP_DATA_WIDGET_TAGIHAN_DETAIL+"_"+operatorNo, strJSON);
    }

}
