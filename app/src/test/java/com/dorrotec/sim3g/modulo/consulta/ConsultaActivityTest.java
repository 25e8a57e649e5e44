package com.dorrotec.sim3g.modulo.consulta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorrotec.android.api.tela.botoes.IBotaoService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IAfterSyncTaskService;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.consulta.android.api.ConsultaActivity;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.MenuPrincipalConsultaService;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.sync.android.api.service.RefreshRegrasAfterSyncService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The queries screen, opened from the main menu with the user's id, lists the query entries that
 * the started bundles register, the client's bundle (020_android) among them. The client's
 * products entry is refused while her profile lacks its rule; once a sync brings the rule, tapping
 * it opens the products query for the same user.
 */
public class ConsultaActivityTest extends ProgramaComUsuarioLogado {

	@Test
	public void listaAsConsultasRegistradasEAbreAEscolhida() throws Exception {
		ConsultaActivity consulta = abrirPeloMenu(MenuPrincipalConsultaService.class, ConsultaActivity.class);
		assertEquals(usuario.getIdUsuario(), consulta.getIdUsuario());
		ListView lista = listaDeConsultas(consulta.getWindow().getDecorView());
		List<String> consultas = new ArrayList<String>();
		for (int i = 0; i < lista.getAdapter().getCount(); i++) {
			consultas.add(((IBotaoService) lista.getAdapter().getItem(i)).getClass().getSimpleName());
		}
		// the client's products query among those that the started bundles register
		int produtos = consultas.indexOf("ConsultaProdutoService");
		assertTrue(consultas.toString(), produtos >= 0);

		// her profile lacks the products query's rule: the tap is refused and nothing opens
		View linha = ((ViewGroup) lista.getAdapter().getView(produtos, null, lista)).getChildAt(0);
		linha.performClick();
		assertNull(Shadows.shadowOf(consulta).getNextStartedActivity());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();

		// a sync brings the rule; the after-sync task refreshes the rules; now the tap opens it
		List<String> regras = new ArrayList<String>(Arrays.asList(regrasDoPerfil()));
		regras.add("mobile.regra.acesso.consulta.produtos");
		gravarRegras(regras.toArray(new String[0]));
		for (IAfterSyncTaskService tarefa : ServiceManager.getList(IAfterSyncTaskService.class)) {
			if (tarefa instanceof RefreshRegrasAfterSyncService) {
				tarefa.executeTask(consulta, 0);
			}
		}
		linha = ((ViewGroup) lista.getAdapter().getView(produtos, null, lista)).getChildAt(0);
		linha.performClick();
		Intent aberta = proximaTela(consulta);
		assertEquals("com.dorrotec.sim3g.modulo.produto.android.api.consulta.ConsultaProdutoActivity", aberta.getComponent().getClassName());
		assertEquals(usuario.getIdUsuario(), aberta.getLongExtra("IDUSUARIO", 0));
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
