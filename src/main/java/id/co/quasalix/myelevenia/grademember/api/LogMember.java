/*
 * Single-field holder, nested as log inside BuyGradeBo and MemberBuyGrade.
 */
package id.co.quasalix.myelevenia.grademember.api;

public class LogMember {
    public String name;
}
