/*
 * Builds query restrictions on the CatalogoPermissao persistent class. The and() and or()
 * factories set how the group's restrictions are combined. Each filter method then adds one
 * restriction to the inherited group and returns this, so calls can be chained.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogopermissao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.CatalogoPermissao;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.model.CatalogoEntity;

import java.util.Set;

public class CatalogoPermissaoQueryBuilder extends QueryBuilder<CatalogoPermissaoQueryBuilder> {

	public CatalogoPermissaoQueryBuilder(int restricao) {
		super(CatalogoPermissao.class, restricao);
	}
	
	public static CatalogoPermissaoQueryBuilder and() {
		return new CatalogoPermissaoQueryBuilder(IRestriction.AND);
	}

	public static CatalogoPermissaoQueryBuilder or() {
		return new CatalogoPermissaoQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * An id that is set and not new adds an equality test on catalogo.idCatalogo. An empty or new
	 * id instead matches permissions that have no catalogue, so a null filter still narrows the
	 * query.
	 */
	public CatalogoPermissaoQueryBuilder catalogo(Identity<CatalogoEntity> idCatalogo) {
		if (ModelUtil.isNotEmptyAndNotNew(idCatalogo)) {
			group.add(new Restriction(IRestriction.EQ, "catalogo.idCatalogo", idCatalogo.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "catalogo", null));
		}
		return this;
	}
	
	public CatalogoPermissaoQueryBuilder catalogoPermissao(Set<Long> catalogoPermissao) {
		group.add(new Restriction(IRestriction.IS_NULL, "idCatalogoPermissao", catalogoPermissao));
		return this;
	}
	
}
