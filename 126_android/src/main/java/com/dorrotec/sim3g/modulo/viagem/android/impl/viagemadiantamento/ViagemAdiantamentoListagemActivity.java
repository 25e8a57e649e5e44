/*
 * Lists the advances of one trip and coordinates creating, editing and removing them through a
 * trip facade. onCreate obtains the facade: a new trip when the "idViagem" extra is missing or 0,
 * otherwise the existing trip. It then builds the listing frame from the facade's initial data and
 * registers that frame as the listing listener. A single advance is edited in a full-screen dialog
 * that holds a ViagemAdiantamentoFrame. The dialogAdiantamento field is shared by the open, save
 * and close methods, so saving and closing assume a dialog was opened first.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemadiantamento;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EnumSglOrigem;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IViagemFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemAdiantamentoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;

public class ViagemAdiantamentoListagemActivity extends ClassLoaderActivity {

    private AndroidHandlerValidation handler;
    private IViagemFacade facade;
    private ViagemAdiantamentoListagemFrame tela;
    private String tituloTela;
    private Dialog dialogAdiantamento;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new AndroidHandlerValidation();
        setTituloTela();
        setTitle(tituloTela);

        IViagemFacadeFactory factory = ServiceManager.get(IViagemFacadeFactory.class);

        // 0 is the marker for a new trip; Bundle.getLong also returns 0 when the key is absent.
        Long idViagem = new Long(0);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            idViagem = extras.getLong("idViagem");
        }

        ILoginController loginController = ServiceManager.get(ILoginController.class);
        IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
        long idUsuarioLogado = usuarioSessao.getUsuarioLogadoTO().getIdUsuario();
        try {
            if (idViagem.longValue() == 0) {
                facade = factory.createNew()
                        .sglOrigem(EnumSglOrigem.SIM3G_ANDROID.toString())
                        .profissional(idUsuarioLogado)
                        .create();
            } else {
                facade = factory.createFrom(idViagem, idUsuarioLogado);
            }
            // The frame constructor may call permiteAdicionarAdiantamento and
            // abrirDialogViagemAdiantamento, both of which use facade, so facade must be assigned
            // before this line.
            tela = new ViagemAdiantamentoListagemFrame(this, facade.getDadosIniciaisAdiantamentoListagem(EnumSglOrigem.SIM3G_ANDROID.toString()));
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
            // On failure the activity returns with no content view and no listener registered.
            return;
        }

        // Registration happens after the frame exists, so listing updates reach the frame only
        // from this point on.
        facade.adicionarAdiantamentoListagemListener(tela);
        this.setContentView(tela.getRootView());
    }

    private void setTituloTela() {
        StringBuffer sb = new StringBuffer();
        sb.append(AppMessages.get("standard.viagem.adiantamentos"));
        tituloTela = sb.toString();
    }

    public Object getHandler() {
        return handler;
    }

    public void gravarViagemAdiantamento() throws Exception {
        facade.gravarAdiantamento();
        // The dismiss is reached only if the save does not throw, so a failed save leaves the
        // dialog open for correction.
        dialogAdiantamento.dismiss();
    }

    public void removerViagemAdiantamento(final String idViagemAdiantamento) {
        // The confirmed removal goes only to the facade; the visible list is changed through the
        // frame's listener methods and not here.
        WsDialog.showConfirmation(AppMessages.get("sistema.titulo"), AppMessages.get("standard.viagem.excluir.adiantamento.confirmacao"), new DialogOnResultListener() {
            public void onResultHandler(EButtonResult result) throws Exception {
                if (result == EButtonResult.OK) {
                    facade.removerAdiantamento(idViagemAdiantamento);
                }
            }
        });
    }

    /**
     * The facade signals refusal by throwing WSException, which is turned into false here. Any
     * other exception type propagates to the caller.
     */
    public boolean permiteAdicionarAdiantamento() throws WSException {
        boolean permite = false;
        try {
            facade.permiteAdicionarAdiantamento();
            permite = true;
        } catch (WSException e) {
        }

        return permite;
    }

    public void adicionarViagemAdiantamento() throws Exception {
        // Here a refusal propagates to the button handler, so the dialog is not opened.
        facade.permiteAdicionarAdiantamento();
        abrirDialogViagemAdiantamento(null);
    }

    /**
     * A null id opens the dialog for a new advance; a non-null id loads that existing advance.
     */
    public void abrirDialogViagemAdiantamento(String idViagemAdiantamento) throws Exception {
        boolean showing;

        //verifica se o dialogo já está sendo mostrado sobre a tela
        if (dialogAdiantamento != null) {
            // Returning while a dialog is showing prevents a second tap from stacking another
            // dialog.
            showing = dialogAdiantamento.isShowing();
            if (showing) {
                return;
            }
        }

        try {
            // A fresh dialog is created on each opening and replaces the previous reference.
            dialogAdiantamento = new Dialog(this, android.R.style.Theme);

            //Carregando os Dados iniciais do Adiantamento
            DadosIniciaisViagemAdiantamentoTO dadosIniciais = facade.getDadosIniciaisAdiantamento(idViagemAdiantamento, EnumSglOrigem.SIM3G_ANDROID.toString());
            // If building the frame fails, the error is reported but the dialog is still shown,
            // without content.
            try {
                //Carregando a Frame de Adiantamento
                ViagemAdiantamentoFrame tela = new ViagemAdiantamentoFrame(this, dadosIniciais);
                facade.adicionarAdiantamentoListener(tela);
                dialogAdiantamento.setContentView(tela.getRootView());
            } catch (Throwable e) {
                AndroidExceptionHandler.handle(e);
            }
            // The back key is intercepted only for editable advances, so that unsaved changes go
            // through voltar. Otherwise the dialog's default back handling applies.
            if (dadosIniciais.isAdiantamentoEditavel()) {
                dialogAdiantamento.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        boolean consumido;
                        // Reacting only to ACTION_DOWN runs voltar once per press, not again on
                        // the matching ACTION_UP.
                        if ((KeyEvent.KEYCODE_BACK == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                            //Usuário digitou a tecla Voltar
                            ViagemAdiantamentoListagemActivity.this.voltar();
                            consumido = true;
                        } else {
                            consumido = false;
                        }
                        return consumido;
                    }
                });
            }

            dialogAdiantamento.setTitle(tituloTela);
            dialogAdiantamento.show();
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    private void fecharTelaAdiantamento() {
        try {
            // A failure to discard changes is reported, but the dialog is still dismissed.
            facade.descartarAlteracoesAdiantamento();
        } catch (WSException e) {
            AndroidExceptionHandler.handle(e);
        }
        dialogAdiantamento.dismiss();
        // If the trip has no advances after discarding, for example a new trip whose first dialog
        // was cancelled, the activity closes instead of showing an empty list.
        if (facade.getQuantidadeAdiantamentosVigem() == 0) {
            finish();
        }
    }

    public void voltar() {
        // Before any dialog has been opened there is nothing to close, so back does nothing here.
        if (dialogAdiantamento!=null) {
            // Confirmation is asked only when the advance has unsaved modifications; otherwise the
            // dialog closes at once.
            if (ObservarAlteracoes.isModificado(facade.getObservarAlteracoesAdiantamento())) {
                WsDialog.showConfirmation(AppMessages.get("cancelar"), AppMessages.get("cancelar.confirmacao"), new DialogOnResultListener() {
                    public void onResultHandler(EButtonResult result) throws Exception {
                        if (result == EButtonResult.OK) {
                            fecharTelaAdiantamento();
                        }
                    }
                });
            } else {
                fecharTelaAdiantamento();
            }
        }
    }


    public void alterarData(Date data) {
        facade.alterarAdiantamentoData(data);
    }

    public void alterarValor(BigDecimal valor) throws ValidationException {
        facade.alterarAdiantamentoValor(valor);
    }
}
