/*
 * Holds one member's profile fields as parsed from the profile response, with the birth date kept
 * as a yyyyMMdd number.
 */
package id.co.quasalix.myelevenia.manageaccount.accountinfo;

import java.util.Locale;

public class Biodata {
    public String memID;
    public String memNM;
    public String memNO;
    public String memClf;
    public String memTypCD;
    public String mailNO;
    public long mailNOSeq;
    public long addrSeq;
    public String addrNM;
    public String addrCD;
    public String fdsStatCD;

    public String memPrtblTlphnNO1;
    public String memPrtblTlphnNO2;

    // yyyyMMdd
    public long birthDate;
    public String provId;
    public String sex;

    public String line;

    public boolean newsletter;

    public boolean sms;

    public boolean adltCrtfYN;

    public boolean verified;

    /**
     * Returns the month and day as two-digit values joined by a hyphen. A birthDate ending in 0215
     * gives 215 / 100 = 2 and 215 % 100 = 15, so the result is 02-15.
     */
    public String getBrirthDateMonth() {
        long month = birthDate % 10000 / 100;
        long day = birthDate % 10000 % 100;

        return String.format(Locale.getDefault(), "%02d-%02d", month, day);
    }

}
