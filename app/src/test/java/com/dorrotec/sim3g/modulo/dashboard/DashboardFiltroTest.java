/*
 * Drives the filter dialog from the dashboard's first menu item. The test opens the dashboard and
 * loads the page, picks a region in the dialog's spinner and confirms. It then checks the saved
 * filter row, the data handed to the page and the page's reload call. A second test checks the
 * dynamic date-range helper on its own.
 */
package com.dorrotec.sim3g.modulo.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Spinner;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.DashboardViewFiltroDado;
import com.dorrotec.sim3g.modulo.dashboard.android.api.dashboard.DashboardActivity;
import com.dorrotec.sim3g.modulo.dashboard.android.api.dashboard.DashboardWebView;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.util.FiltroPesquisaUtil;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The view's filter, from the dashboard's filter button: the filter's options come from SQL, so
 * the dashboard server gives them (the regions of its rows); the region chosen is saved for maria
 * and the server answers the page's data again with only that region's rows, which the page gets.
 */
public class DashboardFiltroTest extends ProgramaComDashboard {

	@Test
	public void filtraOsIndicadoresPelaRegiaoEscolhida() throws Exception {
		DashboardActivity dashboard = abrirDashboard();
		DashboardWebView pagina = paginasDosIndicadores(dashboard.getWindow().getDecorView()).get(0);
		// The page must finish loading first, so its frame holds the indicator's data that the
		// filtered answer replaces.
		carregarPagina(pagina);

		// Menu item 0 is the filter button, clicked through its action view; the wait then lets
		// the server's answer with the options arrive.
		Shadows.shadowOf(dashboard).getOptionsMenu().findItem(0).getActionView().performClick();
		esperarTarefas();
		AlertDialog filtros = ShadowAlertDialog.getLatestAlertDialog();
		// Child 1 of the dialog's view is the region spinner.
		Spinner regiao = (Spinner) ((android.view.ViewGroup) Shadows.shadowOf(filtros).getView()).getChildAt(1);
		assertEquals(3, regiao.getCount());
		assertEquals("Norte", regiao.getItemAtPosition(2));
		// Position 2 holds "Norte"; the saved filter and the refiltered data must both reflect
		// this choice.
		regiao.setSelection(2);
		filtros.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		esperarTarefas();

		// Confirming saves exactly one filter row, whose JSON bytes contain the chosen region.
		List<DashboardViewFiltroDado> salvos = DAOFactory.getDao(DashboardViewFiltroDado.class).getList();
		assertEquals(1, salvos.size());
		assertTrue(new String(salvos.get(0).getFiltroJson()), new String(salvos.get(0).getFiltroJson()).contains("Norte"));
		String dados = frameDaPagina(pagina).getDadosIndicador("30");
		// The page's data now has Norte rows and no Sul rows, so the server answered again with
		// only the chosen region.
		assertTrue(dados, dados.contains("\"Norte\""));
		assertFalse(dados, dados.contains("\"Sul\""));
		// The last URL loaded calls the page script that reloads its data.
		assertEquals("javascript:carregarDados();", Shadows.shadowOf(pagina).getLastLoadedUrl());
	}

	@Test
	public void osUltimosSeteDiasTerminamNaVesperaDaDataDeReferencia() {
		// Index 1 is the period's end: one day before the reference, at the same time of day.
		Date[] periodo = FiltroPesquisaUtil.geraDataDinamica("Ultimos", "dias", 7, new DateTime(2024, 3, 15, 12, 0).toDate(), false);

		assertEquals(new DateTime(2024, 3, 14, 12, 0).toDate(), periodo[1]);
	}
}
