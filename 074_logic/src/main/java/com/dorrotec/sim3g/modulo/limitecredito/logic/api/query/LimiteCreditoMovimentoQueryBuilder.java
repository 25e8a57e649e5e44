/*
 * Builds query restrictions on LimiteCreditoMovimento by appending them to the inherited group.
 * Each filter method adds one restriction or one nested group and returns this, so calls can be
 * chained. The group type given to the constructor decides whether the pieces combine with AND or
 * OR; and() and or() create each kind, and add() nests another builder's group as a single
 * element. Whether the finished-order filter also requires approval depends on an export service
 * being registered at runtime.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.LimiteCreditoMovimento;

public class LimiteCreditoMovimentoQueryBuilder extends QueryBuilder<LimiteCreditoMovimentoQueryBuilder> {

	public LimiteCreditoMovimentoQueryBuilder(int groupType) {
		super(LimiteCreditoMovimento.class, groupType);
	}

	public LimiteCreditoMovimentoQueryBuilder() {
		this(IRestriction.AND);
	}

	@Override
	public LimiteCreditoMovimentoQueryBuilder somenteAtivos() {
		// Overrides the base version with an exact match on the byte value 1 of idnAtivo.
		final Restriction restAtivo = new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1); //$NON-NLS-1$
		group.add(restAtivo);
		return this;
	}

	public LimiteCreditoMovimentoQueryBuilder idnProcessado(final byte aIdnProcessado) {
		Restriction restProcessado = new Restriction(IRestriction.EQ, "idnProcessado", aIdnProcessado); //$NON-NLS-1$
		group.add(restProcessado);
		return this;
	}

	public LimiteCreditoMovimentoQueryBuilder idnExportadoErp(final byte idnExportadoErp) {
		Restriction restExportado = new Restriction(IRestriction.EQ, "idnExportadoErp", idnExportadoErp);
		group.add(restExportado);
		return this;
	}

	public LimiteCreditoMovimentoQueryBuilder limiteCredito(final long pkLimiteCredito) {
		// Restricts through the association path, so only the id of the linked limit is compared.
		Restriction restLimiteCredito = new Restriction(IRestriction.EQ, "limiteCredito.idLimiteCredito", pkLimiteCredito);
		group.add(restLimiteCredito);
		return this;
	}

	public LimiteCreditoMovimentoQueryBuilder pedido(final long pkPedido) {
		Restriction restPedido = new Restriction(IRestriction.EQ, "pedido.idPedido", pkPedido);
		group.add(restPedido);
		return this;
	}

	public LimiteCreditoMovimentoQueryBuilder pedidosNaoFinalizados() {
		// Plain equality on the situation code "NF"; pedidosNulosOuPedidosFinalizados uses NE on
		// the same code.
		Restriction restPedido = new Restriction(IRestriction.EQ, "pedido.tipoSituacaoPedido.sglTipoSituacaoPedido", "NF");
		group.add(restPedido);
		return this;
	}

	/**
	 * Adds one nested group of the type or() uses. It holds the restriction on a null pedido and
	 * an inner group of the type and() uses. That inner group carries the NE restriction
	 * on the "NF" code and, when present, the approval restriction.
	 */
	public LimiteCreditoMovimentoQueryBuilder pedidosNulosOuPedidosFinalizados() {
		RestrictionGroup groupMovimentosSemPedido = new RestrictionGroup(IRestriction.OR);
		Restriction movimentosSemPedido = new Restriction(IRestriction.IS_NULL, "pedido", null);
		groupMovimentosSemPedido.add(movimentosSemPedido);
		RestrictionGroup groupMovimentoPedidosFinalizados = new RestrictionGroup(IRestriction.AND);
		Restriction pedidoFinalizado = new Restriction(IRestriction.NE, "pedido.tipoSituacaoPedido.sglTipoSituacaoPedido", "NF");
		groupMovimentoPedidosFinalizados.add(pedidoFinalizado);
		try {
			// The service interface is loaded by name, so this module has no compile-time link to
			// it; if the class is absent the exception is caught below and only the approval
			// restriction is skipped.
			Class<?> iServiceExportarPedidos = Class.forName("com.dorrotec.sim3g.modulo.pedido.api.service.IExportarPedidosService");
			// The approval restriction is added only when ServiceManager returns a non-null
			// service.
			boolean todosOsApps = ServiceManager.get(iServiceExportarPedidos, false) != null;
			if (todosOsApps) {
				// Computa apenas pedidos que estejam aprovados.
				Restriction pedidoAprovado = new Restriction(IRestriction.EQ, "pedido.pedidoAprovacaoList.tipoSituacaoAprovacao.sglTipoSituacaoAprovacao",
						"AP");
				groupMovimentoPedidosFinalizados.add(pedidoAprovado);
			}
		} catch (ClassNotFoundException ce) {
			ce.printStackTrace();
		}
		// Added after the try, so the inner AND group is present even when the class lookup
		// failed.
		groupMovimentosSemPedido.add(groupMovimentoPedidosFinalizados);
		group.add(groupMovimentosSemPedido);
		return this;
	}

	public LimiteCreditoMovimentoQueryBuilder pedidosNulos() {
		// A one-element OR group matches the same rows as its IS_NULL restriction alone.
		RestrictionGroup groupMovimentosSemPedido = new RestrictionGroup(IRestriction.OR);
		Restriction movimentosSemPedido = new Restriction(IRestriction.IS_NULL, "pedido", null);
		groupMovimentosSemPedido.add(movimentosSemPedido);
		group.add(groupMovimentosSemPedido);
		return this;
	}

	public static LimiteCreditoMovimentoQueryBuilder and() {
		return new LimiteCreditoMovimentoQueryBuilder(IRestriction.AND);
	}

	public static LimiteCreditoMovimentoQueryBuilder or() {
		return new LimiteCreditoMovimentoQueryBuilder(IRestriction.OR);
	}

	/**
	 * Nests the other builder's whole group as one element, so
	 * and().pedido(p).add(or().idnProcessado(a).idnExportadoErp(b)) means pedido AND (processado
	 * OR exportado).
	 */
	public LimiteCreditoMovimentoQueryBuilder add(final LimiteCreditoMovimentoQueryBuilder aQueryBuilder) {
		group.add(aQueryBuilder.group);
		return this;
	}
}
