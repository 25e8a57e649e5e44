/*
 * Shows a list of seller quota entries for one quota and supervisor, and lets the user filter it
 * and push edits back to a Retrofit service. onCreate reads the ids and titles from the intent,
 * builds the frame, then checks connectivity. If it is online, it creates the service with the
 * logged-in user's credentials and loads the initial data. If it is offline, it shows an error
 * dialog whose button closes the screen. atualizar sends one edited TO, reports failures in a
 * dialog, and then reloads. service, idUsuarioLogado and sglPerfilAcesso are set only in the
 * online branch, which both loading methods depend on.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.manutencao.vendedor;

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
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.facade.IDistribuicaoCotaVendedorService;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.to.DistribuicaoCotaVendedorDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.to.DistribuicaoCotaVendedorTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.to.ResponseTO;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class ManutencaoCotaVendedorActivity extends ActionBarActivity {

    private ManutencaoCotaVendedorFrame tela;
    private IDistribuicaoCotaVendedorService service;

    /**
     * These ids stay 0 and the two strings stay null when the matching intent extra is absent.
     */
    private long idCota;
    private long idSupervisor;
    private long idUsuarioLogado;
    private String sglPerfilAcesso;

    private String produtoDescricao;
    private String supervisor;

    /**
     * Each value serves as both the menu item id and its order.
     */
    private final int FILTRAR = 10;
    private final int ATUALIZAR = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // Each key is read only when present, so a missing extra leaves its field at the
            // default.
            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("idCota")) {
                    idCota = extras.getLong("idCota");
                }
                if (extras.containsKey("idSupervisor")) {
                    idSupervisor = extras.getLong("idSupervisor");
                }
                if (extras.containsKey("produtoDescricao")) {
                    produtoDescricao = extras.getString("produtoDescricao");
                }
                if (extras.containsKey("supervisor")) {
                    supervisor = extras.getString("supervisor");
                }
            }

            ActionBar actionBar = getSupportActionBar();

            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);

                actionBar.setDisplayShowTitleEnabled(true);
                // The supervisor text from the extras becomes the title and the product
                // description the subtitle.
                setTitle(supervisor);
                actionBar.setSubtitle(produtoDescricao);
            }

            tela = new ManutencaoCotaVendedorFrame(this);
            setContentView(tela.getContentView());

            // Both a network connection and a reachable host are required before any service call
            // is set up.
            if (WsAndroidViewConfiguration.hasInternetConnection()
                    && RetrofitUtil.hostAvailabilityCheck()) {

                // The user comes from the thread-local holder, and its login and password are
                // passed to RetrofitUtil to build the service.
                Usuario usuario = Sim3gThreadLocal.getUsuario();

                idUsuarioLogado = usuario.getIdUsuario();
                String login = usuario.getLogin();
                String senha = usuario.getSenha();
                sglPerfilAcesso = usuario.getPerfilAcesso().getSglPerfilAcesso();

                RetrofitUtil retrofitUtil = new RetrofitUtil(login, senha);
                service = retrofitUtil.getService(IDistribuicaoCotaVendedorService.class);
                atualizarDadosIniciais();
            } else {
                // The message key is passed to the dialog, and pressing its button finishes the
                // activity.
                WsDialog.showErroDialog("relatorio.conexao.urlinvalida", new DialogOnClickListener() {
                    @Override
                    public void onClickHandler(DialogInterface dialog, int which) throws Exception {
                        finish();
                    }
                });
            }
        } catch (Exception e) {
            // Any exception during setup is passed to handleError.
            handleError(e);
        }
    }

    /**
     * Gives the profile code to row views that need it; it is null if onCreate took the offline
     * branch.
     */
    public String getSglPerfilAcesso() {
        return sglPerfilAcesso;
    }

    /**
     * The task body requests the initial data with the logged user, quota and supervisor ids and
     * gives the response data to the frame.
     */
    private void atualizarDadosIniciais() {
        new WsViewTask(this) {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    Call<ResponseTO<DistribuicaoCotaVendedorDadosIniciaisTO>> call = service.getDadosIniciais(idUsuarioLogado, idCota, idSupervisor);
                    Response<ResponseTO<DistribuicaoCotaVendedorDadosIniciaisTO>> response = call.execute();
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

        // Botão filtrar
        SearchView searchView = new SearchView(this);
        searchView.setLayoutParams(new DrawerLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // The search item uses the SearchView as its action view and is always shown in the action
        // bar.
        MenuItem search = menu.add(0, FILTRAR, FILTRAR, AppMessages.get("button.procurar"))
                .setActionView(searchView);

        search.setIcon(R2.drawable.ic_mono_search);
        MenuItemCompat.setShowAsAction(search, MenuItem.SHOW_AS_ACTION_ALWAYS);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the default handling, since filtering already
                // happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String strBusca) {
                // Filtro todos
                tela.filtrar(strBusca);
                return false;
            }
        });

        //Botão Atualizar
        MenuItem btnAtualizar = menu.add(0, ATUALIZAR, ATUALIZAR, AppMessages.get("button.atualizar"));
        btnAtualizar.setIcon(R2.drawable.ic_mono_refresh_dp24);
        MenuItemCompat.setShowAsAction(btnAtualizar, MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base class handles the item first; this method then always returns false.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {

            case ATUALIZAR:
                atualizarDadosIniciais();
                break;

            // The action-bar home arrow closes this screen.
            case android.R.id.home:
                fecharTela();
                break;
        }
        return false;
    }

    private void fecharTela() {
        finish();
    }

    /**
     * Sends one edited seller entry for the current quota and supervisor, then reloads the list
     * whatever the outcome.
     */
    public void atualizar(final DistribuicaoCotaVendedorTO to) {
        new WsViewTask(this) {
            @Override
            protected Void doInBackground(Void... params) {
                try {

                    Call<ResponseTO<Void>> call = service.atualizarCota(idCota, idSupervisor, to);
                    Response<ResponseTO<Void>> response = call.execute();
                    ResponseTO<Void> responseTO = response.body();

                    // There are two failure paths. A non-successful HTTP status shows the HTTP
                    // message. A successful status whose body code is 500 shows the body's
                    // message; for example, HTTP 200 with body code 500 displays
                    // responseTO.getMessage(). Any other body code shows nothing.
                    if (response.isSuccessful()) {
                        if (responseTO.code() == 500) {
                            WsDialog.showAvisoDialog(responseTO.getMessage());
                        }
                    } else {
                        WsDialog.showAvisoDialog(response.message());
                    }
                } catch (IOException e) {
                    ManutencaoCotaVendedorActivity.this.handleError(e);
                } finally {
                    // Reload the data on the UI thread after every attempt
                    ManutencaoCotaVendedorActivity.this.runOnUiThread(new Runnable() {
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
