package com.dorrotec.sim3g.modulo.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.dorrotec.sim3g.modulo.dashboard.android.api.dashboard.DashboardActivity;
import com.dorrotec.sim3g.modulo.dashboard.android.api.dashboard.DashboardWebView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * The dashboard, as its main-menu entry opens it: the dashboard maria may see is chosen, its view
 * becomes a page whose indicator loads the dashboard page; when that has loaded, the page gets its
 * grid's cell (criaGrid) and the indicator's data that the sync left in the cache.
 */
public class DashboardAbrirTest extends ProgramaComDashboard {

	@Test
	public void abreOsIndicadoresDoDashboardComOsDadosDaSincronizacao() throws Exception {
		DashboardActivity dashboard = abrirDashboard();

		List<DashboardWebView> paginas = paginasDosIndicadores(dashboard.getWindow().getDecorView());
		assertEquals(1, paginas.size());
		DashboardWebView pagina = paginas.get(0);
		assertEquals("file:///android_asset/dashboard/dashboard.html", Shadows.shadowOf(pagina).getLastLoadedUrl());

		carregarPagina(pagina);
		String criaGrid = Shadows.shadowOf(pagina).getLastLoadedUrl();
		assertTrue(criaGrid, criaGrid.startsWith("javascript:criaGrid('") && criaGrid.contains("indicador30"));
		String dados = frameDaPagina(pagina).getDadosIndicador("30");
		assertTrue(dados, dados.contains("Vendas por região") && dados.contains("\"Norte\"") && dados.contains("1200"));
	}

	@Test
	public void deslizarAPaginaEmTelaCheiaNaoSaiDaTelaCheia() throws Exception {
		DashboardActivity dashboard = abrirDashboard();
		DashboardWebView pagina = paginasDosIndicadores(dashboard.getWindow().getDecorView()).get(0);
		dashboard.setFullscreenDashboard(true);

		View.OnTouchListener toque = Shadows.shadowOf(pagina).getOnTouchListener();
		toque.onTouch(pagina, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
		toque.onTouch(pagina, MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 400, 202, 0));

		assertTrue(dashboard.getWindow().getDecorView().getSystemUiVisibility() != View.SYSTEM_UI_FLAG_VISIBLE);
	}
}
