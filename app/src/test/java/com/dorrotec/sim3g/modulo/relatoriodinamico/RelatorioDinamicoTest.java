/*
 * Builds a text-type indicator placed in the single view of a dashboard bound to the
 * ANDROID_RELATORIO_DINAMICO module. The indicator has two text entries, and only one of them is
 * granted to the logged user. The test opens the query screen from the main menu and finds its
 * list by the type of the first item. It clicks the row whose item is the dynamic-report service
 * and takes the Intent that the click started. It then builds that activity with Robolectric and
 * asserts on the text gathered from its view tree. These records are added on top of the ones the
 * superclass writes.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.entity.api.enums.ESglModulo;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorPermissao;
import com.dorrotec.sim3g.entity.api.model.IndicadorTexto;
import com.dorrotec.sim3g.entity.api.model.TipoGrafico;
import com.dorrotec.sim3g.modulo.consulta.android.api.ConsultaActivity;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.ConsultaRelatorioDinamicoService;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.MenuPrincipalConsultaService;
import com.dorrotec.sim3g.modulo.dashboard.ProgramaComDashboard;
import com.dorrotec.sim3g.modulo.relatoriodinamico.android.api.relatorioprodutividade.RelatorioDinamicoActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The dynamic reports of the queries screen: the productivity panel of the module
 * ANDROID_RELATORIO_DINAMICO shows, view by view, the text indicators granted to the logged user,
 * and not those granted to someone else.
 */
public class RelatorioDinamicoTest extends ProgramaComDashboard {

	@Override
	protected String[] regrasDoPerfil() {
		// Besides the query and dashboard module rules, the profile carries a third rule given as
		// a literal string.
		return new String[] { Module.CONSULTA.regra, Module.DASHBOARD.regra, "mobile.regra.acesso.consulta.relatorio" };
	}

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		// The superclass's dashboard records are written first, and this method only adds to them.
		super.gravarDadosDoModulo();
		TipoGrafico texto = new TipoGrafico();
		texto.setPK(101L);
		texto.setSglTipoGrafico("ITEX");
		texto.setDescricao("Texto");
		Indicador metas = new Indicador();
		metas.setPK(102L);
		metas.setDescricao("Metas do mês");
		metas.setTitulo("Metas do mês");
		metas.setTipoGrafico(texto);
		// The indicator is marked active (1) and not inconsistent (0).
		metas.setIdnAtivo((byte) 1);
		metas.setIdnInconsistente((byte) 0);
		Dashboard relatorios = new Dashboard();
		relatorios.setPK(103L);
		relatorios.setDescricao("Relatórios");
		// The dashboard is bound to the module through the enum constant's toString() form.
		relatorios.setSglModulo(ESglModulo.ANDROID_RELATORIO_DINAMICO.toString());
		relatorios.setIdnAtivo((byte) 1);
		DashboardView visao = new DashboardView();
		visao.setPK(104L);
		visao.setDashboard(relatorios);
		visao.setOrdem(1L);
		// This link places indicator 102 inside view 104, which belongs to dashboard 103.
		DashboardViewIndicador noGrid = new DashboardViewIndicador();
		noGrid.setPK(105L);
		noGrid.setDashboardView(visao);
		noGrid.setIndicador(metas);
		// The view itself is granted to the user's access profile. The individual texts carry
		// their own per-user grants below.
		DashboardViewPermissao permissaoVisao = new DashboardViewPermissao();
		permissaoVisao.setPK(109L);
		permissaoVisao.setDashboardView(visao);
		permissaoVisao.setPerfilAcesso(usuario.getPerfilAcesso());
		// Both texts hang off the same indicator 102. Only text 106 gets a grant (108) for the
		// logged user, so text 107 is the one that must stay off the screen.
		IndicadorTexto daMaria = indicadorTexto(106L, metas, "Meta de visitas: 40");
		IndicadorTexto deOutro = indicadorTexto(107L, metas, "Meta de outro vendedor");
		IndicadorPermissao permissaoMaria = new IndicadorPermissao();
		permissaoMaria.setPK(108L);
		permissaoMaria.setIndicadorTexto(daMaria);
		permissaoMaria.setUsuario(usuario);
		// The writes follow the references: each record is written after every record it points
		// to.
		gravarDat(TipoGrafico.class, texto);
		gravarDat(Indicador.class, metas);
		gravarDat(Dashboard.class, relatorios);
		gravarDat(DashboardView.class, visao);
		gravarDat(DashboardViewIndicador.class, noGrid);
		gravarDat(DashboardViewPermissao.class, permissaoVisao);
		gravarDat(IndicadorTexto.class, daMaria, deOutro);
		gravarDat(IndicadorPermissao.class, permissaoMaria);
	}

	/**
	 * Builds a text entry for the given indicator. The text goes in as its UTF-8 bytes, the byte[]
	 * form that setTexto takes.
	 */
	private static IndicadorTexto indicadorTexto(long pk, Indicador indicador, String texto) {
		IndicadorTexto item = new IndicadorTexto();
		item.setPK(pk);
		item.setIndicador(indicador);
		item.setTexto(texto.getBytes(StandardCharsets.UTF_8));
		return item;
	}

	@Test
	public void mostraOsIndicadoresDoUsuario() throws Exception {
		ConsultaActivity consulta = abrirPeloMenu(MenuPrincipalConsultaService.class, ConsultaActivity.class);
		ListView lista = listaDeConsultas(consulta.getWindow().getDecorView());
		// The index stays -1 if no row holds a ConsultaRelatorioDinamicoService, and getView(-1)
		// below would then fail. When several rows match, the loop keeps the last one. The clicked
		// view is the row's first child, built fresh from the adapter.
		int relatorios = -1;
		for (int i = 0; i < lista.getAdapter().getCount(); i++) {
			if (lista.getAdapter().getItem(i) instanceof ConsultaRelatorioDinamicoService) {
				relatorios = i;
			}
		}
		((ViewGroup) lista.getAdapter().getView(relatorios, null, lista)).getChildAt(0).performClick();
		// proximaTela returns the Intent the query screen started after the click. That Intent
		// must target the dynamic report screen.
		Intent aberta = proximaTela(consulta);
		assertEquals(RelatorioDinamicoActivity.class.getName(), aberta.getComponent().getClassName());

		// setup() takes the activity through create, start and resume with the Intent the click
		// produced, as a real launch would.
		RelatorioDinamicoActivity tela = Robolectric.buildActivity(RelatorioDinamicoActivity.class, aberta).setup().get();
		String textos = textos(tela.getWindow().getDecorView());
		// The assertion message is the whole collected text, so a failure shows what the screen
		// actually held. Both the indicator title and the granted text 106 must appear.
		assertTrue(textos, textos.contains("Metas do mês") && textos.contains("Meta de visitas: 40"));
		// Text 107 has no grant for this user and must be absent.
		assertTrue(textos, !textos.contains("Meta de outro vendedor"));
	}

	/**
	 * Searches depth-first for the first ListView whose adapter is non-empty and whose item 0
	 * implements IMenuConsultaAndroid. A ListView that fails these checks is not returned, and its
	 * children are searched instead. The method returns null when nothing matches.
	 */
	private static ListView listaDeConsultas(View view) {
		if (view instanceof ListView && ((ListView) view).getAdapter() != null && ((ListView) view).getAdapter().getCount() > 0
				&& ((ListView) view).getAdapter().getItem(0) instanceof IMenuConsultaAndroid) {
			return (ListView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView lista = listaDeConsultas(((ViewGroup) view).getChildAt(i));
				if (lista != null) {
					return lista;
				}
			}
		}
		return null;
	}
}
