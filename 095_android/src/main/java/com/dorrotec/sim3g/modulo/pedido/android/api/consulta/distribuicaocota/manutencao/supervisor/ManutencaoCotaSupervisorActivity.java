/*
 * Shows one quota's distribution among supervisors and lets the user change it. onCreate reads
 * idCota and produtoDescricao from the intent extras and builds the Frame. When a connection and
 * the host are available, it then creates the Retrofit service with the logged user's credentials
 * and loads the initial data. atualizarDadosIniciais and atualizar run their blocking Retrofit
 * calls inside WsViewTask subclasses. atualizar sends one supervisor's row and then queues a
 * reload of the initial data, so the Frame's list and totals are rewritten from the server after
 * each change. The search item forwards typed text to the Frame's filter, and abrirTelaVendedor
 * opens the vendor screen for a chosen supervisor.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.manutencao.supervisor;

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

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.facade.IDistribuicaoCotaSupervisorService;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.to.DistribuicaoCotaSuperiorDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.to.DistribuicaoCotaSupervisorTO;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.manutencao.vendedor.ManutencaoCotaVendedorActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.to.ResponseTO;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ManutencaoCotaSupervisorActivity extends ActionBarActivity {

    /**
     * Built in onCreate before any load; both loading methods write into it.
     */
    private ManutencaoCotaSupervisorFrame tela;
    /**
     * Stays 0 when the intent carries no "idCota" extra; it is sent with every service call and
     * passed on to the vendor screen.
     */
    private long idCota;
    private String produtoDescricao;
    /**
     * Menu item ids; ATUALIZAR is matched in onOptionsItemSelected, while FILTRAR only identifies
     * the search item, whose work happens in its query listener.
     */
    private final int ATUALIZAR = 20;
    private final int FILTRAR = 10;
    /**
     * Only assigned when both checks in onCreate pass; otherwise the error dialog closes the
     * screen.
     */
    private IDistribuicaoCotaSupervisorService service;
    private String sglPerfilAcesso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Lifts every StrictMode thread check for the calling thread before the checks and
            // calls below run.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("idCota"))
                    this.idCota = extras.getLong("idCota");
                if (extras.containsKey("produtoDescricao"))
                    this.produtoDescricao = extras.getString("produtoDescricao");
            }

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setSubtitle(this.produtoDescricao);
            }

            this.tela = new ManutencaoCotaSupervisorFrame(this);
            this.setContentView(this.tela.getContentView());

            // Both checks must pass; otherwise an error dialog is shown whose button finishes the
            // activity, and no service is created.
            if (WsAndroidViewConfiguration.hasInternetConnection() && RetrofitUtil.hostAvailabilityCheck()) {
                // Credentials and the access profile come from the user held in Sim3gThreadLocal,
                // so a user must be set there before this screen opens.
                Usuario usuario = Sim3gThreadLocal.getUsuario();
                String login = usuario.getLogin();
                String senha = usuario.getSenha();
                sglPerfilAcesso = usuario.getPerfilAcesso().getSglPerfilAcesso();
                RetrofitUtil retrofitUtil = new RetrofitUtil(login, senha);
                this.service = retrofitUtil.getService(IDistribuicaoCotaSupervisorService.class);
                atualizarDadosIniciais();
            } else
                WsDialog.showErroDialog("relatorio.conexao.urlinvalida", new DialogOnClickListener() {
                    @Override
                    public void onClickHandler(DialogInterface dialog, int which) throws Exception { finish(); }
                });
        } catch (Exception e) {
            // Any failure during setup, including a missing user or access profile, is passed to
            // handleError instead of escaping onCreate.
            handleError(e);
        }
    }

    public String getSglPerfilAcesso() {
        return sglPerfilAcesso;
    }

    /**
     * Fetches the initial data for idCota and hands the response body's data to the Frame, which
     * fills the list and posts the totals to the UI thread. It runs at startup, from the refresh
     * menu item and after each atualizar.
     */
    private void atualizarDadosIniciais() {
        new WsViewTask(this) {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    Call<ResponseTO<DistribuicaoCotaSuperiorDadosIniciaisTO>> call = service.getDadosIniciais(idCota);
                    // call.execute() is synchronous, which is why it sits inside the task's
                    // doInBackground.
                    Response<ResponseTO<DistribuicaoCotaSuperiorDadosIniciaisTO>> response = call.execute();
                    tela.atualizar(response.body().getData());
                } catch (Exception e) {
                    handleError(e);
                }
                return null;
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // PROCURAR SUPERVISOR
        SearchView searchView = new SearchView(this);
        searchView.setLayoutParams(new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.MATCH_PARENT));
        // Order 10 places the search item before the refresh item, which is added with order 20.
        MenuItem itemSearch = menu.add(0, FILTRAR, 10, AppMessages.get("button.procurar"))
                .setActionView(searchView);
        itemSearch.setIcon(R2.drawable.ic_mono_search);
        MenuItemCompat.setShowAsAction(itemSearch, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) {
                return false;
            }

            // Filters on every keystroke; returning false in both callbacks leaves the
            // SearchView's default handling in place.
            @Override public boolean onQueryTextChange(String strBusca) {
                tela.filtrar(strBusca);
                return false;
            }
        });

        MenuItem btnAtualizar = menu.add(0, ATUALIZAR, 20, AppMessages.get("button.atualizar"));
        btnAtualizar.setIcon(R2.drawable.ic_mono_refresh_dp24);
        MenuItemCompat.setShowAsAction(btnAtualizar, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Home closes the screen and refresh reloads from the server; the method returns false for
        // every item.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                this.fecharTela();
                break;
            case ATUALIZAR:
                this.atualizarDadosIniciais();
                break;
        }
        return false;
    }

    private void fecharTela() {
        this.finish();
    }

    /**
     * Passes the quota id, the chosen supervisor's id and description, and the product description
     * as parameters to the vendor activity.
     */
    public void abrirTelaVendedor(DistribuicaoCotaSupervisorTO to) {
        HashMap<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("idCota", this.idCota);
        parametros.put("idSupervisor", to.getSupervisor().getIdLong());
        parametros.put("supervisor", to.getSupervisor().getDescricao());
        parametros.put("produtoDescricao", this.produtoDescricao);
        this.iniciarActivity(ManutencaoCotaVendedorActivity.class, parametros);
    }

    /**
     * Sends one edited supervisor row for idCota. A failed HTTP status shows the body's message,
     * or the HTTP status message when there is no body. A successful status whose body code is 500
     * also shows the body's message.
     */
    public void atualizar(final DistribuicaoCotaSupervisorTO to) {
        new WsViewTask(this) {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    Call<ResponseTO<Void>> call = service.atualizarCota(idCota, to);
                    Response<ResponseTO<Void>> response = call.execute();
                    ResponseTO<Void> body = response.body();
                    if (!response.isSuccessful()){
                        WsDialog.showAvisoDialog(body != null ? body.getMessage() : response.message());
                    } else if (body.code() == 500) {
                        WsDialog.showAvisoDialog(body.getMessage());
                    }
                } catch (IOException e) {
                    // Only IOException is caught here; in every case the finally block still
                    // queues a reload.
                    handleError(e);
                } finally {
                    // The reload is posted to the UI thread, so the screen is refreshed from the
                    // server after both success and failure.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            atualizarDadosIniciais();
                        }
                    });
                }
                return null;
            }
        };
    }
}
