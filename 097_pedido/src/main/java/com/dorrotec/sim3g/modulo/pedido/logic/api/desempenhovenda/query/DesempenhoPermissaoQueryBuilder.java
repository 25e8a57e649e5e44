package com.dorrotec.sim3g.modulo.pedido.logic.api.desempenhovenda.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.DesempenhoPermissao;

/**
 * Query builder over DesempenhoPermissao. The no-argument constructor and and() both pass AND, so
 * they build the same kind of group. or() passes OR.
 */
public class DesempenhoPermissaoQueryBuilder extends QueryBuilder<DesempenhoPermissaoQueryBuilder> {

	public DesempenhoPermissaoQueryBuilder() {
		super(DesempenhoPermissao.class, IRestriction.AND);
	}
	
	public DesempenhoPermissaoQueryBuilder(int restricao) {
		super(DesempenhoPermissao.class, restricao);
	}
	
	public static DesempenhoPermissaoQueryBuilder and() {
		return new DesempenhoPermissaoQueryBuilder(IRestriction.AND);
	}
	
	public static DesempenhoPermissaoQueryBuilder or() {
		return new DesempenhoPermissaoQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Appends one restriction on the access profile id. Each call adds another entry to the group,
	 * and a repeated call never replaces the earlier one.
	 */
	public DesempenhoPermissaoQueryBuilder perfilAcesso(Long idPerfilAcesso) {
		group.add(new Restriction(IRestriction.EQ, "perfilAcesso.idPerfilAcesso", idPerfilAcesso));
		return this;
	}
}
