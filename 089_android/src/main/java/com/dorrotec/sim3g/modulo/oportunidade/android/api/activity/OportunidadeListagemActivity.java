/*
 * Lists opportunities, optionally narrowed to one client and location, lets the user filter the
 * list as they type, and opens a detail screen for one opportunity. onCreate reads the optional
 * ids, gets a facade from the factory for a key and the current user, registers the frame on the
 * facade's listing event delegator and runs the load in a WsViewTask body. Typed search text is
 * passed to the frame. Closing goes through fecharTela, which drops the facade's temporary item
 * and then calls finish; finish removes the listener and clears the factory cache for the key.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.api.activity;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.frame.OportunidadeListagemFrame;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeFacadeAnd;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeFacadeFactoryAnd;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Rule("mobile.regra.acesso.oportunidade.visualizar")
public class OportunidadeListagemActivity extends ActionBarActivity{

    /**
     * Request code passed with every launch of the detail screen from abrirTelaOportunidade.
     */
    private static final int RC_OPORTUNIDADES = 120;

    private IOportunidadeFacadeFactoryAnd factory;
    private IOportunidadeFacadeAnd facade;
    private OportunidadeListagemFrame frame;

    /**
     * Boxed so that an id missing from the extras stays null and reaches buscarOportunidadeList as
     * null rather than as 0.
     */
    private Long idCliente, idLocal;
    /**
     * key is passed to factory.create, the detail screen and limparCache; finish sets it back to 0
     * after the cache is cleared.
     */
    private long key, idUsuario;
    private List<WSTutorialConfiguracao> configList = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // The containsKey check keeps the field null when the extra is absent; the 0L
                // default is only used if the key exists with no long value.
                if(extras.containsKey("idCliente")) {
                    this.idCliente = extras.getLong("idCliente", 0L);
                }
                if(extras.containsKey("idLocal")) {
                    this.idLocal = extras.getLong("idLocal", 0L);
                }
            }

            // The key is taken from the clock, so it differs from one creation of this screen to
            // the next unless two happen in the same millisecond.
            this.key = System.currentTimeMillis();
            this.idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
            this.factory = ServiceManager.get(IOportunidadeFacadeFactoryAnd.class);
            this.facade = factory.create(key, idUsuario);

            this.frame = new OportunidadeListagemFrame(this);
            // The frame receives listing events from here on; finish removes the same frame from
            // the same delegator.
            this.facade.getEventDelegatorListagem().addListener(frame);
            setContentView(frame.getContentView());

            new WsViewTask(this) {
				@Override
				protected Void doInBackground(Void... params) {
                    facade.buscarOportunidadeList(idCliente, idLocal);
					return null;
				}

			};
            // true on this first call, false when shown from the help menu item.
            this.exibirTutorial(frame, EWSTutorialTela.CLI_OPORTUNIDADE_ListagemOportunidade.toString(), true);
        } catch (final Throwable e) {
            handleError(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String strBusca) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String strBusca) {
                // Every keystroke refilters the frame; returning false leaves the default
                // SearchView handling in place.
                frame.filtrar(strBusca);
                return false;
            }
        };

        final SearchView menuSearchView = new SearchView(this);
        // The view and the menu item both use id 10, which onOptionsItemSelected does not handle.
        menuSearchView.setId(10);
        menu.add(10, 10, 10, "").setIcon(R2.drawable.ic_mono_search)
                .setActionView(menuSearchView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        menuSearchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));

        menuSearchView.setOnQueryTextListener(queryTextListener);

        // Id 100 is the one onOptionsItemSelected maps to showing the tutorial again.
        final MenuItem btnAjuda = menu.add(Menu.NONE, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            // Home and back both go through fecharTela, so the temporary item is dropped before
            // the screen closes.
            case android.R.id.home:
                fecharTela();
                break;
            case 100:
                this.exibirTutorial(frame, EWSTutorialTela.CLI_OPORTUNIDADE_ListagemOportunidade.toString(), false);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onBackPressed(){
        fecharTela();
    }

    @Override
    public void finish() {
        // Skipped when onCreate failed before the facade was assigned; in that case the key is not
        // reset.
        if (this.facade != null) {
            try {
                this.facade.getEventDelegatorListagem().removeListener(this.frame);
            } catch (final Throwable e) {
                AndroidExceptionHandler.handle(e);
            }

            if (this.factory != null) {
                this.factory.limparCache(this.key);
            }

            this.key = 0;
        }
        super.finish();
    }
    
    private void fecharTela() {
    	facade.removerItemTemporario();
    	finish();
    }

    public void abrirTelaOportunidade(final Long idOportunidade) {
		new WsViewTask(this) {
			@Override
			protected Void doInBackground(Void... params) {
				final HashMap<String,Object> parametros = new HashMap<>();
				parametros.put("key", OportunidadeListagemActivity.this.key);
				// A null id sends only the key, so the detail screen gets no idOportunidade entry.
				if(idOportunidade != null){
					parametros.put("idOportunidade", idOportunidade);
				}
				// Starts the detail activity by class name with request code 120 and the key as a
				// parameter.
				OportunidadeListagemActivity.this.iniciarActivityForResult(OportunidadeActivity.class.getName(), parametros, RC_OPORTUNIDADES);
				return null;
			}
		};
    }

	public List<WSTutorialConfiguracao> getConfigList() { return configList; }

}
