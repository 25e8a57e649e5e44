/*
 * List fragment that shows the inbox list held by its host MensagemMainActivity; any other host
 * fails the casts. newInstance stores the user and message ids in the arguments. The selected
 * message id starts from the arguments, is replaced by saved state on recreation, and is updated
 * on each click, which informs both the adapter and the host. The fragment also adds its list view
 * to the host's tutorial map and removes the outbox entry. The host can refresh the list or mark
 * the current item read through the public methods.
 */
package com.dorrotec.sim3g.modulo.mensagem.android.api.entrada;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.sim3g.modulo.mensagem.android.api.MensagemMainActivity;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;

import java.util.List;

public class EntradaListaFragment extends ListFragment {

	private long idMensagem;
	private EntradaListaAdapter adapter;
	private MensagemMainActivity activity;
	
	/**
	 * The ids live in the arguments bundle so they survive fragment recreation; the getters return
	 * 0 when a key is absent.
	 */
	public static EntradaListaFragment newInstance(long idUsuario, long idMensagem) {
		EntradaListaFragment fragment = new EntradaListaFragment();
		Bundle args = new Bundle();
		args.putLong ("idUsuario", idUsuario);
		args.putLong ("idMensagem", idMensagem);
		fragment.setArguments(args);
		
		return fragment;
	}
	
	public long getIdUsuario() {
		return getArguments().getLong("idUsuario", 0L);
	}
	
	public long getIdMensagem() {
		return getArguments().getLong("idMensagem", 0L);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (MensagemMainActivity) getActivity();
		// The argument id is the default, and a saved one wins. Example: created with 5, the user
		// clicks message 8, rotation restores 8, not 5.
		idMensagem = getIdMensagem();
		
		if(savedInstanceState != null) {
			idMensagem = savedInstanceState.getLong("idMensagem", 0L);
		}
		// The adapter gets the host's inbox list, the selected id and the host's dual-pane flag.
		List<MensagemTO> list = ((MensagemMainActivity) getActivity()).getCaixaDeEntradaList();		
		adapter = new EntradaListaAdapter(getActivity(), list, idMensagem, activity.isDualPane());
		setListAdapter(adapter);
		
		setEmptyText(AppMessages.get("standard.mensagem.caixa.entrada.vazia"));
		
		ListView listView = getListView();
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setDivider(getActivity().getResources().getDrawable(R2.color.fragment_list_divider));
		listView.setDividerHeight(1);
		
		//tratarTotorial
		activity.mapAjudas.put(EWSTutorialControle.MSG_MENSAGEM_CaixaEntrada_lstCaixaEntrada.toString(), WSTutorialConfiguracao.builder
		.view(listView)
		.codigo(EWSTutorialControle.MSG_MENSAGEM_CaixaEntrada_lstCaixaEntrada)
		.build());
		// Removing the outbox key keeps the help map from holding the outbox list's entry
		// alongside this one.
		activity.mapAjudas.remove(EWSTutorialControle.MSG_MENSAGEM_CaixaSaida_lstCaixaSaida.toString());
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putLong("idMensagem", idMensagem);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Branches on resultCode, not requestCode. Both 100 and 110 reload the outbox with the
		// idMensagem extra, which is 0 when absent.
		switch(resultCode){
			case 100:
				activity.carregaCaixaDeSaida(data.getLongExtra("idMensagem", 0L));
				break;
			case 110:
				activity.carregaCaixaDeSaida(data.getLongExtra("idMensagem", 0L));				
		}
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		MensagemTO mensagem = (MensagemTO) getListAdapter().getItem(position);
		// The item's pk string is parsed as a long; a non-numeric pk throws NumberFormatException.
		idMensagem = Long.parseLong(mensagem.getPk());
		adapter.selecionaItem(position, idMensagem);
		activity.selecionaCaixaDeEntrada(idMensagem);
	}
	
	public void marcaMensagemComoLida() {
		adapter.marcaComoLida();
	}
	
	/**
	 * Re-reads the host's current inbox list and hands it to the existing adapter instead of
	 * creating a new one.
	 */
	public void atualizarList() {
		List<MensagemTO> listAt = ((MensagemMainActivity) getActivity()).getCaixaDeEntradaList();
		adapter.atualizarList(listAt);
	}
}
