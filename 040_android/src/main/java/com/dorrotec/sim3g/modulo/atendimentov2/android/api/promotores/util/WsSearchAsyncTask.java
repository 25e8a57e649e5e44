/*
 * Filters the search dialog's items off the UI thread. onPreExecute disables and greys the list
 * and starts an animated progress drawable in the field's right slot. doInBackground keeps items
 * whose upper-cased description contains the query. onPostExecute refills the list's adapter,
 * re-enables the list and removes the drawable.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

class WsSearchAsyncTask extends AsyncTask<String, Integer, List<ComboTO>> {

	private boolean cancel = false;
	private List<ComboTO> items;
	private Context context;
	private TextView txtSearch;
	private ListView listView;
	private String msgNenhumRegistroEncontrado;

	public WsSearchAsyncTask(Context context, List<ComboTO> items, TextView txtSearch, ListView listView)  {
		this.items = items;
		this.context = context;
		this.txtSearch = txtSearch;
		this.listView = listView;
		msgNenhumRegistroEncontrado = AppMessages.get("nenhum.registro.encontrado");
	}
	
	/**
	 * The flag lets the filtering loop stop at its next item.
	 */
	public void stop() {
		cancel = true;
		super.cancel(true);
	}
	
	@Override
	protected void onPreExecute() {
		
		listView.setEnabled(false);
		listView.setBackgroundColor(0xfff1f1f1);
		
		// Slot 2 is the right-hand drawable; the spinner is added only if that slot is free, and
		// onPostExecute clears it.
		if (txtSearch.getCompoundDrawables()[2] == null) {
			Drawable res = context.getResources().getDrawable(R2.drawable.progress);
			Drawable[] old = txtSearch.getCompoundDrawables();
			txtSearch.setCompoundDrawablesWithIntrinsicBounds(old[0], old[1], res, old[3]);
			Animatable animation = (Animatable) txtSearch.getCompoundDrawables()[2];
		    animation.start();
		}			
	}
	
	@Override
	protected List<ComboTO> doInBackground(String... params) {
			
		ArrayList<ComboTO> list = new ArrayList<ComboTO>();
		for (ComboTO item : items) {
			if (cancel) {
				break;
			}
			String descricao = item.getDescricao().toUpperCase();
			// params[0] must already be upper case to match, and the dialog uppercases the query
			// before starting the task; an empty query matches every item.
			if (descricao.contains(params[0])) {
				list.add(item);
			}
		}
		return list;
	}
	
	@Override
	protected void onPostExecute(List<ComboTO> result) {
		
		WsSearchDialogAdapter adapter = (WsSearchDialogAdapter) listView.getAdapter(); 
		adapter.clear();		
		if (result.size() > 0) {
			for (ComboTO item : result) {
				if (cancel) {
					return;
				}
				adapter.add(item);
			}
		} else {
			// An empty result shows one placeholder with id Long.MIN_VALUE, which the dialog's
			// click handler refuses to select.
			adapter.add( new ComboTO(Long.MIN_VALUE, msgNenhumRegistroEncontrado ));
		}
		
		adapter.notifyDataSetChanged();
		listView.setEnabled(true);
		listView.setBackgroundDrawable(null);
		Drawable[] old = txtSearch.getCompoundDrawables();
		txtSearch.setCompoundDrawablesWithIntrinsicBounds(old[0], old[1], null, old[3]);
	}
}
