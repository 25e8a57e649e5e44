/*
 * Immutable value for one order line: product and price table identities, original price, sale
 * price and quantity. Totals and discounts are derived from these fields. Each altera method
 * validates its argument and returns a new instance, and discount changes are funnelled into
 * alteraPrecoVenda. createFrom and toPedidoProduto copy between this value and the PedidoProduto
 * entity.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

import org.apache.commons.lang.Validate;

public class PedidoProdutoVO implements IPedidoProdutoVO<PedidoProdutoVO> {
	private Identity<ProdutoAggregate> produtoIdentity;
	private Identity<TabelaPrecoEntity> tabelaIdentity;
	private BigDecimal precoOriginal;
	private BigDecimal precoVenda;
	private BigDecimal quantidade;

	public PedidoProdutoVO(Identity<ProdutoAggregate> produtoIdentity, Identity<TabelaPrecoEntity> tabelaIdentity,
			BigDecimal precoOriginal, BigDecimal precoVenda, BigDecimal quantidade) {
		this.produtoIdentity = produtoIdentity;
		this.tabelaIdentity = tabelaIdentity;
		this.precoOriginal = precoOriginal;
		this.precoVenda = precoVenda;
		this.quantidade = quantidade;
	}

	@Override
	public String getChave() {
		// The key is the product identity's string form, so two lines for the same product share a
		// key.
		return produtoIdentity.toString();
	}

	@Override
	public Identity<ProdutoAggregate> getProduto() {
		return produtoIdentity;
	}

	public Identity<TabelaPrecoEntity> getTabela() {
		return tabelaIdentity;
	}

	@Override
	public BigDecimal getQuantidade() {
		return quantidade;
	}

	@Override
	public BigDecimal getPrecoOriginal() {
		return precoOriginal;
	}

	@Override
	public BigDecimal getPrecoVenda() {
		return precoVenda;
	}

	@Override
	public BigDecimal getPrecoTotal() {
		return DecimalUtils.multiplicar(precoVenda, quantidade);
	}

	private BigDecimal getPrecoTotalOriginal() {
		return DecimalUtils.multiplicar(precoOriginal, quantidade);
	}

	/**
	 * A zero original price yields 0 rather than dividing by zero. Otherwise (original − sale) /
	 * original is rounded with scale 4 and multiplied by 100: original 50 and sale 40 give 10 / 50
	 * = 0.2, so 20.
	 */
	public BigDecimal getPercentualDescontoPorItem() {

		BigDecimal percentualDescontoPorItem;
		if (DecimalUtils.zero().compareTo(precoOriginal) == 0) {
			percentualDescontoPorItem = DecimalUtils.zero();

		} else {
			BigDecimal descontoUnitario = getValorDescontoPorItem();
			percentualDescontoPorItem = DecimalUtils.arrendonda(
					DecimalUtils.dividir(descontoUnitario, precoOriginal), 4);
			percentualDescontoPorItem = DecimalUtils.multiplicar(percentualDescontoPorItem, DecimalUtils.cem());
		}
		return percentualDescontoPorItem;
	}

	private BigDecimal getValorDescontoPorItem() {
		return DecimalUtils.diminuir(precoOriginal, precoVenda);
	}

	/**
	 * Unit discount times quantity, rounded with scale 0.
	 */
	public BigDecimal getValorDescontoTotal() {
		BigDecimal desconto = getValorDescontoPorItem();
		return DecimalUtils.arrendonda(DecimalUtils.multiplicar(desconto, quantidade), 0);
	}

	public PedidoProdutoVO alteraQuantidade(BigDecimal quantidade) {
		Validate.notNull(quantidade, "A quantidade não pode ser nula.");
		Validate.isTrue(quantidade.compareTo(DecimalUtils.zero()) > 0, "A quantidade deve ser maior que zero.");
		return new PedidoProdutoVO(this.produtoIdentity, this.tabelaIdentity, this.precoOriginal, this.precoVenda, quantidade);
	}

	public PedidoProdutoVO alteraPrecoVenda(BigDecimal precoVenda) {
		Validate.notNull(precoVenda, "O preço final não pode ser nulo.");
		Validate.isTrue(precoVenda.compareTo(DecimalUtils.zero()) > 0, "Preco final deve ser maior que zero");
		return new PedidoProdutoVO(this.produtoIdentity, this.tabelaIdentity, this.precoOriginal, precoVenda, getQuantidade());
	}

	/**
	 * Accepts 0 up to the original total; the new sale price is the original minus the discount
	 * per unit. Example: original 20, quantity 4 and discount 10 give 20 − 2.5 = 17.5. A discount
	 * equal to the whole total, or a zero quantity, produces price 0, which alteraPrecoVenda
	 * rejects.
	 */
	public PedidoProdutoVO alteraValorDesconto(BigDecimal valorDesconto) {
		Validate.notNull(valorDesconto, "O valor do desconto não pode ser nulo.");
		Validate.isTrue(valorDesconto.compareTo(DecimalUtils.zero()) >= 0, "Desconto não pode ser negativo");

		BigDecimal precoMaximo = getPrecoTotalOriginal();
		Validate.isTrue(valorDesconto.compareTo(precoMaximo) <= 0, "O valor máximo permitido para o desconto é " + precoMaximo);

		BigDecimal novoPrecoVenda = DecimalUtils.zero();

		if (quantidade.compareTo(DecimalUtils.zero()) != 0) {
			novoPrecoVenda = DecimalUtils.diminuir(precoOriginal, DecimalUtils.dividir(valorDesconto, quantidade));
		}

		PedidoProdutoVO pedidoProdutoVO = alteraPrecoVenda(novoPrecoVenda);
		return pedidoProdutoVO;
	}

	/**
	 * Turns the percentage into an amount on the original total: original 20, quantity 4 and 10%
	 * give 80 × 0.1 = 8, so a sale price of 18. At 100% the price becomes 0 and is rejected
	 * downstream.
	 */
	public PedidoProdutoVO alteraPercentualDesconto(BigDecimal percentualDesconto) {
		Validate.notNull(percentualDesconto, "O percentual do desconto não pode ser nulo.");
		Validate.isTrue(percentualDesconto.compareTo(DecimalUtils.cem()) <= 0,
				"O percentual máximo permitido para desconto é 100.");
		Validate.isTrue(percentualDesconto.compareTo(DecimalUtils.zero()) >= 0,
				"O percentual mínimo permitido para desconto é 0.");

		BigDecimal precoTotal = getPrecoTotalOriginal();
		BigDecimal valorDesconto = DecimalUtils.multiplicar(precoTotal, DecimalUtils.dividir(percentualDesconto, DecimalUtils.cem()));
		return alteraValorDesconto(valorDesconto);
	}

	public static PedidoProdutoVO createFrom(PedidoProduto pedidoProduto) throws LogicException {
		Identity<ProdutoAggregate> produto = Identity.createFrom(pedidoProduto.getProduto());
		Identity<TabelaPrecoEntity> tabelaPreco = Identity.createFrom(pedidoProduto.getTabelaPreco());
		BigDecimal precoOriginal = pedidoProduto.getPrecoOriginal();
		BigDecimal precoVenda = pedidoProduto.getPrecoVenda();
		BigDecimal quantidade = pedidoProduto.getQuantidade();
		return new PedidoProdutoVO(produto, tabelaPreco, precoOriginal, precoVenda, quantidade);
	}

	/**
	 * Writes stub Produto and TabelaPreco objects carrying only ids. The table check runs before
	 * any setter on pp, so a missing table leaves pp untouched.
	 */
	@Override
	public void toPedidoProduto(PedidoProduto pp) {
		Produto produto = new Produto();
		produto.setIdProduto(this.produtoIdentity.longValue());
		Validate.notNull(this.tabelaIdentity, "A tabela de preços do item não pode estar vazia");

		TabelaPreco tabela = new TabelaPreco();
		tabela.setIdTabelaPreco(this.tabelaIdentity.longValue());

		pp.setProduto(produto);
		pp.setQuantidade(this.getQuantidade());
		pp.setPrecoVenda(this.getPrecoVenda());
		pp.setPrecoOriginal(this.getPrecoOriginal());
		pp.setTabelaPreco(tabela);
	}

	@Override
	public long getPK() {
		return 0;
	}

	@Override
	public long getOrdem() {
		return 0;
	}

}
