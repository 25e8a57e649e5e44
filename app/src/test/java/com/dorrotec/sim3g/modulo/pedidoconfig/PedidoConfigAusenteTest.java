package com.dorrotec.sim3g.modulo.pedidoconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoGeral;
import com.dorrotec.sim3g.modulo.pedido.ProgramaComPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigGeral;
import com.dorrotec.util.api.AppMessages;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The order settings on the device: only the web side creates a general setting that is missing;
 * on the device a setting the sync did not bring stops the new order with an error, and no
 * setting row is made up.
 */
public class PedidoConfigAusenteTest extends ProgramaComPedido {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { "mobile.regra.acesso.cliente.pedido" };
	}

	@Override
	protected boolean configGeralSincronizada(EPedidoConfigGeral config) {
		return config != EPedidoConfigGeral.HABILITAR_APROVACAO_ONLINE;
	}

	@Test
	public void configuracaoGeralAusenteImpedeONovoPedido() throws Exception {
		Intent novoPedido = new Intent(RuntimeEnvironment.getApplication(), CdaActivity.class);
		novoPedido.putExtra("IDUSUARIO", usuario.getIdUsuario());
		novoPedido.putExtra("IDCLIENTE", ID_CLIENTE);
		novoPedido.putExtra("IDLOCAL", ID_LOCAL);
		Robolectric.buildActivity(CdaActivity.class, novoPedido).setup();
		esperarTarefas();

		assertTrue(textosDoDialogo(), textosDoDialogo().contains(AppMessages.get("exception.generica")));
		assertEquals(0, new QueryBuilder(Pedido.class).getLista().size());
		assertEquals(0, new QueryBuilder(WsConfigPedidoGeral.class).fieldEQ("chave", EPedidoConfigGeral.HABILITAR_APROVACAO_ONLINE.name()).getLista().size());
	}
}
