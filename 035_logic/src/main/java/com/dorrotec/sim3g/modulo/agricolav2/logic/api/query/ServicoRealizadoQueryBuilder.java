/*
 * Builds a query over ServicoRealizado records, filtered by area and cultura, plus a pair of date
 * filters. The date filters split records at a cutoff: on or after it, or strictly before it. Each
 * method returns the builder for chaining, and the group type comes from the superclass's
 * single-argument constructor.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

import java.util.Date;

public class ServicoRealizadoQueryBuilder extends QueryBuilder<ServicoRealizadoQueryBuilder> {

	public ServicoRealizadoQueryBuilder() {
		super(ServicoRealizado.class);
	}

	/**
	 * The primitive long parameter means this filter is always added.
	 */
	public ServicoRealizadoQueryBuilder projetoAgricolaArea(long pk){
		group.add(new Restriction(IRestriction.EQ, "projetoAgricolaArea.idProjetoAgricolaArea", pk));
		return this;
	}
	
	public ServicoRealizadoQueryBuilder cultura(Long cultura) {
		if (cultura != null) {
			group.add(new Restriction(IRestriction.EQ,"cultura.idCultura", cultura));
		}
		return this;
	}
	
	/**
	 * Paired with dataHistorico on the same date, a record dated exactly on the cutoff lands only
	 * here, because this bound is GE and the other is strict LT.
	 */
	public ServicoRealizadoQueryBuilder dataDeHoje(Date data){
		if (data != null) {
			group.add(new Restriction(IRestriction.GE, "data", data));
		}
		return this;
	}
	
	public ServicoRealizadoQueryBuilder dataHistorico(Date data){
		if (data != null) {
			group.add(new Restriction(IRestriction.LT, "data", data));
		}
		return this;
	}	
}
