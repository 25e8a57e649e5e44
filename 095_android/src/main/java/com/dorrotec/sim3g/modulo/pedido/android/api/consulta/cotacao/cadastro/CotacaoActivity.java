/*
 * Runs the screen for creating or editing a quotation and routes every change through a
 * server-side facade. onCreate reads the optional quotation id from the intent and the logged-in
 * user from the thread-local. If both the network and the host are reachable, a background task
 * gets the facade from the service registry. It registers the frame as the facade's event listener
 * and fills the frame with the initial data. Later UI actions call the public methods, which check
 * connectivity, call the facade, usually in a WsViewTask, and set the alterado flag on success.
 * finish unregisters the frame and always returns REQUEST_CODE as the result.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.speech.RecognizerIntent;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsAsyncTask;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EOrigem;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.movimento.CotacaoMovimentoActivity;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.facade.ICotacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.facade.ICotacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoDadosIniciaisProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoFiltrosTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoTO;
import com.dorrotec.sim3g.modulo.produto.android.api.imagem.ProdutoImagemActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Every method that uses facade depends on onCreate's background task having completed, because
 * that task is the only place facade is assigned.
 */
public class CotacaoActivity extends ActionBarActivity {

    /**
     * Passed to setResult as the result code, not as a request code. finish sets it every time,
     * whether the quotation was saved, finalized or abandoned.
     */
    public static final int REQUEST_CODE = 3482;
    /**
     * Title message key for the remove-item confirmation in removerProduto.
     */
    private static final String SISTEMA_TITULO = "sistema.titulo";

    /**
     * Built in onCreate and registered as a listener on the facade's event delegator. finish
     * removes it so the facade no longer notifies this activity.
     */
    private CotacaoFrame tela;
    /**
     * Built lazily in abrirDialogFiltros. atulizarList calls it without a null check, so the
     * dialog must have been opened at least once first.
     */
    private CotacaoFiltrosDialog cotacaoFiltrosDialog;

    private ICotacaoFacade facade;
    private ICotacaoFacadeFactory factory;

    /**
     * Stays 0 when the intent has no IDCONTROLECOTA extra. 0 makes onCreate create a new quotation
     * and makes isEdicao return false.
     */
    private long idControleCota;
    private long idUsuarioLogado;
    private String sglPerfilAcesso;
    /**
     * Set to true by every successful edit, removal and id change, and not reset anywhere here, so
     * saving does not silence the back-navigation prompt.
     */
    private boolean alterado;
    /**
     * Copied from the initial data. It stays false if the server returns no initial data.
     */
    private boolean finalizado;
    private AndroidHandlerValidation handler;
    /**
     * Cache for abrirDialogFiltros. alterarId sets it to null, so the next dialog open fetches
     * fresh data and rebuilds the dialog.
     */
    private CotacaoDadosIniciaisProdutoTO dadosIniciaisProdutoTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new AndroidHandlerValidation(1);

        try {
            // Allows the synchronous server calls made by this screen
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            Bundle extras = getIntent().getExtras();
            // Without the key, idControleCota keeps its default 0 and the screen starts a new
            // quotation.
            if (extras != null && extras.containsKey("IDCONTROLECOTA")) {
                idControleCota = extras.getLong("IDCONTROLECOTA");
            }

            // Captured in a final local so the anonymous background task below can pass it to the
            // factory.
            final Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();
            idUsuarioLogado = usuarioLogado.getIdUsuario();
            sglPerfilAcesso = usuarioLogado.getPerfilAcesso().getSglPerfilAcesso();

            tela = new CotacaoFrame(this);
            setContentView(tela.getContentView());

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);
                actionBar.setDisplayShowTitleEnabled(true);
            }

            // When either check fails, no facade is created and the error dialog closes the
            // activity. finish then skips removeListener because facade is still null.
            if (WsAndroidViewConfiguration.hasInternetConnection() && (RetrofitUtil.hostAvailabilityCheck())) {
                new WsAsyncTask(new WsAsyncTask.WsTask<CotacaoDadosIniciaisTO>() {
                    @Override
                    public CotacaoDadosIniciaisTO doInBackground() throws Exception {
                        factory = ServiceManager.get(ICotacaoFacadeFactory.class);
                        // 0 starts a new quotation tagged with the Android origin code. Any other
                        // value opens the existing quotation with that id.
                        if (idControleCota == 0) {
                            facade = factory.createNew(usuarioLogado, sglPerfilAcesso, EOrigem.ANDROID.getSglOrigem());
                        } else {
                            facade = factory.create(usuarioLogado, sglPerfilAcesso, idControleCota);
                        }

                        // Registered before the initial data is requested, so events raised from
                        // then on reach the frame.
                        facade.getEventDelegator().addListener(tela);
                        return facade.getDadosIniciaisTO();
                    }

                    @Override
                    public void processResult(CotacaoDadosIniciaisTO result) throws Exception {
                        // A null result leaves finalizado false and the frame unfilled, with no
                        // error shown.
                        if (result != null) {
                            finalizado = result.isFinalizado();
                            tela.preecheDadosIniciais(result);
                        }
                    }
                }).iniciar();

            } else {
                WsDialog.showErroDialog("relatorio.conexao.urlinvalida",
                        new DialogOnClickListener() {
                            @Override
                            public void onClickHandler(DialogInterface dialog, int which) throws Exception {
                                finish();
                            }
                        });
            }

        } catch (Exception e) {
            handleError(e);
        }

    }

    /**
     * The product data is fetched once and cached until alterarId clears it. The dialog is built
     * on the first call and again whenever the product data was fetched again; otherwise later
     * calls show the same instance with the data and filters it was built with.
     */
    public void abrirDialogFiltros(final CotacaoFiltrosTO filtrosTO) {
        try {
            new WsAsyncTask(new WsAsyncTask.WsTask<CotacaoDadosIniciaisProdutoTO>() {
                @Override
                public CotacaoDadosIniciaisProdutoTO doInBackground() throws Exception {
                    // Returning the cached instance skips both the connectivity check and the
                    // server call.
                    if (dadosIniciaisProdutoTO != null) {
                        return dadosIniciaisProdutoTO;
                    }
                    hasInternetConnection();
                    return facade.getCotacaoDadosIniciaisProdutoTO();
                }

                @Override
                public void processResult(CotacaoDadosIniciaisProdutoTO result) throws Exception {
                    // This is a reference comparison. On the first open the cache is null and the
                    // fetched object X differs from it, so the dialog is built. On the next open X
                    // itself comes back, so the comparison is false and the old dialog is reused.
                    // After alterarId clears the cache, a new object Y makes it true again.
                    boolean novosDados = result != dadosIniciaisProdutoTO;
                    dadosIniciaisProdutoTO = result;
                    if (cotacaoFiltrosDialog == null || novosDados) {
                        cotacaoFiltrosDialog = new CotacaoFiltrosDialog(CotacaoActivity.this, dadosIniciaisProdutoTO, filtrosTO);
                    }
                    cotacaoFiltrosDialog.show();
                }
            }).iniciar();

        } catch (Exception e) {
            handleError(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is sent through onBackPressed so the up arrow gets the same unsaved-changes
        // confirmation as the back key.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The confirmation appears only after a successful change. Cancelling the dialog leaves
        // the activity open.
        if (alterado) {
            WsDialog.showConfirmation(AppMessages.get("standard.pedido.msg.cotacao.voltarsemgravar.confirmacao"), new DialogOnResultListener() {
                @Override
                public void onResultHandler(EButtonResult result) throws Exception {
                    if (result == EButtonResult.OK) {
                        finish();
                    }
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        // facade is null when the initial connectivity check failed and the activity is closing
        // straight from the error dialog.
        if (facade != null) {
            facade.getEventDelegator().removeListener(tela);
        }
        setResult(CotacaoActivity.REQUEST_CODE);
        super.finish();
    }

    @Override
    public AndroidHandlerValidation getHandler() {
        return handler;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CodigoRequisicao.VOICE_SEARCH:
                // Only the first entry of the recognizer's result list is used as the search text.
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    String strSpeech = result.get(0);
                    tela.filtrarProdutosBusca(strSpeech);
                }
                break;
            // 1066 is the request code abrirMenuMovimentos uses, so returning from the movements
            // screen reloads the quotation list from the facade.
            case 1066:
                // Returning from the movements screen
                try {
                    facade.atualizarCotacaoList();
                } catch (Exception e) {
                    handleError(e);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Errors, including lost connectivity, are caught inside the task and sent to handleError, so
     * the caller never sees an exception.
     */
    public void pesquisarProdutos(final CotacaoFiltrosTO filtros) {
        new WsViewTask(this) {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    hasInternetConnection();
                    facade.pesquisarProdutos(filtros);
                } catch (Exception e) {
                    handleError(e);
                }
                return null;
            }
        };
    }

    /**
     * Unlike most methods here, this runs on the calling thread and throws to the caller,
     * including the WSException from the connectivity check.
     */
    public void validarDadosObrigatorios() throws Exception {
        hasInternetConnection();
        facade.validarDadosObrigatorios();
    }

    public void alterarGrupoGrupo(final String idGrupoProduto) {
        new WsViewTask(this) {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    hasInternetConnection();
                    facade.alterarGrupoProduto(idGrupoProduto);
                } catch (Exception e) {
                    handleError(e);
                }
                return null;
            }
        };
    }

    /**
     * The key is matched ignoring case. An unknown key calls nothing on the facade but still
     * clears the product cache and marks the quotation changed. If the facade call throws, both
     * the cache and alterado are left as they were.
     */
    public void alterarId(final String key, final String id) {
        new WsViewTask(this) {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    hasInternetConnection();
                    if ("profissional".equalsIgnoreCase(key)) {
                        facade.alterarProfissional(id);
                    } else if ("segmento".equalsIgnoreCase(key)) {
                        facade.alterarSegmento(id);
                    } else if ("filial".equalsIgnoreCase(key)) {
                        facade.alterarFilial(id);
                    } else if ("tabelaPreco".equalsIgnoreCase(key)) {
                        facade.alterarTabelaPreco(id);
                    } else if ("cliente".equalsIgnoreCase(key)) {
                        facade.alterarCliente(id);
                    } else if ("local".equalsIgnoreCase(key)) {
                        facade.alterarLocal(id);
                    }
                    dadosIniciaisProdutoTO = null;
                    alterado = true;
                } catch (Exception e) {
                    handleError(e);
                }
                return null;
            }
        };
    }

    public void selecionarItem(final Long idProduto) {
        new WsViewTask(this) {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    hasInternetConnection();
                    facade.selecionarProduto(idProduto);
                } catch (Exception e) {
                    handleError(e);
                }
                return null;
            }
        };
    }

    /**
     * Connectivity is checked before the dialog is shown, and a failure is thrown to the caller.
     * Answering anything but OK rolls back the pending changes on that item instead of removing
     * it.
     */
    public void removerProduto(final Long idProduto) throws WSException {
        hasInternetConnection();
        WsDialog.showConfirmation(SISTEMA_TITULO, "standard.pedido.msg.cotacao.remover.item.confirmacao", new DialogOnResultListener() {
            @Override
            public void onResultHandler(EButtonResult result) {
                if (result == EButtonResult.OK) {
                    removerItem(idProduto);
                } else {
                    facade.rollbackItem(idProduto);
                }
            }
        });
    }

    /**
     * The snackbar and alterado are reached only when removerItem returns without throwing.
     */
    private void removerItem(final Long idProduto) {
        new WsViewTask(this) {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    hasInternetConnection();
                    facade.removerItem(idProduto);
                    alterado = true;
                    Snackbar.make(tela.mCoordinator, AppMessages.get("standard.pedido.msg.cotacao.remover.item.sucesso"), Snackbar.LENGTH_SHORT).show();
                } catch (Exception e) {
                    handleError(e);
                }
                return null;
            }
        };
    }

    /**
     * Each item edit follows the same order: select the product, change one field, then confirm. A
     * failure at any step rolls back that product's pending change before the error is reported,
     * and alterado is set only after a successful confirm.
     */
    public void alterarItemQuantidade(final Long idProduto, final BigDecimal saldoInicial) {
        new WsViewTask(this) {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    hasInternetConnection();
                    facade.selecionarProduto(idProduto);
                    facade.alterarSaldoInicial(saldoInicial);
                    facade.confirmarItem();
                    alterado = true;
                } catch (Exception e) {
                    facade.rollbackItem(idProduto);
                    handleError(e);
                }
                return null;
            }
        };
    }

    /**
     * Same select, change, confirm and rollback sequence as the quantity edit, applied to the item
     * price.
     */
    public void alterarItemPreco(final Long idProduto, final BigDecimal preco) {
        new WsViewTask(this) {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    hasInternetConnection();
                    facade.selecionarProduto(idProduto);
                    facade.alterarItemPreco(preco);
                    facade.confirmarItem();
                    alterado = true;
                } catch (Exception e) {
                    facade.rollbackItem(idProduto);
                    handleError(e);
                }
                return null;
            }
        };
    }

    /**
     * Same sequence, applied to the start date of the item's validity period.
     */
    public void alterarItemDataInicioVigencia(final Long idProduto, final Date date) {
        new WsViewTask(this) {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    hasInternetConnection();
                    facade.selecionarProduto(idProduto);
                    facade.alterarItemDataInicioVigencia(date);
                    facade.confirmarItem();
                    alterado = true;
                } catch (Exception e) {
                    facade.rollbackItem(idProduto);
                    handleError(e);
                }
                return null;
            }
        };
    }

    /**
     * Same sequence, applied to the end date of the item's validity period.
     */
    public void alterarItemDataFimVigencia(final Long idProduto, final Date date) {
        new WsViewTask(this) {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    hasInternetConnection();
                    facade.selecionarProduto(idProduto);
                    facade.alterarItemDataFimVigencia(date);
                    facade.confirmarItem();
                    alterado = true;
                } catch (Exception e) {
                    facade.rollbackItem(idProduto);
                    handleError(e);
                }
                return null;
            }
        };
    }

    /**
     * Same sequence, applied to the item's free-text note.
     */
    public void alterarItemObservacao(final Long idProduto, final String observacao) {
        new WsViewTask(this) {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    hasInternetConnection();
                    facade.selecionarProduto(idProduto);
                    facade.alterarItemObservacao(observacao);
                    facade.confirmarItem();
                    alterado = true;
                } catch (Exception e) {
                    facade.rollbackItem(idProduto);
                    handleError(e);
                }
                return null;
            }
        };
    }

    /**
     * Synchronous, with exceptions thrown to the caller. It confirms whatever item the facade
     * currently has selected.
     */
    public void confirmarItem() throws Exception {
        hasInternetConnection();
        facade.confirmarItem();
    }

    /**
     * The movements screen receives the user, quotation and product ids and is started with
     * request code 1066, which onActivityResult handles. For a quotation not yet saved,
     * IDCONTROLECOTA is passed as 0.
     */
    public void abrirMenuMovimentos(final Long idProduto) throws WSException {
        new WsViewTask(this) {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    hasInternetConnection();
                    HashMap<String, Object> parametros = new HashMap<>();
                    parametros.put("IDUSUARIOLOGADO", idUsuarioLogado);
                    parametros.put("IDCONTROLECOTA", idControleCota);
                    parametros.put("IDPRODUTO", idProduto);

                    iniciarActivityForResult(CotacaoMovimentoActivity.class, parametros, 1066);
                } catch (Exception e) {
                    handleError(e);
                }
                return null;
            }
        };

    }

    /**
     * A null id does nothing. The id is passed as a string extra, unlike the Long values used for
     * the movements screen.
     */
    public void abrirTelaProdutoImagem(Long idProduto) {
        if (idProduto != null) {
            HashMap<String, String> parametros = new HashMap<>();
            parametros.put("idProduto", idProduto.toString());
            iniciarActivity(ProdutoImagemActivity.class.getName(), parametros);
        }
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    /**
     * When the facade call fails, the error is reported and the method returns false, so the
     * screen is treated as not editable.
     */
    public boolean isEditavel() {
        boolean editavel = false;
        try {
            editavel = facade.isEditavel();
        } catch (Exception e) {
            handleError(e);
        }
        return editavel;
    }


    /**
     * True only when the activity was opened with a nonzero IDCONTROLECOTA, even if a new
     * quotation has since been saved.
     */
    public boolean isEdicao() {
        return idControleCota != 0;
    }

    /**
     * True only when the access-profile code equals "PV", ignoring case.
     */
    public boolean isVendedor() {
        return "PV".equalsIgnoreCase(sglPerfilAcesso);
    }

    /**
     * The success dialog is shown only when gravarCotacao returns without throwing.
     */
    public void gravarCotacao() {
        new WsViewTask(this) {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    hasInternetConnection();
                    facade.gravarCotacao();
                    WsDialog.showInfoDialog("standard.pedido.msg.cotacao.gravado.com.sucesso");
                } catch (Exception e) {
                    handleError(e);
                }
                return null;
            }
        };
    }

    /**
     * The activity closes only if finalizarCotacao returns a non-null quotation and the user
     * dismisses the info dialog. A null return shows nothing and keeps the screen open.
     */
    public void finalizarCotacao() {
        new WsViewTask(this) {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    hasInternetConnection();
                    CotacaoTO cotacaoTO = facade.finalizarCotacao();
                    if (cotacaoTO != null) {
                        WsDialog.showInfoDialog("standard.pedido.msg.cotacao.finalizado", new DialogOnClickListener() {
                            @Override
                            public void onClickHandler(DialogInterface dialog, int which) throws Exception {
                                finish();
                            }
                        });
                    }
                } catch (Exception e) {
                    handleError(e);
                }
                return null;
            }
        };
    }

    /**
     * The device connection is checked before the host, each with its own message key, so the
     * thrown WSException tells which check failed. It throws instead of returning a value, and
     * callers rely on that to stop before calling the facade.
     */
    public void hasInternetConnection() throws WSException {
        if (!WsAndroidViewConfiguration.hasInternetConnection()) {
            throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao");
        } else if (!RetrofitUtil.hostAvailabilityCheck()) {
            throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao.servidor.indisponivel");
        }
    }

    /**
     * The key argument is not used. The list always replaces the product subgroup list of the
     * filters dialog.
     */
    public void atulizarList(String key, List<ComboTO> list) {
        cotacaoFiltrosDialog.setSubGrupoProdutoList(list);
    }

    /**
     * Request codes for activities started from this screen. VOICE_SEARCH is matched in
     * onActivityResult to read speech-recognition results.
     */
    public static class CodigoRequisicao {
        public static final int VOICE_SEARCH = 200;
    }

}
