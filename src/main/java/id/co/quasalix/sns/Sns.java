/*
 * Parses a JSON command carrying an "app" name and an optional "confirm" message. When app equals
 * "line", ignoring case, it starts a LINE login, asking first with a dialog when confirm text is
 * present. JSON that parses to null leaves the object inert. The Line helper is created on first
 * use and reused after that.
 */
package id.co.quasalix.sns;

import android.app.Activity;
import android.content.DialogInterface;

import id.co.quasalix.R;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.common.util.CUtil;

import java.util.Map;

import org.json.simple.JSONValue;

public class Sns {
    private Activity activity;
    private Line line;

    public Sns(Activity activity, String json) {
        this.activity = activity;
        Map map = (Map) JSONValue.parse(json);
        // json-simple returns null for text it cannot parse, so the constructor stops here without
        // acting.
        if (map == null) return;
        String name = CUtil.convertToString(map.get("app"));
        if (name.equalsIgnoreCase("line")) {
            String confirm = CUtil.convertToString(map.get("confirm"));
            // An empty confirm value skips the dialog and logs in right away; otherwise OK starts
            // the login and Cancel only closes the dialog.
            if (confirm.length() > 0) {
                SimpleAlertDialog.show(activity, R.string.connect_to_line, confirm, R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        line();
                        dialog.dismiss();
                    }
                }, R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, false);
            } else {
                line();
            }
        }
    }

    private void line() {
        if (line == null) {
            line = new Line(activity);
        }
        line.login();
    }
}
