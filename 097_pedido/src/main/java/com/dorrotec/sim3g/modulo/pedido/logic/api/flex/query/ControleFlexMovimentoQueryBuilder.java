/*
 * Builds restrictions over ControleFlexMovimento for the inherited QueryBuilder. The filter
 * methods add a Restriction to the shared group and return this, so calls chain and are combined
 * by the AND or OR type chosen at construction. Properties are addressed by paths such as
 * pedido.tipoSituacaoPedido.sglTipoSituacaoPedido, so filters can reach into the linked order and
 * its status. controleFlex(query, propriedade) is the one filter that goes through the inherited
 * in(...) instead of group.add.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.modulo.pedido.api.service.IExportarPedidosService;

import java.math.BigDecimal;
import java.util.Date;

public class ControleFlexMovimentoQueryBuilder extends QueryBuilder<ControleFlexMovimentoQueryBuilder>{
	
	public ControleFlexMovimentoQueryBuilder() {
		this(IRestriction.AND);
	}

	public ControleFlexMovimentoQueryBuilder(int typeGroup) {
		super(ControleFlexMovimento.class, typeGroup);
	}
	
	public static ControleFlexMovimentoQueryBuilder and() {
		return new ControleFlexMovimentoQueryBuilder(IRestriction.AND);
	}
	
	public static ControleFlexMovimentoQueryBuilder or() {
		return new ControleFlexMovimentoQueryBuilder(IRestriction.OR);
	}
	
	@Override
	public ControleFlexMovimentoQueryBuilder somenteAtivos() {
		// The (byte) cast makes the compared value a Byte, not an Integer.
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}
	
	public ControleFlexMovimentoQueryBuilder idnProcessado(byte processado) {
		group.add( new Restriction( IRestriction.EQ, "idnProcessado", processado ) );
		return this;
	}

	public ControleFlexMovimentoQueryBuilder controleFlex(long pk) {
		group.add( new Restriction( IRestriction.EQ, "controleFlex.idControleFlex", pk ) );
		return this;
	}

	public ControleFlexMovimentoQueryBuilder controleFlex(ControleFlexQueryBuilder query, String propriedade) {
		// Restricts the controleFlex path through the inherited in(...) against the given
		// ControleFlexQueryBuilder; propriedade is passed through unchanged.
		in( "controleFlex", propriedade, query );
		return this;
	}

	public ControleFlexMovimentoQueryBuilder pedido(long pk) {
		group.add( new Restriction( IRestriction.EQ, "pedido.idPedido", pk ) );
		return this;
	}

	public ControleFlexMovimentoQueryBuilder idnLiberado(byte idnLiberado) {
		group.add( new Restriction( IRestriction.EQ, "idnLiberado", idnLiberado ) );
		return this;
	}

	/**
	 * Adds one nested condition: pedido is null, or its status code differs from "NF" and, when an
	 * IExportarPedidosService is available, an approval entry has code "AP". For a non-null order
	 * and no such service, this is the exact opposite of pedidosNaoFinalizados.
	 */
	public ControleFlexMovimentoQueryBuilder pedidosNulosOuPedidosFinalizados() {
		RestrictionGroup roOu = new RestrictionGroup( IRestriction.OR );
		roOu.add( new Restriction( IRestriction.IS_NULL, "pedido", null ) );
		
		RestrictionGroup roE = new RestrictionGroup( IRestriction.AND );
		roE.add( new Restriction( IRestriction.NE, "pedido.tipoSituacaoPedido.sglTipoSituacaoPedido", "NF" ) );
		
		// The approval check depends on a service lookup at call time, so the same call can
		// produce a different query depending on which services are registered.
		boolean existePedidoAprovacao = ServiceManager.get(IExportarPedidosService.class, false) != null;
		if(existePedidoAprovacao) {
			roE.add(new Restriction(IRestriction.EQ, "pedido.pedidoAprovacaoList.tipoSituacaoAprovacao.sglTipoSituacaoAprovacao", "AP"));
		}
		
		roOu.add( roE );
		group.add( roOu );
		return this;
	}

	public ControleFlexMovimentoQueryBuilder pedidosNaoFinalizados() {
		group.add( new Restriction(IRestriction.EQ, "pedido.tipoSituacaoPedido.sglTipoSituacaoPedido", "NF" ) );
		return this;
	}

	public ControleFlexMovimentoQueryBuilder pedidosPendente() {
		group.add( new Restriction( IRestriction.EQ, "pedido.tipoSituacaoPedido.sglTipoSituacaoPedido", "PP" ) );
		return this;
	}

	public ControleFlexMovimentoQueryBuilder pedidoProdutoNaoNulos() {
		group.add( new Restriction( IRestriction.IS_NOT_NULL, "pedidoProduto", null ) );
		return this;
	}

	public ControleFlexMovimentoQueryBuilder numeroPedido(String numeroPedido) {
		group.add( new Restriction( IRestriction.EQ, "pedido.numeroPedido", numeroPedido ) );
		return this;
	}
	
	/**
	 * Pesquisa por valorPrevisto de um BigDecimal
	 */
	public ControleFlexMovimentoQueryBuilder valorPrevistoDe(BigDecimal valorDe) {
		// Both bounds are inclusive, and the property compared is valor. For example,
		// valorPrevistoDe(10) with valorPrevistoAte(20) keeps values from 10 to 20, ends included.
		group.add(new Restriction(IRestriction.GE, "valor", valorDe));
		return this;
	}
	
	/**
	 * Pesquisa por valorPrevisto de um BigDecimal
	 */
	public ControleFlexMovimentoQueryBuilder valorPrevistoAte(BigDecimal valorAte) {
		group.add(new Restriction(IRestriction.LE, "valor", valorAte));
		return this;
	}
	
	/**
	 * Pesquisa por data de uma java.util.Date
	 */
	public ControleFlexMovimentoQueryBuilder dataDe(Date dataDe) {
		// Inclusive lower bound on dataUltimaAtualizacao; paired with dataAte it gives a closed
		// range when the group uses AND.
		group.add(new Restriction(IRestriction.GE, "dataUltimaAtualizacao", dataDe));
		return this;
	}

	/**
	 * Pesquisa por data de uma java.util.Date
	 */
	public ControleFlexMovimentoQueryBuilder dataAte(Date dataAte) {
		group.add(new Restriction(IRestriction.LE, "dataUltimaAtualizacao", dataAte));
		return this;
	}
	
	/**
	 * Pesquisa por sglOrigem de uma String
	 */
	public ControleFlexMovimentoQueryBuilder sglOrigem(String sglOrigem) {
		group.add(new Restriction(IRestriction.EQ, "sglOrigem", sglOrigem));
		return this;
	}

}
