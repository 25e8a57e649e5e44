/*
 * Tests the order lookup. The profile gets only the client order access rule. Setup stores one
 * visible column setting per EPedidoConfigConsultaPedido constant, and order 4321 with two item
 * rows that both point to the same product. One test opens the lookup activity and looks for the
 * order number among the window's texts. The other calls the repository's listing query directly
 * and checks that the two rows count as one distinct product.
 */
package com.dorrotec.sim3g.cliente.cda.pedido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.pedido.CdaConsultaPedidoActivity;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.WsConfigConsultaPedido;
import com.dorrotec.sim3g.modulo.pedido.ProgramaComPedido;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateRepository;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigConsultaPedido;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The order lookup of the client's bundle (the consultation's order entry): it lists maria's
 * orders, as the sync brought them. The order has two items of the same product (Pão francês).
 */
public class CdaConsultaPedidoTest extends ProgramaComPedido {

	@Override
	protected String[] regrasDoPerfil() {
		// The only rule granted to the profile in these tests.
		return new String[] { "mobile.regra.acesso.cliente.pedido" };
	}

	@Override
	protected void gravarDadosDoPedido() throws Exception {
		List<Object> colunas = new ArrayList<Object>();
		for (EPedidoConfigConsultaPedido config : EPedidoConfigConsultaPedido.values()) {
			WsConfigConsultaPedido coluna = new WsConfigConsultaPedido();
			// Keys run 1100, 1101, … in the order of the enum's constants.
			coluna.setPK(1100L + colunas.size());
			coluna.setChave(config.name());
			coluna.setLabel(config.getLabelDefault());
			coluna.setIdnVisivel((byte) 1);
			coluna.setIdnExibirColuna((byte) 1);
			colunas.add(coluna);
		}
		gravarDat(WsConfigConsultaPedido.class, colunas.toArray());
		TipoSituacaoPedido naoFinalizado = new TipoSituacaoPedido();
		// Only the key is set; the order refers to this situation by its key 80.
		naoFinalizado.setPK(80L);
		Pedido pedido = new Pedido();
		pedido.setPK(600L);
		pedido.setNumeroPedido("4321");
		pedido.setDataPedido(new Date());
		pedido.setHoraPedido("10:30");
		pedido.setSglOrigemPedido("A");
		pedido.setParceiro(cliente);
		pedido.setLocal(local);
		pedido.setUsuario(usuario);
		pedido.setUsuarioProfissional(usuario);
		pedido.setTipoSituacaoPedido(naoFinalizado);
		gravarDat(Pedido.class, pedido);
		Produto pao = new Produto();
		pao.setPK(1L);
		pao.setDescricao("Pão francês");
		gravarDat(Produto.class, pao);
		// Two item rows, keys 601 and 602, both for product 1, which is the case the distinct
		// count must collapse.
		Object[] itens = new Object[2];
		for (int i = 0; i < 2; i++) {
			PedidoProduto item = new PedidoProduto();
			item.setPK(601L + i);
			item.setPedido(pedido);
			item.setProduto(pao);
			item.setQuantidade(BigDecimal.ONE);
			item.setPrecoVenda(BigDecimal.ONE);
			item.setPrecoCusto(BigDecimal.ONE);
			itens[i] = item;
		}
		gravarDat(PedidoProduto.class, itens);
	}

	@Test
	public void listaOsPedidosDaUsuaria() throws Exception {
		Intent consulta = new Intent(RuntimeEnvironment.getApplication(), CdaConsultaPedidoActivity.class);
		consulta.putExtra("IDUSUARIO", usuario.getIdUsuario());
		CdaConsultaPedidoActivity tela = Robolectric.buildActivity(CdaConsultaPedidoActivity.class, consulta).setup().get();
		// The list is loaded by background tasks, so they must finish before the texts are read.
		esperarTarefas();

		String textos = textos(tela.getWindow().getDecorView());
		// The dialog's texts go into the message, so a failure shown in a dialog is visible in the
		// report.
		assertTrue(textos + " / " + textosDoDialogo(), textos.contains("4321"));
	}

	@Test
	public void contaOsProdutosDistintosDoPedidoSemDesempenhoGravado() throws Exception {
		// Runs the same listing query the lookup uses, with the builder's default query object and
		// no filters added here.
		List<PedidoListagemTO> lista = new PedidoAggregateRepository().listaParaConsulta(new PedidoAggregateQueryBuilder().getQueryObject());

		// Two rows of product 1 give 1, not 2, so the count is of distinct products rather than
		// rows.
		assertEquals(1, lista.get(0).getQuantidadeProdutos().intValue());
	}
}
