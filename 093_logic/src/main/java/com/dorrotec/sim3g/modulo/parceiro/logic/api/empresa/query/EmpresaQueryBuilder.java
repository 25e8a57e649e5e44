/*
 * Builds queries over Parceiro restricted to partners of type EMP. Filters by partner type or by
 * local become IN subqueries on ParceiroTipoParceiro and ParceiroLocal, each projecting the
 * parceiro and matched against idParceiro. getQueryObject appends the EMP restriction just before
 * building.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.empresa.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;

public class EmpresaQueryBuilder extends QueryBuilder<EmpresaQueryBuilder> {
	
	public EmpresaQueryBuilder() {
		super(Parceiro.class, IRestriction.AND);
	}
	
	public EmpresaQueryBuilder(int groupType) {
		super(Parceiro.class, groupType);
	}
	
	@Override
	public EmpresaQueryBuilder somenteAtivos() {
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}
	
	public EmpresaQueryBuilder add(EmpresaQueryBuilder b) {
		// The other builder's whole group is added as one nested element, so its own AND or OR
		// applies inside it.
		group.add(b.group);
		return this;
	}
	
	public static EmpresaQueryBuilder and() {
		return new EmpresaQueryBuilder(IRestriction.AND);
	}
	
	public static EmpresaQueryBuilder or() {
		return new EmpresaQueryBuilder(IRestriction.OR);
	}
	
	@Override
	public QueryObject getQueryObject() {
		QueryObject subQuery = new QueryObject(ParceiroTipoParceiro.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tipoParceiro.sglTipoParceiro", "EMP"));
		subQuery.addProjection("parceiro");
		// The EMP subquery joins this builder's own group, so it combines with the other
		// restrictions by the group type chosen at construction; every call appends it again.
		group.add(new Restriction(IRestriction.IN, "idParceiro", subQuery));
		return super.getQueryObject();
	}
	
	public EmpresaQueryBuilder tipoParceiro(QueryObject tipoParceiroQB) {
		QueryObject subQuery = new QueryObject(ParceiroTipoParceiro.class);
		subQuery.getGroup().add(new Restriction(IRestriction.IN, "tipoParceiro", tipoParceiroQB));
		subQuery.addProjection("parceiro");
		group.add(new Restriction(IRestriction.IN, "idParceiro", subQuery));
		return this;
	}
	
	public EmpresaQueryBuilder local(LocalQueryBuilder query) {
		QueryObject subQuery = new QueryObject(ParceiroLocal.class);
		// Keeps partners linked through ParceiroLocal to any local the given query selects.
		subQuery.getGroup().add(new Restriction(IRestriction.IN, "local.idLocal", query.getQueryObject()));
		subQuery.addProjection("parceiro");
		group.add(new Restriction(IRestriction.IN, "idParceiro", subQuery));
		return this;
	}
}
