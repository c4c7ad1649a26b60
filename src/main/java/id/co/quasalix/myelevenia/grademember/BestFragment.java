/*
 * Same page as NewbieFragment, except the free delivery text is always "2x" whatever the grade
 * member data holds.
 */
package id.co.quasalix.myelevenia.grademember;

import id.co.quasalix.myelevenia.grademember.api.GradeMember;

public class BestFragment extends NewbieFragment {
    @Override
    protected String getFreeDelivery(GradeMember gradeMember) {
        return "2x";
    }
}
