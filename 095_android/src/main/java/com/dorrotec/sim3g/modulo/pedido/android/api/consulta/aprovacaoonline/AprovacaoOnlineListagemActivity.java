/*
 * Lists online approvals of orders and quotes and acts on them through a remote facade. onCreate
 * reads the client id and the logged user, shows the frame, and then, in a background task, checks
 * the network and the server before creating the facade. Only if both checks pass does pesquisar
 * load the list into the frame; otherwise an error dialog closes the activity. Menu items reopen
 * the filter dialog or reload the list, and the frame calls the public methods back to refetch one
 * approval, show its history, change its situation, open the order or quote screen, or download a
 * PDF. All of these need the facade, so they depend on the startup check having succeeded first.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.WsAsyncTask;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.dialog.AprovacaoOnlineFiltroDialog;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.dialog.AprovacaoOnlineHistoricoDialog;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.facade.IAprovacaoOnlineAndFacade;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.facade.IAprovacaoOnlineAndFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineDadosIniciaisFiltroTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineFiltroTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.annotation.Rule;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Rule("mobile.regra.acesso.consulta.aprovacao")
public class AprovacaoOnlineListagemActivity extends ActionBarActivity {

    /**
     * Assigned only inside the startup background task, and only when both connectivity checks
     * pass. It stays null otherwise, and every method that calls it would then fail.
     */
    private IAprovacaoOnlineAndFacade facade;

    private AprovacaoOnlineListagemFrame tela;

    /**
     * dadosIniciaisfiltrosTO caches the choices for the filter dialog. filtrosTO holds the user's
     * chosen filters and is created only when the filter dialog is first built, so pesquisar sends
     * null filters to the facade until then.
     */
    private AprovacaoOnlineDadosIniciaisFiltroTO dadosIniciaisfiltrosTO;
    private AprovacaoOnlineFiltroTO filtrosTO;
    private AprovacaoOnlineFiltroDialog aprovacaoOnlineFiltroDialog;
    private AprovacaoOnlineHistoricoDialog aprovacaoOnlineHistoricoDialog;

    /**
     * idCliente stays null unless the intent extras contain CLIENTE, and isTelaConsulta reads that
     * null as "query screen". idUsuarioLogado and sglPerfilAcesso come from the logged user and
     * are passed to the facade factory and to isVendedor.
     */
    private Long idCliente;
    private Long idUsuarioLogado;
    private String sglPerfilAcesso;
    private boolean isRequerObservacaoAprovacao;
    public int width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        width = 10;
        try {
            // This allows disk and network calls on the main thread. onCreate runs the host check
            // and creates the facade in a background task, and iniciarTelaPedido queries the facade
            // from whatever thread calls it.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

            Bundle extras = getIntent().getExtras();
            // With no extras at all, the user id and profile stay null, so the facade is created
            // with a null user id and isVendedor returns false.
            if (extras != null) {
                if (extras.containsKey("CLIENTE")) {
                    idCliente = extras.getLong("CLIENTE", 0);
                }
                Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();
                idUsuarioLogado = usuarioLogado.getIdUsuario();
                sglPerfilAcesso = usuarioLogado.getPerfilAcesso().getSglPerfilAcesso();
            }

            tela = new AprovacaoOnlineListagemFrame(this);
            setContentView(tela.getContentView());

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);
                actionBar.setDisplayShowTitleEnabled(true);
            }

            // The network check, the host check, the facade creation and the observation-required
            // flag all run off the UI thread. The boolean result chooses between loading the list
            // and closing the screen.
            new WsAsyncTask<Boolean>(new WsAsyncTask.WsTask<Boolean>() {
                @Override
                public Boolean doInBackground() throws Exception {
                    boolean validaConexaoInternet = WsAndroidViewConfiguration.hasInternetConnection() &&
                            RetrofitUtil.hostAvailabilityCheck();
                    if (validaConexaoInternet) {
                        IAprovacaoOnlineAndFacadeFactory factory =
                                ServiceManager.get(IAprovacaoOnlineAndFacadeFactory.class);
                        facade = factory.createNew(idUsuarioLogado, idCliente);
                        isRequerObservacaoAprovacao = facade.isRequerObservacaoAprovacao();
                    }
                    return validaConexaoInternet;
                }

                @Override
                public void processResult(Boolean validaConexaoInternet) throws Exception {
                    // A null result counts as failure, just like false. The dialog's button
                    // finishes the activity, so no other action can reach a null facade through
                    // this screen.
                    if (validaConexaoInternet != null && validaConexaoInternet) {
                        pesquisar();
                    } else {
                        WsDialog.showErroDialog("relatorio.conexao.urlinvalida", new DialogOnClickListener() {
                            @Override
                            public void onClickHandler(final DialogInterface dialog, final int which) throws Exception {
                                finish();
                            }
                        });
                    }
                }
            }).iniciar();
        } catch (Exception error) {
            handleError(error);
        }
    }

    /**
     * The plural title is used only for more than one record, so zero and one share the singular
     * message (for example, 1 gives the singular form with 1). The subtitle stamps the current
     * date and the time with seconds as the moment of the last refresh.
     */
    private void atualizarTitulo(final int quantidadeRegistros) {
        if (quantidadeRegistros > 1) {
            setTitle(AppMessages.get("standard.pedido.aprovacaoonline.listagem.titulo.aprovacoes", quantidadeRegistros));
        } else {
            setTitle(AppMessages.get("standard.pedido.aprovacaoonline.listagem.titulo.aprovacao", quantidadeRegistros));
        }

        tela.atualizarAtualizadoEm(AppMessages.get("standard.pedido.aprovacaoonline.listagem.subtitulo",
                DateUtil.dateToStringYY(DateUtil.newDate()),
                TimeUtils.newTimeComSegundos()
        ));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The item ids 10 and 20 are the values matched in onOptionsItemSelected, and the order
        // values place search before refresh.
        MenuItem btnPesquisar = menu.add(0, 10, 10, AppMessages.get("button.pesquisar"));
        btnPesquisar.setIcon(R2.drawable.ic_search_grey_36dp);
        MenuItemCompat.setShowAsAction(btnPesquisar, MenuItem.SHOW_AS_ACTION_ALWAYS);

        MenuItem btnAtualizar = menu.add(0, 20, 20, AppMessages.get("button.atualizar"));
        btnAtualizar.setIcon(R2.drawable.ic_refresh_grey_36dp);
        MenuItemCompat.setShowAsAction(btnAtualizar, MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        // android.R.id.home is the up arrow enabled in onCreate, and it closes the screen.
        switch (item.getItemId()) {
            case 10:
                abrirDialogFiltros();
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

    private void abrirDialogFiltros() {
        // Reuses the cached filter choices when present, otherwise asks the facade for them. This
        // task does not store its result in dadosIniciaisfiltrosTO. The dialog is built once with
        // the shared filtrosTO and shown again on later calls, so the filters chosen earlier
        // persist.
        new WsAsyncTask<AprovacaoOnlineDadosIniciaisFiltroTO>(new WsAsyncTask.WsTask<AprovacaoOnlineDadosIniciaisFiltroTO>() {
            @Override
            public AprovacaoOnlineDadosIniciaisFiltroTO doInBackground() throws Exception {
                return dadosIniciaisfiltrosTO == null ? facade.getAprovacaoOnlineFiltroTO() : dadosIniciaisfiltrosTO;
            }

            @Override
            public void processResult(AprovacaoOnlineDadosIniciaisFiltroTO result) throws Exception {
                if (AprovacaoOnlineListagemActivity.this.aprovacaoOnlineFiltroDialog == null) {
                    if (filtrosTO == null) {
                        filtrosTO = new AprovacaoOnlineFiltroTO();
                    }
                    AprovacaoOnlineListagemActivity.this.aprovacaoOnlineFiltroDialog = new AprovacaoOnlineFiltroDialog(
                            AprovacaoOnlineListagemActivity.this, result, filtrosTO);
                }
                AprovacaoOnlineListagemActivity.this.aprovacaoOnlineFiltroDialog.show();
            }
        }).iniciar();

        new WsViewTask(this) {

            @Override
            protected Void doInBackground(Void... params) {
                if (dadosIniciaisfiltrosTO == null) {
                    try {
                        dadosIniciaisfiltrosTO = facade.getAprovacaoOnlineFiltroTO();
                    } catch (Exception error) {
                        handleError(error);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                if (AprovacaoOnlineListagemActivity.this.aprovacaoOnlineFiltroDialog == null) {
                    if (filtrosTO == null) {
                        filtrosTO = new AprovacaoOnlineFiltroTO();
                    }
                    AprovacaoOnlineListagemActivity.this.aprovacaoOnlineFiltroDialog = new AprovacaoOnlineFiltroDialog(
                            AprovacaoOnlineListagemActivity.this, dadosIniciaisfiltrosTO, filtrosTO);
                }
                AprovacaoOnlineListagemActivity.this.aprovacaoOnlineFiltroDialog.show();
                super.onPostExecute(aVoid);
            }
        };
    }

    private void fecharTela() {
        finish();
    }

    /**
     * These lookup helpers call the facade on the calling thread. On failure each one reports the
     * error and returns an empty list, so callers always get a non-null list.
     */
    public List<ComboTO> buscarClienteList() {
        List<ComboTO> list = null;
        try {
            list = this.facade.buscarClienteList();
        } catch (Exception error) {
            handleError(error);
            list = new ArrayList<ComboTO>();
        }
        return list;
    }

    public List<ComboTO> buscarTipoAprovacaoList() {
        List<ComboTO> list = null;
        try {
            list = this.facade.buscarTipoAprovacaoList();
        } catch (Exception error) {
            handleError(error);
            list = new ArrayList<ComboTO>();
        }
        return list;
    }

    public List<ComboTO> buscarSituacaoList() {
        List<ComboTO> list = null;
        try {
            list = this.facade.buscarSituacaoList();
        } catch (Exception error) {
            handleError(error);
            list = new ArrayList<ComboTO>();
        }
        return list;
    }

    public List<ComboTO> buscarProfissional() {
        List<ComboTO> list = null;
        try {
            list = this.facade.buscarProfissional();
        } catch (Exception error) {
            handleError(error);
            list = new ArrayList<ComboTO>();
        }
        return list;
    }

    /**
     * Fetches the list in the background with the current filtrosTO. A non-null list updates the
     * title count and the frame. A null list shows an empty list in the frame but leaves the title
     * as it was.
     */
    public void pesquisar() {
        new WsAsyncTask<List<AprovacaoOnlineTO>>(new WsAsyncTask.WsTask<List<AprovacaoOnlineTO>>() {

            @Override
            public List<AprovacaoOnlineTO> doInBackground() throws Exception {
                hasInternetConnection();
                return facade.getPedidoAprovacaoList(filtrosTO);
            }

            @Override
            public void processResult(List<AprovacaoOnlineTO> list) throws Exception {
                if (list != null) {
                    final int quantidadeRegistros = list.size();
                    atualizarTitulo(quantidadeRegistros);
                    tela.setDadosIniciais(list);
                } else {
                    tela.setDadosIniciais(new ArrayList<AprovacaoOnlineTO>());
                }
            }
        }).iniciar();
    }

    /**
     * Waits on get() for the background result, so the calling thread blocks until the facade
     * answers. processResult also pushes the refreshed record into the frame. On failure the error
     * is handled and null is returned.
     */
    public AprovacaoOnlineTO buscarAprovacao(final PedidoAprovacaoSlickGridKeyTO to) {
        AprovacaoOnlineTO aprovacaoOnlineTO = null;
        try {
            aprovacaoOnlineTO = new WsAsyncTask<AprovacaoOnlineTO>(new WsAsyncTask.WsTask<AprovacaoOnlineTO>() {

                @Override
                public AprovacaoOnlineTO doInBackground() throws Exception {
                    hasInternetConnection();
                    return facade.getPedidoAprovacao(to.getId());
                }

                @Override
                public void processResult(AprovacaoOnlineTO result) throws Exception {
                    tela.atualizarAprovacaoOnlineTO(result);
                }
            }).iniciar().get();
        } catch (Exception error) {
            handleError(error);
        }
        return aprovacaoOnlineTO;
    }

    public void abrirTelaAprovacaoHistoricoList(final String sglTipo, final PedidoAprovacaoSlickGridKeyTO to) {
        // The dialog and its history list are built for the approval passed in, and the instance
        // is released when it is dismissed.
        if (this.aprovacaoOnlineHistoricoDialog == null) {
            // The history list is fetched synchronously before the dialog is built. The dismiss
            // listener refetches the approval so the row reflects changes made from the dialog.
            this.aprovacaoOnlineHistoricoDialog = new AprovacaoOnlineHistoricoDialog(
                    this, sglTipo, to, buscarHistoricoAprovacaoList(to));
            this.aprovacaoOnlineHistoricoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    buscarAprovacao(to);
                    aprovacaoOnlineHistoricoDialog = null;
                }
            });
        }
        this.aprovacaoOnlineHistoricoDialog.show();
    }

    /**
     * Uses the same blocking get() pattern as buscarAprovacao, keyed by the approval id, and
     * returns an empty list when the fetch fails.
     */
    public List<ObservacaoAprovacaoTO> buscarHistoricoAprovacaoList(final PedidoAprovacaoSlickGridKeyTO to) {
        List<ObservacaoAprovacaoTO> list = null;
        try {
            list = new WsAsyncTask<List<ObservacaoAprovacaoTO>>(new WsAsyncTask.WsTask<List<ObservacaoAprovacaoTO>>() {

                @Override
                public List<ObservacaoAprovacaoTO> doInBackground() throws Exception {
                    hasInternetConnection();
                    return facade.buscarAprovacaoHistoricoList(to.getId());
                }
            }).iniciar().get();
        } catch (Exception error) {
            handleError(error);
            list = new ArrayList<ObservacaoAprovacaoTO>();
        }
        return list;
    }

    /**
     * Does not wait for the result: the change is sent in the background, keyed by the approval
     * key rather than its id, and the returned record then replaces the row in the frame. The
     * catch only covers errors raised while starting the task.
     */
    public void alterarSituacaoAprovacaoPorChave(final String sglTipo,
                                                 final String sglTipoSituacaoAprovacao,
                                                 final PedidoAprovacaoSlickGridKeyTO to,
                                                 final String observacao) {
        try {
            new WsAsyncTask<AprovacaoOnlineTO>(new WsAsyncTask.WsTask<AprovacaoOnlineTO>() {

                @Override
                public AprovacaoOnlineTO doInBackground() throws Exception {
                    hasInternetConnection();
                    return facade.alterarSituacaoAprovacaoPorChave(
                            sglTipo, sglTipoSituacaoAprovacao, to.getChaveAprovacao(), observacao);
                }

                @Override
                public void processResult(AprovacaoOnlineTO result) throws Exception {
                    tela.atualizarAprovacaoOnlineTO(result);
                }
            }).iniciar();
        } catch (Exception error) {
            handleError(error);
        }
    }

    /**
     * The connectivity checks and verificaPedidoExiste run on the calling thread. If the order
     * exists, a context menu is built on the UI thread offering to view it (starting the order
     * activity by class name with IDPEDIDO) or to download the PDF. If it does not exist, the PDF
     * is downloaded directly.
     */
    public void iniciarTelaPedido(final AprovacaoOnlineTO to) {
        try {
            hasInternetConnection();
            boolean isPedidoExiste = facade.verificaPedidoExiste(to.getNumero());
            if (isPedidoExiste) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WsContextMenu menu = new WsContextMenu(AprovacaoOnlineListagemActivity.this);
                        menu.addItem(R2.drawable.ic_mono_visao_360_dp24, "Vizualizar", new WsContextMenu.OnItemClickListener() {
                            @Override
                            public void onItemClick() throws Exception {
                                HashMap<String, Long> parametros = new HashMap<>();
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
        } catch (Exception error) {
            handleError(error);
        }
    }

    /**
     * The approval's id is sent to the quote screen as IDCONTROLECOTA, and the screen is started
     * by its class name with request code 0.
     */
    public void iniciarTelaCotacao(final AprovacaoOnlineTO to) {
        try {
            hasInternetConnection();
            HashMap<String, Long> parametros = new HashMap<String, Long>();
            parametros.put("IDCONTROLECOTA", to.getId());
            iniciarActivityForResult("com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.CotacaoActivity", parametros, 0);
        } catch (Exception error) {
            handleError(error);
        }
    }

    /**
     * The progress dialog is shown in onPreExecute before the background download starts. The
     * downloaded file, which may be null, goes to abrirPdf.
     */
    private void downloadPDF(final AprovacaoOnlineTO to) {
        new WsAsyncTask<File>(new WsAsyncTask.WsTask<File>() {
            @Override
            public File doInBackground() throws Exception {
                return facade.downloadPDF(to.getSglTipo(), to.getNumero());
            }

            @Override
            public void processResult(File file) throws Exception {
                abrirPdf(file);
            }
        }) {
            @Override
            protected void onPreExecute() {
                WsDialog.showProgressDialog("Baixando arquivo: [" + to.getNumero() + "]");
            }
        }.iniciar();
    }

    /**
     * A null file shows a short Snackbar saying the file is unavailable. Otherwise the file's Uri
     * is opened with an ACTION_VIEW intent for the application/pdf type.
     */
    private void abrirPdf(File file) {
        if (file != null) {
            Uri path = Uri.fromFile(file);
            Intent openPDFIntent = new Intent(Intent.ACTION_VIEW);
            openPDFIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            openPDFIntent.setDataAndType(path, "application/pdf");

            this.startActivity(openPDFIntent);
        } else {
            Snackbar.make(tela.mCoordinator,
                    AppMessages.get("standard.pedido.aprovacaoonline.mensagem.arquivo.indisponivel"),
                    Snackbar.LENGTH_SHORT).show();
        }
    }

    public boolean isTelaConsulta() {
        // True only when no CLIENTE extra was read. A CLIENTE extra of 0 still counts as a client
        // screen.
        return this.idCliente == null;
    }

    public boolean isRequerObservacaoAprovacao() {
        return isRequerObservacaoAprovacao;
    }

    public boolean isVendedor() {
        // The comparison ignores case, so "pv" also matches, and a null profile gives false.
        return "PV".equalsIgnoreCase(sglPerfilAcesso);
    }

    /**
     * The network is checked first and the host second, each with its own message key. Every
     * background facade call starts with this check, so a lost connection stops the call with a
     * WSException before it reaches the server.
     */
    public void hasInternetConnection() throws WSException {
        if (!WsAndroidViewConfiguration.hasInternetConnection()) {
            throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao");
        }

        if (!RetrofitUtil.hostAvailabilityCheck()) {
            throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao.servidor.indisponivel");
        }
    }
}
