package com.dorrotec.sim3g.cliente.cda.pedido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IRetornaActivityPedidoClienteService;
import com.dorrotec.sim3g.modulo.pedido.ProgramaComPedido;
import com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigGeral;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new order for the client Padaria Central, as the visit's "new order" opens it: the block check
 * finds no block and hands on to the client's order screen (CDA), which builds the order with the
 * next number of maria's range; saving it from the summary page stores it, not finished, for her
 * client and place. Finishing it without a product is refused by the order's rules.
 */
public class NovoPedidoCdaTest extends ProgramaComPedido {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { "mobile.regra.acesso.cliente.pedido" };
	}

	@Override
	protected boolean configGeralAtiva(EPedidoConfigGeral config) {
		return config == EPedidoConfigGeral.HABILITAR_BOTAO_GRAVAR || config == EPedidoConfigGeral.HABILITAR_BOTAO_FINALIZAR;
	}

	@Test
	public void novoPedidoAbertoPeloBloqueioEGravado() throws Exception {
		Intent novoPedido = new Intent(RuntimeEnvironment.getApplication(), PedidoBloqueioActivity.class);
		novoPedido.putExtra("IDUSUARIO", usuario.getIdUsuario());
		novoPedido.putExtra("IDCLIENTE", ID_CLIENTE);
		novoPedido.putExtra("IDLOCAL", ID_LOCAL);
		PedidoBloqueioActivity bloqueio = Robolectric.buildActivity(PedidoBloqueioActivity.class, novoPedido).setup().get();
		esperarTarefas();
		assertTrue(bloqueio.isFinishing());
		Intent pedido = proximaTela(bloqueio);
		assertEquals(CdaActivity.class.getName(), pedido.getComponent().getClassName());

		CdaActivity tela = Robolectric.buildActivity(CdaActivity.class, pedido).setup().get();
		esperarTarefas();
		View gravar = acharTexto(tela.getWindow().getDecorView(), AppMessages.get("standard.pedidoconfig.button.gravar"));
		assertNotNull(textos(tela.getWindow().getDecorView()), gravar);
		gravar.performClick();
		esperarTarefas();

		assertTrue(textosDoDialogo(), textosDoDialogo().contains(AppMessages.get("standard.pedido.msg.pedido.gravado.com.sucesso")));
		List<Pedido> pedidos = new QueryBuilder(Pedido.class).getLista();
		assertEquals(1, pedidos.size());
		assertEquals("5000", pedidos.get(0).getNumeroPedido());
		assertEquals(ID_CLIENTE, pedidos.get(0).getParceiro().getIdParceiro());
		assertEquals(ID_LOCAL, pedidos.get(0).getLocal().getPK());
		assertEquals(usuario.getIdUsuario(), pedidos.get(0).getUsuarioProfissional().getIdUsuario());
		assertEquals(TipoSituacaoPedido.NAO_FINALIZADO, pedidos.get(0).getTipoSituacaoPedido().getSglTipoSituacaoPedido());

		// finishing it without any product: confirmed, then refused by the order's rules; it stays not finished
		acharTexto(tela.getWindow().getDecorView(), AppMessages.get("standard.pedidoconfig.button.finalizar")).performClick();
		esperarTarefas();
		acharTexto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AppMessages.get("button.sim")).performClick();
		esperarTarefas();
		assertTrue(textosDoDialogo(), textosDoDialogo().contains(AppMessages.get("validation.list.notempity")));
		assertEquals(TipoSituacaoPedido.NAO_FINALIZADO, ((Pedido) new QueryBuilder(Pedido.class).getLista().get(0)).getTipoSituacaoPedido().getSglTipoSituacaoPedido());
	}
}
