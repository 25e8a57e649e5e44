/*
 * Opens and loads the dashboard, then removes every network from Robolectric's connectivity
 * manager. It clicks the filter and refresh buttons and checks that each shows its no-connection
 * message. It also checks that no filter row was saved and that the page still holds the sync's
 * data.
 */
package com.dorrotec.sim3g.modulo.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Menu;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.DashboardViewFiltroDado;
import com.dorrotec.sim3g.modulo.dashboard.android.api.dashboard.DashboardActivity;
import com.dorrotec.sim3g.modulo.dashboard.android.api.dashboard.DashboardWebView;
import com.dorrotec.util.api.AppMessages;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;

/**
 * Without a connection the dashboard asks the server nothing: its filter and refresh buttons say
 * so, and the page keeps the data of the sync.
 */
public class DashboardSemConexaoTest extends ProgramaComDashboard {

	@Test
	public void semConexaoNaoFiltraNemAtualiza() throws Exception {
		DashboardActivity dashboard = abrirDashboard();
		DashboardWebView pagina = paginasDosIndicadores(dashboard.getWindow().getDecorView()).get(0);
		carregarPagina(pagina);
		ShadowConnectivityManager conexao = Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
		// Both the network list and the active network info are cleared, so neither reports a
		// connection.
		conexao.clearAllNetworks();
		conexao.setActiveNetworkInfo(null);
		Menu menu = Shadows.shadowOf(dashboard).getOptionsMenu();

		menu.findItem(0).getActionView().performClick();
		esperarTarefas();
		assertTrue(textosDoDialogo(), textosDoDialogo().contains(AppMessages.get("standard.dashboard.msg.sem.conexao.filtrar.indicador")));

		// Item 3 is the refresh button.
		menu.findItem(3).getActionView().performClick();
		esperarTarefas();
		assertTrue(textosDoDialogo(), textosDoDialogo().contains(AppMessages.get("standard.dashboard.msg.sem.conexao.atualizar.indicador")));

		assertEquals(0, DAOFactory.getDao(DashboardViewFiltroDado.class).getList().size());
		// Sul rows still present show the page kept the sync's unfiltered data.
		assertTrue(frameDaPagina(pagina).getDadosIndicador("30").contains("\"Sul\""));
	}
}
