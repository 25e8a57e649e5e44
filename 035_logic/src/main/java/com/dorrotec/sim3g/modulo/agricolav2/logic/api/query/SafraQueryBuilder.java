/*
 * Builds a query over Safra with two optional filters. One matches the closed flag, stored as a
 * byte. The other keeps only safras whose validity span contains a given date. Null arguments add
 * nothing.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.Date;

public class SafraQueryBuilder extends QueryBuilder<SafraQueryBuilder> {

	public SafraQueryBuilder(int groupType) {
		super(Safra.class, groupType);
	}

	public SafraQueryBuilder() {
		super(Safra.class, IRestriction.AND);
	}
	
	public SafraQueryBuilder idnEncerrada(Boolean encerrada) {
		if (encerrada != null) {
			// true maps to byte 1 and false to byte 0, matching how idnSafraEncerrada is compared.
			group.add(new Restriction(IRestriction.EQ, "idnSafraEncerrada", encerrada?(byte)1:(byte)0));
		}
		return this;
	}

	/**
	 * Both bounds are inclusive, so a safra whose dataFim equals the given date still counts as in
	 * force.
	 */
	public SafraQueryBuilder vigente(Date vigencia) {
			if(vigencia != null){
			group.add(new Restriction(IRestriction.LE, "dataInicio", vigencia));
			group.add(new Restriction(IRestriction.GE, "dataFim", vigencia));
		}
		return this;
	}
	
}
