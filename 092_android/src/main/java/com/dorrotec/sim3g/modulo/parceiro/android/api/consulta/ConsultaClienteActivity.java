/*
 * Hosts the customer search screen. onCreate builds the frame, which installs itself as the
 * content view. It then gets the logged-in user's ID from the login controller, creates a customer
 * facade for that user and passes the facade's initial lists to the frame. The frame is then
 * registered as a listener on the facade, so search results flow back to it. The frame's
 * background tasks call the search and selection methods here, and each of them delegates to the
 * facade. A help menu item replays the screen's tutorial.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.consulta;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.to.PesquisaAvancadaListasTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.Set;

public class ConsultaClienteActivity extends ActionBarActivity {

	public static String idCliente;

	/**
	 * frame
	 */
	private ConsultaClienteFrame frame;
	private IClienteFacade facade;
	private IClienteFacadeFactory factory;

	private long idUsuario;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		frame = new ConsultaClienteFrame(this);

		try {
			final ILoginController loginController = ServiceManager.get(ILoginController.class);
			final IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();

			idUsuario = usuarioSessao.getUsuarioLogadoTO().getIdUsuario();

			factory = ServiceManager.get(IClienteFacadeFactory.class);
			facade = factory.create(idUsuario);
			PesquisaAvancadaListasTO dadosIniciais = facade.getPesquisaAvancadaListasTO();

			frame.setDadosIniciais(dadosIniciais);
		} catch (final Throwable e) {
			AndroidExceptionHandler.handle(e);
			// If the failure happened before the facade existed there is nothing to search with,
			// so the activity closes. A later failure, such as while loading the initial lists, is
			// reported but the screen stays open.
			if (facade == null) {
				finish();
				return;
			}
		}

		// Runs only once the facade is non-null. Without this registration the frame would never
		// receive search results.
		facade.getEventDelegator().addListener(frame);

		exibirTutorial(frame, EWSTutorialTela.CLI_PESQUISA_PesquisaCliente.toString(), true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the id that onOptionsItemSelected matches to replay the tutorial without
		// leaving the screen.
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
			exibirTutorial(frame, EWSTutorialTela.CLI_PESQUISA_PesquisaCliente.toString(), false);
			break;

		case android.R.id.home:
			super.finish();
			break;

		default:
			break;
		}
		return false;
	}

	/**
	 * Método usado para seleciona o cliente.
	 * 
	 * @param clienteTO
	 *            ClienteTO
	 * @throws Exception
	 */
	public void selecionarCliente(ClienteTO clienteTO) throws Exception {

		facade.selecionarCliente(clienteTO);

	}

	/**
	 * Método usado para selecionar a filial.
	 * 
	 * @param idFiliais
	 *            IDs das filiais.
	 */
	public void selecionarFiliais(Set<Long> idFiliais) {
		facade.selecionarFiliais(idFiliais);
	}

	/**
	 * Método usado para pesquisar clientes.
	 * 
	 * @param strBusca
	 *            String para pesquisa.
	 * @param criterioPesquisa
	 *            Critero de pesquisa.
	 * @param iniciaCom
	 *            Boleano para indicar se busca deve iniciar com ou conter.
	 */
	public void pesquisaClientes(final String strBusca, final int criterioPesquisa, final boolean iniciaCom) {
		try {
			// The frame calls this from a WsViewTask background method, so a failure is posted to
			// the UI thread before the exception handler shows it.
			facade.pesquisaClientes(criterioPesquisa, strBusca, iniciaCom, false);
		} catch (final Exception e) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					AndroidExceptionHandler.handle(e);
				}
			});
		}
	}

}
