/*
 * Drives the product page's review and Q&A popups under Robolectric as a logged-in member,
 * checking row counts, paging, tab switches, reports, and new questions and replies. Each test
 * opens a product with Pdp.open and waits for a summary view to fill. It then taps the summary's
 * "see all" link and builds the popup from the intent the page started, using Pdp.started and
 * Pdp.start. rows forces a layout so adapters bind their rows and ask for further pages, and
 * report fills the report dialog shared by reviews and questions. Tests that reuse a popup build
 * it through an ActivityController, so newIntent can deliver the next product to the same
 * instance.
 */
package id.co.quasalix.pdp;

import static id.co.quasalix.pdp.Pdp.click;
import static id.co.quasalix.pdp.Pdp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import id.co.quasalix.R;
import id.co.quasalix.baseview.radiobutton.RadioGroupView;
import id.co.quasalix.pdp.qa.QAOthersActivity;
import id.co.quasalix.pdp.qa.QAReplyActivity;
import id.co.quasalix.pdp.review.ReviewProductActivity;
import id.co.quasalix.testsupport.Calls;
import id.co.quasalix.testsupport.Login;
import id.co.quasalix.webview.ProductDetailWebViewActivity;

/** D5 reviews (tabs, pages, report), D6 the product's questions and asking one, D7 a thread, its reply and report. */
@RunWith(RobolectricTestRunner.class)
public class ReviewQaTest {

    /**
     * The Pdp.fresh rule wraps every test and setUp then logs in, so each test starts from that
     * rule's state with a member signed in.
     */
    @Rule
    public final TestRule fresh = Pdp.fresh();

    @Before
    public void setUp() {
        Login.as("budi@example.com", "rahasia123");
    }

    /**
     * Lays the list out 1080 wide and up to 20000 high so its rows bind as they would on screen;
     * binding the last row is what lets a list ask for its next page.
     */
    private static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        // Returns 0 while no adapter is set yet, so polls on the count keep waiting instead of
        // failing on null.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Fills and sends a report dialog (a reason and a text) and returns the answer shown. */
    private static String report(Dialog dialog) {
        ((RadioButton) ((RadioGroupView) dialog.findViewById(R.id.radioGroupView)).getChildAt(1)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.etReport)).setText("Isinya iklan toko lain.");
        // The reason picked is the radio group's second child (index 1), and the text is set
        // before submitting; the result is read from the alert that the submit raises.
        click(dialog.findViewById(R.id.tvSubmit));
        return Pdp.alert();
    }

    @Test
    public void reviewsPageThroughBothTabsAndAReviewCanBeReported() {
        ProductDetailPageActivity page = Pdp.open("1001", "Kemeja Batik");
        View summary = page.findViewById(R.id.productReviewView);
        // The "see all" label carries the review count, so waiting for the count of 6 means the
        // summary request has answered before the link is tapped.
        waitFor(() -> "LIHAT SEMUA (6)".equals(((TextView) summary.findViewById(R.id.tvMore)).getText().toString()), "review summary");
        click(summary.findViewById(R.id.tvMore));
        // The tap only records a started intent; the popup is built from that intent.
        ReviewProductActivity reviews = Pdp.start(ReviewProductActivity.class, Pdp.started(page));
        RecyclerView list = reviews.findViewById(R.id.recyclerView);
        // Six rows take two pages, so this wait also covers the second page requested once rows
        // binds the last row of the first.
        waitFor(() -> rows(list) == 6, "both pages of product reviews");
        assertEquals("Ulasan Produk (6)", ((TextView) reviews.findViewById(R.id.tvProductCount)).getText().toString());

        // Reporting the first review goes through the report dialog and expects the accepted
        // message.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llReport));
        assertEquals("Laporan sudah di terima.", report(Pdp.dialog()));
        // The alert is closed before the next tap, so later dialogs are read fresh.
        Pdp.closeAlert();
        // Tapping the row itself, not its report link, starts the web view with the review detail
        // URL.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent photoReview = Pdp.started(reviews);
        assertEquals(ProductDetailWebViewActivity.class.getName(), photoReview.getComponent().getClassName());
        assertTrue(photoReview.getStringExtra("url").contains("/product/getProductReviewDetail.do?contNo="));

        // Switching to the purchase tab selects it and reloads the list; eight rows again means
        // both of its pages arrived.
        click(reviews.findViewById(R.id.tvBuyCount));
        waitFor(() -> rows(list) == 8, "both pages of purchase reviews");
        assertTrue(reviews.findViewById(R.id.tvBuyCount).isSelected());
    }

    @Test
    public void aPageOfTheOtherTabAnsweringAfterASwitchStaysOutOfTheTabShown() {
        ProductDetailPageActivity page = Pdp.open("1001", "Kemeja Batik");
        View summary = page.findViewById(R.id.productReviewView);
        waitFor(() -> "LIHAT SEMUA (6)".equals(((TextView) summary.findViewById(R.id.tvMore)).getText().toString()), "review summary");
        // Settling first makes sure the purchase reviews' first page has already been handed over
        // before the popup opens.
        Calls.settle(); // the first page of purchase reviews, handed to the popup
        click(summary.findViewById(R.id.tvMore));
        ReviewProductActivity reviews = Pdp.start(ReviewProductActivity.class, Pdp.started(page));
        RecyclerView list = reviews.findViewById(R.id.recyclerView);
        // Here the count is polled without rows, so no layout binds the last row and page 2 is not
        // asked for yet.
        waitFor(() -> list.getAdapter().getItemCount() == 5, "the first page of product reviews");
        rows(list); // its last row shown: page 2 of the product reviews is asked for
        // The tab is switched while the product reviews' page 2 is still unanswered, and settle
        // then delivers that late answer after the switch.
        reviews.findViewById(R.id.tvBuyCount).performClick();
        Calls.settle();
        // Five rows means the purchase tab shows only its own first page, and the late
        // product-review page was not added to it.
        assertEquals(5, rows(list));
    }

    @Test
    public void reviewsAndQuestionsBroughtForwardShowTheNextProduct() {
        ProductDetailPageActivity first = Pdp.open("1001", "Kemeja Batik");
        waitFor(() -> "LIHAT SEMUA (6)".equals(((TextView) first.findViewById(R.id.productReviewView).findViewById(R.id.tvMore)).getText().toString()), "review summary");
        click(first.findViewById(R.id.productReviewView).findViewById(R.id.tvMore));
        // Built with a controller instead of Pdp.start so the same instance can later take
        // newIntent, like a popup still in the task.
        ActivityController<ReviewProductActivity> reviews = Robolectric.buildActivity(ReviewProductActivity.class, Pdp.started(first)).setup();
        // The Q&A link's click listener is awaited as the sign that the Q&A summary has loaded.
        waitFor(() -> first.findViewById(R.id.productQaView).findViewById(R.id.tvMore).hasOnClickListeners(), "Q&A summary");
        click(first.findViewById(R.id.productQaView).findViewById(R.id.tvMore));
        ActivityController<QAOthersActivity> questions = Robolectric.buildActivity(QAOthersActivity.class, Pdp.started(first)).setup();

        // Both popups are still in the task: open() brings each forward with the new intent.
        ProductDetailPageActivity second = Pdp.open("5001", "Smartphone");
        // Only a non-empty label is awaited, since this product's review count is not the first
        // product's 6.
        waitFor(() -> ((TextView) second.findViewById(R.id.productReviewView).findViewById(R.id.tvMore)).getText().length() > 0, "review summary");
        click(second.findViewById(R.id.productReviewView).findViewById(R.id.tvMore));
        // The second product's intent goes to the existing review popup instead of a new activity.
        reviews.newIntent(Pdp.started(second));
        waitFor(() -> second.findViewById(R.id.productQaView).findViewById(R.id.tvMore).hasOnClickListeners(), "Q&A summary");
        click(second.findViewById(R.id.productQaView).findViewById(R.id.tvMore));
        questions.newIntent(Pdp.started(second));
        // One settle lets both popups' reloads for the new product answer before anything is
        // checked.
        Calls.settle();

        // One review for the second product shows that its data replaced the first product's six
        // rows rather than adding to them.
        assertEquals("Ulasan Produk (1)", ((TextView) reviews.get().findViewById(R.id.tvProductCount)).getText().toString());
        assertEquals(1, rows(reviews.get().findViewById(R.id.recyclerView)));
        RecyclerView list = questions.get().findViewById(R.id.recyclerView);
        rows(list);
        // The first question row must now belong to the second product.
        assertEquals("Layarnya AMOLED?", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void reviewsWithoutTheProductClose() {
        // An intent with no product extras; the popup is expected to finish itself at once.
        Intent bare = new Intent(RuntimeEnvironment.getApplication(), ReviewProductActivity.class);
        assertTrue(Pdp.start(ReviewProductActivity.class, bare).isFinishing());
    }

    @Test
    public void theEndOfTheQuestionsShownAgainWhileAPageLoadsAsksForItOnce() {
        QAOthersActivity questions = questionsOf("5001", "Smartphone");
        RecyclerView list = questions.findViewById(R.id.recyclerView);
        // A fixed 300 px height, unlike rows, so scrolling alone decides which rows bind.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300); // a few rows high, so the last one is bound again only at the end
        list.scrollBy(0, 20000); // to the end: the next page is asked for
        list.scrollBy(0, -20000);
        list.scrollBy(0, 20000); // to the end again before it answers
        // The first settle answers the pending page; rows binds the new end and the second settle
        // answers anything that asks for.
        Calls.settle();
        rows(list);
        Calls.settle();
        // The 11 rows hold only if the page reached twice during loading was fetched and appended
        // once.
        assertEquals(11, rows(list));
    }

    @Test
    public void askingAQuestionNeedsTextAndListsItFirst() {
        ProductDetailPageActivity page = Pdp.open("1001", "Kemeja Batik");
        View qa = page.findViewById(R.id.productQaView);
        waitFor(() -> qa.findViewById(R.id.tvMore).hasOnClickListeners(), "Q&A summary");
        // The product starts with two questions.
        assertEquals("LIHAT SEMUA (2)", ((TextView) qa.findViewById(R.id.tvMore)).getText().toString());
        click(qa.findViewById(R.id.tvMore));
        QAOthersActivity questions = Pdp.start(QAOthersActivity.class, Pdp.started(page));
        RecyclerView list = questions.findViewById(R.id.recyclerView);
        assertEquals(2, rows(list));

        click(questions.findViewById(R.id.llNewQuestion));
        Dialog ask = Pdp.dialog();
        // Submitting with no text is refused with an alert, and the dialog stays open so the text
        // can be typed and sent again.
        click(ask.findViewById(R.id.llSubmit));
        assertEquals("Isi pertanyaan tidak boleh kosong", Pdp.alert());
        Pdp.closeAlert();
        ((EditText) ask.findViewById(R.id.editText)).setText("Ada ukuran XXL?");
        click(ask.findViewById(R.id.llSubmit));
        // Only the start of the success text is compared, since the message goes on after it.
        assertTrue(Pdp.alert().startsWith("Pertanyaan Anda berhasil dikirim!"));
        Pdp.closeAlert();
        // The new question must appear at position 0, ahead of the two earlier questions.
        waitFor(() -> rows(list) == 3, "the new question");
        assertEquals("Ada ukuran XXL?", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void aThreadTakesARepliesAndItsQuestionCanBeReported() {
        QAOthersActivity questions = questionsOf("1001", "Kemeja Batik");
        // Taps the second question (index 1), which starts the thread popup.
        Pdp.tapRow(questions.findViewById(R.id.recyclerView), 1);
        QAReplyActivity thread = Pdp.start(QAReplyActivity.class, Pdp.started(questions));
        RecyclerView list = thread.findViewById(R.id.recyclerView);
        // The thread lists the product in row 0, the question in row 1 and its answer in row 2.
        waitFor(() -> rows(list) == 3, "product, question and answer");
        assertEquals("Bisa kak, lingkar dada XL 112 cm.", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvContent)).getText().toString());

        // An empty reply is refused with the same alert text as an empty question.
        click(thread.findViewById(R.id.llSubmit));
        assertEquals("Isi pertanyaan tidak boleh kosong", Pdp.alert());
        Pdp.closeAlert();
        ((EditText) thread.findViewById(R.id.etReply)).setText("Terima kasih infonya.");
        click(thread.findViewById(R.id.llSubmit));
        assertTrue(Pdp.alert().startsWith("Pertanyaan Anda berhasil dikirim!"));
        Pdp.closeAlert();
        // A sent reply adds a fourth row to the thread.
        waitFor(() -> rows(list) == 4, "the reply");

        // The report link sits on the question row, index 1.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvReport));
        assertEquals("Laporan sudah di terima.", report(Pdp.dialog()));
    }

    @Test
    public void aThreadBroughtForwardShowsTheQuestionTapped() {
        QAOthersActivity questions = questionsOf("1001", "Kemeja Batik");
        Pdp.tapRow(questions.findViewById(R.id.recyclerView), 1);
        // A controller keeps this thread instance so the next tap can be delivered to it by
        // newIntent.
        ActivityController<QAReplyActivity> thread = Robolectric.buildActivity(QAReplyActivity.class, Pdp.started(questions)).setup();
        RecyclerView list = thread.get().findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 3, "the first thread");

        // open() brings the thread forward with the question tapped next
        Pdp.tapRow(questions.findViewById(R.id.recyclerView), 0);
        // The first question (row 0) is tapped this time, and its intent goes to the open thread.
        thread.newIntent(Pdp.started(questions));
        Calls.settle();
        // Lays the list out again so that holder 1 is bound to the newly loaded question.
        rows(list);
        assertEquals("Batiknya cap atau printing?", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvContent)).getText().toString());
    }

    /** Opens the product page and its "see all" Q&A popup. */
    private static QAOthersActivity questionsOf(String prdNo, String name) {
        ProductDetailPageActivity page = Pdp.open(prdNo, name);
        View qa = page.findViewById(R.id.productQaView);
        // Waits for the Q&A link's click listener, the same readiness sign the tests above use,
        // before tapping it.
        waitFor(() -> qa.findViewById(R.id.tvMore).hasOnClickListeners(), "Q&A summary");
        click(qa.findViewById(R.id.tvMore));
        return Pdp.start(QAOthersActivity.class, Pdp.started(page));
    }
}
