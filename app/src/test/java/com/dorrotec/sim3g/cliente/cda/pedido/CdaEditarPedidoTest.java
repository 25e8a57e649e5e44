/*
 * Tests editing a saved order and the complement screen's help. Setup stores the order lookup's
 * columns and order 4321 with one item: 4 at 2.50, totalling 10. The first test goes lookup → view
 * → order screen → products page, presses the item's last quantity child, saves, and reads the
 * stored item and order back. The second stores entity settings, a screen record and its help for
 * the complement, opens that activity on order 600, moves to its second page and clicks menu item
 * 1.
 */
package com.dorrotec.sim3g.cliente.cda.pedido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.pedido.CdaConsultaPedidoActivity;
import com.dorrotec.sim3g.entity.api.model.Ajuda;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Tela;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigConsultaPedido;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidocomplemento.PedidoComplementoActivity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigConsultaPedido;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.android.view.widget.WsQuantidadeView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.adapter.CdaProdutoAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Editing a saved order: the order lookup's "view" opens maria's order 4321 (4 Pão francês at
 * 2.50) in the order screen with its item; one more with the item's "+" and saving stores the
 * same order with 5 and its total 12.50. The help of the order's complement, asked on its order
 * observation tab, shows that screen's help.
 */
public class CdaEditarPedidoTest extends ProgramaComPedidoCda {

	/**
	 * Runs inside the parent's data setup; it uses the parent's client, branch, user, price table
	 * and product.
	 */
	@Override
	protected void gravarDadosDoPedidoCda() throws Exception {
		List<Object> colunas = new ArrayList<Object>();
		for (EPedidoConfigConsultaPedido config : EPedidoConfigConsultaPedido.values()) {
			WsConfigConsultaPedido coluna = new WsConfigConsultaPedido();
			coluna.setPK(1100L + colunas.size());
			coluna.setChave(config.name());
			coluna.setLabel(config.getLabelDefault());
			coluna.setIdnVisivel((byte) 1);
			coluna.setIdnExibirColuna((byte) 1);
			colunas.add(coluna);
		}
		gravarDat(WsConfigConsultaPedido.class, colunas.toArray());
		TipoSituacaoPedido naoFinalizado = new TipoSituacaoPedido();
		naoFinalizado.setPK(80L);
		Pedido pedido = new Pedido();
		pedido.setPK(600L);
		pedido.setNumeroPedido("4321");
		pedido.setDataPedido(new Date());
		pedido.setHoraPedido("10:30");
		// The origin code is copied as it stands; the other lookup test uses "A".
		pedido.setSglOrigemPedido("SIM3GAND");
		pedido.setParceiro(cliente);
		pedido.setLocal(local);
		pedido.setUsuario(usuario);
		pedido.setUsuarioProfissional(usuario);
		pedido.setTipoSituacaoPedido(naoFinalizado);
		pedido.setTabelaPreco(tabela);
		// Ten matches the item's 4 × 2.50, so the stored header and item start out consistent.
		pedido.setValorTotal(BigDecimal.TEN);
		gravarDat(Pedido.class, pedido);
		PedidoProduto item = new PedidoProduto();
		item.setPK(602L);
		item.setPedido(pedido);
		item.setProduto(pao);
		item.setTabelaPreco(tabela);
		// The quantity view starts at 4; one press of "+" should make it 5.
		item.setQuantidade(new BigDecimal("4"));
		item.setPrecoOriginal(new BigDecimal("2.50"));
		item.setPrecoVenda(new BigDecimal("2.50"));
		item.setPrecoTotalVenda(BigDecimal.TEN);
		gravarDat(PedidoProduto.class, item);
	}

	@Test
	public void pedidoAbertoPelaConsultaAlteradoEGravado() throws Exception {
		Intent consulta = new Intent(RuntimeEnvironment.getApplication(), CdaConsultaPedidoActivity.class);
		consulta.putExtra("IDUSUARIO", usuario.getIdUsuario());
		CdaConsultaPedidoActivity lista = Robolectric.buildActivity(CdaConsultaPedidoActivity.class, consulta).setup().get();
		esperarTarefas();
		// the row menu's "view"
		lista.visualizarPedido(600L);
		// Takes the intent the lookup started, so the order screen is built as the app would open
		// it.
		Intent abrir = proximaTela(lista);
		CdaActivity tela = Robolectric.buildActivity(CdaActivity.class, abrir).setup().get();
		esperarTarefas();
		irParaProdutos(tela);
		// Exactly the one stored item is loaded into the screen's list.
		assertEquals(1, tela.getPedidoProdutoTOList().size());

		// the item's "+" (one more Pão francês), then save
		WsQuantidadeView quantidade = (WsQuantidadeView) tela.getWindow().getDecorView().findViewById(CdaProdutoAdapter.ViewHolder.ID_QUANTIDADE);
		// The last child of the quantity view is taken as its "+" button.
		quantidade.getChildAt(quantidade.getChildCount() - 1).performClick();
		esperarTarefas();
		// The save button is found by its label from AppMessages.
		acharTexto(tela.getWindow().getDecorView(), AppMessages.get("standard.pedidoconfig.button.gravar")).performClick();
		esperarTarefas();

		assertTrue(textosDoDialogo(), textosDoDialogo().contains(AppMessages.get("standard.pedido.msg.pedido.gravado.com.sucesso")));
		List<PedidoProduto> itens = new QueryBuilder(PedidoProduto.class).getLista();
		// Still one row, so the edit updated item 602 instead of adding a second row.
		assertEquals(1, itens.size());
		assertEquals(0, new BigDecimal("5").compareTo(itens.get(0).getQuantidade()));
		Pedido pedido = (Pedido) new QueryBuilder(Pedido.class).getLista().get(0);
		assertEquals("4321", pedido.getNumeroPedido());
		// 5 × 2.50 = 12.50: the total is recalculated from the new quantity, replacing the stored
		// 10.
		assertEquals(0, new BigDecimal("12.50").compareTo(pedido.getValorTotal()));
	}

	@Test
	public void ajudaDaAbaObservacaoDoComplementoMostrada() throws Exception {
		// the complement's settings show the order observation tab
		WsConfigEntidade complementoConfig = new WsConfigEntidade();
		complementoConfig.setPK(30L);
		// The entity and field names must match the ones the complement screen looks up, or the
		// tab has no visible field.
		complementoConfig.setNomeEntidade("pedidocomplemento");
		complementoConfig.setIdnPermiteVisualizar((byte) 1);
		gravarDat(WsConfigEntidade.class, complementoConfig);
		WsConfigEntidadeCampo observacao = new WsConfigEntidadeCampo();
		observacao.setPK(31L);
		observacao.setWsConfigEntidade(complementoConfig);
		observacao.setNomeCampo("observacaopedido");
		observacao.setIdnPermiteVisualizar((byte) 1);
		gravarDat(WsConfigEntidadeCampo.class, observacao);
		Tela obsPedido = new Tela();
		obsPedido.setPK(40L);
		// The screen code ties the help record to the complement screen's tutorial entry.
		obsPedido.setCodigo(EWSTutorialTela.VEN_PEDIDO_ComplementoPedido.toString());
		obsPedido.setIdnAtivo((byte) 1);
		gravarDat(Tela.class, obsPedido);
		Ajuda ajuda = new Ajuda();
		ajuda.setPK(41L);
		ajuda.setTela(obsPedido);
		ajuda.setIdnAtivo((byte) 1);
		ajuda.setTitulo1("Observação do pedido");
		ajuda.setDescricao1("Escreva aqui o recado do cliente");
		gravarDat(Ajuda.class, ajuda);
		Intent abrir = new Intent(RuntimeEnvironment.getApplication(), PedidoComplementoActivity.class);
		// Opens the complement for order 600 stored in setup.
		abrir.putExtra(PedidoComplementoActivity.PEDIDO_PARAMETROS_CODE_ID_PEDIDO, 600L);
		PedidoComplementoActivity complemento = Robolectric.buildActivity(PedidoComplementoActivity.class, abrir).setup().get();
		esperarTarefas();
		// Page index 1 is the second tab; the help shown depends on the tab that is current.
		primeira(complemento.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
		esperarTarefas();

		// the help button of the action bar, on the order observation tab
		Shadows.shadowOf(complemento).clickMenuItem(1);
		esperarTarefas();

		// The help's first title must appear in the window's texts.
		assertNotNull(textosDoDialogo(), acharTexto(complemento.getWindow().getDecorView(), "Observação do pedido"));
	}
}
