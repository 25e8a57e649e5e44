/*
 * Runs the first page of the visit screen, where the visit is started or reopened for editing. It
 * builds an IniciarAtendimentoFrame bound to the activity and registers the frame as a listener on
 * the edit facade's event delegator. It then loads the client's and the visit's initial data,
 * choosing new-visit or edit mode by whether the facade's visit id is 0. The activity is stored in
 * InstanceManager so that an instance made by the no-argument constructor can look it up again.
 * The built view is cached and handed back by every later onCreateView, and most page actions are
 * forwarded to the frame.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.atendimento.android.api.novo.certificacao.AtendimentoCertificacaoDialog;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.IniciarAtendimentoFrame;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.interfaces.IPaginaAtendimentoAction;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.InstanceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosIniciaisAtendimentoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosIniciaisClienteTO;

public class IniciarAtendimentoFragment extends Fragment implements IPaginaAtendimentoAction {

    /**
     * Tag for the Log.d lifecycle traces below, taken from the runtime class name.
     */
    private String TAG = this.getClass().getSimpleName();
    private AtendimentoActivity atendimentoActivity;
    /**
     * Null until the activity constructor or the first onCreateView builds it, and atualizar does
     * nothing while it is null; every forwarding method below needs it set.
     */
    public IniciarAtendimentoFrame telaIniciarAtendimento;
    /**
     * Root view cached across view recreations; once it is non-null, onCreateView skips the whole
     * setup and returns it as is.
     */
    private View viewDaTela;
    public static final String CMBLOCALPOS = "CMBLOCALPOS";
    public static final String CMBTIPOPOS = "CMBTIPOPOS";
    public static final String CMBCONTATOPOS = "CMBCONTATOPOS";
    public static final String TELAGPS = "TELAGPS";
    public static final String CHAVE_FINALIZA_ATENDIMENTO = "FINALIZARATENDIMENTO";
    public static final int FINALIZAR_ATENDIMENTO = 100;
    protected int cmbLocalPos = -1;
    protected int cmbTipoPos = -1;
    protected int cmbContatoPos = -1;

    private IAtendimentoEdicaoFacade atendimentoEdicaoFacade;
    /**
     * Filled only by onCreateView, so the activity constructor passes null to
     * validaInicializacaoDaTelaDeAtendimento.
     */
    private Bundle savedInstanceState;

    protected AtendimentoCertificacaoDialog certificacaoDialog;

    /**
     * Used when the fragment is created without arguments; the activity comes from
     * InstanceManager, and the frame stays null until onCreateView, so the atualizar call here
     * changes nothing.
     */
    public IniciarAtendimentoFragment() {
        this.atendimentoActivity = (AtendimentoActivity) InstanceManager.getInstancia(AtendimentoActivity.class.getCanonicalName());
        atualizar();
    }

    /**
     * Builds the frame and its view eagerly and publishes the activity to InstanceManager, so that
     * no-argument instances made later can recover it.
     */
    public IniciarAtendimentoFragment(AtendimentoActivity atendimentoActivity) {
        Log.d(TAG, "IniciarAtendimentoFragment() event ");
        this.atendimentoActivity = atendimentoActivity;
        this.telaIniciarAtendimento = new IniciarAtendimentoFrame(atendimentoActivity);
        viewDaTela = telaIniciarAtendimento.onCreateView();
        InstanceManager.putInstancia(AtendimentoActivity.class.getCanonicalName(), atendimentoActivity);

        validaInicializacaoDaTelaDeAtendimento(savedInstanceState);

        this.atendimentoEdicaoFacade = atendimentoActivity.getController();
        // The frame must be registered before data is loaded so it receives the facade's events
        // from then on.
        atendimentoEdicaoFacade.getEventDelegator().addListener(telaIniciarAtendimento);

        try {
            DadosIniciaisAtendimentoTO dadosAtendimento = atendimentoEdicaoFacade.getDadosIniciaisAtendimentoTO();
            telaIniciarAtendimento.setDadosIniciaisDoClient(getAtendimentoActivity().getClienteFacade().getDadosIniciaisClienteTO());
            // An id of 0 means a visit that is not saved yet; otherwise the frame is loaded in
            // edit mode and the controller removes only the GPS certification.
            if (getAtendimentoActivity().getAtendimentoEdicaoFacade().getIdAtendimento() == 0) {
                telaIniciarAtendimento.carregaDadosIniciaisDoAtendimentoParaNovoAtendimento(dadosAtendimento);
                telaIniciarAtendimento.configureActionParaNovoAtendimento();
            } else {
                telaIniciarAtendimento.carregaDadosIniciaisDoAtendimentoParaEdicaoAtendimento(dadosAtendimento);
                telaIniciarAtendimento.configureActionParaEdicaoAtendimento();
                getAtendimentoActivity().getController().removerSomenteCertificacaoGPS();
            }
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }

        // The frame now exists, so this refreshes it and sets the page indicator to the first
        // page.
        atualizar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView() event ");
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // A fragment created with no arguments may have no activity yet, so it is fetched from
        // InstanceManager.
        if (atendimentoActivity == null) {
            atendimentoActivity = (AtendimentoActivity) InstanceManager.getInstancia(AtendimentoActivity.class.getCanonicalName());
        }

        if (viewDaTela == null) {
            this.telaIniciarAtendimento = new IniciarAtendimentoFrame(atendimentoActivity);

            validaInicializacaoDaTelaDeAtendimento(savedInstanceState);

            this.atendimentoEdicaoFacade = getAtendimentoActivity().getAtendimentoEdicaoFacade();
            // If the facade is not ready yet, the calling thread sleeps one second and reads it
            // again once.
            if (atendimentoEdicaoFacade == null){
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                this.atendimentoEdicaoFacade = getAtendimentoActivity().getAtendimentoEdicaoFacade();
            }
            atendimentoEdicaoFacade.getEventDelegator().addListener(telaIniciarAtendimento);

            viewDaTela = telaIniciarAtendimento.onCreateView();

            try {
                DadosIniciaisAtendimentoTO dadosAtendimento = atendimentoEdicaoFacade.getDadosIniciaisAtendimentoTO();
                telaIniciarAtendimento.setDadosIniciaisDoClient(getAtendimentoActivity().getClienteFacade().getDadosIniciaisClienteTO());
                if (getAtendimentoActivity().getAtendimentoEdicaoFacade().getIdAtendimento() == 0) {
                    telaIniciarAtendimento.carregaDadosIniciaisDoAtendimentoParaNovoAtendimento(dadosAtendimento);
                    telaIniciarAtendimento.configureActionParaNovoAtendimento();
                } else {
                    telaIniciarAtendimento.carregaDadosIniciaisDoAtendimentoParaEdicaoAtendimento(dadosAtendimento);
                    telaIniciarAtendimento.configureActionParaEdicaoAtendimento();
                    getAtendimentoActivity().getController().removerSomenteCertificacaoGPS();
                }
            } catch (Exception e) {
                AndroidExceptionHandler.handle(e);
            }
        }
        // The action bar shows the client's name as title and its trade name as subtitle, read
        // from the frame or, when the frame has none, from the client facade, which is then stored
        // back into the frame.
        if (getAtendimentoActivity().getSupportActionBar() != null) {
            try {
                DadosIniciaisClienteTO dados = telaIniciarAtendimento.getDadosIniciaisClienteTO();
                if (dados == null) {
                    DadosIniciaisClienteTO dadosCliente = getAtendimentoActivity().getClienteFacade().getDadosIniciaisClienteTO();
                    telaIniciarAtendimento.setDadosIniciaisClienteTO(dadosCliente);
                    dados = dadosCliente;
                }
                // Color.argb(0, 0, 0, 0) has an alpha of 0, so the text colour passed to
                // createColorText is fully transparent.
                getAtendimentoActivity().getSupportActionBar().setTitle(IniciarAtendimentoFrame.createColorText(dados.getCliente().getNomeCliente(), Color.argb(0, 0, 0, 0)));
                getAtendimentoActivity().getSupportActionBar().setSubtitle(IniciarAtendimentoFrame.createColorText(dados.getCliente().getNomeFantasia(), Color.argb(0,0,0,0)));
            } catch (Exception e) {
                e.printStackTrace();
                getAtendimentoActivity().getSupportActionBar().setTitle(IniciarAtendimentoFrame.createColorText("", Color.argb(0,0,0,0)));
                getAtendimentoActivity().getSupportActionBar().setSubtitle(IniciarAtendimentoFrame.createColorText("", Color.argb(0,0,0,0)));
            }

            // The action bar background is made fully transparent on this page.
            getAtendimentoActivity().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        }

        return viewDaTela;
    }

    /**
     * The body does nothing with the bundle; only the log line has an effect.
     */
    private void validaInicializacaoDaTelaDeAtendimento(Bundle savedInstanceState){
        Log.d(TAG, "validaInicializacaoDaTelaDeAtendimento() event ");
        if(savedInstanceState != null){
        }
    }

    /**
     * Returns false, so no menu item is consumed by this page.
     */
    @Override public boolean onOptionsItemSelected(MenuItem menuItem) {
        return false;
    }

    public AtendimentoActivity getAtendimentoActivity() {
        return atendimentoActivity;
    }

    @Override public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored event ");
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate event ");
    }

    @Override public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart event ");
    }

    @Override public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume event ");
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged event ");
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated event ");
    }

    /**
     * Does nothing until the frame exists; otherwise it refreshes the frame, hides this fragment's
     * options menu and, when the activity has a screen, shows the page-1 indicator.
     */
    @Override public void atualizar() {
        if (telaIniciarAtendimento != null) {
            telaIniciarAtendimento.atualizar();
            setHasOptionsMenu(false);
            if (getAtendimentoActivity().getTela() != null) {
                getAtendimentoActivity().getTela().updateViewPageIndicator(R2.drawable.ic_atendimento_pagina_1);
            }
        }
    }

    /**
     * viewDaTela is kept and handed back by the next onCreateView, so it must be detached from its
     * old parent first. Only this view is removed from that parent.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewDaTela != null) {
            ViewGroup parentViewGroup = (ViewGroup) viewDaTela.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(viewDaTela);
            }
        }
    }

    public IniciarAtendimentoFrame getTelaIniciarAtendimento() {
        return telaIniciarAtendimento;
    }

    public void setTelaIniciarAtendimento(IniciarAtendimentoFrame telaIniciarAtendimento) {
        this.telaIniciarAtendimento = telaIniciarAtendimento;
    }

    /**
     * Delegates to the frame; it needs telaIniciarAtendimento to be set.
     */
    public void resetTipoAtendimento(){
        this.telaIniciarAtendimento.resetTipoAtendimento();
    }

    /**
     * When the visit has been started, the combos and the GPS button are locked so those choices
     * can no longer be changed.
     */
    @Override
    public void atendimentoIniciado() {
        telaIniciarAtendimento.bloquearCombos();
        telaIniciarAtendimento.bloquearBotaoGPS();
    }

    /**
     * Page callbacks for location and contact changes make the frame run its own refresh actions.
     */
    @Override
    public void atualizarLocal() {
        telaIniciarAtendimento.atualizarLocalAction();
    }

    public void atualizarContato() {
        telaIniciarAtendimento.atualizarContatoAction();
    }

    /**
     * Certification success and failure are forwarded to the frame unchanged.
     */
    public void atendimentoCertificadoSucessoAction() {
        telaIniciarAtendimento.atendimentoCertificadoSucessoAction();
    }

    public void atendimentoCertificadoFalhaAction() {
        telaIniciarAtendimento.atendimentoCertificadoFalhaAction();
    }

    /**
     * The controller changes the visit type first; if it throws, the combo is not touched. The
     * combo is selected by the id's string form, so 7 selects the key "7".
     */
    public void selecionarTipoAtendimento(long idTipoAtendimentoAtual) throws Exception {
        getAtendimentoActivity().getController().alterarTipoAtendimento(idTipoAtendimentoAtual);
        getTelaIniciarAtendimento().getComboTipoAtendimento().selectItemByChave(String.valueOf(idTipoAtendimentoAtual));
    }
}
