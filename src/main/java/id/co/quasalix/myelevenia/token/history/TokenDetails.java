/*
 * Summary of a member's tokens: history feeds the list rows, and total becomes the activity's
 * subtitle.
 */
package id.co.quasalix.myelevenia.token.history;

import java.util.List;

public class TokenDetails {
    public List<TokenHistory> history;
    public String total;
    public String newMemberRewardToken;
    public String postMediaRewardToken;
    public String willAdd;
    public String willEnd;
}
