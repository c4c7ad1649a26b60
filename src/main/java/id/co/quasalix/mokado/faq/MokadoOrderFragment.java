/*
 * Fills six expandable question-and-answer items of the ordering FAQ page with fixed Indonesian
 * text. Items one and four take inflated layouts through setContent(View), which hides their text
 * views and appends each layout to the answer panel. The other items take plain strings. The
 * indexing values are null, the other hooks are empty and back reports false.
 */
package id.co.quasalix.mokado.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseFragment;

public class MokadoOrderFragment extends BaseFragment {

    @Override
    protected void init(LayoutInflater inflater, ViewGroup view) {
        // Each of the six ids must be present in fragment_mokado_order, or the lookup returns null
        // and the setter throws.
        MokadoFaqTextItem faqItemOne = view.findViewById(R.id.faqItemOne);
        faqItemOne.setLabel("Bagaimana cara melakukan order pembelian atau berbelanja produk Mokado?");
        // Inflated without a parent, so the root layout attributes of the inflated layout are
        // ignored. The panel applies default params when it adds the view.
        faqItemOne.setContent(View.inflate(getContext(), R.layout.view_mokado_order_faq_item_one, null));

        MokadoFaqTextItem faqItemTwo = view.findViewById(R.id.faqItemTwo);
        faqItemTwo.setLabel("Bagaimana bila saya ingin membeli lebih dari satu jenis produk?");
        faqItemTwo.setContent("Jika Anda ingin membeli lebih dari satu jenis produk, Anda harus melakukan order pembelian secara terpisah dan melakukan langkah pemesanan dan pembayaran seperti yang tertera diatas.");

        MokadoFaqTextItem faqItemThree = view.findViewById(R.id.faqItemThree);
        faqItemThree.setLabel("Apakah saya dapat berkomunikasi dengan penjual?");
        faqItemThree.setContent("Anda dapat berkomunikasi dengan penjual perihal produk melalui fasilitas tanya jawab (Q&A) yang ada di setiap halaman produk terkait. Apabila Anda membutuhkan bantuan silahkan menghubungi Customer Service kami di nomor telepon (000) 5550-100 atau email ke cs@shopora.example");

        MokadoFaqTextItem faqItemFour = view.findViewById(R.id.faqItemFour);
        faqItemFour.setLabel("Metode pembayaran apa saja yang dapat saya lakukan?");
        // Takes the same path as item one: the text view is hidden and the inflated layout becomes
        // the answer.
        faqItemFour.setContent(View.inflate(getContext(), R.layout.view_mokado_order_faq_item_four, null));

        MokadoFaqTextItem faqItemFive = view.findViewById(R.id.faqItemFive);
        faqItemFive.setLabel("Apa yang harus saya lakukan jika saya tidak menerima SMS notifikasi pembelian produk Mokado?");
        // The escaped quotes keep the quoted labels inside the Java string literal.
        faqItemFive.setContent("Anda dapat mengirim ulang SMS produk Mokado yang Anda beli melalui fasilitas \"My shopora\". Lihat e-Coupon Anda dan klik \"Kirim Ulang Voucher\". Anda dapat melakukan kirim ulang maksimal sebanyak 3 kali.");

        MokadoFaqTextItem faqItemSix = view.findViewById(R.id.faqItemSix);
        faqItemSix.setLabel("Bagaimana bila saya ingin melakukan pembatalan pesanan?");
        faqItemSix.setContent("Untuk produk-produk Mokado pemesanan tidak dapat dibatalkan dan pembayaran yang telah dibuat tidak dapat dikembalikan. Oleh karena itu, mohon pastikan produk yang ingin Anda beli sudah benar sebelum melakukan pemesanan dan pembayaran produk Mokado.");
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mokado_order;
    }

    @Override
    public void reload() {

    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void start() {

    }

    @Override
    public boolean back() {
        return false;
    }
}
