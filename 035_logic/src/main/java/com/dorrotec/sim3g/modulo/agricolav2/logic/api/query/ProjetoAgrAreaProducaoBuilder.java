/*
 * Builds the filters of a query over ProjetoAgrAreaProducao records: by area, by production type,
 * and by date. The production type can be matched by id, or through a subquery that resolves a
 * sigla to type ids. The date filters come in three forms. An exact-date pair of bounds, an
 * on-or-after bound, and a strictly-before bound that is disjoint from it, so one cutoff date
 * splits the records into two sets. Every method appends to the inherited group and returns this
 * for chaining.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;

import java.util.Date;
import java.util.Set;

public class ProjetoAgrAreaProducaoBuilder extends QueryBuilder<ProjetoAgrAreaProducaoBuilder> {

	public ProjetoAgrAreaProducaoBuilder() {
		super(ProjetoAgrAreaProducao.class, IRestriction.AND);
	}

	public ProjetoAgrAreaProducaoBuilder(int restricao) {
		super(ProjetoAgrAreaProducao.class, restricao);
	}

	public static ProjetoAgrAreaProducaoBuilder and() {
		return new ProjetoAgrAreaProducaoBuilder(IRestriction.AND);
	}
	
	public static ProjetoAgrAreaProducaoBuilder or() {
		return new ProjetoAgrAreaProducaoBuilder(IRestriction.OR);
	} 
	
	public ProjetoAgrAreaProducaoBuilder projetoAgricolaArea(long idArea){
		group.add(new Restriction(IRestriction.EQ,"projetoAgricolaArea.idProjetoAgricolaArea",idArea));
		return this;
	}

	/**
	 * Both bounds are inclusive and use the same value, so in an AND group only records whose data
	 * equals the given date exactly pass.
	 */
	public ProjetoAgrAreaProducaoBuilder data(Date data){
		group.add(new Restriction(IRestriction.LE,"data",data));
		group.add(new Restriction(IRestriction.GE,"data",data));
		return this;
	}
	
	public ProjetoAgrAreaProducaoBuilder projetoAgricolaArea(Set<Long> idAreas){
		group.add(new Restriction(IRestriction.IN, "projetoAgricolaArea.idProjetoAgricolaArea", idAreas));
		return this;
	}

	/**
	 * The nested QueryObject selects TipoProducaoAgricola rows with the given sigla and projects
	 * tipoProducaoAgricola. The outer restriction then keeps rows whose type id is IN that
	 * projected result.
	 */
	public ProjetoAgrAreaProducaoBuilder sglTipoProducaoAgricola(String sgl){
		QueryObject subQuery = new QueryObject(TipoProducaoAgricola.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "sglTipoProducaoAgricola", sgl));
		subQuery.addProjection("tipoProducaoAgricola");
		group.add(new Restriction(IRestriction.IN, "tipoProducaoAgricola.idTipoProducaoAgricola", subQuery));
		return this;
	}

	public ProjetoAgrAreaProducaoBuilder tipoProducaoAgricola(long idTipoProducaoAgricola){
		group.add(new Restriction(IRestriction.EQ,"tipoProducaoAgricola.idTipoProducaoAgricola",idTipoProducaoAgricola));
		return this;
	}

	/**
	 * The same date passed here and to dataHistorico splits the records without overlap. A record
	 * dated exactly on the cutoff satisfies GE, so it lands only in this set. A null date adds
	 * nothing.
	 */
	public ProjetoAgrAreaProducaoBuilder dataDeHoje(Date data){
		if (data != null) {
			group.add(new Restriction(IRestriction.GE, "data", data));
		}
		return this;
	}

	/**
	 * Strict LT keeps the cutoff date itself out of this set. A null date leaves the query
	 * unfiltered by date.
	 */
	public ProjetoAgrAreaProducaoBuilder dataHistorico(Date data){
		if (data != null) {
			group.add(new Restriction(IRestriction.LT, "data", data));
		}
		return this;
	}
}
