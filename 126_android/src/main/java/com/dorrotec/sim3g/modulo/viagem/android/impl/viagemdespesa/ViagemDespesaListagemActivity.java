/*
 * Runs the expense listing screen of one trip and the dialog used to view, add or edit an expense,
 * passing each edit to a trip facade. onCreate builds the facade and the listing frame, and
 * registers that frame as a facade listener. Each opened dialog frame is registered the same way.
 * Typed fields (document number, supplier, remark) are only flagged as changed, then pushed to the
 * facade in one batch before saving or closing. Date, type, km, quantity, value, refund flag and
 * charge type are sent at once. Closing discards unsaved changes and ends the activity when the
 * trip has no expenses.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemdespesa;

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
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemDespesaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.service.IUsuarioSessao;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Tela para listagem de despesas de uma viagem. Caso a activity receba o parametro idViagem, o facade é obtido a
 * partir dessa viagem; caso contrário é criada uma nova viagem para o usuário logado.
 * As despesas são exibidas e editadas em um dialog. Caso a despesa possa ser editada, o botão voltar do dialog chama o
 * método voltar, que pede confirmação ao usuário caso existam alterações não salvas antes de descartá-las.
 * Os métodos alterar* repassam as informações da tela para o facade.
 */
public class ViagemDespesaListagemActivity extends ClassLoaderActivity
{
    /**
     * A single Dialog created in onCreate and reused for each expense opened; its content is
     * replaced on every opening.
     */
    private Dialog dialogDespesa;

    private ViagemDespesaListagemFrame tela;

    private IViagemFacade facade;
    private ViagemDespesaFrame conteudoDialog;

    private String tituloTela;

    private AndroidHandlerValidation handler;

    /**
     * Set by the notificar* methods while the user types; read by the batch push to the facade and
     * cleared after a save.
     */
    private boolean numeroDocumentoAlterado;
    private boolean fornecedorAlterado;
    private boolean observacaoAlterada;

    /**
     * Processo de inicializacao da tela.
     *
     * @param savedInstanceState estado salvo da activity.
     */
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        numeroDocumentoAlterado = false;
        fornecedorAlterado = false;
        observacaoAlterada = false;

        handler = new AndroidHandlerValidation();

        dialogDespesa = new Dialog(this, android.R.style.Theme);

        setTituloTela();
        setTitle(tituloTela);

        final IViagemFacadeFactory factory = ServiceManager.get(IViagemFacadeFactory.class);
        Long idViagem = new Long(0);

        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            // getLong returns 0 when the key is absent, so missing extras and a missing idViagem
            // both take the create-new branch below.
            idViagem = extras.getLong("idViagem");
        }

        //Login
        ILoginController loginController = ServiceManager.get(ILoginController.class);
        IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
        // Whichever branch runs, the facade is built for this logged-in user's id.
        long idUsuarioLogado = usuarioSessao.getUsuarioLogadoTO().getIdUsuario();

        try
        {
            if (idViagem == 0)
            {
                facade = factory.createNew().sglOrigem(EnumSglOrigem.SIM3G_ANDROID.toString()).
                        profissional(idUsuarioLogado).create();
            }
            else
            {
                facade = factory.createFrom(idViagem, idUsuarioLogado);
            }

            tela = new ViagemDespesaListagemFrame(this,
                    facade.getDadosIniciaisDespesaListagem(EnumSglOrigem.SIM3G_ANDROID.toString()));
        }
        catch (Exception e)
        {
            // On failure the error is shown and onCreate returns before registering the listener
            // or setting content, so facade and tela can remain null.
            AndroidExceptionHandler.handle(e);
            return;
        }

        facade.adicionarDespesaListagemListener(tela);
        setContentView(tela.getRootView());
    }

    private void setTituloTela()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(AppMessages.get("sistema.titulo"));
        sb.append(" - ");
        sb.append(AppMessages.get("standard.viagem.despesas"));
        tituloTela = sb.toString();
    }

    public Object getHandler()
    {
        return handler;
    }

    /**
     * The order matters: pending typed fields go to the facade first so the save includes them. If
     * gravarDespesa throws, the flags stay set and the dialog stays open.
     */
    public void gravarViagemDespesa() throws Exception
    {
        alterarNumeroDocumentoEFornecedorEObservacao();

        facade.gravarDespesa();

        numeroDocumentoAlterado = false;
        fornecedorAlterado = false;
        observacaoAlterada = false;

        dialogDespesa.dismiss();
    }

    public void removerViagemDespesa(final String idViagemDespesa)
    {
        // The facade removes the expense only when the user answers OK; any other answer leaves it
        // in place.
        WsDialog.showConfirmation
                (AppMessages.get("sistema.titulo"), AppMessages.get("standard.viagem.excluir.despesa.confirmacao"),
                        new DialogOnResultListener()
                        {
                            public void onResultHandler(final EButtonResult result) throws Exception
                            {
                                if (result == EButtonResult.OK)
                                {
                                    facade.removerDespesa(idViagemDespesa);
                                }
                            }
                        });
    }

    /**
     * Turns the facade's permission check into a boolean. The check signals refusal by throwing
     * WSException, which is swallowed here, while other exceptions propagate.
     */
    public boolean permiteAdicionarDespesa() throws WSException
    {
        boolean permite = false;
        try
        {
            facade.permiteAdicionarDespesa();
            permite = true;
        }
        catch (WSException e)
        {
            //Faz nada, não tem permissão.
        }

        return permite;
    }

    /**
     * Unlike permiteAdicionarDespesa, this lets the WSException escape, so the caller sees why
     * adding is refused. It then opens the dialog with a null key instead of an existing expense's
     * key.
     */
    public void adicionarViagemDespesa() throws Exception
    {
        facade.permiteAdicionarDespesa();

        abrirDialogViagemDespesa(null);
    }

    public void abrirDialogViagemDespesa(final String idViagemDespesa)
    {
        try
        {
            // Calls made while the dialog is showing are ignored, so a second tap cannot rebuild
            // it on top of the first.
            if (!dialogDespesa.isShowing())
            {
                numeroDocumentoAlterado = false;
                fornecedorAlterado = false;

                DadosIniciaisViagemDespesaTO dadosIniciais =
                        facade.getDadosIniciaisDespesa(idViagemDespesa, EnumSglOrigem.SIM3G_ANDROID.toString());

                // A new frame for each opening; the batch push later reads the typed fields from
                // conteudoDialog.
                conteudoDialog = new ViagemDespesaFrame(this, dadosIniciais);
                facade.adicionarDespesaListener(conteudoDialog);
                dialogDespesa.setContentView(conteudoDialog.getRootView());

                // Back is intercepted only for editable expenses; otherwise the dialog keeps its
                // default back handling.
                if (dadosIniciais.isDespesaEditavel())
                {
                    dialogDespesa.setOnKeyListener(new DialogInterface.OnKeyListener()
                    {
                        public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event)
                        {
                            boolean isTecla = false;

                            if (KeyEvent.KEYCODE_BACK == keyCode)
                            {
                                // Acts on the key press only; the matching ACTION_UP returns
                                // false, so voltar runs once per press.
                                if (event.getAction() == KeyEvent.ACTION_DOWN)
                                {
                                    isTecla = true;
                                    voltar();
                                }
                            }

                            return isTecla;
                        }
                    });
                }

                dialogDespesa.setTitle(tituloTela);
                dialogDespesa.show();
            }
        }
        catch (Throwable e)
        {
            AndroidExceptionHandler.handle(e);
        }
    }

    private void fecharTelaDespesa()
    {
        try
        {
            facade.descartarAlteracoesDespesa();
        }
        catch (WSException e)
        {
            // A failed discard is reported, but the dialog is still dismissed below.
            AndroidExceptionHandler.handle(e);
        }

        dialogDespesa.dismiss();

        // For example, when a trip created empty in onCreate has its first expense cancelled, the
        // count is 0 and the whole listing closes.
        if (facade.getQuantidadeDespesasVigem() == 0)
        {
            finish();
        }
    }

    public void voltar()
    {
        // Pushed first so that a pending text edit counts as a change in the check below.
        alterarNumeroDocumentoEFornecedorEObservacao();

        if (dialogDespesa != null)
        {
            // An unchanged expense closes at once; a changed one closes only after the user
            // confirms with OK.
            if (ObservarAlteracoes.isModificado(facade.getObservarAlteracoesDespesa()))
            {
                WsDialog.showConfirmation
                        (AppMessages.get("cancelar"), AppMessages.get("cancelar.confirmacao"),
                                new DialogOnResultListener()
                                {
                                    public void onResultHandler(final EButtonResult result) throws Exception
                                    {
                                        if (result == EButtonResult.OK)
                                        {
                                            fecharTelaDespesa();
                                        }
                                    }
                                });
            }
            else
            {
                fecharTelaDespesa();
            }
        }
    }

    public void alterarData(final Date data)
    {
        facade.alterarDespesaData(data);
    }

    public void alterarTipoDespesa(final String idTipoDespesa) throws Exception
    {
        facade.alterarDespesaTipoDespesa(idTipoDespesa);
    }

    public void notificarAlteracaoNumeroDocumento()
    {
        numeroDocumentoAlterado = true;
    }

    public void notificarAlteracaoFornecedor()
    {
        fornecedorAlterado = true;
    }

    public void notificarAlteracaoObservacao()
    {
        observacaoAlterada = true;
    }

    /**
     * Each field is sent only if flagged, reading its current text from the open dialog frame. The
     * flags are not cleared here; gravarViagemDespesa resets them after a successful save.
     */
    private void alterarNumeroDocumentoEFornecedorEObservacao()
    {
        if (numeroDocumentoAlterado)
        {
            facade.alterarDespesaNumeroDocumento(conteudoDialog.getNumeroDocumento());
        }

        if (fornecedorAlterado)
        {
            facade.alterarDespesaFornecedor(conteudoDialog.getFornecedor());
        }

        if (observacaoAlterada)
        {
            facade.alterarDespesaObservacao(conteudoDialog.getObservacao());
        }
    }

    public void alterarKm(final BigDecimal km)
    {
        facade.alterarDespesaKm(km);
    }

    public void alterarQuantidade(final BigDecimal quantidade) throws Exception
    {
        facade.alterarDespesaQuantidade(quantidade);
    }

    public void alterarValor(final BigDecimal valor) throws Exception
    {
        facade.alterarDespesaValor(valor);
    }

    public void alterarIdnReembolso(final byte idnReembolsavel) throws Exception
    {
        facade.alterarDespesaIdnReembolsavel(idnReembolsavel);
    }

    public void alterarTipoCobranca(final String idTipoCobranca) throws Exception
    {
        facade.alterarDespesaTipoCobranca(idTipoCobranca);
    }

    public void atualizarValores()
    {
    }
}
