/*
 * Screen for searching trips. onCreate gets a facade for the current user from the factory, builds
 * a PesquisaViagemFrame from the facade's initial data, registers the frame as the facade's
 * listener and places its view inside the main menu drawer. The frame calls back into the public
 * methods here, and they forward to the facade. Removing, adding and viewing first call a facade
 * permission check, and that check stops the action by throwing. When the trip screen opened with
 * request code 1111 returns, a fresh search runs.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.pesquisaviagem;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalViagemService;
import com.dorrotec.sim3g.entity.api.enums.EOrigem;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagem.ViagemActivity;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IPesquisaViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IPesquisaViagemFacadeFactory;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;

import java.util.Date;
import java.util.HashMap;

public class PesquisaViagemActivity extends ActionBarActivity {

	private ActionBar actionBar;
	/**
	 * Id of the logged-in user, read once in onCreate from the thread-local session and used to
	 * create the facade.
	 */
	private long idUsuario;

	private PesquisaViagemFrame tela;
	/**
	 * Holds the search state for this user. It stays unset if onCreate fails, but the activity
	 * then finishes.
	 */
	private IPesquisaViagemFacade facade;
	private MenuPrincipalDrawerLayout mDrawerLayout;
	private AndroidHandlerValidation handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		handler = new AndroidHandlerValidation();
		IPesquisaViagemFacadeFactory factory = ServiceManager.get(IPesquisaViagemFacadeFactory.class);
		idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();

		// If creating the facade or loading its initial data fails, the error is shown and the
		// activity closes; the return keeps the rest of onCreate from using the unset facade and
		// frame.
		try {
			facade = factory.createNew(idUsuario);
			tela = new PesquisaViagemFrame(this, facade.getDadosIniciaisPesquisaViagemTO());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			finish();
			return;
		}

		// Registered only after the frame exists, so the facade's notifications, such as a removed
		// trip, reach the frame's listener methods.
		facade.adicionarListener(tela);

		actionBar = getSupportActionBar();
		actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_logo);

		// TODO Revisar esse título
		StringBuffer strTitle = new StringBuffer();
		strTitle.append(AppMessages.get("standard.viagem.pesquisa.viagem"));
		setTitle(strTitle.toString());

		// Inserir o Menu Drawer apenas no Fragmento Raiz do aplicativo
		mDrawerLayout = new MenuPrincipalDrawerLayout(this, actionBar, null, true);

		mDrawerLayout.setAtivo(IMenuPrincipalViagemService.class, false);

		WsLinearLayout layoutTela = tela.getRootView();
		// The frame's root view becomes the drawer's content, and the drawer becomes the
		// activity's whole content view.
		mDrawerLayout.adicionarTela(layoutTela);
		setContentView(mDrawerLayout);
	}

	@Override
	public void onBackPressed() {
		// Back first leaves the result list and returns to the filters; only a second back, from
		// the filter view, closes the screen.
		if (tela.isListagemVisible()) {
			tela.esconderLayoutListagem();
		} else {
			finish();
		}
	}

	@Override
	public Object getHandler() {
		return handler;
	}

	/**
	 * Called by the frame each time a professional is selected in its spinner.
	 */
	public void alterarProfissional(final String idProfissional) throws WSException {
		facade.alterarProfissional(idProfissional);
	}

	/**
	 * Called from the frame's background task. It returns nothing, so the frame gets the found
	 * trips only through its listener methods.
	 */
	public void pesquisarViagens(final String idProfissional, final String idUnidade, final Date periodoDe, final Date periodoAte, final boolean pendentes, final boolean aprovadas, final boolean reprovadas, final String numeroViagem)
			throws Exception {
		facade.pesquisarViagens(idProfissional, idUnidade, periodoDe, periodoAte, pendentes, aprovadas, reprovadas, numeroViagem);
	}

	public void removerViagem(final String idViagem) throws WSException {
		// The permission check runs before the dialog; if it throws, no confirmation is shown and
		// the exception goes to the caller.
		facade.permiteRemoverViagem(idViagem, EOrigem.ANDROID.getSglOrigem());
		WsDialog.showConfirmation(AppMessages.get("standard.viagem.excluir.titulo"), AppMessages.get("standard.viagem.excluir.viagem.confirmacao"), new DialogOnResultListener() {

			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				// Only the OK button deletes; any other button leaves the trip in place.
				if (result == EButtonResult.OK) {
					facade.removerViagem(idViagem);
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		super.onCreateOptionsMenu(menu);
		// The item is added with item id 0, which equals MenuPesquisaViagem.ADICIONAR, the value
		// matched in onOptionsItemSelected.
		MenuItem item = menu.add(MenuPesquisaViagem.ADICIONAR, 0, 0, AppMessages.get("button.adicionar"));
		item.setIcon(R2.drawable.ic_btn_adicionar);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		super.onOptionsItemSelected(item);
		boolean retorno = false;

		switch (item.getItemId()) {
		case MenuPesquisaViagem.ADICIONAR: {
			try {
				// Throws when adding is not allowed, so the trip screen opens only after the check
				// passes; the error is shown, not rethrown.
				facade.permiteAdicionarViagem();
				abrirTelaViagem(null);
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
			break;
		}
		// The home button toggles the main menu drawer instead of navigating up.
		case android.R.id.home:
			if (mDrawerLayout.isDrawerOpen(mDrawerLayout.getRootViewMenuPrincipal())) {
				mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
			} else {
				mDrawerLayout.openDrawer(mDrawerLayout.getRootViewMenuPrincipal());
			}
			return true;
		}

		return retorno;
	}

	public void abrirTelaViagem(final String idViagem) throws WSException {
		facade.permiteVisualizarViagem();
		HashMap<String, Long> parametros = new HashMap<String, Long>();
		// A null id, which the add action passes, is sent as 0; "42" becomes 42L. A non-numeric id
		// throws NumberFormatException.
		long idViagemLong = idViagem == null ? new Long(0) : Long.parseLong(idViagem);
		parametros.put("idViagem", idViagemLong);
		// Request code 1111 is matched in onActivityResult.
		iniciarActivityForResult(ViagemActivity.class.getName(), parametros, 1111);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result for 1111, a cancel included, reruns the search with the current filters and
		// shows the list.
		if (requestCode == 1111) {
			tela.pesquisarViagens();
			tela.exibirResultadoPesquisa();
		}
	}

	/**
	 * Holds the menu item ids; ADICIONAR must stay equal to the item id passed to menu.add.
	 */
	private class MenuPesquisaViagem {
		protected static final int ADICIONAR = 0;
	}
}
