/*
 * Holds one push message's text, link, timing and error values, all as strings. Gson fills it as
 * the response type of PushNoticeInfoUpdateApi, and setBundle fills it from a string map.
 */
package id.co.quasalix.gcm.api;

import id.co.quasalix.util.ConvertUtil;

import java.util.Map;

public class PushData {
    public String imgTypCd;
    public String popupType;
    public String errCode;
    public String fromTime;
    public String toTime;
    public String notiMessage;
    public String message;
    public String title;
    public String bannerUrl;
    public String errMsg;
    public String thumbnailUrl;
    public String detailUrl;
    public String notiTitle;
    public String isSilent;

    public String pushDate;
    public String pushExpiredDays;

    /**
     * Copies each field from the map entry with the same key, passing every value through
     * ConvertUtil.toString, so an absent key hands null to that call. A null bundle throws
     * NullPointerException on the first get. No value is parsed here, so times, isSilent and
     * pushExpiredDays stay as text.
     */
    public void setBundle(Map<String,String> bundle){
        detailUrl = ConvertUtil.toString(bundle.get("detailUrl"));
        notiTitle = ConvertUtil.toString(bundle.get("notiTitle"));
        imgTypCd = ConvertUtil.toString(bundle.get("imgTypCd"));
        popupType = ConvertUtil.toString(bundle.get("popupType"));

        errCode = ConvertUtil.toString(bundle.get("errCode"));
        fromTime = ConvertUtil.toString(bundle.get("fromTime"));
        toTime = ConvertUtil.toString(bundle.get("toTime"));

        notiMessage = ConvertUtil.toString(bundle.get("notiMessage"));
        message = ConvertUtil.toString(bundle.get("message"));
        title = ConvertUtil.toString(bundle.get("title"));

        bannerUrl = ConvertUtil.toString(bundle.get("bannerUrl"));
        errMsg = ConvertUtil.toString(bundle.get("errMsg"));
        thumbnailUrl = ConvertUtil.toString(bundle.get("thumbnailUrl"));

        isSilent = ConvertUtil.toString(bundle.get("isSilent"));
        pushDate = ConvertUtil.toString(bundle.get("pushDate"));
        pushExpiredDays = ConvertUtil.toString(bundle.get("pushExpiredDays"));
    }
}
