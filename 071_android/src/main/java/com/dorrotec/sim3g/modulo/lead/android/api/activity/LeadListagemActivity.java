/*
 * Main lead list screen, which opens inside the main menu drawer. onCreate keys a new facade by a
 * fresh timestamp session key and the logged-in user's id. It registers the frame for list events
 * and queues the lead list load. The search box filters the frame on every keystroke. Opening a
 * lead launches LeadActivity with the same session key. On return, the facade cache for that key
 * is cleared, the facade is rebuilt, the listener is re-registered and the list is reloaded.
 * finish detaches the listener and clears the cache. Removal checks a permission rule and then
 * asks the user to confirm.
 */
package com.dorrotec.sim3g.modulo.lead.android.api.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.osgi.api.services.IPerfilAcessoValidationService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalLeadService;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.lead.android.api.frame.LeadListagemFrame;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeAnd;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeFactoryAnd;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.HashMap;

@Rule("mobile.regra.acesso.lead.visualizar")
public class LeadListagemActivity extends ActionBarActivity
{

    private MenuPrincipalDrawerLayout mDrawerLayout;

    private ActionBar actionBar;

    private LeadListagemFrame frame;

    /**
     * Session key shared with LeadActivity and used to clear the factory's cache; finish resets it
     * to 0.
     */
    private long sk;

    private long idUsuario;

    private ILeadFacadeAnd facade;

    private ILeadFacadeFactoryAnd factory;

    /**
     * Request code that marks a return from LeadActivity and triggers the reload in
     * onActivityResult.
     */
    private final static int RC_LEADS = 120;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            Bundle extras = getIntent().getExtras();
            if (extras != null)
            {
                if (extras.containsKey("idUsuario"))
                {
                    idUsuario = extras.getLong("idUsuario", 0);
                }
            }
            // Each creation gets a new key from the current time in milliseconds.
            sk = System.currentTimeMillis();
            // Any value read from the extras above is replaced here by the thread-local user's id.
            idUsuario = Sim3gThreadLocal.getUsuario()
                    .getIdUsuario();

            factory = ServiceManager.get(ILeadFacadeFactoryAnd.class);
            facade = factory.create(sk, idUsuario);

            frame = new LeadListagemFrame(this);
            facade.getEventDelegatorListagem()
                    .addListener(frame);

            actionBar = getSupportActionBar();
            actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_logo);

            mDrawerLayout = new MenuPrincipalDrawerLayout(this, actionBar, null, true);
            mDrawerLayout.setAtivo(IMenuPrincipalLeadService.class, false);

            // The frame's view is placed inside the drawer layout, and the drawer becomes the
            // activity's content.
            mDrawerLayout.adicionarTela(frame.getContentView());

            setContentView(mDrawerLayout);

            new WsViewTask(this)
            {
                @Override
                protected Void doInBackground(final Void... params)
                {
                    // The loaded list reaches the frame through the listener registered just
                    // above.
                    facade.getLeadList(idUsuario);

                    return null;
                }
            };

        }
        catch (Throwable e)
        {
            handleError(e);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // Quando é inclusão ou alteração
            case RC_LEADS:
                try
                {
                    // resultCode is not checked, so any return under RC_LEADS, including a cancel,
                    // clears the cache for sk and rebuilds the facade.
                    factory.limparCache(sk);
                    facade = factory.create(sk, idUsuario);
                    // The frame is registered on the new facade's delegator so that it receives
                    // the reloaded list.
                    facade.getEventDelegatorListagem()
                            .addListener(frame);
                    new WsViewTask(this)
                    {
                        @Override
                        protected Void doInBackground(final Void... params)
                        {
                            facade.getLeadList(idUsuario);

                            return null;
                        }
                    };
                }
                catch (Exception e)
                {
                    AndroidExceptionHandler.handle(e);
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(final String strBusca)
            {
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String strBusca)
            {
                // Filtering runs on each text change rather than on submit, and returning false
                // leaves the default SearchView handling in place.
                frame.filtrar(strBusca);
                return false;
            }
        };

        SearchView menuSearchView = new SearchView(this);
        menuSearchView.setId(10);

        // The menu item and the SearchView both use id 10; the search view is the item's action
        // view and stays in the action bar.
        menu.add(10, 10, 10, "")
                .setIcon(R2.drawable.ic_mono_search)
                .setActionView(menuSearchView)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        // Binds the search view to this activity's searchable configuration from the system
        // SearchManager.
        menuSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        menuSearchView.setOnQueryTextListener(onQueryTextListener);

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {

        super.onOptionsItemSelected(item);
        boolean retorno = false;
        switch (item.getItemId())
        {

            case android.R.id.home:
                retorno = true;
                // Home toggles the main menu drawer open or closed instead of navigating up.
                if (this.mDrawerLayout.isDrawerOpen(this.mDrawerLayout.getRootViewMenuPrincipal()))
                {
                    this.mDrawerLayout.closeDrawer(this.mDrawerLayout.getRootViewMenuPrincipal());
                }
                else
                {
                    this.mDrawerLayout.openDrawer(this.mDrawerLayout.getRootViewMenuPrincipal());
                }

                break;
        }
        // Only home reports the event as consumed.
        return retorno;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // fecharTela runs after the default back handling.
        fecharTela();
    }

    @Override
    public void finish()
    {
        // The null checks cover an onCreate that failed before the facade or factory was assigned.
        // A failure while removing the listener is handled and does not stop the cache clearing.
        if (facade != null)
        {
            try
            {
                facade.getEventDelegatorListagem()
                        .removeListener(frame);
            }
            catch (Throwable e)
            {
                AndroidExceptionHandler.handle(e);
            }
        }
        if (factory != null)
        {
            factory.limparCache(sk);
        }
        sk = 0;
        super.finish();
    }

    private void fecharTela()
    {
        // Temporary item data is cleared on the facade before finish detaches the listener and
        // clears the cache.
        facade.removerItemTemporario();
        finish();
    }

    public void abrirTelaLead(final Long idLead)
    {

        new WsViewTask(this)
        {
            @Override
            protected Void doInBackground(final Void... params)
            {
                HashMap<String, Object> parametros = new HashMap<String, Object>();
                // LeadActivity receives the same sk that onActivityResult later clears with
                // limparCache.
                parametros.put("sk", sk);
                // A null idLead leaves the key out of the map entirely.
                if (idLead != null)
                {
                    parametros.put("idLead", idLead);
                }
                // The result comes back to onActivityResult under RC_LEADS.
                iniciarActivityForResult(LeadActivity.class.getName(), parametros, RC_LEADS);

                return null;
            }
        };

    }

    public void removerLead(final Long idLead)
    {
        try
        {
            // When the service lookup returns null, the permission check is skipped and removal
            // proceeds to the dialog.
            IPerfilAcessoValidationService perfilAcessoService = ServiceManager.get(IPerfilAcessoValidationService.class, false);
            if (perfilAcessoService != null && !perfilAcessoService.possuiPermissao("mobile.regra.acesso.lead.remover"))
            {
                // This exception is caught below by AndroidExceptionHandler, so no dialog is shown
                // when permission is denied.
                throw new WSException("exception.accessdenied");
            }
            WsDialogNovo.Builder dialog = new WsDialogNovo.Builder(this);
            dialog.message(AppMessages.get("lead.remover"))
                    .textPositiveButton("sim")
                    .textNegativeButton("nao")
                    .cancelable(true)
                    .handle(new DialogOnResultListener()
                    {
                        @Override
                        public void onResultHandler(final EButtonResult result) throws Exception
                        {
                            if (result == EButtonResult.OK)
                            {
                                try
                                {
                                    // The lead is removed only when the user answers OK; the toast
                                    // appears only if removal returns normally.
                                    facade.removerLead(idLead);
                                    Toast.makeText(LeadListagemActivity.this, AppMessages.get("grid.removido.sucesso"), Toast.LENGTH_SHORT)
                                            .show();
                                }
                                catch (Throwable e)
                                {
                                    handleError(e);
                                }
                            }
                        }

                    })
                    .show();
        }
        catch (Exception e)
        {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * True when the LEAD_ETAPA module is among the active profile modules.
     */
    public boolean exibeEtapa()
    {
        return Profiles.actives.isModuloPresent(com.dorrotec.osgi.api.util.profile.Module.LEAD_ETAPA);
    }

}
