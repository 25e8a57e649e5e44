/*
 * Adds one product, one payment condition and one price table to the order base's data. The table
 * is valid from yesterday to tomorrow, prices the product at 2.50, and is linked to that condition
 * and to the logged-in user. The test passes an item priced 2.00 to
 * AlteraCondicaoPagamentoStrategy along with the condition, the user and a proxy order aggregate,
 * and expects the item's sale price to become 2.50.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento;

import static org.junit.Assert.assertEquals;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedido.ProgramaComPedido;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomplemento.model.PedidoComplementoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.PedidoProdutoComTabelaPrecoComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.PedidoProdutoVO;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * A new payment condition for an order whose item (Pão francês at 2.00) has, for that condition,
 * maria and today, a price table (dated today) that sells it at 2.50: the item is re-priced to 2.50.
 */
public class AlteraCondicaoPagamentoStrategyTest extends ProgramaComPedido {

	/**
	 * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000, computed in long arithmetic because
	 * the first factor is a long literal.
	 */
	private static final long DIA = 24L * 60 * 60 * 1000;

	@Override
	protected void gravarDadosDoPedido() throws Exception {
		Produto pao = new Produto();
		pao.setPK(1L);
		pao.setDescricao("Pão francês");
		pao.setIdnAtivo((byte) 1);
		gravarDat(Produto.class, pao);
		CondicaoPagamento condicao = new CondicaoPagamento();
		condicao.setPK(10L);
		condicao.setDescricao("30 dias");
		condicao.setIdnAtivo((byte) 1);
		gravarDat(CondicaoPagamento.class, condicao);
		TabelaPreco tabela = new TabelaPreco();
		tabela.setPK(20L);
		tabela.setDescricao("Tabela de 30 dias");
		tabela.setIdnAtivo((byte) 1);
		// The window runs from now minus a day to now plus a day, so today falls inside it
		// whatever time the test runs.
		tabela.setDataInicioVigencia(new Date(System.currentTimeMillis() - DIA));
		tabela.setDataFimVigencia(new Date(System.currentTimeMillis() + DIA));
		tabela.setDataBaseTabela(new Date());
		gravarDat(TabelaPreco.class, tabela);
		TabelaPrecoProduto preco = new TabelaPrecoProduto();
		preco.setPK(21L);
		preco.setTabelaPreco(tabela);
		preco.setProduto(pao);
		preco.setPreco(new BigDecimal("2.50"));
		gravarDat(TabelaPrecoProduto.class, preco);
		TabelaPrecoCondicaoPagto tabelaDaCondicao = new TabelaPrecoCondicaoPagto();
		tabelaDaCondicao.setPK(22L);
		tabelaDaCondicao.setTabelaPreco(tabela);
		tabelaDaCondicao.setCondicaoPagamento(condicao);
		gravarDat(TabelaPrecoCondicaoPagto.class, tabelaDaCondicao);
		// Ties the table to the logged-in user, the same user whose id is handed to the strategy
		// below.
		LocalTabelaPreco tabelaDaUsuaria = new LocalTabelaPreco();
		tabelaDaUsuaria.setPK(23L);
		tabelaDaUsuaria.setTabelaPreco(tabela);
		tabelaDaUsuaria.setUsuario(usuario);
		gravarDat(LocalTabelaPreco.class, tabelaDaUsuaria);
	}

	@Test
	public void itemRecebeOPrecoDaTabelaDaNovaCondicao() throws Exception {
		Map<String, PedidoProdutoVO> itens = new HashMap<String, PedidoProdutoVO>();
		// The identities 1 and 20 match the product and price table written above, and the key "1"
		// is the one the assertion reads back.
		itens.put("1", new PedidoProdutoVO(Identity.createFrom(1L), Identity.createFrom(20L), new BigDecimal("2.00"), new BigDecimal("2.00"), new BigDecimal("4")));
		PedidoProdutoComTabelaPrecoComponent<PedidoProdutoVO> componente = new PedidoProdutoComTabelaPrecoComponent<PedidoProdutoVO>(itens);
		PedidoIdentificacaoVO identificacao = new PedidoIdentificacaoVO.Builder().dataPedido(new Date()).build();
		PedidoComplementoVO complemento = new PedidoComplementoVO(null, null, null, null, new Date(), null, null, null, null);
		// The proxy returns the identification, which carries today's order date, for
		// getIdentificacao and returns the complement for every other method call the strategy
		// makes on the aggregate.
		IPedidoAggregate pedido = (IPedidoAggregate) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IPedidoAggregate.class },
				(proxy, metodo, args) -> metodo.getName().equals("getIdentificacao") ? identificacao : complemento);

		new AlteraCondicaoPagamentoStrategy().alteraCondicaoPagamento(Identity.createFrom(10L), Identity.createFrom(usuario.getIdUsuario()), pedido, componente, null);

		// compareTo ignores scale, so 2.5 or 2.500 would pass here, where equals would not.
		assertEquals(0, new BigDecimal("2.50").compareTo(componente.getItem("1").getPrecoVenda()));
	}
}
