/*
 * Runs the grade-member activity as a benefit page under a fixed title, with the grade header and
 * grade-history section hidden. The loading animation is stopped and the refresh view disabled.
 * setNextGrade, setDataHistory, reload and loadGradeMember are overridden with empty bodies, so
 * the parent's versions of these do not run for this screen.
 */
package id.co.quasalix.myelevenia.grademember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import id.co.quasalix.common.APIResManager;
import id.co.quasalix.myelevenia.grademember.api.GradeMember;

public class NewMemberBenefitActivity extends GradeMemberActivity {

    public static void open(Context context){
        Intent i = new Intent(context, NewMemberBenefitActivity.class);
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of this activity in the task
        // to the front instead of starting a second one.
        i.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("Status Keanggotaan");

        // These inherited views are touched only after super.onCreate has returned.
        gradeMemberHeaderView.setVisibility(View.GONE);
        llHistorGrade.setVisibility(View.GONE);
    }

    @Override
    protected void initEx() {
        // Overrides the parent's extra-init hook to stop the header animation and disable the
        // refresh view, so this screen offers no pull-to-refresh.
        hcpView.hideAnimation();
        myRefreshView.setEnabled(false);
    }

    @Override
    protected void setNextGrade(GradeMember data) {

    }

    @Override
    protected void setDataHistory() {

    }

    @Override
    protected void reload(boolean b) {
    }

    @Override
    protected void loadGradeMember(boolean b) {
    }

    @Override
    protected String getName() {
        return "Status Keanggotaan";
    }

    @Override
    protected String getAppIndexingTitle() {
        return "Status Keanggotaan - quasalix";
    }

    @Override
    protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/event/benefitInfo.do";
    }
}
