/*
 * Variant of the autocomplete dialog whose input strings are JSON rows parsed into
 * AutoCompleteGroupData, with rows whose group is "1" drawn as headers. The adapter holds
 * "name|group" keys, while a SparseIntArray maps each adapter position to its parsed row, and
 * filter, getView and onItemClick all read rows through that map. Selecting a row reports its name
 * and code instead of an index.
 */
package id.co.quasalix.view.dialog;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.R;
import id.co.quasalix.common.util.CUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class AutoCompleteGroupDialog extends AutoCompleteDialog
{

	public AutoCompleteGroupDialog(Context context, String title, String value, int searchtype,CommonDialogInterface callback){
		super(context, title, value,searchtype, callback);
	}

	/**
	 * Separate from the parent's private list, which super.show still fills with the raw JSON
	 * strings.
	 */
	private List<AutoCompleteGroupData> data;
	/**
	 * Adapter position to index in data; rebuilt by filter each time the list changes.
	 */
	private SparseIntArray index = new SparseIntArray();

	@Override
	public void show(List<String> data, String title){
		// Starts as an identity map so positions match rows until filter runs.
		index.clear();
		this.data = new LinkedList<AutoCompleteGroupData>();
		for(int i=0; i<data.size(); i++){
			Gson gson = new Gson();
			AutoCompleteGroupData item = gson.fromJson(data.get(i), new TypeToken<AutoCompleteGroupData>(){}.getType());
			this.data.add(item);
			index.put(i, i);
		}
		super.show(data, title);
	}

	@Override
	protected ArrayAdapter<String> getAdapter(){
		return new ArrayAdapter<String>(context, R.layout.adapter_autocomplete){
			@Override
			public View getView(int position, View convertView, ViewGroup parent){
				// Row text comes from the parsed name rather than the adapter's "name|group"
				// string, and the lookup through index keeps filtered positions pointing at the
				// right row.
				TextView view = (TextView)super.getView(position, convertView, parent);
				AutoCompleteGroupData data = AutoCompleteGroupDialog.this.data.get(index.get(position));
				String value = CUtil.convertToString(data.name);
				String group = CUtil.convertToString(data.group);
				if(group.equalsIgnoreCase("1")){
					view.setBackgroundResource(R.color.autocomplete_group_bakcground);
				}else{
					view.setBackgroundResource(R.drawable.row_sidemenu_1);
				}
				// Indents rows by the dialog's left margin with equal top and bottom padding.
				int left = context.getResources().getDimensionPixelSize(R.dimen.leftMarginProvinceDialog);
				int padding = context.getResources().getDimensionPixelSize(R.dimen.spacer_18px);
				view.setPadding(left, padding, 0, padding);
				view.setText(value);
				return view;
			}
		};
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        AutoCompleteGroupData data = this.data.get(index.get(position));
        String name = CUtil.convertToString(data.name);
        String code = CUtil.convertToString(data.code);
        String group = CUtil.convertToString(data.group);
        // Header rows without a code are ignored on tap and the dialog stays open.
        if(group.equalsIgnoreCase("1") && code.length() == 0){
            return;
        }
        callback.onSelectedItem(name, code, dialog);
        dialog.cancel();
    }

	@Override
	protected void filter(String text){
		adapter.clear();
		index.clear();

		for(int i=0; i<data.size(); i++){
			String value = CUtil.convertToString(data.get(i).name);
			String group = CUtil.convertToString(data.get(i).group);
			//filter group
			if(text.length()>0 && group.equalsIgnoreCase("1")) continue;
			if(value == null) continue;
			if (searchType == 2) {
				if(!value.toLowerCase(Locale.getDefault()).contains(text.toLowerCase(Locale.getDefault()))) continue;
			} else {
				if(!value.toLowerCase(Locale.getDefault()).startsWith(text.toLowerCase(Locale.getDefault()))) continue;
			}
			//filter duplicate
			if(text.length()>0){
				boolean found = false;
				for(int k=0; k<adapter.getCount(); k++){
					String item = adapter.getItem(k);
					if(item == null) continue;

					if(item.equalsIgnoreCase(value+"|"+group)){
						found = true;
						break;
					}
				}
				if(found) continue;
			}

			// The mapping is recorded before add so its key equals the new item's position.
			index.put(adapter.getCount(), i);
			adapter.add(value+"|"+group);
		}
		adapter.notifyDataSetChanged();
    }
}
