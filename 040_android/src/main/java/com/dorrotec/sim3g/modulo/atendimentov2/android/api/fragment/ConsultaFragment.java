/*
 * Shows the query page of a service visit through a ConsultaFrame, whose root view becomes this
 * fragment's view. When the page becomes current, atualizar refreshes the frame, enables the
 * options menu, marks the page indicator and colors the action bar. The menu lists the activity's
 * service buttons, but selecting one is never consumed here. The host activity is shared through
 * InstanceManager like the other page fragments.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotec.R2;
import com.dorrotec.android.api.tela.botoes.IBotaoService;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.ConsultaFrame;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.interfaces.IPaginaAtendimentoAction;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.InstanceManager;

import java.util.ArrayList;

public class ConsultaFragment extends Fragment implements IPaginaAtendimentoAction{
	
	private String TAG = this.getClass().getSimpleName();
	
	private ConsultaFrame telaConsulta;
	private AtendimentoActivity atendimentoActivity;
	private ArrayList<IBotaoService> servicosList;
	
	public ConsultaFragment() {
		// The framework uses this empty constructor on recreation, so the activity comes from the
		// registry filled by the other constructor.
		this.atendimentoActivity = (AtendimentoActivity) InstanceManager.getInstancia(AtendimentoActivity.class.getCanonicalName());
	}
	
	public ConsultaFragment(AtendimentoActivity atendimentoActivity) {
		this.atendimentoActivity = atendimentoActivity;
		telaConsulta = new ConsultaFrame(atendimentoActivity);
		InstanceManager.putInstancia(AtendimentoActivity.class.getCanonicalName(), atendimentoActivity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(this.atendimentoActivity == null){
			atendimentoActivity = (AtendimentoActivity) InstanceManager.getInstancia(AtendimentoActivity.class.getCanonicalName());
		}
		// Null only after the empty constructor, so the frame is built here on first view
		// creation.
		if(telaConsulta == null){
			telaConsulta = new ConsultaFrame(atendimentoActivity);
		}
		return telaConsulta.getRootView();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// Always false, so menu events pass on unhandled.
		return false;
	}

	public AtendimentoActivity getAtendimentoActivity() {
		return atendimentoActivity;
	}

	@Override
	public void atualizar() {
		telaConsulta.atualizar();
		setHasOptionsMenu(true);
		// Selects this page's indicator image and applies the gray (189, 189, 189) action bar
		// shared by the visit pages.
		getAtendimentoActivity().getTela().updateViewPageIndicator(R2.drawable.ic_atendimento_pagina_6);
		getAtendimentoActivity().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.rgb(189, 189, 189)));
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		
		// Service buttons use their list index as item id and order.
		servicosList =  (ArrayList<IBotaoService>) getAtendimentoActivity().getServicos();
		for (int i = 0; i < servicosList.size(); i++) {
			IBotaoService item = servicosList.get(i);
			menu.add(Menu.NONE, i, i, item.getLabel()).setIcon(item.getImage()).
				setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
	}

	@Override
	public void atendimentoIniciado() {
	}

	@Override
	public void atualizarLocal() {
		
	}

}
