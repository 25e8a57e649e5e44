/*
 * Builds queries over OportunidadeAnexoCad by adding restrictions to the inherited group. The int
 * constructor takes the grouping code from IRestriction, and the filter returns the builder for
 * chaining.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeanexocad.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexoCad;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.OportunidadeEntity;

/**
 * Query builder for OportunidadeAnexoCad. It offers only the oportunidade key filter and uses
 * AND grouping by default.
 */
public class OportunidadeAnexoCadQueryBuilder extends QueryBuilder<OportunidadeAnexoCadQueryBuilder> {

	public OportunidadeAnexoCadQueryBuilder(int restricao) {
		super(OportunidadeAnexoCad.class, restricao);
	}

	public OportunidadeAnexoCadQueryBuilder() {
		this(IRestriction.AND);
	}

	/**
	 * Adds an equality test on the opportunity key. The Identity must not be null, as longValue is
	 * called on it directly.
	 */
	public OportunidadeAnexoCadQueryBuilder oportunidade(Identity<OportunidadeEntity> oportunidade) {
		group.add(new Restriction(IRestriction.EQ, "oportunidade.idOportunidade", oportunidade.longValue()));
		return this;
	}

}
