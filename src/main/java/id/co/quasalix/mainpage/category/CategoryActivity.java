/*
 * Shows the category grid under a title bar. open() starts the screen, and onCreate reads an
 * optional "position" extra, passes it inside InitData to the fragment declared in the layout,
 * then posts the fragment's start so loading begins once the view is laid out.
 */
package id.co.quasalix.mainpage.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.mainpage.deals.InitData;

public class CategoryActivity extends TitleActionBarMainActivity {
    @Override
    protected String getName() {
        return "CategoryActivity";
    }

    public static void open(Context context) {
        Intent i = new Intent(context, CategoryActivity.class);
        // REORDER_TO_FRONT moves an existing instance of this activity to the front of its task
        // instead of creating another one.
        i.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(i);
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_category);
        setTitle("Category");

        // open() adds no extras, so a start through it yields 0.
        int pos = getIntent().getIntExtra("position", 0);

        // The fragment comes from the layout added above, so addContentView has to run before this
        // lookup.
        CategoryFragment fragment = (CategoryFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.setParams(new InitData(pos, null));
        // Started once the screen is shown: the fragment's presenter is attached from its onStart.
        mBodyView.post(fragment::start);
    }
}
