/*
 * Fills two expandable question-and-answer items from the fragment layout with fixed Indonesian
 * text. The other lifecycle hooks do nothing, the indexing values are null and back reports false.
 */
package id.co.quasalix.mokado.faq;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseFragment;

public class MokadoAboutFragment extends BaseFragment {

    @Override
    protected void init(LayoutInflater inflater, ViewGroup view) {
        // Both ids must exist in fragment_mokado_about. Otherwise findViewById returns null and
        // the setter calls throw. The items start collapsed, and opening one collapses the other
        // because they share a parent.
        MokadoFaqTextItem faqItemOne = view.findViewById(R.id.faqItemOne);
        faqItemOne.setLabel("Bagaimana cara menggunakan layanan Mokado?");
        faqItemOne.setContent("Anda harus terdaftar menjadi anggota shopora terlebih dahulu untuk memberi kado melalui Mokado. Pilih produk Mokado yang diinginkan dan masukkan data penerima Kado. Anda juga dapat menulis pesan dan memasukkan gambar yang ingin dikirim ke penerima Kado. Setelah melakukan pembayaran, penerima Kado akan mendapat SMS berisi link Mokado, yang bisa segera diredeem dan dinikmati.");

        MokadoFaqTextItem faqItemTwo = view.findViewById(R.id.faqItemTwo);
        faqItemTwo.setLabel("Selain untuk orang lain, apakah saya bisa menggunakan Mokado untuk diri sendiri?");
        faqItemTwo.setContent("Bisa. Masukkan nomor telepon genggam Anda sendiri saat memesan produk Mokado, dan Anda dapat menggunakan Mokado untuk diri Anda sendiri.");
    }

    @Override
    protected String getAppIndexingUrl() {
        // This page supplies no indexing URL and no title of its own.
        return null;
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mokado_about;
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
