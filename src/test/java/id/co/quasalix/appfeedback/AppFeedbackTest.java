/*
 * Opens the feedback activity after a login and waits until it shows the signed-in email. It then
 * submits a short text and a longer one through the send button, reading the inline error and then
 * the final alert.
 */
package id.co.quasalix.appfeedback;

import static id.co.quasalix.login.Ui.alert;
import static id.co.quasalix.login.Ui.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.co.quasalix.R;
import id.co.quasalix.login.Ui;
import id.co.quasalix.testsupport.Login;

/** E3: send app feedback; too short a text is refused on the screen. */
@RunWith(RobolectricTestRunner.class)
public class AppFeedbackTest {

    @Before
    public void setUp() {
        Ui.start();
        Login.as("budi@example.com", "rahasia123");
    }

    @Test
    public void feedbackIsSentAndAnswered() {
        AppFeedbackActivity activity = Robolectric.buildActivity(AppFeedbackActivity.class).setup().get();
        // Waiting for the email keeps the clicks below from running before the screen has its
        // data.
        waitFor(() -> "budi@example.com".equals(((TextView) activity.findViewById(R.id.tvEmail)).getText().toString()));
        EditText feedback = activity.findViewById(R.id.tvFeedback);

        // This sixteen-character text is rejected: the error view becomes visible with the
        // invalid-comment string.
        feedback.setText("Aplikasi lambat.");
        activity.findViewById(R.id.tvSend).performClick();
        TextView error = activity.findViewById(R.id.tvFeedbackError);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.feedback_app_error_comment_invalid), error.getText().toString());

        // The longer text, sent from the same screen, is accepted and answered by an alert.
        feedback.setText("Halaman kategori kadang kosong setelah saya menarik layar untuk memuat ulang.");
        activity.findViewById(R.id.tvSend).performClick();
        assertEquals("Terima kasih, feedback Anda sudah kami terima.", alert());
    }
}
