/*
 * Screen for reordering the clients selected for a route. onCreate gets a route facade for the
 * current user from ServiceManager, then builds the ordering frame and sets it as the content
 * view. The confirm action item sends the frame's current item order to the facade and closes the
 * screen. The home arrow closes the screen without saving. getParceiroLocalSelecionados exposes
 * the facade's list of selected clients.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.facade.IRotaCadastroFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.facade.IRotaCadastroFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroClientesTO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class RotaCadastroOrdenacaoActivity extends ActionBarActivity {
	private RotaCadastroOrdenacaoFrame frame;
	private ActionBar actionBar;

	private IRotaCadastroFacadeFactory factory;
	private IRotaCadastroFacade facade;
	
	/**
	 * Item id of the confirm action; onOptionsItemSelected matches it to save the order.
	 */
	private final int CONFIRMAR_ORDEM = 1;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Sim3gThreadLocal must already hold a user, or getUsuario() returns null and this call
		// fails.
		long idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();

		factory = ServiceManager.get(IRotaCadastroFacadeFactory.class);
		facade = factory.create(idUsuario);

		frame = new RotaCadastroOrdenacaoFrame(this);

		actionBar = getSupportActionBar();
		actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);

		setTitle(AppMessages.get("standard.rota.ordenar.clientes"));

		setContentView(frame.getLayout());
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuItem btnGravarRota = menu.add(1, CONFIRMAR_ORDEM, 1, "Confirmar ordenação");
		btnGravarRota.setIcon(R2.drawable.ic_mono_confirmar_dp24);
		MenuItemCompat.setShowAsAction(btnGravarRota, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;

		case CONFIRMAR_ORDEM:
			this.facade.atualizarParceiroLocalSelecionado(frame.getItens());
			finish();
			break;
		}

		// Returns false for every item, even those handled above.
		return false;
	}

	public List<RotaCadastroClientesTO> getParceiroLocalSelecionados() {
		return this.facade.getParceiroLocalListSelecionados();
	}
}
