/*
 * Builds restrictions over RotaLocal rows. Each method appends one or two restrictions to the
 * inherited group and returns the builder, so calls chain. The builder's group type, chosen
 * through and() or or(), decides whether the restrictions must all hold or any one may. The
 * parceiro, dia and semana filters turn a missing value into an IS_NULL test instead of skipping
 * the filter.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;

import java.util.Date;
import java.util.Set;

public class RotaLocalQueryBuilder extends QueryBuilder<RotaLocalQueryBuilder> {

	public RotaLocalQueryBuilder(int groupType) {
		super(RotaLocal.class, groupType);
	}

	public static RotaLocalQueryBuilder and() {
		return new RotaLocalQueryBuilder(IRestriction.AND);
	}

	public static RotaLocalQueryBuilder or() {
		return new RotaLocalQueryBuilder(IRestriction.OR);
	}

	/**
	 * Adds the other builder's whole group as one member of this group, so
	 * and().rota(5).add(or().local(1).local(2)) asks for route 5 at local 1 or local 2.
	 */
	public RotaLocalQueryBuilder add(RotaLocalQueryBuilder query) {
		this.group.add(query.group);
		return this;
	}

	public RotaLocalQueryBuilder local(long idLocal) {
		this.group.add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal));
		return this;
	}

	public RotaLocalQueryBuilder rota(long idRota) {
		this.group.add(new Restriction(IRestriction.EQ, "rota.idRota", idRota));
		return this;
	}

	public RotaLocalQueryBuilder rotas(Set<Long> idRotas) {
		this.group.add(new Restriction(IRestriction.IN, "rota.idRota", idRotas));
		return this;
	}

	public RotaLocalQueryBuilder parceiro(Identity<ClienteEntity> idParceiro) {
		// A null identity, or one whose isNew() is true, adds IS_NULL on parceiro, so only rows
		// with no partner match.
		if (idParceiro != null && !idParceiro.isNew()) {
			this.group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idParceiro.longValue()));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "parceiro", null));
		}
		return this;
	}

	public RotaLocalQueryBuilder dia(String dia) {
		if (dia != null) {
			this.group.add(new Restriction(IRestriction.EQ, "dia", dia));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "dia", null));
		}
		return this;
	}

	public RotaLocalQueryBuilder semana(long semana) {
		// Zero means no week: semana(0) matches rows whose semana is null, not rows holding 0.
		if (semana != 0) {
			this.group.add(new Restriction(IRestriction.EQ, "semana", semana));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "semana", null));
		}
		return this;
	}

	/**
	 * Adds LE and GE on dataFixa with the same date. In an or() group the two restrictions
	 * are alternatives, not both applied.
	 */
	public RotaLocalQueryBuilder dataFixa(Date dataFixa) {
		this.group.add(new Restriction(IRestriction.LE, "dataFixa", dataFixa));
		this.group.add(new Restriction(IRestriction.GE, "dataFixa", dataFixa));
		return this;
	}

}
