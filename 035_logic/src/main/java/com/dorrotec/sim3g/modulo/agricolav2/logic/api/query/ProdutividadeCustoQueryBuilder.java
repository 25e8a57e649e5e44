/*
 * Filters ParametroProdutivCusto rows by user, culture and validity date. Each method adds its
 * restrictions to the inherited group and returns the builder.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;

import java.util.Date;

public class ProdutividadeCustoQueryBuilder extends QueryBuilder<ProdutividadeCustoQueryBuilder>{

	public ProdutividadeCustoQueryBuilder() {
		super(ParametroProdutivCusto.class);
	}

	public ProdutividadeCustoQueryBuilder usuario(long usuario) {
		group.add(new Restriction(IRestriction.EQ, "usuarioList.idUsuario", usuario));
		return this;
	}

	public ProdutividadeCustoQueryBuilder cultura(long cultura) {
		group.add(new Restriction(IRestriction.EQ, "cultura.idCultura", cultura));
		return this;
	}

	/**
	 * Keeps parameters whose validity range contains the date, with both ends included: the start
	 * is on or before it and the end is on or after it. A range from day 1 to day 31 matches both
	 * day 1 and day 31.
	 */
	public ProdutividadeCustoQueryBuilder vigencia(Date data){
		group.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		group.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		return this;
	}
}
