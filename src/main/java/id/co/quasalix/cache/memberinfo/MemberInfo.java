/*
 * Holds the cached member record and answers whether a member is logged in, and maps a purchase
 * grade name to a drawable resource id. copy merges another MemberInfo's record into this one,
 * following the field rules of MemberInfoItem.copy.
 */
package id.co.quasalix.cache.memberinfo;

import java.util.Locale;

import id.co.quasalix.R;
import id.co.quasalix.util.ConvertUtil;

public class MemberInfo  {
    public MemberInfoItem memberInfo;

    public void copy(MemberInfo src){
        // The item is created before src is checked, so after copy memberInfo is never null, even
        // when src has no record; src itself must not be null.
        if(memberInfo==null){
            memberInfo = new MemberInfoItem();
        }
        if(src.memberInfo==null){
            return;
        }
        memberInfo.copy(src.memberInfo);
    }

    public boolean isLogged(){
        if(memberInfo==null){
            return false;
        }
        // A member counts as logged in only with a non-empty name, so a record whose name is ""
        // gives false.
        if(memberInfo.name==null){
            return false;
        }
        return memberInfo.name.length()>0;
    }

    /**
     * The icon of a purchase grade by its name (New, Newbie, Best, Top, VIP or VVIP, in any case),
     * 0 for no icon.
     */
    public static int getGradeIcon(String gradeName) {
        // Locale.ROOT keeps the upper-casing the same on every device locale, so "vip" and "Vip"
        // both match "VIP".
        switch (ConvertUtil.toString(gradeName).toUpperCase(Locale.ROOT)) {
            case "NEW": return R.drawable.icon_grade_new;
            case "NEWBIE": return R.drawable.icon_grade_newbie;
            case "BEST": return R.drawable.icon_grade_best;
            case "TOP": return R.drawable.icon_grade_top;
            case "VIP": return R.drawable.icon_grade_vip;
            case "VVIP": return R.drawable.icon_grade_vvip;
            default: return 0;
        }
    }
}
