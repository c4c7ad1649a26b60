package id.co.quasalix.isipulsa;

import androidx.fragment.app.FragmentManager;

import id.co.quasalix.base.FixedPagerAdapter;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.isipulsa.aqua.AquaFragment;
import id.co.quasalix.isipulsa.datapacket.DataPacketFragment;
import id.co.quasalix.isipulsa.donation.DonationFragment;
import id.co.quasalix.isipulsa.pln.PLNFragment;
import id.co.quasalix.isipulsa.pulse.PulseFragment;
import id.co.quasalix.isipulsa.tagihan.TagihanFragment;
import id.co.quasalix.isipulsa.tvcable.TVCableFragment;
import id.co.quasalix.isipulsa.vouchergame.VoucherGameFragment;

/**
 * The pages of the digital-product screen, one fixed instance each, in the order of MenuListener:
 * 0 Pulsa, 1 packet data, 2 Aqua, 3 PLN, 4 voucher game, 5 TV cable, 6 donation, 7 Tagihan.
 */
public class PulsePagerAdapter extends FixedPagerAdapter<BaseFragment> {

    public PulsePagerAdapter(FragmentManager fm) {
        super(fm,
                new PulseFragment(),
                new DataPacketFragment(),
                new AquaFragment(),
                new PLNFragment(),
                new VoucherGameFragment(),
                new TVCableFragment(),
                new DonationFragment(),
                new TagihanFragment());
    }
}
