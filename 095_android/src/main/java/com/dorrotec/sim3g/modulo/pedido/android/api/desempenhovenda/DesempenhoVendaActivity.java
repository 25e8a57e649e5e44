/*
 * Hosts the sales performance screen. It reads the product list passed in the intent under
 * "produtos", builds a DesempenhoVendaFrame with it and shows that frame's root view. While it is
 * being built, the frame calls back into getServiceDesVenda and getUsuarioLogado, so the service
 * must be set first. A help menu item shows the screen tutorial again.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.desempenhovenda;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.pedido.api.to.DesempenhoVendaProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.impl.service.IDesempenhoVendaService;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;

public class DesempenhoVendaActivity extends ActionBarActivity {

	private DesempenhoVendaFrame tela;
	private IDesempenhoVendaService service;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(AppMessages.get("label.desempenho.venda"));
		// Must run before the frame is created, since the frame's constructor asks for this
		// service to load the bands and compute the result.
		service = ServiceManager.get(IDesempenhoVendaService.class);
		// The extra is cast without a check, so it must hold an ArrayList of
		// DesempenhoVendaProdutoTO.
		@SuppressWarnings("unchecked") ArrayList<DesempenhoVendaProdutoTO> produtos = (ArrayList<DesempenhoVendaProdutoTO>) getIntent().getSerializableExtra("produtos");
		tela = new DesempenhoVendaFrame(DesempenhoVendaActivity.this, produtos);
		// Dismisses the shared progress dialog only after the frame has been built.
		WsDialog.dismissProgressDialog();
		setContentView(tela.getRootView());

		// Called with true here on create, and with false when the help button is pressed.
		exibirTutorial(tela, EWSTutorialTela.VEN_PEDIDO_DesempenhoVenda.toString(), true);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the id onOptionsItemSelected checks for.
		MenuItem btnAjuda = menu.add(0, 1, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {
		case 1:
			exibirTutorial(tela, EWSTutorialTela.VEN_PEDIDO_DesempenhoVenda.toString(), false);
			break;
		default:
			break;
		}

		// Returns false whatever item was chosen.
		return false;
	}

	public IDesempenhoVendaService getServiceDesVenda() {
		return service;
	}

	
	/**
	 * Looks up the login controller on every call and assumes a session with a logged user exists;
	 * the frame passes the returned id to the service to load permissions.
	 */
	public long getUsuarioLogado() {
		ILoginController loginController = ServiceManager.get(ILoginController.class);
		IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();

		return usuarioSessao.getUsuarioLogadoTO().getIdUsuario();
	}


}
