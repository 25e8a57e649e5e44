/*
 * Shows the pending invitations held by AgendaConvitesActivity, which must be the hosting
 * activity. The activity supplies the list and the dual-pane flag. Clicking a row records the
 * invitation, highlights it through the adapter, asks the activity to load it, and turns on a menu
 * with refuse and accept. Those actions apply to the last clicked invitation and delegate to the
 * activity; accept also pops the fragment back stack.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.convites;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConvitePendenteTO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class AgendaConviteListFragment extends ListFragment {

	
	private AgendaConviteListAdapter adapter;
	private AgendaConvitePendenteTO itemSelecionadoTO;
	/**
	 * Host cast to AgendaConvitesActivity; any other host throws ClassCastException here.
	 */
	private AgendaConvitesActivity activity;
	
	//Chave do convite aberto
	private long chave = -1;
	
	/**
	 * The user id is stored in the fragment arguments, which Android keeps when it re-creates the
	 * fragment.
	 */
	public static AgendaConviteListFragment newInstance(long idUsuario) {
		AgendaConviteListFragment fragment = new AgendaConviteListFragment();
		/* Adiciona o id do usuário ao Bundle do Fragment  */
		Bundle args = new Bundle();
		args.putLong("idUsuario", idUsuario);
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * Requires the fragment to have arguments, as newInstance sets; getArguments returns null
	 * otherwise.
	 */
	public long getIdUsuario(){
		/* Retorna o id do usuário do Bundle do Fragment, ou 0 caso não encontre */
		return getArguments().getLong("idUsuario", 0);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		activity = (AgendaConvitesActivity)getActivity();

		List<AgendaConvitePendenteTO> list = ((AgendaConvitesActivity)getActivity()).getConvitesPendentesList();
		
		// chave starts at -1, so no row is highlighted until one is clicked.
		adapter = new AgendaConviteListAdapter(getActivity(), list, chave, activity.isDualPane());
		setListAdapter(adapter);
		
		setEmptyText(AppMessages.get("standard.agenda.convite.nenhum.pendente"));
		
		/* Altera o cache a cor para que ao clicar em um item, evite que apareça com a cor padrão inicialmente */
		getListView().setCacheColorHint(Color.TRANSPARENT);
		
		/* Altera a cor da linha que separa os itens da lista */
		getListView().setDivider(getActivity().getResources().getDrawable(R2.color.fragment_list_divider));
		getListView().setDividerHeight(1);
		
		// The refuse/accept menu stays hidden until a row is selected.
		setHasOptionsMenu(false);
		
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		itemSelecionadoTO = (AgendaConvitePendenteTO) getListAdapter().getItem(position);
		// The key must be numeric, since it is parsed as a long here and again in the adapter.
		chave = Long.parseLong(itemSelecionadoTO.getChave());
		adapter.selecionaItem(position, chave);
		
		activity.carregaConviteSelecionado(itemSelecionadoTO.getChave());
		
		// Enabling the menu makes the activity call onCreateOptionsMenu and show the refuse and
		// accept actions.
		setHasOptionsMenu(true);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		
		// Ids 0 and 1 are the cases handled in onOptionsItemSelected.
		MenuItem recusar = menu.add(0, 0, 0, AppMessages.get("agenda.resumo.recusar"))
				.setIcon(R2.drawable.ic_mono_recusar);
		MenuItemCompat.setShowAsAction(recusar, MenuItem.SHOW_AS_ACTION_ALWAYS |
                                                MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		
		MenuItem aceitar = menu.add(0, 1, 1, AppMessages.get("agenda.resumo.aceitar"))
				.setIcon(R2.drawable.ic_mono_aceitar);
		MenuItemCompat.setShowAsAction(aceitar, MenuItem.SHOW_AS_ACTION_ALWAYS |
                                                MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
			case 0:
				// Refusing goes through a dialog in the activity, whereas accepting is sent
				// directly.
				if(itemSelecionadoTO != null){
					((AgendaConvitesActivity)getActivity()).dialogRecusaConvite(itemSelecionadoTO);
				}
				break;
			case 1:
				// Accepts with true and an empty string, then pops the activity's fragment back
				// stack.
				if(itemSelecionadoTO != null){
					((AgendaConvitesActivity)getActivity()).aceitaRecusaConvite(true, itemSelecionadoTO, "");
					getActivity().getSupportFragmentManager().popBackStack();
				}
				break;
			default:
				break;
		}
		return false;
	}
}
