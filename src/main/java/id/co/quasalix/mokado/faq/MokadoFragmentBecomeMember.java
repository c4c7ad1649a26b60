/*
 * Fills five expandable question-and-answer items of the membership FAQ page with fixed Indonesian
 * text. Four answers are plain strings. The third is a layout inflated with no parent and appended
 * to its item through setContent(View), which hides that item's text view. The other lifecycle
 * hooks are empty and back reports false.
 */
package id.co.quasalix.mokado.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseFragment;

public class MokadoFragmentBecomeMember extends BaseFragment {


    @Override
    protected void init(LayoutInflater inflater, ViewGroup view) {
        // All five ids must exist in fragment_mokado_be_member, or the lookup returns null and the
        // setter throws. Opening any item collapses the others that share its parent.
        MokadoFaqTextItem faqItemOne = view.findViewById(R.id.faqItemOne);
        faqItemOne.setLabel("Apakah shopora terbuka untuk umum?");
        faqItemOne.setContent("Ya, shopora terbuka bagi siapa saja yang ingin menjadi member shopora.");

        MokadoFaqTextItem faqItemTwo = view.findViewById(R.id.faqItemTwo);
        faqItemTwo.setLabel("Apakah dikenakan biaya untuk menjadi member di shopora?");
        faqItemTwo.setContent("Pendaftaran member shopora tidak dipungut biaya apapun. Setelah mendaftar sesuai prosedur, Anda dapat langsung berbelanja di shopora.");

        MokadoFaqTextItem faqItemThree = view.findViewById(R.id.faqItemThree);
        faqItemThree.setLabel("Bagaimana cara untuk menjadi member di shopora?");
        // Inflated with a null root, so the layout attributes on that root are not applied. The
        // panel gives the view default params when it adds it.
        faqItemThree.setContent(View.inflate(getContext(), R.layout.view_mokado_be_member_faq_item_one, null));

        MokadoFaqTextItem faqItemFour = view.findViewById(R.id.faqItemFour);
        faqItemFour.setLabel("Kapan saya dapat berbelanja sebagai member shopora?");
        faqItemFour.setContent("Setelah Anda mendaftar dan menerima notifikasi verifikasi email yang menyatakan anda sudah menjadi member shopora, Anda dapat langsung berbelanja di shopora.");

        MokadoFaqTextItem faqItemFive = view.findViewById(R.id.faqItemFive);
        faqItemFive.setLabel("Saya sudah mendaftar namun belum mendapatkan email notifikasi sebagai member di shopora. Apa yang harus saya lakukan?");
        faqItemFive.setContent("Anda dapat melakukan pengecekan ke kategori spam/junk terlebih dahulu di dalam email Anda. Apabila tidak ada, Anda dapat menghubungi Customer Service kami di nomor telepon (000) 5550-100 atau email ke cs@shopora.example  untuk mendapatkan bantuan.");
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
        return R.layout.fragment_mokado_be_member;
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
