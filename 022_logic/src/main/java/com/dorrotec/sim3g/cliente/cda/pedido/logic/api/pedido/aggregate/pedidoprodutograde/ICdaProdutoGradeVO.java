/*
 * Contract for a CDA order grid line, extending the generic grid VO with flags for fractional
 * sale, price presence and offer, plus discount, base price and colour/size accessors. Its
 * changing operations each return a CdaProdutoGradeVO, and most can refuse a value with
 * ValidationException. toPedidoProdutoGradeTO gives the transfer-object form.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoprodutograde;

import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoGradeTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaPrecoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pedidoprodutogradev2.IPedidoProdutoGradeV2VO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.List;

public interface ICdaProdutoGradeVO extends IPedidoProdutoGradeV2VO<ICdaProdutoGradeVO> {

	boolean isPermiteVendaFracionada();

	boolean isTemPreco();

	boolean isOferta();

	/**
	 * Altera a quantidade deste produto no pedido de venda.
	 */
	CdaProdutoGradeVO alterarQuantidade(BigDecimal novaQuantidade) throws ValidationException;

	CdaProdutoGradeVO alterarPercentualDesconto(BigDecimal novoPercentualDesconto) throws ValidationException;

	BigDecimal getPrecoBase();

	BigDecimal getValorDesconto();

	BigDecimal getPercentualDesconto();

	Long getIdTamanho();

	String getDescricaoTamanho();

	Long getIdCor();

	String getDescricaoCor();

	/**
	 * Takes a whole price object and, unlike the BigDecimal overload below, declares no
	 * ValidationException.
	 */
	CdaProdutoGradeVO alterarPreco(CdaPrecoVO precoVO);

	CdaProdutoGradeVO alterarPreco(BigDecimal preco) throws ValidationException;

	CdaProdutoGradeVO alterarPrecoBase(BigDecimal preco) throws ValidationException;

	BigDecimal getPrecoTotalOriginal();

	CdaProdutoGradeTO toPedidoProdutoGradeTO();

	/**
	 * Takes the same payment-condition discount and surcharge percentages and discount-type list
	 * that the factory feeds into CdaPrecoVO when pricing a grid.
	 */
	CdaProdutoGradeVO atualizarPrecoBase(BigDecimal percentualDescontoCondPgto, BigDecimal percentualAcrescimoCondPgto, List<BigDecimal> percentualTipoDescontoList)
			throws ValidationException;

}
