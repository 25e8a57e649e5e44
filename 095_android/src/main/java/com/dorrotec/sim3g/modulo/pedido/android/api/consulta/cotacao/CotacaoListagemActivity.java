/*
 * Shows a list of quotations fetched from a REST service, with a search filter dialog and menu
 * actions for searching and refreshing. onCreate works out the logged-in user id, builds the
 * screen frame, creates the Retrofit service with the current user's login and password, and runs
 * a first search through atualizar. The filter dialog's initial data is loaded once and then
 * cached in dadosIniciaisTO; the buscar* methods reload single combo lists into that cache and
 * into the current dialog. abrirTelaCotacao opens CotacaoActivity with request code 3482, and
 * onActivityResult reloads the list when that screen returns.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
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
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.CotacaoActivity;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.facade.ICotacaoListagemOnlineService;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to.CotacaoListagemDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to.CotacaoListagemFiltrosTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to.CotacaoListagemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.retrofit.RetrofitRequest;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.HashMap;
import java.util.List;

@Rule(value = "mobile.regra.acesso.consulta.cotacao")
public class CotacaoListagemActivity extends ActionBarActivity {

    /**
     * Initial data for the filter dialog: null until the first abrirDialogFiltros load finishes,
     * then kept and changed in place by the buscar* methods.
     */
    private CotacaoListagemDadosIniciaisTO dadosIniciaisTO;
    /**
     * Created empty in onCreate, so the first search runs with no filter values set; the same
     * instance is passed to every filter dialog and to each pesquisarCotacoes call.
     */
    private CotacaoListagemFiltrosTO filtrosTO;
    /**
     * Replaced on every abrirDialogFiltros call; the buscar* methods always update the most
     * recently created dialog.
     */
    private CotacaoListagemFiltrosDialog filtrosDialog;
    /**
     * Set only in onCreate, and only when both the connection and host checks pass; otherwise it
     * stays null.
     */
    private ICotacaoListagemOnlineService service;
    private CotacaoListagemFrame tela;
    /**
     * Comes from the IDUSUARIO extra or the thread-local user; it stays 0 when the intent carries
     * no extras at all.
     */
    private long idUsuarioLogado;
    public int width;

    /**
     * One request helper shared by every server call in this class.
     */
    private final RetrofitRequest request = new RetrofitRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        width = 10;
        // faz com que o retrofit possa realizar chamadas REST na thread principal
        try {

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // When IDUSUARIO is missing, the id falls back to the user held in Sim3gThreadLocal.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("IDUSUARIO")) {
                    this.idUsuarioLogado = extras.getLong("IDUSUARIO");
                } else {
                    this.idUsuarioLogado = Sim3gThreadLocal.getUsuario().getIdUsuario();
                }
            } 

            filtrosTO = new CotacaoListagemFiltrosTO();
            tela = new CotacaoListagemFrame(this);
            setContentView(tela.getContentView());

            ActionBar actionBar = getSupportActionBar();

            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);
                actionBar.setDisplayShowTitleEnabled(true);
            }

            // The service is built and the first search started only when both checks pass;
            // otherwise an error dialog is shown and closes the activity once it is acknowledged.
            if (WsAndroidViewConfiguration.hasInternetConnection() && RetrofitUtil.hostAvailabilityCheck()) {
                Usuario usuario = Sim3gThreadLocal.getUsuario();
                String login = usuario.getLogin();
                String senha = usuario.getSenha();
                RetrofitUtil retrofitUtil = new RetrofitUtil(login, senha);
                service = retrofitUtil.getService(ICotacaoListagemOnlineService.class);
                atualizar();
            } else {
                WsDialog.showErroDialog("relatorio.conexao.urlinvalida", new DialogOnClickListener() {
                    @Override
                    public void onClickHandler(DialogInterface dialog, int which) throws Exception {
                        finish();
                    }
                });
            }

        } catch (Exception e) {
            // Any exception raised during setup, including one from the thread-local user lookup,
            // is passed to handleError instead of crashing onCreate.
            handleError(e);
        }
    }

    private void atualizarTitulo(final int quantidadeRegistros) {
        // Posts the change to the UI thread, so the title is set there whichever thread calls this
        // method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The plural key is used only for more than one record; for example, 0 or 1 result
                // both use the singular key, with the count passed as its argument.
                if (quantidadeRegistros > 1) {
                    setTitle(AppMessages.get("standard.pedido.cotacao.listagem.titulo.cotacoes", quantidadeRegistros));
                } else {
                    setTitle(AppMessages.get("standard.pedido.cotacao.listagem.titulo.cotacao", quantidadeRegistros));
                }

            }
        });
    }

    // *********************************************************************************************************
    //                                                   MENU
    // *********************************************************************************************************
    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        super.onCreateOptionsMenu(paramMenu);
        // Item ids 10 (search) and 20 (refresh) must match the cases in onOptionsItemSelected; the
        // same numbers also set the display order.
        MenuItem btnPesquisar = paramMenu.add(Menu.NONE, 10, 10, AppMessages.get("button.pesquisar"));
        btnPesquisar.setIcon(R2.drawable.ic_search_grey_36dp);
        MenuItemCompat.setShowAsAction(btnPesquisar, MenuItem.SHOW_AS_ACTION_ALWAYS);

        MenuItem btnAtualizar = paramMenu.add(Menu.NONE, 20, 20, AppMessages.get("button.atualizar"));
        btnAtualizar.setIcon(R2.drawable.ic_refresh_grey_36dp);
        MenuItemCompat.setShowAsAction(btnAtualizar, MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        super.onOptionsItemSelected(paramMenuItem);
        // The home arrow closes the screen, 10 opens the filter dialog and 20 runs the search
        // again.
        switch (paramMenuItem.getItemId()) {
            case android.R.id.home:
                fecharTela();
                break;
            case 10:
                abrirDialogFiltros();
                break;
            case 20:
                atualizar();
                break;
        }
        return false;
    }

    // *********************************************************************************************************
    //                                      EVENTOS E CADEIA DE EXECUÇÃO
    // *********************************************************************************************************
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 3482 is the request code used by abrirTelaCotacao, so returning from CotacaoActivity
            // reloads the list whatever resultCode it sends back.
            case 3482:
                if (WsAndroidViewConfiguration.hasInternetConnection() || RetrofitUtil.hostAvailabilityCheck()) {
                    atualizar();
                }
                break;
        }
    }

    private void fecharTela() {
        finish();
    }

    private void abrirDialogFiltros() {
        try {
            // verifica se a aplicação está com conexão com a internet
            // verifica se o host disponível
            hasInternetConnection();

            // The first call fetches the initial data in the background and builds the dialog in
            // processResult; later calls reuse the cached data and build the dialog at once.
            if (dadosIniciaisTO == null) {
                new WsAsyncTask(new WsAsyncTask.WsTask<CotacaoListagemDadosIniciaisTO>() {
                    @Override
                    public CotacaoListagemDadosIniciaisTO doInBackground() throws Exception {
                        return request.execute(service.getDadosIniciaisTO(false));
                    }

                    @Override
                    public void processResult(CotacaoListagemDadosIniciaisTO result) throws Exception {
                        dadosIniciaisTO = result;
                        filtrosDialog = new CotacaoListagemFiltrosDialog(CotacaoListagemActivity.this, dadosIniciaisTO, filtrosTO);
                    }
                }).iniciar();
            } else {
                this.filtrosDialog = new CotacaoListagemFiltrosDialog(this, dadosIniciaisTO, filtrosTO);
            }

        } catch (Exception e) {
            handleError(e);
        }
    }

    // *********************************************************************************************************
    //                                           CHAMADAS AO SERVIDOR
    // *********************************************************************************************************
    public void buscarSubGrupoProdutoList(final Long idGrupoProduto) {
        // Requires that dadosIniciaisTO and filtrosDialog are already set, which only happens
        // after the filter dialog has been opened once.
        new WsAsyncTask(new WsAsyncTask.WsTask<List<ComboTO>>() {
            @Override
            public List<ComboTO> doInBackground() throws Exception {
                return request.execute(service.buscarSubGrupoProdutoList(idGrupoProduto));
            }

            @Override
            public void processResult(List<ComboTO> result) throws Exception {
                // Replaces the cached list first, so that a filter dialog rebuilt later shows the
                // same subgroups as the one refreshed here.
                dadosIniciaisTO.setSubGrupoProdutoList(result);
                filtrosDialog.atualizarList("subGrupoProduto", dadosIniciaisTO.getSubGrupoProdutoList());
            }
        }).iniciar();
    }

    /**
     * Same pattern as buscarSubGrupoProdutoList: the result goes into the cache and the dialog's
     * "produto" list, and both fields must already be set.
     */
    public void buscarProdutoList(final Long idLocalFilial, final Long idSegmento, final Long idGrupoProduto, final Long idSubGrupoProduto) {
        new WsAsyncTask(new WsAsyncTask.WsTask<List<ComboTO>>() {
            @Override
            public List<ComboTO> doInBackground() throws Exception {
                return request.execute(service.buscarProdutoList(idLocalFilial, idSegmento, idGrupoProduto, idSubGrupoProduto));
            }

            @Override
            public void processResult(List<ComboTO> result) throws Exception {
                dadosIniciaisTO.setProdutoList(result);
                filtrosDialog.atualizarList("produto", dadosIniciaisTO.getProdutoList());
            }
        }).iniciar();
    }

    /**
     * Reloads the "local" list for the given client into the cache and the current dialog.
     */
    public void buscarLocalList(final Long idCliente) {
        new WsAsyncTask(new WsAsyncTask.WsTask<List<ComboTO>>() {
            @Override
            public List<ComboTO> doInBackground() throws Exception {
                return request.execute(service.buscarLocalList(idCliente));
            }

            @Override
            public void processResult(List<ComboTO> result) throws Exception {
                dadosIniciaisTO.setLocalList(result);
                filtrosDialog.atualizarList("local", dadosIniciaisTO.getLocalList());
            }
        }).iniciar();
    }


    public void atualizar() {
        new WsAsyncTask(new WsAsyncTask.WsTask<List<CotacaoListagemTO>>() {
            @Override
            public List<CotacaoListagemTO> doInBackground() throws Exception {
                // The check runs inside the background task, so when it fails the exception stops
                // the work before the service is called.
                hasInternetConnection();
                return request.execute(service.pesquisarCotacoes(filtrosTO));
            }

            @Override
            public void processResult(List<CotacaoListagemTO> result) throws Exception {
                int quantidadeRegistros = 0;
                // A null result leaves the displayed list unchanged, but the title is still
                // updated, with a count of 0.
                if (result != null) {
                    quantidadeRegistros = result.size();
                    tela.atualizarCotacaoList(result);
                }
                atualizarTitulo(quantidadeRegistros);
            }
        }).iniciar();
    }

    public void abrirTelaCotacao(final Long idControleCota) {
        // The Intent is started from the task's doInBackground, and any failure inside it is
        // reported through handleError.
        new WsViewTask(this) {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    hasInternetConnection();

                    HashMap<String, Object> parametros = new HashMap<>();
                    // Both ids are sent only when a quotation id is given; with a null id,
                    // CotacaoActivity is opened with an empty parameter map.
                    if (idControleCota != null) {
                        parametros.put("IDCONTROLECOTA", idControleCota);
                        parametros.put("IDUSUARIOLOGADO", idUsuarioLogado);
                    }
                    // Request code 3482 makes onActivityResult refresh the list when this screen
                    // closes.
                    iniciarActivityForResult(CotacaoActivity.class, parametros, 3482);
                } catch (Exception e) {
                    handleError(e);
                }
                return null;
            }
        };
    }

    // *********************************************************************************************************
    //                                                UTIL
    // *********************************************************************************************************
    public void hasInternetConnection() throws WSException {
        // verifica se a aplicação está com conexão com a internet
        if (!WsAndroidViewConfiguration.hasInternetConnection()) {
            // The device's connection is checked first, then the host; the first check that fails
            // decides which message key the WSException carries.
            throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao");
        }
        // verifica se o host disponível
        else if (!RetrofitUtil.hostAvailabilityCheck()) {
            throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao.servidor.indisponivel");
        }
    }

}
