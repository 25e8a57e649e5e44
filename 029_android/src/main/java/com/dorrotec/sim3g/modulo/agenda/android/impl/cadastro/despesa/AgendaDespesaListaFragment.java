/*
 * Lists the host activity's expenses. onActivityCreated reads the list from
 * AgendaCadastroDespesaActivity and wraps it in the adapter, along with the current selection and
 * the dual-pane flag. A click parses the item's key, moves the adapter highlight and asks the
 * activity to load that expense. The host must be that activity type, or the casts fail.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.despesa;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDespesaTO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class AgendaDespesaListaFragment extends ListFragment {
	
	private AgendaCadastroDespesaActivity activity;
	/**
	 * -1 means nothing is selected, so at first no row is highlighted.
	 */
	private long chave = -1;
	private AgendaDespesaListaAdapter adapter;

	public static AgendaDespesaListaFragment newInstance(long idUsuario) {
		AgendaDespesaListaFragment f = new AgendaDespesaListaFragment();
        Bundle args = new Bundle();
        args.putLong("idUsuario", idUsuario);
        f.setArguments(args);
        return f;
    }
	
	public long getIdUsuario(){
		return this.getArguments().getLong("idUsuario", 0);
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity reference is kept for the click handler; any other host type throws
        // ClassCastException here.
        activity = (AgendaCadastroDespesaActivity) getActivity();
		List<AgendaDespesaTO> list = ((AgendaCadastroDespesaActivity)getActivity()).getAgendaDespesaList();
        // The dual-pane flag is read once, when the adapter is built; it is not rechecked
        // afterwards.
        adapter = new AgendaDespesaListaAdapter(getActivity(), list, chave , activity.isDualPane());
        setListAdapter(adapter);
        setEmptyText(AppMessages.get("standard.agenda.despesa.lista.vazia"));
        getListView().setCacheColorHint(Color.TRANSPARENT);
        getListView().setDivider(getActivity().getResources().getDrawable(R2.color.fragment_list_divider));
        getListView().setDividerHeight(1);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    }
    
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
    	AgendaDespesaTO despesaTo = (AgendaDespesaTO) getListAdapter().getItem(position); 
    	// The key is parsed to a long only for the adapter's highlight; the activity receives the
    	// original string.
    	chave = Long.parseLong(despesaTo.getChave());
    	adapter.selecionaItem(position, chave);
		activity.carregaDespesaSelecionada(despesaTo.getChave());
	}
}
