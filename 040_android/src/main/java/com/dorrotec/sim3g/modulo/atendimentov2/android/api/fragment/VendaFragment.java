/*
 * Hosts the sales page of the attendance screen by wrapping a VendaFrame whose root view becomes
 * the fragment's view. The activity reference is shared through InstanceManager, so an instance
 * created without arguments can still reach it; onCreateView creates the frame on demand.
 * atualizar refreshes the frame and the activity chrome and enables a menu built from the
 * activity's services. atualizarLocal reloads four data blocks on the frame, while
 * atualizarValores reloads the same blocks except productivity.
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
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.VendaFrame;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.interfaces.IPaginaAtendimentoAction;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.InstanceManager;

import java.util.ArrayList;

/**
 * Classe para páginas de vendas
 */
public class VendaFragment extends Fragment implements IPaginaAtendimentoAction {

    private String TAG = getClass().getSimpleName();

    private AtendimentoActivity atendimentoActivity;
    private VendaFrame telaVenda;

	/**
	 * Package-private and replaced each time the options menu is built.
	 */
	ArrayList<IBotaoService> servicosList;

    public VendaFragment() {
        // The frame stays null here until onCreateView runs.
        atendimentoActivity = (AtendimentoActivity) InstanceManager.getInstancia(AtendimentoActivity.class.getCanonicalName());
    }

    public VendaFragment(AtendimentoActivity atendimentoActivity) {
        this.atendimentoActivity = atendimentoActivity;
        telaVenda = new VendaFrame(atendimentoActivity);

        // Stores the activity for any instance later created through the no-argument constructor.
        InstanceManager.putInstancia(AtendimentoActivity.class.getCanonicalName(), atendimentoActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (atendimentoActivity == null) {
            // Covers the case where nothing was registered when this instance was constructed.
            atendimentoActivity = (AtendimentoActivity) InstanceManager.getInstancia(AtendimentoActivity.class.getCanonicalName());
        }
        if (telaVenda == null) {
            telaVenda = new VendaFrame(atendimentoActivity);
        }
        // Reuses the frame held in the field, so the view survives repeated onCreateView calls.
        return telaVenda.getRootView();
    }

    public AtendimentoActivity getAtendimentoActivity() {
        return atendimentoActivity;
    }

    public void atualizar() {
        // Requires the frame to exist, so this must run after construction with an activity or
        // after onCreateView.
        telaVenda.atualizar();
        // Enabling the menu causes onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);

        // This page uses the second indicator drawable.
        getAtendimentoActivity().getTela().updateViewPageIndicator(R2.drawable.ic_atendimento_pagina_2);
        getAtendimentoActivity().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.rgb(189, 189, 189)));

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Throws ClassCastException if getServicos returns a List that is not an ArrayList.
        servicosList = (ArrayList<IBotaoService>) getAtendimentoActivity().getServicos();

        for (int i = 0; i < servicosList.size(); i++) {

            IBotaoService menuItem = servicosList.get(i);

            // Add menu item to option menu
            MenuItem item = menu.add(Menu.NONE, i, i, menuItem.getLabel());
            // The index i serves as both id and order, tying each item back to its position in
            // servicosList.
            item.setIcon(menuItem.getImage()).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public void atendimentoIniciado() {
        // Nothing to do
    }

    @Override
    public void atualizarLocal() {
        // Reloads sales performance, last order, last invoice and productivity, in that order.
        telaVenda.setDadosDesempenhoDeVenda();
        telaVenda.setDadosUltimoPedido();
        telaVenda.setDadosUltimaNotaFiscal();
        telaVenda.setDadosProdutividade();
    }

    /**
     * May return null before onCreateView when the no-argument constructor was used.
     */
    public VendaFrame getTela() {
        return telaVenda;
    }

    public void atualizarValores() {

        // Reloads the same blocks as atualizarLocal except productivity.
        telaVenda.setDadosDesempenhoDeVenda();
        telaVenda.setDadosUltimoPedido();
        telaVenda.setDadosUltimaNotaFiscal();

    }

}
