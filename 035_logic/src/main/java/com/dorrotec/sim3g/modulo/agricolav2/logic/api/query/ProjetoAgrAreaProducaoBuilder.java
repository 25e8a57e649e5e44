package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;

import java.util.Date;
import java.util.Set;

/**
 * Query builder over ProjetoAgrAreaProducao. Filters are appended to the group in call order.
 */
public class ProjetoAgrAreaProducaoBuilder extends QueryBuilder<ProjetoAgrAreaProducaoBuilder> {

	public ProjetoAgrAreaProducaoBuilder() {
		super(ProjetoAgrAreaProducao.class, 1);
	}

	public ProjetoAgrAreaProducaoBuilder(int restricao) {
		super(ProjetoAgrAreaProducao.class, restricao);
	}

	public static ProjetoAgrAreaProducaoBuilder and() {
		return new ProjetoAgrAreaProducaoBuilder(1);
	}
	
	public static ProjetoAgrAreaProducaoBuilder or() {
		return new ProjetoAgrAreaProducaoBuilder(2);
	} 
	
	public ProjetoAgrAreaProducaoBuilder projetoAgricolaArea(long idArea){
		group.add(new Restriction(3,"projetoAgricolaArea.idProjetoAgricolaArea",idArea));
		return this;
	}

	/**
	 * Adds two restrictions on "data" with the same value. Unlike dataDeHoje and dataHistorico, a
	 * null date is not skipped.
	 */
	public ProjetoAgrAreaProducaoBuilder data(Date data){
		group.add(new Restriction(10,"data",data));
		group.add(new Restriction(8,"data",data));
		return this;
	}
	
	public ProjetoAgrAreaProducaoBuilder projetoAgricolaArea(Set<Long> idAreas){
		group.add(new Restriction(12, "projetoAgricolaArea.idProjetoAgricolaArea", idAreas));
		return this;
	}

	/**
	 * Builds a subquery on TipoProducaoAgricola filtered by the given sigla, projects
	 * tipoProducaoAgricola, and matches this entity's type id against that subquery. A null sgl is
	 * still added.
	 */
	public ProjetoAgrAreaProducaoBuilder sglTipoProducaoAgricola(String sgl){
		QueryObject subQuery = new QueryObject(TipoProducaoAgricola.class);
		subQuery.getGroup().add(new Restriction(3, "sglTipoProducaoAgricola", sgl));
		subQuery.addProjection("tipoProducaoAgricola");
		group.add(new Restriction(12, "tipoProducaoAgricola.idTipoProducaoAgricola", subQuery));
		return this;
	}

	public ProjetoAgrAreaProducaoBuilder tipoProducaoAgricola(long idTipoProducaoAgricola){
		group.add(new Restriction(3,"tipoProducaoAgricola.idTipoProducaoAgricola",idTipoProducaoAgricola));
		return this;
	}

	/**
	 * A null date adds nothing, so callers can pass an optional date.
	 */
	public ProjetoAgrAreaProducaoBuilder dataDeHoje(Date data){
		if (data != null) {
			group.add(new Restriction(8, "data", data));
		}
		return this;
	}

	/**
	 * Same field as dataDeHoje but a different restriction code; a null date adds nothing.
	 */
	public ProjetoAgrAreaProducaoBuilder dataHistorico(Date data){
		if (data != null) {
			group.add(new Restriction(11, "data", data));
		}
		return this;
	}
}
