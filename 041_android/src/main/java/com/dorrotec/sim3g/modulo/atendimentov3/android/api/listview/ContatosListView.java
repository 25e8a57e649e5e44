/*
 * Shows contacts: each atualizaLista call wraps the given contacts in a new
 * ContatosListViewAdapter and installs it, replacing any earlier adapter. The list has no adapter
 * until the first call.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview;

import android.widget.ListView;

import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ContatosActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.ContatosListViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContatoTO;

import java.util.List;

public class ContatosListView extends ListView {

	ContatosListViewAdapter adapter;
	ContatosActivity activity;

	public ContatosListView(ContatosActivity pActivity) {
		super(pActivity);
		activity = pActivity;
	}

	public void atualizaLista(List<ContatoTO> pContatos) {
		
		adapter = new ContatosListViewAdapter(activity, pContatos);
		
		setAdapter(adapter);		
	}

}
