/*
 * Filters ProdutoAplicacao rows by area and date, chaining each restriction onto the inherited
 * group.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;

import java.util.Date;

public class ProdutoAplicacaoQueryBuilder extends QueryBuilder<ProdutoAplicacaoQueryBuilder> {

	public ProdutoAplicacaoQueryBuilder() {
		super(ProdutoAplicacao.class);
	}

	public ProdutoAplicacaoQueryBuilder projetoAgricolaArea(long pk) {
		group.add(new Restriction(IRestriction.EQ, "projetoAgricolaArea.idProjetoAgricolaArea", pk));
		return this;
	}
	
	/**
	 * Keeps rows dated on or after the given date. dataHistorico takes the rows before it, so one
	 * date splits current rows from past ones without overlap. A null date adds nothing.
	 */
	public ProdutoAplicacaoQueryBuilder dataDeHoje(Date data) {
		if (data != null) {
			group.add(new Restriction(IRestriction.GE, "data", data));
		}
		return this;
	}
	
	public ProdutoAplicacaoQueryBuilder dataHistorico(Date data) {
		if (data != null) {
			group.add(new Restriction(IRestriction.LT, "data", data));
		}
		return this;
	}

}
