/*
 * Runs the survey page of the visit screen, showing survey listing data in a PesquisaFrame. A
 * listing facade is made for the activity's user by the IPesquisaListagemFacadeFactory found in
 * ServiceManager. The frame is filled from getDadosIniciaisPesquisaListagemTO with "0", the
 * activity's location id and true. The options menu is built from the activity's list of button
 * services, and a change of location reloads the data through the facade that was already made.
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
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.PesquisaFrame;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.interfaces.IPaginaAtendimentoAction;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.InstanceManager;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacadeFactory;

import java.util.ArrayList;
import java.util.List;

public class PesquisaFragment extends Fragment implements IPaginaAtendimentoAction {

    private String TAG = this.getClass().getSimpleName();
    private AtendimentoActivity atendimentoActivity;
    private PesquisaFrame telaPesquisa;
    /**
     * Set by the activity constructor only when a factory is registered, and by onCreateView when
     * that method builds the frame; atualizarTela needs it.
     */
    private IPesquisaListagemFacadeFactory factory;
    private IPesquisaListagemFacade facadeListagem;
    private AndroidHandlerValidation handler;
    private String idPesquisa;
    private ArrayList<IBotaoService> servicosList;

    public PesquisaFragment() {
        this.atendimentoActivity = (AtendimentoActivity) InstanceManager.getInstancia(AtendimentoActivity.class.getCanonicalName());
    }

    public PesquisaFragment(AtendimentoActivity atendimentoActivity) {
        this.atendimentoActivity = atendimentoActivity;
        this.telaPesquisa = new PesquisaFrame(atendimentoActivity);
        InstanceManager.putInstancia(AtendimentoActivity.class.getCanonicalName(), atendimentoActivity);
        List<IPesquisaListagemFacadeFactory> list = ServiceManager.getList(IPesquisaListagemFacadeFactory.class);

        // Without any registered factory, the constructor leaves factory and facade null and the
        // frame gets no data.
        if(list != null && list.size() > 0){
            factory = ServiceManager.get(IPesquisaListagemFacadeFactory.class);
            try {
                facadeListagem = factory.createNew(atendimentoActivity.getIdUsuario());
                telaPesquisa.setDados(facadeListagem.getDadosIniciaisPesquisaListagemTO("0", atendimentoActivity.getIdLocal(), true));
            } catch (Throwable e) {
                AndroidExceptionHandler.handle(e);
            }
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (atendimentoActivity == null) {
            atendimentoActivity = (AtendimentoActivity) InstanceManager.getInstancia(AtendimentoActivity.class.getCanonicalName());
        }

        // The frame and its data are built only when missing, then reused for later views.
        if(telaPesquisa == null){
            this.telaPesquisa = new PesquisaFrame(atendimentoActivity);

            factory = ServiceManager.get(IPesquisaListagemFacadeFactory.class);
            try {
                facadeListagem = factory.createNew(atendimentoActivity.getIdUsuario());
                telaPesquisa.setDados(facadeListagem.getDadosIniciaisPesquisaListagemTO("0", atendimentoActivity.getIdLocal(), true));
            } catch (Throwable e) {
                AndroidExceptionHandler.handle(e);
            }
        }

        return telaPesquisa.getRootView();
    }

    @Override public boolean onOptionsItemSelected(MenuItem menuItem) {
        return false;
    }

    public AtendimentoActivity getAtendimentoActivity() {
        return atendimentoActivity;
    }

    /**
     * Refreshing the page turns its options menu on, shows the page-5 indicator and paints the
     * action bar grey.
     */
    @Override public void atualizar() {
        telaPesquisa.atualizar();
        setHasOptionsMenu(true);
        getAtendimentoActivity().getTela().updateViewPageIndicator(R2.drawable.ic_atendimento_pagina_5);
        getAtendimentoActivity().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.rgb(189, 189, 189)));
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Each service becomes an item whose id and order equal its index in the list, so the
        // third service gets id 2.
        servicosList = (ArrayList<IBotaoService>) getAtendimentoActivity().getServicos();
        for (int i = 0; i < servicosList.size(); i++) {
            IBotaoService item = servicosList.get(i);
            menu.add(Menu.NONE, i, i, item.getLabel()).setIcon(item.getImage()).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }

    }

    @Override
    public void atendimentoIniciado() {

    }

    /**
     * Makes a new listing facade on each call, then reloads the data for the current location.
     */
    public void atualizarTela() {
        try {
            facadeListagem = factory.createNew(atendimentoActivity.getIdUsuario());
            telaPesquisa.setDados(facadeListagem.getDadosIniciaisPesquisaListagemTO("0", atendimentoActivity.getIdLocal(), true));
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Reuses the current facade for the new location id and does nothing while no facade exists
     * yet.
     */
    @Override public void atualizarLocal() {
        try {
            if(facadeListagem != null){
                telaPesquisa.setDados(facadeListagem.getDadosIniciaisPesquisaListagemTO("0", atendimentoActivity.getIdLocal(), true));
            }
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

}
