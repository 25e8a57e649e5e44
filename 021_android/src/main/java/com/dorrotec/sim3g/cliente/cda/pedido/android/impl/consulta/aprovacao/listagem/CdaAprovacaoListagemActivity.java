/*
 * Screen that fetches approvals through the inherited facade and shows them in a list. From there
 * the user can filter, refresh, view an approval's history, change its status, and open the
 * related order, quote or PDF. onCreate builds the CdaAprovacaoListagemFrame, creates filtrosTO
 * and calls pesquisar, whose result rebuilds the frame's adapter and sets the title. A single-row
 * reload (recarregarAprovacao) replaces one adapter item, while a status change posts a full
 * pesquisar on the main looper. The same filtrosTO instance is sent by every search and handed to
 * the filter dialog, which is created once and then reused.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.listagem;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.WsAsyncTask;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.to.CdaObservacaoAprovacaoTO;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.facade.ICdaHistoricoAprovacaoCallback;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.CdaAprovacaoBaseActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.dialog.CdaAprovacaoHistoricoDialog;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.dialog.CdaAprovacaoListagemFiltroDialog;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineDadosIniciaisFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.annotation.Rule;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Relies on members it does not declare (facade, handleError, hasInternetConnection,
 * utilizaAprovacaoOnline, iniciarActivityForResult); they come from CdaAprovacaoBaseActivity or
 * its ancestors.
 */
@Rule("mobile.regra.acesso.consulta.aprovacao")
public class CdaAprovacaoListagemActivity extends CdaAprovacaoBaseActivity {

    /**
     * Built in onCreate before the first search. Every result callback below writes to it, so it
     * must exist before pesquisar runs.
     */
    private CdaAprovacaoListagemFrame tela;
    /**
     * Cached filter choices for the filter dialog; while null, abrirDialogFiltros asks the facade
     * for them.
     */
    private CdaAprovacaoOnlineDadosIniciaisFiltroTO dadosIniciaisfiltrosTO;
    /**
     * Current filter criteria, passed as the same object to getPedidoAprovacaoList and to the
     * filter dialog. Changes the dialog makes to it therefore apply to the next pesquisar.
     */
    private CdaAprovacaoOnlineFiltroTO filtrosTO;
    /**
     * Created on the first open and reused afterwards, so the dialog keeps its state between
     * openings.
     */
    private CdaAprovacaoListagemFiltroDialog aprovacaoOnlineFiltroDialog;
    private CdaAprovacaoHistoricoDialog aprovacaoOnlineHistoricoDialog;
    public int width = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any setup failure, including from the facade call, goes to handleError instead of
        // escaping onCreate.
        try {
            tela = new CdaAprovacaoListagemFrame(this);
            setContentView(tela.getContentView());
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);
                actionBar.setDisplayShowTitleEnabled(true);
            }
            // filtrosTO is created before carregarDadosIniciaisFiltroAvancado and pesquisar, so
            // both receive this same instance.
            filtrosTO = new CdaAprovacaoOnlineFiltroTO();
            facade.carregarDadosIniciaisFiltroAvancado(this.filtrosTO);
            pesquisar();
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Uses the plural title key when there is more than one record and the singular key otherwise.
     * For example, 0 and 1 both use ...titulo.aprovacao, while 3 uses ...titulo.aprovacoes with 3.
     * The subtitle is stamped with the current date and the time with seconds, marking when the
     * list was loaded.
     */
    private void atualizarTitulo(final int quantidadeRegistros) {
        final ActionBar supportActionBar = getSupportActionBar();

        if (quantidadeRegistros > 1) {
            supportActionBar.setTitle(AppMessages.get("standard.pedido.aprovacaoonline.listagem.titulo.aprovacoes", quantidadeRegistros));
        } else {
            supportActionBar.setTitle(AppMessages.get("standard.pedido.aprovacaoonline.listagem.titulo.aprovacao", quantidadeRegistros));
        }

        tela.atualizarAtualizadoEm(
                AppMessages.get(
                        "standard.pedido.aprovacaoonline.listagem.subtitulo",
                        DateUtil.dateToStringYY(DateUtil.newDate()),
                        TimeUtils.newTimeComSegundos()
                )
        );
    }

    /**
     * Items are added in code. Id 10 opens the filter dialog and id 20 reruns the search, and
     * these ids must match the cases in onOptionsItemSelected. The refresh item is visible only
     * when utilizaAprovacaoOnline returns true.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuItem btnPesquisar = menu.add(Menu.NONE, 10, 10, AppMessages.get("button.pesquisar"));
        btnPesquisar.setIcon(R2.drawable.ic_mono_search);
        MenuItemCompat.setShowAsAction(btnPesquisar, MenuItem.SHOW_AS_ACTION_ALWAYS);

        MenuItem btnAtualizar = menu.add(Menu.NONE, 20, 20, AppMessages.get("button.atualizar"));
        btnAtualizar.setIcon(R2.drawable.ic_refresh_grey_36dp);
        MenuItemCompat.setShowAsAction(btnAtualizar, MenuItem.SHOW_AS_ACTION_ALWAYS);

        btnAtualizar.setVisible(this.utilizaAprovacaoOnline());

        return true;
    }

    /**
     * Dispatches on the two ids from onCreateOptionsMenu plus the home arrow, which finishes the
     * activity. The method returns false in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case 10:
                this.abrirDialogFiltros();
                break;
            case 20:
                pesquisar();
                break;
            case android.R.id.home:
                fecharTela();
                break;
        }
        return false;
    }

    /**
     * The WsAsyncTask path returns the cached choices if present, otherwise fetches them from the
     * facade. It then builds the dialog only when none exists yet, and shows it unless it is
     * already showing.
     */
    private void abrirDialogFiltros() {
        new WsAsyncTask<CdaAprovacaoOnlineDadosIniciaisFiltroTO>(new WsAsyncTask.WsTask<CdaAprovacaoOnlineDadosIniciaisFiltroTO>() {
            @Override
            public CdaAprovacaoOnlineDadosIniciaisFiltroTO doInBackground() throws Exception {
                return dadosIniciaisfiltrosTO == null ? facade.getAprovacaoOnlineFiltroTO() : dadosIniciaisfiltrosTO;
            }

            @Override
            public void processResult(CdaAprovacaoOnlineDadosIniciaisFiltroTO result) throws Exception {
                if (aprovacaoOnlineFiltroDialog == null) {
                    // filtrosTO is recreated only when null, so the dialog edits the same object
                    // that pesquisar sends.
                    if (filtrosTO == null) {
                        filtrosTO = new CdaAprovacaoOnlineFiltroTO();
                    }

                    aprovacaoOnlineFiltroDialog = new CdaAprovacaoListagemFiltroDialog(CdaAprovacaoListagemActivity.this, result, filtrosTO);
                }

                // Skips show when the reused dialog is already on screen.
                if (!aprovacaoOnlineFiltroDialog.isShowing()) {
                    aprovacaoOnlineFiltroDialog.show();
                }
            }
        }).iniciar();

        // The WsViewTask path stores the fetched choices in dadosIniciaisfiltrosTO, sending facade
        // errors to handleError. Its onPostExecute builds the dialog if needed and shows it
        // without the isShowing check.
        new WsViewTask(this) {

            @Override
            protected Void doInBackground(Void... params) {

                if (dadosIniciaisfiltrosTO == null) {
                    try {
                        dadosIniciaisfiltrosTO = facade.getAprovacaoOnlineFiltroTO();
                    } catch (Exception e) {
                        CdaAprovacaoListagemActivity.this.handleError(e);
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void result) {

                if (aprovacaoOnlineFiltroDialog == null) {
                    if (filtrosTO == null) {
                        filtrosTO = new CdaAprovacaoOnlineFiltroTO();
                    }

                    aprovacaoOnlineFiltroDialog = new CdaAprovacaoListagemFiltroDialog(CdaAprovacaoListagemActivity.this, dadosIniciaisfiltrosTO, filtrosTO);
                }

                aprovacaoOnlineFiltroDialog.show();
                super.onPostExecute(result);

            }
        };
    }

    private void fecharTela() {
        finish();
    }

    //region Métodos da facade
    public List<ComboTO> buscarClienteList() {
        // Combo loader: on any facade exception it returns an empty list after handleError, so a
        // failure never yields null.
        List<ComboTO> clienteList;

        try {
            clienteList = facade.buscarClienteList();
        } catch (Exception e) {
            clienteList = new ArrayList<ComboTO>();
            handleError(e);
        }

        return clienteList;
    }

    /**
     * Same empty-list fallback as buscarClienteList.
     */
    public List<ComboTO> buscarTipoAprovacaoList() {
        List<ComboTO> tipoList;

        try {
            tipoList = facade.buscarTipoAprovacaoList();
        } catch (Exception e) {
            tipoList = new ArrayList<ComboTO>();
            handleError(e);
        }

        return tipoList;
    }

    public List<ComboTO> buscarSituacaoList() {
        List<ComboTO> situacaoList;

        try {
            situacaoList = facade.buscarSituacaoList();
        } catch (Exception e) {
            situacaoList = new ArrayList<ComboTO>();
            handleError(e);
        }

        return situacaoList;
    }

    /**
     * Same empty-list fallback, for the professional combo.
     */
    public List<ComboTO> buscarProfissional() {
        List<ComboTO> profissionalList;

        try {
            profissionalList = facade.buscarProfissional();
        } catch (Exception e) {
            profissionalList = new ArrayList<ComboTO>();
            handleError(e);
        }

        return profissionalList;
    }

    /**
     * Runs the approval search in the background with the current filtrosTO and hands the list to
     * the frame.
     */
    public void pesquisar() {
        new WsAsyncTask<List<CdaAprovacaoOnlineTO>>(true, new WsAsyncTask.WsTask<List<CdaAprovacaoOnlineTO>>() {
            @Override
            public List<CdaAprovacaoOnlineTO> doInBackground() throws Exception {
                hasInternetConnection();
                return facade.getPedidoAprovacaoList(filtrosTO);
            }

            @Override
            public void processResult(List<CdaAprovacaoOnlineTO> result) throws Exception {
                // A null result clears the list but leaves the title and subtitle from the
                // previous load unchanged. A non-null result updates both and rebuilds the
                // adapter; for example, 5 items give a plural title and 5 rows.
                if (result != null) {
                    final int quantidadeRegistros = result.size();
                    atualizarTitulo(quantidadeRegistros);
                    tela.setDadosIniciais(result);
                } else {
                    tela.setDadosIniciais(new ArrayList<>());
                }
            }
        }).iniciar();
    }

    /**
     * Starts recarregarAprovacao and waits on it with get(). The row is therefore refreshed by
     * that task's processResult, and the fetched TO is also returned. Returns null after
     * handleError if the fetch or the wait fails.
     */
    public CdaAprovacaoOnlineTO buscarAprovacao(final PedidoAprovacaoSlickGridKeyTO to) {
        CdaAprovacaoOnlineTO aprovacaoOnlineTO = null;

        try {
            aprovacaoOnlineTO = recarregarAprovacao(to).get();
        } catch (Exception e) {
            handleError(e);
        }

        return aprovacaoOnlineTO;
    }

    /** Loads the approval in the background; on success its row in the adapter is replaced. */
    private WsAsyncTask<CdaAprovacaoOnlineTO> recarregarAprovacao(final PedidoAprovacaoSlickGridKeyTO to) {
        // iniciar() yields a WsAsyncTask. buscarAprovacao waits on it, while the history dialog's
        // dismiss callback ignores it.
        return new WsAsyncTask<CdaAprovacaoOnlineTO>(new WsAsyncTask.WsTask<CdaAprovacaoOnlineTO>() {
            @Override
            public CdaAprovacaoOnlineTO doInBackground() throws Exception {
                hasInternetConnection();
                return facade.getPedidoAprovacao(to.getId());
            }

            @Override
            public void processResult(CdaAprovacaoOnlineTO result) throws Exception {
                // Delegates to the frame's current adapter, so pesquisar must already have
                // delivered a result that set one.
                tela.atualizarAprovacaoOnlineTO(result);
            }
        }).iniciar();
    }

    public void abrirTelaAprovacaoHistoricoList(final String sglTipo, final PedidoAprovacaoSlickGridKeyTO to) {

        // The history is fetched in the background before the dialog is built. Dismissing the dialog
        // reloads this approval in the background so its row reflects changes made there.
        new WsAsyncTask<List<CdaObservacaoAprovacaoTO>>(new WsAsyncTask.WsTask<List<CdaObservacaoAprovacaoTO>>() {
            @Override
            public List<CdaObservacaoAprovacaoTO> doInBackground() throws Exception {
                hasInternetConnection();
                return facade.buscarAprovacaoHistoricoList(to.getId());
            }

            @Override
            public void processResult(List<CdaObservacaoAprovacaoTO> result) throws Exception {
                // This is a local variable, not the field of the same name, so each call builds
                // and shows a new dialog.
                final CdaAprovacaoHistoricoDialog aprovacaoOnlineHistoricoDialog = new CdaAprovacaoHistoricoDialog(CdaAprovacaoListagemActivity.this, sglTipo, to, result, new ICdaHistoricoAprovacaoCallback() {

                    @Override
                    public void dialogDismiss() {
                        recarregarAprovacao(to);
                    }
                });
                aprovacaoOnlineHistoricoDialog.show();
            }
        }).iniciar();
    }

    /**
     * Blocking variant of the history fetch: waits for the result with get(). Any failure becomes
     * an empty list after handleError.
     */
    @Override
    public List<CdaObservacaoAprovacaoTO> buscarHistoricoAprovacaoList(final PedidoAprovacaoSlickGridKeyTO to) {
        List<CdaObservacaoAprovacaoTO> aprovacaoHistoricoList;

        try {
            aprovacaoHistoricoList = new WsAsyncTask<List<CdaObservacaoAprovacaoTO>>(new WsAsyncTask.WsTask<List<CdaObservacaoAprovacaoTO>>() {
                @Override
                public List<CdaObservacaoAprovacaoTO> doInBackground() throws Exception {
                    hasInternetConnection();
                    return facade.buscarAprovacaoHistoricoList(to.getId());
                }
            }).iniciar().get();
        } catch (Exception e) {
            aprovacaoHistoricoList = new ArrayList<CdaObservacaoAprovacaoTO>();
            handleError(e);
        }

        return aprovacaoHistoricoList;
    }

    /**
     * Sends the new status and observation keyed by getChaveAprovacao, whereas the reads use
     * getId. It waits for the updated TO and returns null if anything fails. processResult
     * triggers a full pesquisar, so the list, title and subtitle are all reloaded after the change
     * rather than just this row.
     */
    @Override
    public CdaAprovacaoOnlineTO alterarSituacaoAprovacaoPorChave(final String sglTipo, final String sglTipoSituacaoAprovacao, final PedidoAprovacaoSlickGridKeyTO to, final String observacao) {
        CdaAprovacaoOnlineTO aprovacaoOnlineTO = null;

        try {
            aprovacaoOnlineTO = new WsAsyncTask<CdaAprovacaoOnlineTO>(new WsAsyncTask.WsTask<CdaAprovacaoOnlineTO>() {
                @Override
                public CdaAprovacaoOnlineTO doInBackground() throws Exception {
                    hasInternetConnection();
                    return facade.alterarSituacaoAprovacaoPorChave(sglTipo, sglTipoSituacaoAprovacao, to.getChaveAprovacao(), observacao);
                }

                @Override
                public void processResult(CdaAprovacaoOnlineTO result) throws Exception {
                    // Posting to a main-looper Handler runs the new search on the UI thread,
                    // whatever thread processResult is on.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            pesquisar();
                        }
                    });
                }
            }).iniciar().get();
        } catch (Exception e) {
            handleError(e);
        }

        return aprovacaoOnlineTO;
    }

    /**
     * Asks the facade whether the order exists. If it does, a context menu offers viewing it in
     * PedidoBloqueioActivity or downloading its PDF; if not, the PDF download starts directly. The
     * menu is built inside runOnUiThread, so this method can be entered off the UI thread.
     */
    public void iniciarTelaPedido(final CdaAprovacaoOnlineTO to) {
        try {
            hasInternetConnection();
            boolean exists = facade.verificaPedidoExiste(to.getNumero());
            if (exists) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        WsContextMenu menu = new WsContextMenu(CdaAprovacaoListagemActivity.this);
                        menu.addItem(R2.drawable.ic_mono_visao_360_dp24, "Vizualizar", new WsContextMenu.OnItemClickListener() {
                            @Override
                            public void onItemClick() throws Exception {
                                // The order screen is started by class name, with the approval id
                                // under the IDPEDIDO key and request code 0.
                                HashMap<String, Long> parametros = new HashMap<String, Long>();
                                parametros.put("IDPEDIDO", to.getId());
                                iniciarActivityForResult("com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity", parametros, 0);
                            }
                        });
                        menu.addItem(R2.drawable.ic_mono_importar_dp24, "Download pdf", new WsContextMenu.OnItemClickListener() {
                            @Override
                            public void onItemClick() throws Exception {
                                downloadPDF(to);
                            }
                        });
                        menu.show();
                    }
                });
            } else {
                downloadPDF(to);
            }
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Opens the quote screen by class name, passing the approval id under IDCONTROLECOTA. Any
     * exception, including one from hasInternetConnection, goes to handleError.
     */
    public void iniciarTelaCotacao(CdaAprovacaoOnlineTO to) {
        try {
            hasInternetConnection();
            HashMap<String, Long> parametros = new HashMap<String, Long>();
            parametros.put("IDCONTROLECOTA", to.getId());
            iniciarActivityForResult("com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.CotacaoActivity", parametros, 0);
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Fetches the PDF by type and number in the background. onPreExecute shows a progress dialog
     * labelled with the number before the fetch starts, and the resulting file goes to abrirPdf.
     */
    private void downloadPDF(CdaAprovacaoOnlineTO to) {
        new WsAsyncTask<File>(new WsAsyncTask.WsTask<File>() {
            @Override
            public File doInBackground() throws Exception {
                return facade.downloadPDF(to.getSglTipo(), to.getNumero());
            }

            @Override
            public void processResult(File result) throws Exception {
                abrirPdf(result);
            }
        }) {
            @Override
            protected void onPreExecute() {
                WsDialog.showProgressDialog("Baixando arquivo: [" + to.getNumero() + "]");
            }
        }.iniciar();
    }

    private void abrirPdf(File result) {
        if (result != null) {
            Uri path = Uri.fromFile(result);
            Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
            pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pdfOpenintent.setDataAndType(path, "application/pdf");
            startActivity(pdfOpenintent);
        } else {
            Snackbar.make(tela.mCoordinator, AppMessages.get("standard.pedido.aprovacaoonline.mensagem.arquivo.indisponivel"), Snackbar.LENGTH_SHORT).show();
        }
    }
    //endregion

}
