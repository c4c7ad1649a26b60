/*
 * Full-screen searchable list dialog: show stores the strings and title and builds the dialog
 * once, and onShow wires the list, search header and filtering after layout. Typing filters by
 * prefix, or by substring when searchType is 2, and clearing the text restores the full list.
 * Picking a row or pressing done reports the chosen string and an index through
 * CommonDialogInterface, then cancels. The adapter and data are shared by filter, reset and the
 * click handlers, so these work only after onShow has run.
 */
package id.co.quasalix.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.SearchHeaderDialog;
import id.co.quasalix.baseview.edittext.MyEditTextListener;

import java.util.List;
import java.util.Locale;

public class AutoCompleteDialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener, AdapterView.OnItemClickListener
{
	protected Dialog dialog;
	protected Context context;
	protected CommonDialogInterface callback;
	
	protected ArrayAdapter<String> adapter;
	private SearchHeaderDialog searchHeaderDialog;
	private ListView listView;
	
	private List<String> data;

	private String value;
	private String title;
	/**
	 * Upper bound in pixels for the dialog width; wider screens are clamped to it.
	 */
	private int MAX_WIDTH = 1280;
	
	/** 2 for contain, otherwise prefix */ 
	protected int searchType;

	public AutoCompleteDialog(Context context, String title, String value, int searchtype,CommonDialogInterface callback)
	{
		this.context = context;
		this.title = title;
		this.callback = callback;
		this.value = value;
		this.searchType = searchtype;
	}

	/**
	 * Each call replaces the list and title, but the dialog is created only on the first call, and
	 * a call while it is already showing does nothing.
	 */
	public void show(List<String> data, String title)
	{
		this.data = data;
		this.title = title;

		if (dialog == null) createDialog();
		if (dialog.isShowing()) return;
		
		dialog.show();
	}
	
	private void createDialog()
	{
		dialog = new Dialog(context, R.style.Theme_FullDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_autocomplete);
		dialog.setCancelable(true);
		dialog.setOnShowListener(this);
		dialog.setOnDismissListener(this);
	}

	@Override
	public void onShow(DialogInterface dlg)
	{
		// Posted to the root view so sizing and wiring run after the content is laid out; the
		// guards skip the work if the activity is finishing or the dialog was dismissed in
		// between.
		dialog.findViewById(R.id.root).post(new Runnable()
		{
			@Override
			public void run()
			{
                if (context instanceof Activity && ((Activity) context).isFinishing())
                	return;

                if (!dialog.isShowing())
                	return;

                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
				DisplayMetrics dm = new DisplayMetrics();
				wm.getDefaultDisplay().getMetrics(dm);
				
				int width = dm.widthPixels;
				int height = dm.heightPixels;
				if(width > MAX_WIDTH){
					width = MAX_WIDTH;
				}	
				if(dialog.getWindow() != null){
					WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
					wmlp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; 
					wmlp.width = width;
					// Height is at least the width: on a 1920x1080 screen the width clamps to 1280
					// and the height becomes 1280 rather than 1080.
					wmlp.height = height>width ? height : width;
					dialog.getWindow().setAttributes(wmlp);
				}
				// A fresh adapter is built on every show through getAdapter, which subclasses
				// override for custom rows.
				adapter = getAdapter();
				listView = (ListView)dialog.findViewById(R.id.listView);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(AutoCompleteDialog.this);
				addAll(adapter, data);
				adapter.notifyDataSetChanged();

			    searchHeaderDialog = (SearchHeaderDialog)dialog.findViewById(R.id.searchHeaderDialog);
				
				// Only the close button in the header acts here, dismissing the dialog.
				searchHeaderDialog.setListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v) {
						if (v.getId() == R.id.llClose) {
							dialog.dismiss();
						}
					}
				});
				
				searchHeaderDialog.setListener(new MyEditTextListener()
				{
					@Override
					public void MyViewListener_onEnterFocus(View v){}

					@Override
					public void MyViewListener_onLostFocus(View v){}

					@Override
					public void MyViewListener_afterTextChanged(Editable s){
						if(s.toString().trim().length() == 0){
							reset();
						}else{
							filter(s.toString());
						}
					}

					@Override
					public void MyViewListener_onDone(String text){
						// Done picks the first visible match and always reports index 0, whatever
						// its position in data.
						if(adapter.getCount() > 0){
							String val = adapter.getItem(0);
							callback.onSelectedItem(val, 0, dialog);
							dialog.cancel();
						}
					}
				});
				searchHeaderDialog.setHint("Cari "+title);
				// Applies the initial value as a filter; an empty value matches every non-null
				// item.
				filter(value);
			}
		});
	}

	protected ArrayAdapter<String> getAdapter() {
		return new ArrayAdapter<String>(context, R.layout.adapter_autocomplete);
	}

	private void addAll(ArrayAdapter<String> adapter, List<String> data){
		adapter.addAll(data);
	}
	
	/**
	 * Rebuilds the adapter from data, keeping items whose lowercase form contains (searchType 2)
	 * or starts with the lowercase text and skipping null items. Example: text "ja" with prefix
	 * search keeps "Jakarta" but not "Banjar", while contains search keeps both.
	 */
	protected void filter(String text){
		adapter.clear();
		for(int i=0; i<data.size(); i++){
			String item = data.get(i);
			if(item == null) continue;
			if (searchType == 2) {
				if(!item.toLowerCase(Locale.getDefault()).contains(text.toLowerCase(Locale.getDefault()))) continue;
			} else {
				if(!item.toLowerCase(Locale.getDefault()).startsWith(text.toLowerCase(Locale.getDefault()))) continue;
			}
			adapter.add(item);
		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Restores every item of data in its original order.
	 */
	private void reset(){
		adapter.clear();
		addAll(adapter, data);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		String val = adapter.getItem(position);
		int index = 0;
		for(int i=0; i<data.size(); i++){
			String item = data.get(i);
			if(item == null) continue;
			if(item.equalsIgnoreCase(val)){
				index = i;
				break;
			}
		}
		callback.onSelectedItem(adapter.getItem(position), index, dialog);
		dialog.cancel();
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{}

	public Dialog getDialog()
	{
		return dialog;
	}
}
