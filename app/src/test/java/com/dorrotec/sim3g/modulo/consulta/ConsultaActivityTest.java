package com.dorrotec.sim3g.modulo.consulta;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.dorrotec.android.api.tela.botoes.IBotaoService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.consulta.android.api.ConsultaActivity;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.ConsultaProdutoService;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.MenuPrincipalConsultaService;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * The queries screen, opened from the main menu with the user's id, lists the query entries that
 * the started bundles and the client's bundle register (as 020_android does), in their order; tapping the products entry
 * opens the products query for the same user.
 */
public class ConsultaActivityTest extends ProgramaComUsuarioLogado {

	@Test
	public void listaAsConsultasRegistradasEAbreAEscolhida() throws Exception {
		registrarEntradasDoCliente();
		ServiceManager.getInstance().registerService(IMenuConsultaAndroid.class, new ConsultaProdutoService());

		ConsultaActivity consulta = abrirPeloMenu(MenuPrincipalConsultaService.class, ConsultaActivity.class);
		assertEquals(usuario.getIdUsuario(), consulta.getIdUsuario());
		ListView lista = listaDeConsultas(consulta.getWindow().getDecorView());
		List<String> consultas = new ArrayList<String>();
		for (int i = 0; i < lista.getAdapter().getCount(); i++) {
			consultas.add(((IBotaoService) lista.getAdapter().getItem(i)).getClass().getSimpleName());
		}
		// the products query (the client's) and the product positivation queries that the products
		// bundle (105_produto) registers, in the order of ConsultaMenu
		assertEquals("[ConsultaProdutoService, ConsultaPositivacaoProdutoService, ConsultaPositivacaoProdutoPorClienteService]", consultas.toString());

		lista.performItemClick(lista.getAdapter().getView(0, null, lista), 0, 0);
		Intent produtos = Shadows.shadowOf(consulta).getNextStartedActivity();
		assertEquals("com.dorrotec.sim3g.modulo.produto.android.api.consulta.ConsultaProdutoActivity", produtos.getComponent().getClassName());
		assertEquals(usuario.getIdUsuario(), produtos.getLongExtra("IDUSUARIO", 0));
	}

	private static ListView listaDeConsultas(android.view.View view) {
		if (view instanceof ListView && ((ListView) view).getAdapter() != null && ((ListView) view).getAdapter().getCount() > 0
				&& ((ListView) view).getAdapter().getItem(0) instanceof IMenuConsultaAndroid) {
			return (ListView) view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				ListView lista = listaDeConsultas(((android.view.ViewGroup) view).getChildAt(i));
				if (lista != null) {
					return lista;
				}
			}
		}
		return null;
	}
}
