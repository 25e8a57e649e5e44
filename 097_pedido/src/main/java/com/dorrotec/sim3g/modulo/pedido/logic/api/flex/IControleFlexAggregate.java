/*
 * Declares the operations of an aggregate over one client's FLEX control. It reads the FLEX
 * identity, its movement records (all of them, one by key, those of an order, or those of one
 * product within an order) and value summaries. It copies the aggregate's state into a
 * ControleFlex entity. It also gives BigDecimal totals for the balance to release and the
 * available balance, overall or per order.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.FlexEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.ValoresControleFlexVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IPedidoProdutoVO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Aggregate do FLEX de um cliente.
 */
public interface IControleFlexAggregate {

	// ---------------------------------- Busca / toEntity ---------------------------------- //

	Identity<FlexEntity> getFlex();

	/**
	 * Deprecated, and it can fail with a LogicException.
	 */
	@Deprecated
	void processaMovimentacoes() throws LogicException;

	IControleFlexMovimentoVO getMovimento(Long pkMovimento);

	List<IControleFlexMovimentoVO> getMovimentos();

	List<IControleFlexMovimentoVO> getMovimentos(Identity<? extends IPedidoAggregate> identityPedido);

	/**
	 * Narrows the order filter above to the movements tied to one product line of that order.
	 */
	List<IControleFlexMovimentoVO> getMovimentos(Identity<? extends IPedidoAggregate> identityPedido, IPedidoProdutoVO<?> pedidoProduto);

	ValoresControleFlexVO getValores();

	ValoresControleFlexVO getValoresMovimentos();

	/**
	 * Returns nothing, so the result is written into the entity the caller passes in.
	 */
	void toControleFlex(ControleFlex entidade);

	// ---------------------------------- Totalizadores ---------------------------------- //

	BigDecimal getSaldoALiberar();

	BigDecimal getSaldoALiberarMovimentos();

	BigDecimal getSaldoALiberarSemMovimentos();

	BigDecimal getSaldoALiberarPedido(Identity<? extends IPedidoAggregate> identityPedido);

	/**
	 * The only total declared to throw RepositoryException, so callers must handle a repository
	 * failure here.
	 */
	BigDecimal getSaldoALiberarPedidosFinalizados() throws RepositoryException;

	BigDecimal getSaldoDisponivel();

	BigDecimal getSaldoDisponivelPedido(Identity<? extends IPedidoAggregate> identityPedido);

}
