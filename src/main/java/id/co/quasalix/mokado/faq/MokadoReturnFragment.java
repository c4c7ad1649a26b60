/*
 * Shows a fixed Mokado FAQ screen about redeeming, cashing out, expiry and passing a voucher on.
 * init looks up four MokadoFaqTextItem views in the inflated layout and gives each a hard-coded
 * Indonesian question and answer. The other lifecycle hooks are empty or return fixed values, so
 * the screen does not change after init.
 */
package id.co.quasalix.mokado.faq;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseFragment;

public class MokadoReturnFragment extends BaseFragment {
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mokado_return;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup view) {
        // Each lookup goes through the view passed in. If an id is missing, findViewById returns
        // null and the following setLabel call throws.
        MokadoFaqTextItem itemOne = view.findViewById(R.id.faqItemOne);
        itemOne.setLabel("Bagaimana cara melakukan redeem produk Mokado?");
        // Escaped quotes inside the answer mark the names of on-screen pages and buttons.
        itemOne.setContent("Penerima kado akan mendapatkan link notifikasi redeem melalui SMS. Penerima kado dapat meng-klik link tersebut dan membukanya melalui quasalix App atau browser. Setelah masuk ke quasalix App atau browser, halaman \"Redeem Mobile Voucher\". Tunjukkan halaman tersebut kepada petugas merchant untuk menggunakan voucher. Tombol \"Gunakan\" akan ditekan oleh petugas merchant dan setelah digunakan, voucher tidak dapat dibatalkan atau dikembalikan.");

        MokadoFaqTextItem itemTwo = view.findViewById(R.id.faqItemTwo);
        itemTwo.setLabel("Apakah produk Mokado yang saya terima dapat diuangkan?");
        itemTwo.setContent("Tidak, semua produk Mokado tidak dapat diuangkan kembali, dan harus ditukar di merchant yang bersangkutan dalam jangka waktu penukaran.");

        MokadoFaqTextItem itemThree = view.findViewById(R.id.faqItemThree);
        itemThree.setLabel("Jika saya terlewat menggunakan produk Mokado melebihi dari batas waktu penukaran, apakah saya bisa memperpanjang batas waktu atau mengembalikannya?");
        itemThree.setContent("Tidak, jika Anda tidak menggunakan produk Mokado dalam jangka waktu penukaran, maka produk Mokado Anda akan hangus. Oleh karena itu, mohon pastikan untuk melakukan penukaran dalam jangka waktu penukaran produk Mokado Anda.");

        MokadoFaqTextItem itemFour = view.findViewById(R.id.faqItemFour);
        itemFour.setLabel("Apakah produk Mokado yang saya terima bisa dipindah tangankan atau digunakan oleh orang lain?");
        itemFour.setContent("Pada umumnya, semua produk Mokado dapat dipindah tangankan hanya dengan mengirimkan link notifikasi redeem yang Anda terima kepada orang lain yang akan menggunakan, kecuali jika tertera pada halaman deskripsi produk dan halaman redeem bahwa produk tidak dapat dipindah tangankan misalnya produk tertentu yang memerlukan data spesifik dari customer seperti produk Seminar, event yang memrlukan data diri, dsb.");
    }

    @Override
    public void start() {

    }

    @Override
    public void reload() {

    }

    /**
     * Always returns false, whatever the fragment's state.
     */
    @Override
    public boolean back() {
        return false;
    }

    @Override
    public void scrollToTop() {

    }

    @Override
    protected String getAppIndexingTitle() {
        // Both app-indexing getters return null, so this screen provides no indexing title or URL.
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

}
