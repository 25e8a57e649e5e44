package com.dorrotec.sim3g.cliente.cda.pedido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsQuantidadeView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.adapter.CdaProdutoAdapter;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.dialog.entrega.CdaEntregaProdutoAdapter;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.paginas.CdaPageBuscaView;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.desempenhovenda.CdaDesempenhoVendaVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaDescontoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaPrecoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheBuscas;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic.CdaSelecionaDescontoLogic;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoVendaFaixaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaProdutoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * An order with a product: with the price table chosen in the header, leaving the header lists
 * Pão francês at the table's 2.50; adding 1, below the price row's minimum of 2, is refused and
 * leaves the cart empty; adding 4 puts it in the cart, the order's total becomes 10.00, and saving
 * stores the item with its quantity and price and the order with its total. The products' search
 * finds it by its code typed in lower case, and lists it again after the header's price table is
 * taken out and chosen again. A sales performance outside every band has no current band. An item's
 * discount stays when its base price is recalculated, and a quantity takes the discount of the
 * smallest range that holds it. With an order type that moves flex, the card shows the item's
 * total flex; with the commission fields above the discount's, the card still locks the discount
 * of a product not yet in the order. A delivery row that showed a product sold in sixes, bound
 * again to one that needs no multiple, steps by 1; the client's order number item builds its own
 * header field.
 */
public class CdaPedidoComProdutoTest extends ProgramaComPedidoCda {

	@Test
	public void produtoAdicionadoTotalizadoEGravado() throws Exception {
		CdaActivity tela = abrirNovoPedido();
		irParaProdutos(tela);
		View conteudo = tela.getWindow().getDecorView();

		adicionar(tela, BigDecimal.ONE);
		assertTrue(textosDoDialogo(), textosDoDialogo().contains(AppMessages.get("cda.pedido.msg.item.quantidade.minima", DecimalUtils.formatar(new BigDecimal("2")))));
		assertTrue(tela.getPedidoProdutoTOList().isEmpty());
		ShadowDialog.getLatestDialog().dismiss();

		adicionar(tela, new BigDecimal("4"));
		assertEquals(1, tela.getPedidoProdutoTOList().size());
		assertTrue(textos(conteudo), textos(conteudo).contains(AppMessages.get("standard.pedidoconfig.resumo.lbl.valortotalliquido") + ": $10.00"));

		acharTexto(conteudo, AppMessages.get("standard.pedidoconfig.button.gravar")).performClick();
		esperarTarefas();
		assertTrue(textosDoDialogo(), textosDoDialogo().contains(AppMessages.get("standard.pedido.msg.pedido.gravado.com.sucesso")));
		List<PedidoProduto> itens = new QueryBuilder(PedidoProduto.class).getLista();
		assertEquals(1, itens.size());
		assertEquals(0, new BigDecimal("4").compareTo(itens.get(0).getQuantidade()));
		assertEquals(0, new BigDecimal("2.50").compareTo(itens.get(0).getPrecoVenda()));
		assertEquals(0, BigDecimal.TEN.compareTo(((Pedido) new QueryBuilder(Pedido.class).getLista().get(0)).getValorTotal()));
	}

	@Test
	public void produtoAchadoPeloCodigoEmMinusculas() throws Exception {
		CdaActivity tela = abrirNovoPedido();
		irParaProdutos(tela);
		CdaPageBuscaView busca = primeira(tela.getWindow().getDecorView(), CdaPageBuscaView.class);

		// PAO01 typed as pao01 in the products page's search box
		primeira(busca, EditText.class).setText("pao01");
		esperarTarefas();
		assertEquals(1, busca.getQuantidadeProdutos());
	}

	@Test
	public void produtoListadoDeNovoComATabelaEscolhidaOutraVez() throws Exception {
		CdaActivity tela = abrirNovoPedido();
		irParaProdutos(tela);
		CdaPageBuscaView busca = primeira(tela.getWindow().getDecorView(), CdaPageBuscaView.class);
		assertEquals(1, busca.getQuantidadeProdutos());

		// back in the header, the price table taken out and chosen again, as its list does
		primeira(tela.getWindow().getDecorView(), ViewPager.class).setCurrentItem(0);
		esperarTarefas();
		tela.alterarTabelaPreco(null);
		esperarTarefas();
		tela.alterarTabelaPreco(String.valueOf(tabela.getPK()));
		esperarTarefas();
		irParaProdutos(tela);
		assertEquals(1, busca.getQuantidadeProdutos());
	}

	@Test
	public void desempenhoForaDasFaixasSemFaixaAtual() {
		PedidoConfigDesempenhoVendaFaixaTO faixa = new PedidoConfigDesempenhoVendaFaixaTO.Builder().percentualInicial(BigDecimal.ZERO).percentualFinal(BigDecimal.TEN).build();
		CdaDesempenhoVendaVO desempenho = new CdaDesempenhoVendaVO(new PedidoConfigDesempenhoTO.Builder().faixas(Collections.singletonList(faixa)).build());
		// 5 of 100 is 5%, in the band; 50 of 100 is 50%, in none
		desempenho.toDesempenhoTO(new BigDecimal("5"), new BigDecimal("100"));
		assertNotNull(desempenho.getFaixaAtual());
		desempenho.toDesempenhoTO(new BigDecimal("50"), new BigDecimal("100"));
		assertNull(desempenho.getFaixaAtual());
	}

	/** A 10% item discount given to a 100.00 price stays on it when the base is recalculated (settings all off). */
	@Test
	public void descontoDoItemMantidoAoRecalcularBase() throws Exception {
		Object geral = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IPedidoConfigGeralLogic.class },
				(p, m, a) -> new ConfigPedidoGeralTO.ConfigPedidoGeralItemTO(false, "", ""));
		IPedidoConfigLogic config = (IPedidoConfigLogic) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IPedidoConfigLogic.class },
				(p, m, a) -> geral);
		TabelaPrecoProduto tpp = new TabelaPrecoProduto();
		tpp.setPreco(new BigDecimal("100"));
		CdaDescontoVO dezPorCento = CdaDescontoVO.createNew(null, null, null, null, BigDecimal.TEN, null, null, null, null, null, null);

		CdaPrecoVO preco = CdaPrecoVO.createNew(config, tpp, null, null, null, null, null).atualizarDescontoVO(dezPorCento);
		assertEquals(0, new BigDecimal("90").compareTo(preco.atualizarPrecoBase(null, null, null).getPrecoVenda()));
	}

	/** Of the ranges 1-10 and 5-20 (and one without range), a quantity of 7 takes the discount of 1-10. */
	@Test
	public void descontoDaMenorFaixaQueContemAQuantidade() throws Exception {
		CdaDescontoVO umADez = CdaDescontoVO.createNew(null, null, null, null, new BigDecimal("5"), BigDecimal.ONE, BigDecimal.TEN, null, null, null, null);
		CdaDescontoVO semFaixa = CdaDescontoVO.createNew(null, null, null, null, BigDecimal.ONE, null, null, null, null, null, null);
		CdaDescontoVO cincoAVinte = CdaDescontoVO.createNew(null, null, null, null, new BigDecimal("8"), new BigDecimal("5"), new BigDecimal("20"), null, null, null, null);
		CdaCacheBuscas cache = new CdaCacheBuscas();
		cache.setDescontoVOMap(Collections.singletonMap("1", Arrays.asList(umADez, semFaixa, cincoAVinte)));
		ICdaAggregate aggregate = (ICdaAggregate) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ICdaAggregate.class }, (p, m, a) -> cache);
		assertEquals(umADez, new CdaSelecionaDescontoLogic(aggregate).getDescontoVO("1", new BigDecimal("7")));
	}

	/** An order type that moves flex and a flex price of 2.00: 4 at 2.50 show 2.00 of total flex on the card (0.50 each). */
	@Test
	public void flexTotalDoItemNoCard() throws Exception {
		TipoPedido venda = new TipoPedido();
		venda.setPK(30L);
		venda.setDescricao("Venda com flex");
		venda.setIdnAtivo((byte) 1);
		venda.setIdnDisponivelParaPedido((byte) 1);
		venda.setIdnMovimentaFlex((byte) 1);
		gravarDat(TipoPedido.class, venda);
		TabelaPrecoProduto preco = (TabelaPrecoProduto) new QueryBuilder(TabelaPrecoProduto.class).getLista().get(0);
		preco.setPrecoFlex(new BigDecimal("2.00"));
		gravarDat(TabelaPrecoProduto.class, preco);
		CdaActivity tela = abrirNovoPedido();
		escolher(tela.getWindow().getDecorView(), venda.getDescricao());
		esperarTarefas();
		irParaProdutos(tela);

		adicionar(tela, new BigDecimal("4"));
		CdaPageBuscaView busca = primeira(tela.getWindow().getDecorView(), CdaPageBuscaView.class);
		BigDecimal flexTotal = ((WsEditTextNumericoTeclado) busca.findViewById(CdaProdutoAdapter.ViewHolder.ID_VALOR_FLEX_TOTAL)).getValue();
		assertEquals(flexTotal + "", 0, new BigDecimal("2.00").compareTo(flexTotal));
	}

	/** The card's commission fields on line 1, above the discount's: the discount of a product not yet in the order is locked. */
	@Test
	public void descontoTravadoComComissaoAcimaNoCard() throws Exception {
		List<?> colunas = new QueryBuilder(WsConfigPedidoProduto.class).getLista();
		for (Object coluna : colunas) {
			String chave = ((WsConfigPedidoProduto) coluna).getChave();
			if (chave.equals(EPedidoConfigProduto.ANDROID_CARD_PERCENTUAL_COMISSAO.name()) || chave.equals(EPedidoConfigProduto.ANDROID_CARD_VALOR_COMISSAO.name())) {
				((WsConfigPedidoProduto) coluna).setLinha(1L);
			}
		}
		gravarDat(WsConfigPedidoProduto.class, colunas.toArray());
		CdaActivity tela = abrirNovoPedido();
		irParaProdutos(tela);

		CdaPageBuscaView busca = primeira(tela.getWindow().getDecorView(), CdaPageBuscaView.class);
		View rotulo = acharTexto(busca, AppMessages.get(EPedidoConfigProduto.ANDROID_CARD_PERCENTUAL_DESCONTO.getLabelDefault()) + ":");
		assertFalse(((ViewGroup) rotulo.getParent()).getChildAt(1).isEnabled());
	}

	/** A delivery row that showed a product sold in sixes, bound again to one that needs none (though its multiple is 6): its "+" adds 1. */
	@Test
	public void linhaDaEntregaReusadaSemMultiplo() throws Exception {
		CdaActivity tela = abrirNovoPedido();
		WsRecyclerAdapter entrega = new CdaEntregaProdutoAdapter(tela);
		WsViewHolder linha = entrega.onCreateViewHolder(null, 0);
		tela.addContentView(linha.itemView, new ViewGroup.LayoutParams(-1, -2));
		esperarTarefas();
		PedidoConfigEntregaProdutoTO item = new PedidoConfigEntregaProdutoTO();
		item.setQuantidadeAtual(BigDecimal.TEN);
		item.setQuantidadeMover(BigDecimal.ZERO);
		item.setQuantidadeMultipla(new BigDecimal("6"));
		item.setRequerQtdeMultipla(true);
		entrega.onBind(linha, 0, item);
		item.setRequerQtdeMultipla(false);
		entrega.onBind(linha, 0, item);

		WsQuantidadeView quantidade = (WsQuantidadeView) linha.itemView.findViewById(40);
		quantidade.getChildAt(quantidade.getChildCount() - 1).performClick();
		assertEquals(quantidade.getValue() + "", 0, BigDecimal.ONE.compareTo(quantidade.getValue()));
	}

	/** With the header's client order number item on, the header shows its field. */
	@Test
	public void numeroDoPedidoDoClienteNoCabecalho() throws Exception {
		List<?> campos = new QueryBuilder(WsConfigPedidoCampo.class).getLista();
		for (Object campo : campos) {
			if (((WsConfigPedidoCampo) campo).getNomeEntidade().equals(EPedidoConfigPedidoEntidade.CABECALHO_NUMEROPEDIDOCLIENTE.name())) {
				((WsConfigPedidoCampo) campo).setIdnAtivo((byte) 1);
			}
		}
		gravarDat(WsConfigPedidoCampo.class, campos.toArray());
		CdaActivity tela = abrirNovoPedido();

		View conteudo = tela.getWindow().getDecorView();
		assertNotNull(textos(conteudo), acharTexto(conteudo, AppMessages.get(EPedidoConfigPedidoEntidade.CABECALHO_NUMEROPEDIDOCLIENTE.getLabelDefault()) + ":"));
	}
}
