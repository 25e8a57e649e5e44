/*
 * Builds restrictions on Pedido for a date range, client, professional, locations and Atendimento
 * ids, each appended to the inherited group. The no-argument constructor joins them with AND.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.util.Date;
import java.util.Set;

/**
 * Query Builder da classe Pedido relacionada com Atendimento.
 */
public class PedidoAtendimentoQueryBuilder extends QueryBuilder<PedidoAtendimentoQueryBuilder> {
	public PedidoAtendimentoQueryBuilder() {
		this(IRestriction.AND);
	}

	public PedidoAtendimentoQueryBuilder(int groupType) {
		super(Pedido.class, groupType);
	}

	/**
	 * Returns void, so it cannot be chained. Bounds are inclusive (GE and LE), and either may be
	 * null for an open end. With both null, an empty AND group is still added.
	 */
	public void data(Date inicio, Date fim) {
		RestrictionGroup groupData = new RestrictionGroup(
				RestrictionGroup.AND);
		if (inicio != null)
			groupData.add(new Restriction(IRestriction.GE, "dataPedido", inicio));
		if (fim != null)
			groupData.add(new Restriction(IRestriction.LE, "dataPedido", fim));
		group.add(groupData);
	}

	public PedidoAtendimentoQueryBuilder cliente(Long cliente) {
		group.add(new Restriction(IRestriction.EQ,
				"parceiro.idParceiro", cliente));
		return this;
	}

	public PedidoAtendimentoQueryBuilder profissional(Long usuario) {
		group.add(new Restriction(IRestriction.EQ,
				"usuarioProfissional.idUsuario", usuario));
		return this;
	}
	/**
	 * idLocal must not be null, since longValue() unboxes it.
	 */
	public PedidoAtendimentoQueryBuilder local(Long idLocal) {
		group.add(new Restriction(IRestriction.EQ,
				"local.idLocal", idLocal.longValue()));
		return this;
	}
	public PedidoAtendimentoQueryBuilder locais(Set<Long> locais) {
		group.add(new Restriction(IRestriction.IN, "local.idLocal", locais));
		return this;
	}
	/**
	 * An empty set adds nothing, so the filter on Atendimento ids is dropped rather than matching
	 * no rows. A null set throws NullPointerException on size().
	 */
	public PedidoAtendimentoQueryBuilder atendimento(Set<Long> atendimentos) {
		if (atendimentos.size() > 0){
			group.add(new Restriction(IRestriction.IN, "atendimento.idAtendimento", atendimentos));
		}
		return this;
	}

}
