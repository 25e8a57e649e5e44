/*
 * Query builder over Parceiro whose constructor always seeds the group with a restriction matching
 * type sigla "OLO" through the partner's type list. Every restriction added later is combined with
 * that one under the chosen group type.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class OperadorLogisticoQueryBuilder extends QueryBuilder<OperadorLogisticoQueryBuilder> {

	public OperadorLogisticoQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public OperadorLogisticoQueryBuilder(int groupType) {
		super(Parceiro.class, groupType);
		this.group.add(new Restriction(IRestriction.EQ, "parceiroTipoParceiroList.tipoParceiro.sglTipoParceiro", "OLO"));
	}
	
	public static OperadorLogisticoQueryBuilder and(){
		return new OperadorLogisticoQueryBuilder(IRestriction.AND);
	}
	
}
