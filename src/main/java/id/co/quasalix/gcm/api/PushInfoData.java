/*
 * Device registration record that PushKeyUpdateApi parses from its reply. Its fields share names
 * with the parameters sent by the PushSetUpdateApi family, plus errCode and errMsg.
 */
package id.co.quasalix.gcm.api;

public class PushInfoData {

    public String errCode;
    public String deviceId;
    public String appId;
    public String deviceNm;
    public String modelNm;
    public String memNo;
    public String pushKey;
    public String errMsg;
    public String osName;
    public String osVersion;
    public String mode;
    public String osTypCd;
    public String appVersion;
    public String deviceType;
}
