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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.co.quasalix.R;
import id.co.quasalix.baseview.radiobutton.RadioGroupView;
import id.co.quasalix.pdp.qa.QAOthersActivity;
import id.co.quasalix.pdp.qa.QAReplyActivity;
import id.co.quasalix.pdp.review.ReviewProductActivity;
import id.co.quasalix.testsupport.Login;
import id.co.quasalix.webview.ProductDetailWebViewActivity;

/** D5 reviews (tabs, pages, report), D6 the product's questions and asking one, D7 a thread, its reply and report. */
@RunWith(RobolectricTestRunner.class)
public class ReviewQaTest {

    @Before
    public void setUp() {
        Pdp.start();
        Login.as("budi@example.com", "rahasia123");
    }

    private static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Fills and sends a report dialog (a reason and a text) and returns the answer shown. */
    private static String report(Dialog dialog) {
        ((RadioButton) ((RadioGroupView) dialog.findViewById(R.id.radioGroupView)).getChildAt(1)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.etReport)).setText("Isinya iklan toko lain.");
        click(dialog.findViewById(R.id.tvSubmit));
        return Pdp.alert();
    }

    @Test
    public void reviewsPageThroughBothTabsAndAReviewCanBeReported() {
        ProductDetailPageActivity page = Pdp.open("1001", "Kemeja Batik");
        View summary = page.findViewById(R.id.productReviewView);
        waitFor(() -> "LIHAT SEMUA (6)".equals(((TextView) summary.findViewById(R.id.tvMore)).getText().toString()), "review summary");
        click(summary.findViewById(R.id.tvMore));
        ReviewProductActivity reviews = Pdp.start(ReviewProductActivity.class, Pdp.started(page));
        RecyclerView list = reviews.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 6, "both pages of product reviews");
        assertEquals("Ulasan Produk (6)", ((TextView) reviews.findViewById(R.id.tvProductCount)).getText().toString());

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llReport));
        assertEquals("Laporan sudah di terima.", report(Pdp.dialog()));
        Pdp.closeAlert();
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent photoReview = Pdp.started(reviews);
        assertEquals(ProductDetailWebViewActivity.class.getName(), photoReview.getComponent().getClassName());
        assertTrue(photoReview.getStringExtra("url").contains("/product/getProductReviewDetail.do?contNo="));

        click(reviews.findViewById(R.id.tvBuyCount));
        waitFor(() -> rows(list) == 8, "both pages of purchase reviews");
        assertTrue(reviews.findViewById(R.id.tvBuyCount).isSelected());
    }

    @Test
    public void askingAQuestionNeedsTextAndListsItFirst() {
        ProductDetailPageActivity page = Pdp.open("1001", "Kemeja Batik");
        View qa = page.findViewById(R.id.productQaView);
        waitFor(() -> qa.findViewById(R.id.tvMore).hasOnClickListeners(), "Q&A summary");
        assertEquals("LIHAT SEMUA (2)", ((TextView) qa.findViewById(R.id.tvMore)).getText().toString());
        click(qa.findViewById(R.id.tvMore));
        QAOthersActivity questions = Pdp.start(QAOthersActivity.class, Pdp.started(page));
        RecyclerView list = questions.findViewById(R.id.recyclerView);
        assertEquals(2, rows(list));

        click(questions.findViewById(R.id.llNewQuestion));
        Dialog ask = Pdp.dialog();
        click(ask.findViewById(R.id.llSubmit));
        assertEquals("Isi pertanyaan tidak boleh kosong", Pdp.alert());
        Pdp.closeAlert();
        ((EditText) ask.findViewById(R.id.editText)).setText("Ada ukuran XXL?");
        click(ask.findViewById(R.id.llSubmit));
        assertTrue(Pdp.alert().startsWith("Pertanyaan Anda berhasil dikirim!"));
        Pdp.closeAlert();
        waitFor(() -> rows(list) == 3, "the new question");
        assertEquals("Ada ukuran XXL?", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void aThreadTakesARepliesAndItsQuestionCanBeReported() {
        ProductDetailPageActivity page = Pdp.open("1001", "Kemeja Batik");
        View qa = page.findViewById(R.id.productQaView);
        waitFor(() -> qa.findViewById(R.id.tvMore).hasOnClickListeners(), "Q&A summary");
        click(qa.findViewById(R.id.tvMore));
        QAOthersActivity questions = Pdp.start(QAOthersActivity.class, Pdp.started(page));
        Pdp.tapRow(questions.findViewById(R.id.recyclerView), 1);
        QAReplyActivity thread = Pdp.start(QAReplyActivity.class, Pdp.started(questions));
        RecyclerView list = thread.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 3, "product, question and answer");
        assertEquals("Bisa kak, lingkar dada XL 112 cm.", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvContent)).getText().toString());

        click(thread.findViewById(R.id.llSubmit));
        assertEquals("Isi pertanyaan tidak boleh kosong", Pdp.alert());
        Pdp.closeAlert();
        ((EditText) thread.findViewById(R.id.etReply)).setText("Terima kasih infonya.");
        click(thread.findViewById(R.id.llSubmit));
        assertTrue(Pdp.alert().startsWith("Pertanyaan Anda berhasil dikirim!"));
        Pdp.closeAlert();
        waitFor(() -> rows(list) == 4, "the reply");

        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvReport));
        assertEquals("Laporan sudah di terima.", report(Pdp.dialog()));
    }
}
