/*
 * Drives the member's token screens end to end: it logs in, opens the reward list from its link
 * and checks the starting balance, then redeems a reward through its confirm and success alerts
 * and follows the result back to the list and on to the history. The second test checks that a
 * reward costing more than the balance shows as unaffordable and has no redeem action.
 */
package id.co.quasalix.myelevenia;

import static id.co.quasalix.myelevenia.MyPage.alert;
import static id.co.quasalix.myelevenia.MyPage.alertSays;
import static id.co.quasalix.myelevenia.MyPage.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.co.quasalix.R;
import id.co.quasalix.myelevenia.token.history.TokenHistoryActivity;
import id.co.quasalix.myelevenia.token.reward.TokenRewardActivity;
import id.co.quasalix.myelevenia.token.reward.redeem.TokenRedeemActivity;

/** Y7: spending tokens on a reward, and the token history. */
@RunWith(RobolectricTestRunner.class)
public class TokenTest {

    private TokenRewardActivity rewards;

    @Before
    public void open() {
        MyPage.login();
        rewards = MyPage.link("/myelevenia/pointToken.do", TokenRewardActivity.class);
        // Each test starts logged in on the reward list; this find fixes the balance of 120 that
        // both tests count from.
        find(rewards, "120 Token");
    }

    @Test
    public void aRewardTakesItsTokensAndTheHistoryShowsIt() {
        MyPage.tap(find(rewards, "Voucher Belanja Rp 10.000"));
        TokenRedeemActivity redeem = MyPage.start(TokenRedeemActivity.class);
        MyPage.click(redeem.findViewById(R.id.tvRedeem));
        alertSays("Kamu yakin mau menukar 50 Token dengan Voucher Belanja Rp 10.000?");
        MyPage.ok();
        alertSays("Voucher Belanja Rp 10.000 sudah masuk ke Voucher Saya.");
        MyPage.press(R.id.tvCancel);
        // The redeem screen's result code is handed back to the list by hand, as the activity
        // result it would receive; the list then shows 120 minus the reward's 50, that is 70
        // Token.
        shadowOf(rewards).receiveResult(redeem.getIntent(), shadowOf(redeem).getResultCode(), null);
        find(rewards, "70 Token");

        MyPage.click(rewards.findViewById(R.id.tvToken));
        TokenHistoryActivity history = MyPage.start(TokenHistoryActivity.class);
        // The history only lists the spend, as -50 Token, after a pull to refresh.
        MyPage.pull(history.findViewById(R.id.myRefreshView));
        find(history, "Voucher Belanja Rp 10.000");
        find(history, "-50 Token");
    }

    @Test
    public void aRewardDearerThanTheTokensCannotBeRedeemed() {
        MyPage.tap(find(rewards, "Voucher Belanja Rp 100.000"));
        TokenRedeemActivity redeem = MyPage.start(TokenRedeemActivity.class);
        assertEquals(View.VISIBLE, redeem.findViewById(R.id.llInsufficientToken).getVisibility());
        assertTrue(!redeem.findViewById(R.id.tvRedeem).hasOnClickListeners());
    }
}
