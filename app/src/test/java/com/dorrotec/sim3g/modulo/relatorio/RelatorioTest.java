/*
 * Sets up two BI reports and grants only one of them to the logged user's access profile. It then
 * opens the report screen through the main menu and checks that the screen's list holds exactly
 * one entry. The base class's fixture hooks supply the profile rules and the records. The test
 * then walks the activity's view tree depth-first to reach the first RecyclerView and reads its
 * adapter's count.
 */
package com.dorrotec.sim3g.modulo.relatorio;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIGrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaGpUsu;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaPerAce;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaUsu;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIUsuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.RelatorioActivity;
import com.dorrotec.sim3g.modulo.relatorio.android.api.service.MenuPrincipalRelatorioService;

import org.junit.Test;

/**
 * The report list of the main menu shows the reports granted to the user's access profile, and
 * not those granted to no one she belongs to.
 */
public class RelatorioTest extends ProgramaComUsuarioLogado {

	@Override
	protected String[] regrasDoPerfil() {
		// The profile gets only the report module's rule, so nothing else on the menu is enabled
		// for this test.
		return new String[] { Module.RELATORIO.regra };
	}

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		// There are two reports, with keys 61 and 62. Only report 61 receives a grant below, so
		// the expected count of 1 comes from this pair.
		RelatorioBI vendas = new RelatorioBI();
		vendas.setPK(61L);
		vendas.setNome("Vendas do mes.prpt");
		RelatorioBI comissoes = new RelatorioBI();
		comissoes.setPK(62L);
		comissoes.setNome("Comissoes.prpt");
		gravarDat(RelatorioBI.class, vendas, comissoes);
		// This grant ties report 61 to the logged user's access profile. Report 62 gets no grant
		// row in any table written here.
		RelatorioBIPerfilAcesso permissao = new RelatorioBIPerfilAcesso();
		permissao.setPK(63L);
		permissao.setRelatorioBI(vendas);
		permissao.setPerfilAcesso(usuario.getPerfilAcesso());
		gravarDat(RelatorioBIPerfilAcesso.class, permissao);
		// Each remaining folder, user and group table is written by passing the class alone, with
		// no records after it.
		for (Class<?> entidade : new Class<?>[] { RelatorioBIPasta.class, RelatorioBIUsuario.class, RelatorioBIGrupoUsuario.class, UsuarioGrupoUsuario.class,
				RelatorioBIPastaUsu.class, RelatorioBIPastaPerAce.class, RelatorioBIPastaGpUsu.class }) {
			gravarDat(entidade);
		}
	}

	@Test
	public void listaSomenteRelatoriosPermitidos() throws Exception {
		RelatorioActivity tela = abrirPeloMenu(MenuPrincipalRelatorioService.class, RelatorioActivity.class);
		RecyclerView lista = listaDeRelatorios(tela.getWindow().getDecorView());
		// A count of 1 is report 61 alone. A count of 2 would mean the ungranted report 62 reached
		// the list.
		assertEquals(1, lista.getAdapter().getItemCount());
	}

	/**
	 * Searches depth-first and pre-order, trying children in index order, and returns the first
	 * RecyclerView found. It returns null when the tree has none. The test would then throw a
	 * NullPointerException on getAdapter() instead of failing the assertion.
	 */
	private static RecyclerView listaDeRelatorios(View view) {
		if (view instanceof RecyclerView) {
			return (RecyclerView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				RecyclerView lista = listaDeRelatorios(((ViewGroup) view).getChildAt(i));
				if (lista != null) {
					return lista;
				}
			}
		}
		return null;
	}
}
