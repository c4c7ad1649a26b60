/*
 * Holds the grade-info payload that GradeMemberApi parses and stores in AppData. It carries the
 * current, next and estimated grade names, start and end dates, and the purchase figures in
 * buyGradeBo. It also holds the Benefit table, the per-grade history list and name, year, count
 * and amount values for each of the last three months.
 */
package id.co.quasalix.myelevenia.grademember.api;

import java.util.List;

public class GradeMember {

    public String isGrdUp;
    public String lastGrdNm;

    public String sDate;
    public String sNextDate;

    public String eDate;
    public String eNextDate;

    public BuyGradeBo buyGradeBo;
    public String nextGrdNm;
    public String estGradeName;
    public Benefit benefit;
    public String twoMonthAgoGradeName;

    /**
     * Elements are MemberBuyGrade objects. Gson builds them from the declared generic type of this
     * field.
     */
    public List<MemberBuyGrade> memBuyGradeList;

    public String threeMonthAgoGradeName;
    public String oneMonthAgoGradeName;

    public String totPurchThreeMonthToNow;
    public String totPurchThreeMonthToNowDec;
    /**
     * With Gson's default naming each field maps to the JSON key of the same name, so renaming a
     * field such as this one stops it from being filled.
     */
    public String COUPON_INFO;

    public String monthJalanName;


    public String oneMonthAgoYear;
    public String twoMonthAgoYear;
    public String threeMonthAgoYear;


    public String oneMonthAgoName;
    public String twoMonthAgoName;
    public String threeMonthAgoName;

    public String oneMonthAgoBuyCount;
    public String twoMonthAgoBuyCount;
    public String threeMonthAgoBuyCount;

    public String oneMonthAgoBuyAmount;
    public String twoMonthAgoBuyAmount;
    public String threeMonthAgoBuyAmount;
}
