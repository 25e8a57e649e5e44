/*
 * Shows the list of distributed quotas fetched from a remote service through Retrofit, using the
 * logged-in user's login and password. onCreate builds the service proxy only when a connection
 * exists and the host check passes; otherwise an error dialog closes the screen. Each list load
 * runs in a WsViewTask and hands the returned data to the frame: unfiltered on create, on resume
 * and on refresh, or filtered through pesquisar. The filter dialog is opened with data from
 * getDadosIniciaisTO, reads the shared service through getService and calls pesquisar back when
 * confirmed.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.facade.IDistribuicaoCotaListagemService;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaFiltrosDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaListagemTO;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.manutencao.supervisor.ManutencaoCotaSupervisorActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ResponseTO;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The service proxy and the profile code are set once in onCreate and read afterwards by the
 * background tasks and public methods.
 */
@Rule("mobile.regra.acesso.consulta.distribuicaocota")
public class DistribuicaoCotaListagemActivity extends ActionBarActivity {

    private DistribuicaoCotaListagemFrame tela;
    private IDistribuicaoCotaListagemService service;
    private String sglPerfilAcesso;
    /**
     * These serve as both item id and order for the menu items. FILTRAR is the search field,
     * ATUALIZAR reloads the list and PESQUISAR opens the filter dialog.
     */
    private final int FILTRAR = 10, ATUALIZAR = 20, PESQUISAR = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // permitAll lifts every StrictMode thread check, so disk or network access made on the
            // main thread during this screen's work is not flagged.
            StrictMode.setThreadPolicy(
                    new StrictMode.ThreadPolicy.Builder()
                            .permitAll()
                            .build()
            );

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);
                actionBar.setDisplayShowTitleEnabled(true);
                setTitle("Cotas distribuidas");
            }

            // The credentials taken here are given to RetrofitUtil, so every service call below
            // runs as this user.
            final Usuario usuario = Sim3gThreadLocal.getUsuario();
            final String login = usuario.getLogin();
            final String senha = usuario.getSenha();
            sglPerfilAcesso = usuario.getPerfilAcesso().getSglPerfilAcesso();

            tela = new DistribuicaoCotaListagemFrame(this);
            setContentView(tela.getContentView());

            // When this check fails, service stays unset and only the error dialog is shown.
            if (WsAndroidViewConfiguration.hasInternetConnection() && RetrofitUtil.hostAvailabilityCheck()) {
                final RetrofitUtil retrofitUtil = new RetrofitUtil(login, senha);
                this.service = retrofitUtil.getService(IDistribuicaoCotaListagemService.class);
                this.atualizarCotacoes();
            } else {
                // Closing the error dialog finishes the activity, because the screen cannot work
                // without the service.
                WsDialog.showErroDialog("relatorio.conexao.urlinvalida", new DialogOnClickListener() {
                    @Override
                    public void onClickHandler(DialogInterface dialog, int which) throws Exception {
                        finish();
                    }
                });
            }
        } catch (Exception e) {
            // Any failure during setup, including a missing user or profile, goes to the base
            // class handler.
            super.handleError(e);
        }
    }

    public IDistribuicaoCotaListagemService getService() {
        return service;
    }

    public String getSglPerfilAcesso() {
        return sglPerfilAcesso;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume means the list also refreshes after returning from the
        // supervisor maintenance screen opened by distribuirCota.
        atualizarCotacoes();
    }

    private void atualizarCotacoes() {
        // execute() below is a blocking call, so the request and the list update both stay inside
        // the task's doInBackground.
        new WsViewTask(this) {
            protected Void doInBackground(Void... params) {
                try {

                    // Passing null for all six filters asks for the unfiltered list, the same
                    // request pesquisar makes when nothing is selected.
                    final Call<ResponseTO<List<DistribuicaoCotaListagemTO>>> call = service
                            .getDistribuicaoCotaListagemTOList(null, null, null, null, null, null);

                    final Response<ResponseTO<List<DistribuicaoCotaListagemTO>>> response = call.execute();
                    // If the response has no body, this line throws and the exception reaches
                    // handleError instead of clearing the list.
                    tela.atulizarCotaList(response.body().getData());

                } catch (Exception e) {
                    handleError(e);
                }
                return null;
            }
        };
    }

    /**
     * Cria os botões do menu principal
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //CAMPO DE TEXTO PESQUISAR
        final SearchView searchView = new SearchView(this);
        searchView.setLayoutParams(new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        // The search field uses the FILTRAR id, which onOptionsItemSelected does not handle, since
        // the search field handles its own input.
        final MenuItem search = menu.add(0, FILTRAR, FILTRAR, AppMessages.get("button.procurar")).setActionView(searchView);
        search.setIcon(R2.drawable.ic_mono_search);
        MenuItemCompat.setShowAsAction(search, MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Linking the searchable info of this component lets the SearchView use the search
        // configuration declared for this activity.
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String strBusca) {
                // The list is narrowed on every text change, not on submit; returning false in
                // both handlers leaves default handling in place.
                tela.filtrar(strBusca);
                return false;
            }
        });
        //BOTÃO ATUALIZAR
        MenuItem btnAtualizar = menu.add(0, ATUALIZAR, ATUALIZAR, AppMessages.get("button.atualizar"));
        btnAtualizar.setIcon(R2.drawable.ic_mono_refresh_dp24);
        MenuItemCompat.setShowAsAction(btnAtualizar, MenuItem.SHOW_AS_ACTION_ALWAYS);

        //BOTÃO FILTRAR
        MenuItem btnFiltrar = menu.add(0, PESQUISAR, PESQUISAR, AppMessages.get("button.filtrar"));
        btnFiltrar.setIcon(R2.drawable.ic_mono_filtrar_dp24);
        MenuItemCompat.setShowAsAction(btnFiltrar, MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base class still sees every click, and this method always returns false whichever
        // item was chosen.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case ATUALIZAR:
                this.atualizarCotacoes();
                break;

            case PESQUISAR:
                this.abrirDialogFiltros();
                break;

            case android.R.id.home:
                fecharTela();
                break;
        }

        return false;
    }

    private void abrirDialogFiltros() {
        new WsViewTask(this) {
            protected Void doInBackground(Void... params) {
                try {

                    // This request returns the initial lists for the four combos of the filter
                    // dialog.
                    final Call<ResponseTO<DistribuicaoCotaFiltrosDadosIniciaisTO>> call = service.getDadosIniciaisTO();

                    final Response<ResponseTO<DistribuicaoCotaFiltrosDadosIniciaisTO>> response = call.execute();
                    final ResponseTO<DistribuicaoCotaFiltrosDadosIniciaisTO> body = response.body();

                    if (response.isSuccessful() && body != null)
                    {
                        // A body code of 500 is treated as a server error even though the HTTP
                        // call succeeded, and only its message is shown.
                        if(body.code() == 500){
                            WsDialog.showAvisoDialog(body.getMessage());
                        }
                        else {
                            // The dialog builds views, so it is created on the UI thread rather
                            // than inside the background task.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new DistribuicaoCotaListagemFiltrosDialog(DistribuicaoCotaListagemActivity.this, body.getData());
                                }
                            });
                        }
                    }
                    else {
                        // Respostas sem sucesso não trazem corpo
                        WsDialog.showAvisoDialog(body != null ? body.getMessage() : response.message());
                    }
                } catch (Exception e) {
                    // Any exception thrown in this task goes to handleError.
                    handleError(e);
                }
                return null;
            }
        };
    }

    private void fecharTela() {
        this.finish();
    }

    /**
     * Opens the supervisor maintenance screen with the quota id and product description as
     * parameters. The list refreshes in onResume after it returns.
     */
    public void distribuirCota(DistribuicaoCotaListagemTO to) {
        final HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("idCota", to.getIdCota());
        parametros.put("produtoDescricao", to.getDescricao());
        this.iniciarActivity(ManutencaoCotaSupervisorActivity.class, parametros);
    }

    /**
     * The request is queued asynchronously and the list is not reloaded here, so the given
     * callback decides what happens after removal.
     */
    public void removerCota(long id, Callback<ResponseTO<Boolean>> callback) {
        final Call<ResponseTO<Boolean>> call = this.service.removerCota(id);
        call.enqueue(callback);
    }

    /**
     * Each null id leaves that level unfiltered. Both dates are turned into strings by DateUtil
     * before being sent, as the service takes them as text.
     */
    public void pesquisar(final Long idSegmento, final Long idGrupoProduto, final Long idSubgrupoProduto, final Long idProduto, final Date inicio, final Date fim) {
            new WsViewTask(this) {
            protected Void doInBackground(Void... params) {
                try {

                    final Call<ResponseTO<List<DistribuicaoCotaListagemTO>>> call = service
                            .getDistribuicaoCotaListagemTOList(
                                    idSegmento, idGrupoProduto, idSubgrupoProduto, idProduto, DateUtil.dateToString(inicio), DateUtil.dateToString(fim));

                    final Response<ResponseTO<List<DistribuicaoCotaListagemTO>>> response = call.execute();
                    tela.atulizarCotaList(response.body().getData());

                } catch (Exception e) {
                    handleError(e);
                }
                return null;
            }
        };
    }
}
