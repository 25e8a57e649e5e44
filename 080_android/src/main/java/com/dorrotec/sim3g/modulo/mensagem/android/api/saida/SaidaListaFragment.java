package com.dorrotec.sim3g.modulo.mensagem.android.api.saida;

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

/**
 * Outbox list. It must be attached to MensagemMainActivity, because the activity is cast to it and
 * supplies the list.
 */
public class SaidaListaFragment extends ListFragment {
	
	private SaidaListaAdapter adapter;
	private long idMensagem;
	
	private MensagemMainActivity activity;

	/**
	 * Cria uma nova instancia de {@link SaidaListaFragment}
	 *  
	 * @param idUsuario
	 * @param idMensagem
	 * @return SaidaListaFragment
	 */
	public static SaidaListaFragment newInstance(long idUsuario, long idMensagem) {
		
		SaidaListaFragment fragment = new SaidaListaFragment();
		
		Bundle args = new Bundle();
		args.putLong("idUsuario", idUsuario);
		args.putLong("idMensagem", idMensagem);
		
		fragment.setArguments(args);
		
		return fragment;
	}

	/**
	 * Retorna o id do usuario
	 */
	public long getIdUsuario() {
		
		// Needs the arguments set by newInstance, and returns 0 when the key is absent.
		return getArguments().getLong("idUsuario", 0L);
	}
	
	/**
	 * Retorna o id da mensagem
	 */
	public long getIdMensagem() {
		
		return getArguments().getLong("idMensagem", 0L);
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public void onActivityCreated(Bundle state) {
		super.onActivityCreated(state);

		activity = (MensagemMainActivity) getActivity();
		
		idMensagem = getIdMensagem();
		// Saved state takes priority over the argument, so the selection survives recreation.
		if (state != null) {
			
			idMensagem = state.getLong("idMensagem", 0L);
		}
		
		List<MensagemTO> mensagens = ((MensagemMainActivity) getActivity()).getCaixaDeSaidaList();
		
		adapter = new SaidaListaAdapter(activity, mensagens, idMensagem, activity.isDualPane());
		setListAdapter(adapter);
		setEmptyText(AppMessages.get("standard.mensagem.caixa.saida.vazia"));
		
		ListView listView = getListView();

		listView.setCacheColorHint(Color.TRANSPARENT);

		// The divider is a 1 px line drawn from a color resource.
		listView.setDivider(getActivity().getResources().getDrawable(R2.color.fragment_list_divider));
		listView.setDividerHeight(1);
		
		//Aplicando o tutorial na lista da caixa de saida
		activity.mapAjudas.put(EWSTutorialControle.MSG_MENSAGEM_CaixaSaida_lstCaixaSaida.toString(), WSTutorialConfiguracao.builder.view(listView).codigo(EWSTutorialControle.MSG_MENSAGEM_CaixaSaida_lstCaixaSaida).build());
		
		//Removendo o tutorial da lista da caixa de entrada de mensagens
		activity.mapAjudas.remove(EWSTutorialControle.MSG_MENSAGEM_CaixaEntrada_lstCaixaEntrada.toString());
		
		//Atualizando o subtitulo informando a quantidade de mensagens da caixa de saida
		activity.atualizarSubTitulo(mensagens.size());	
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onSaveInstanceState(android.os.Bundle)
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		
		// The pk is stored here so onActivityCreated can restore it after recreation.
		outState.putLong("idMensagem", idMensagem);
		super.onSaveInstanceState(outState);
	}

	/*
	 * Ao clicar no item da lista, seleciona a respectiva mensagem.
	 */
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		
		MensagemTO mensagem = (MensagemTO) getListAdapter().getItem(position);
		
		// The pk is kept in the field so onSaveInstanceState can persist the latest selection.
		idMensagem = Long.parseLong(mensagem.getPk()); 
		
		// Highlighting is only needed when list and details share the screen, and the activity
		// decides how to show the message.
		if (activity.isDualPane()) {
			
			adapter.selecionaItem(idMensagem);
		}
		
		activity.selecionaCaixaDeSaida(idMensagem);
	}
}
