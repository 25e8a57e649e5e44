/*
 * Runs the justification page of the visit screen, which shows the visit's justifications in a
 * JustificativaFrame. The frame is built once, registered as a listener on the edit facade's event
 * delegator, and reused as the page view. The options menu offers remove and add. Add checks that
 * the visit has been started, then opens CadastroImagemAtendimentoActivity for a result, and the
 * list is reloaded when that activity returns. Remove asks for confirmation and deletes each
 * selected justification through the controller.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity.CadastroImagemAtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.JustificativaFrame;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.interfaces.IPaginaAtendimentoAction;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.InstanceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class JustificativaFragment extends Fragment implements IPaginaAtendimentoAction {

    /**
     * Request code for the add activity, matched again in onActivityResult.
     */
    public static final int RC_CADASTRO_JUSTIFICATIVA = 10;

    private String TAG = this.getClass().getSimpleName();
    private AtendimentoActivity atendimentoActivity;
    private JustificativaFrame telaJustificativa;

    /**
     * No-argument path: the activity comes from InstanceManager, and the frame is built later in
     * onCreateView.
     */
    public JustificativaFragment() {
        this.atendimentoActivity = (AtendimentoActivity) InstanceManager.getInstancia(AtendimentoActivity.class.getCanonicalName());
    }

    /**
     * Builds and registers the frame at once and publishes the activity for later no-argument
     * instances.
     */
    public JustificativaFragment(AtendimentoActivity atendimentoActivity) {
        this.atendimentoActivity = atendimentoActivity;

        this.telaJustificativa = new JustificativaFrame(atendimentoActivity, this);
        this.telaJustificativa.initGUI();
        this.atendimentoActivity.getAtendimentoEdicaoFacade().getEventDelegator().addListener(telaJustificativa);

        InstanceManager.putInstancia(AtendimentoActivity.class.getCanonicalName(), atendimentoActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (atendimentoActivity == null) {
            atendimentoActivity = (AtendimentoActivity) InstanceManager.getInstancia(AtendimentoActivity.class.getCanonicalName());
        }

        // The frame is created only when missing, so the listener is registered once per instance
        // even if the view is created many times.
        if (telaJustificativa == null) {
            this.telaJustificativa = new JustificativaFrame(atendimentoActivity, this);
            this.telaJustificativa.initGUI();
            this.atendimentoActivity.getAtendimentoEdicaoFacade().getEventDelegator().addListener(telaJustificativa);
        }

        return telaJustificativa.getRootView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public AtendimentoActivity getAtendimentoActivity() {
        return atendimentoActivity;
    }

    /**
     * Refreshing the page turns its options menu on, shows the page-4 indicator and paints the
     * action bar grey, rgb 189,189,189.
     */
    @Override public void atualizar() {
        telaJustificativa.atualizar();
        setHasOptionsMenu(true);
        getAtendimentoActivity().getTela().updateViewPageIndicator(R2.drawable.ic_atendimento_pagina_4);

        getAtendimentoActivity().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.rgb(189, 189, 189)));
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Remove gets item id Menu.NONE, which is 0, and order 0; add gets id 1 and order 1, and
        // onOptionsItemSelected tells the two apart by these ids.
        MenuItem remover = menu.add(Menu.NONE, Menu.NONE, 0, AppMessages.get("remover")).setIcon(R2.drawable.ic_mono_remover);
        MenuItemCompat.setShowAsAction(remover, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
        MenuItem adicionar = menu.add(Menu.NONE, 1, 1, AppMessages.get("adicionar")).setIcon(R2.drawable.ic_mono_adicionar);
        MenuItemCompat.setShowAsAction(adicionar, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Only ids 0 and 1 are handled, and false is returned for every item.
        if (item.getItemId() == Menu.NONE || item.getItemId() == 1) {
            super.onOptionsItemSelected(item);
            switch (item.getItemId()) {
                case Menu.NONE:
                    removeJustificativas();
                    break;

                case 1:
                    iniciaCadastroJustificativa(null);
                    break;
            }
        }
        return false;
    }

    /**
     * Does nothing when no item is selected. One selected item uses the singular message key and
     * two or more use the plural one. On OK each item is removed by its key, then the selection is
     * cleared and the list reloaded.
     */
    public void removeJustificativas() {
        final List<JustificativaAtendimentoTO> list = this.telaJustificativa.getJustificativasSelecionadas();
        if (list.size() > 0) {
            WsDialog.showConfirmation("alerta.confirmar.remocao", list.size() > 1 ? "alerta.remover.justificativa.plural" : "alerta.remover.justificativa", new DialogOnResultListener() {
                @Override public void onResultHandler(EButtonResult result) throws Exception {
                    if (result == EButtonResult.OK) {
                        for (JustificativaAtendimentoTO item : list) {
                            getAtendimentoActivity().getController().removeJustificativa(item.getChave());
                        }
                        telaJustificativa.unselectAllItemsListView();
                        telaJustificativa.atualizaListView();
                    }
                }
            });
        }
    }

    /**
     * A null key opens the form for a new justification, and a non-null key is passed as
     * PARAMETRO_JUSTIFICATIVA. If validation or launching throws, a warning dialog is shown built
     * from the exception message and the message that the visit must be started first.
     */
    public void iniciaCadastroJustificativa(Integer chave) {
        try {
            this.getAtendimentoActivity().getAtendimentoEdicaoFacade().validarAtendimentoInicializado();
            Intent i = new Intent(atendimentoActivity, CadastroImagemAtendimentoActivity.class);
            i.putExtra(CadastroImagemAtendimentoActivity.PARAMETRO_ID_ATENDIMENTO, this.getAtendimentoActivity().getIdAtendimento());
            if (chave != null) {
                i.putExtra(CadastroImagemAtendimentoActivity.PARAMETRO_JUSTIFICATIVA, chave);
            }
            startActivityForResult(i, RC_CADASTRO_JUSTIFICATIVA);
        } catch (Exception e) {
            WsDialog.showAvisoDialog(AppMessages.get(e.getMessage(), AppMessages.get("standard.atendimentov3.necessario.iniciar.atendimento.justificativa")));
        }
    }

    /**
     * The list is reloaded for this request code whatever the result code is, so a cancelled form
     * also triggers a reload.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_CADASTRO_JUSTIFICATIVA) {
            telaJustificativa.atualizaListView();
        }
    }

    /**
     * This page reacts neither to the visit starting nor to a change of location.
     */
    @Override
    public void atendimentoIniciado() {

    }

    @Override
    public void atualizarLocal() {

    }
}
