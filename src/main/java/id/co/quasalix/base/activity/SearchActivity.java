/*
 * Base for popup screens whose title bar holds a search field. onCreate adds the subclass layout,
 * links the field's listener to the abstract hooks, then calls initLayout. Subclasses supply the
 * layout and react to focus, edits and submitted keywords.
 */
package id.co.quasalix.base.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.baseview.edittext.MyEditTextListener;

public abstract class SearchActivity extends PopupActivity {

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected int getGNBLayout() {
        return R.layout.view_gnb_search;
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
    protected int getEnterAnimation() {
        return R.anim.slide_in_right;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view is added before initLayout runs, so initLayout can find the views of
        // the subclass layout.
        addContentView(getLayout());
        gnbView.getEditor().setListener(new MyEditTextListener() {
            @Override
            public void MyViewListener_onEnterFocus(View v) {
                onSearchTextFocus();
            }

            @Override
            public void MyViewListener_onLostFocus(View v) {

            }

            @Override
            public void MyViewListener_afterTextChanged(Editable s) {
                // Every text change also reports focus, and it does so before the edit hook runs.
                onSearchTextFocus();
                onSearchTextEdit(s);
            }

            @Override
            public void MyViewListener_onDone(String s) {
                // The trimmed keyword is written back and selected; for example "  shoes " becomes
                // "shoes" and is searched, while blank input updates the field but never calls
                // search.
                String keyword = s.trim();
                gnbView.getEditor().setText(keyword);
                gnbView.getEditor().getEditText().selectAll();
                if (keyword.length()!=0) {
                    search(keyword);
                }
            }
        });
        initLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        this.gnbView.selectAll();
    }

    protected abstract int getLayout();
    protected abstract void initLayout();
    protected abstract void onSearchTextFocus();
    protected abstract void onSearchTextEdit(Editable s);
    protected abstract void search(String keyword);
}
