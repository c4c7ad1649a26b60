/*
 * Drives the member's question list opened from the hub: it filters the questions by product name,
 * opens one question's thread, checks that an empty reply is refused and posts a reply. Each step
 * that loads data waits through rows() until the list holds the expected number of items, and the
 * alerts are closed before the next step.
 */
package id.co.quasalix.myelevenia.manageaccount;

import static id.co.quasalix.myelevenia.MyPage.click;
import static id.co.quasalix.myelevenia.MyPage.text;
import static id.co.quasalix.myelevenia.manageaccount.ManageAccountTest.row;
import static id.co.quasalix.myelevenia.manageaccount.ManageAccountTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.baseview.edittext.MyEditText;
import id.co.quasalix.myelevenia.MyPage;
import id.co.quasalix.testsupport.AppState;
import id.co.quasalix.testsupport.Login;
import id.co.quasalix.myelevenia.MyQuasalixActivity;
import id.co.quasalix.myelevenia.qna.MyQNAActivity;
import id.co.quasalix.myelevenia.qna.MyQNADetailActivity;

/** Y12: the member's own questions from the hub, filtered by product, and a reply in a thread. */
@RunWith(RobolectricTestRunner.class)
public class MyQnaTest {

    @Before
    public void login() {
        // Every test starts from fresh state and then logs in.
        AppState.fresh();
        Login.as(MyPage.EMAIL, MyPage.PASSWORD);
    }

    static RecyclerView rows(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Counts with getItemListCount rather than the list's item count; the filter row at
        // position 0 is outside that count, so the one question left after filtering sits at
        // position 1.
        waitFor(() -> ((MyRecyclerViewAdapter<?>) list.getAdapter()).getItemListCount() == count, count + " rows");
        return list;
    }

    @Test
    public void questionsAreFilteredAndAnswered() {
        MyQuasalixActivity hub = MyPage.link("/myelevenia/getMyQuasalixMain.do", MyQuasalixActivity.class);
        click(hub.findViewById(R.id.qnaMenuView));
        MyQNAActivity questions = MyPage.start(MyQNAActivity.class);
        RecyclerView list = rows(questions, 2);
        // The filter control sits in row 0 of the list.
        click(row(list, 0).findViewById(R.id.llFilter));
        Dialog filter = MyPage.dialog();
        ((MyEditText) filter.findViewById(R.id.etProduct)).getEditText().setText("Panci");
        click(filter.findViewById(R.id.tvSearch));
        rows(questions, 1);
        View question = row(list, 1);
        assertEquals("Apakah bisa dipakai di kompor induksi?", text(question.findViewById(R.id.tvContent)));

        click(question);
        MyQNADetailActivity thread = MyPage.start(MyQNADetailActivity.class);
        // The thread starts with one message; the posted reply makes it two.
        rows(thread, 1);
        click(thread.findViewById(R.id.llSubmit));
        assertEquals("Isi pertanyaan tidak boleh kosong", MyPage.alert());
        MyPage.ok();
        ((EditText) thread.findViewById(R.id.etReply)).setText("Terima kasih, sudah jelas.");
        click(thread.findViewById(R.id.llSubmit));
        // The reply's confirmation is a one-button alert, closed through okOnly.
        ManageAccountTest.okOnly();
        rows(thread, 2);
    }
}
