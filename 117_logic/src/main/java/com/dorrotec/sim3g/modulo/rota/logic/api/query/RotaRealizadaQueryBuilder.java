package com.dorrotec.sim3g.modulo.rota.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.RotaRealizada;

import java.util.Date;
import java.util.Set;

/**
 * Unlike the other builders here, this one has no add(...) for merging another builder's group.
 */
public class RotaRealizadaQueryBuilder extends QueryBuilder<RotaRealizadaQueryBuilder> {

	public RotaRealizadaQueryBuilder(int groupType) {
		super(RotaRealizada.class, groupType);
	}

	public static RotaRealizadaQueryBuilder and() {
		return new RotaRealizadaQueryBuilder(IRestriction.AND);
	}

	public static RotaRealizadaQueryBuilder or() {
		return new RotaRealizadaQueryBuilder(IRestriction.OR);
	}

	public RotaRealizadaQueryBuilder local(long local) {
		this.group.add(new Restriction(IRestriction.EQ, "local.idLocal", local));
		return this;
	}

	public RotaRealizadaQueryBuilder rota(long rota) {
		this.group.add(new Restriction(IRestriction.EQ, "rota.idRota", rota));
		return this;
	}

	/**
	 * The whole query of rotaQB is used as the value of a code-12 restriction on rota.idRota.
	 * Unlike the subqueries in RotaQueryBuilder, no projection is added here.
	 */
	public RotaRealizadaQueryBuilder rota(RotaQueryBuilder rotaQB) {
		QueryObject query = rotaQB.getQueryObject();
		group.add(new Restriction(IRestriction.IN, "rota.idRota", query));
		return this;
	}

	/**
	 * Refere-se ao campo data.
	 * 
	 * @param data
	 */
	public RotaRealizadaQueryBuilder dataMaiorQue(Date data) {
		this.group.add(new Restriction(IRestriction.GE, "data", data));
		return this;
	}

	/**
	 * Refere-se ao campo data.
	 * 
	 * @param data
	 */
	public RotaRealizadaQueryBuilder dataMenorQue(Date data) {
		this.group.add(new Restriction(IRestriction.LE, "data", data));
		return this;
	}

	public RotaRealizadaQueryBuilder justificativa(long idJustificativa) {
		this.group.add(new Restriction(IRestriction.EQ, "tipoJustificativa.idTipoJustificativa", idJustificativa));
		return this;
	}

	/**
	 * Compara com o campo data.
	 * 
	 * @param data
	 */
	public RotaRealizadaQueryBuilder data(Date data) {
		// Gives the same restrictions as periodo(data, data), GE and LE on data, added in
		// the opposite order.
		this.group.add(new Restriction(IRestriction.LE, "data", data));
		this.group.add(new Restriction(IRestriction.GE, "data", data));
		return this;
	}

	/**
	 * Compara com o campo data.
	 * 
	 * @param inicio
	 * @param fim
	 */
	public RotaRealizadaQueryBuilder periodo(Date inicio, Date fim) {
		// Null bounds are passed through unchanged. Nothing checks that inicio comes before fim.
		this.group.add(new Restriction(IRestriction.GE, "data", inicio));
		this.group.add(new Restriction(IRestriction.LE, "data", fim));
		return this;
	}

	/**
	 * Preenche a query com where tipoJustificativa is not null
	 */
	public RotaRealizadaQueryBuilder justificativaIsNotNull() {
		group.add(new Restriction(IRestriction.IS_NOT_NULL, "tipoJustificativa", null));
		return this;
	}

	/**
	 * Preenche a query com where idLocal in (idLocalSet), se o conjunto não
	 * estiver vazio.
	 * 
	 * @param idLocalSet
	 */
	public RotaRealizadaQueryBuilder locais(Set<Long> idLocalSet) {
		// A null or empty set adds nothing, leaving the query unfiltered by local rather than
		// taking a code-7 path.
		if (idLocalSet != null && !idLocalSet.isEmpty()) {
			group.add(new Restriction(IRestriction.IN, "local.idLocal", idLocalSet));
		}
		return this;
	}

	public RotaRealizadaQueryBuilder idnProcessado(byte idnProcessado) {
		this.group.add(new Restriction(IRestriction.EQ, "idnProcessado", idnProcessado));
		return this;
	}

}
