/*
 * Builds attachment queries by adding restrictions to the inherited group, which the constructor's
 * argument combines with AND or OR. Each filter method returns the builder itself so calls can be
 * chained, for example and().oportunidade(5L).idTipoOportunidadeEtapa(2).
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeanexo.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexo;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.OportunidadeEntity;

/**
 * QueryBuilder de Anexo de Oportunidade
 *
 */
public class OportunidadeAnexoQueryBuilder extends QueryBuilder<OportunidadeAnexoQueryBuilder> {

	public OportunidadeAnexoQueryBuilder(int restricao) {
		super(OportunidadeAnexo.class, restricao);
	}

	public OportunidadeAnexoQueryBuilder() {
		this(IRestriction.AND);
	}

	/**
	 * and() and the no-argument constructor both use AND grouping, while or() uses OR.
	 */
	public static OportunidadeAnexoQueryBuilder and() {
		return new OportunidadeAnexoQueryBuilder(IRestriction.AND);
	}

	public static OportunidadeAnexoQueryBuilder or() {
		return new OportunidadeAnexoQueryBuilder(IRestriction.OR);
	}

	/**
	 * This overload always adds an equality filter. The Identity must not be null, since longValue
	 * is called on it directly.
	 */
	public OportunidadeAnexoQueryBuilder oportunidade(Identity<OportunidadeEntity> oportunidade) {
		group.add(new Restriction(IRestriction.EQ, "oportunidade.idOportunidade", oportunidade.longValue()));
		return this;
	}

	public OportunidadeAnexoQueryBuilder oportunidade(Long idOportunidade) {
		// A null or 0 id switches to an IS_NULL test, so oportunidade(0L) matches attachments with
		// no opportunity instead of matching none.
		if (idOportunidade != null && idOportunidade != 0) {
			group.add(new Restriction(IRestriction.EQ, "oportunidade.idOportunidade", idOportunidade));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "oportunidade", null));
		}
		return this;
	}
	
	/**
	 * Filters on the stage type's key by equality. The parameter is a primitive long, so there is
	 * no null case.
	 */
	public OportunidadeAnexoQueryBuilder idTipoOportunidadeEtapa(long idTipoOportunidadeEtapa) {
		group.add(new Restriction(IRestriction.EQ, "tipoOportunidadeEtapa.idTipoOportunidadeEtapa", idTipoOportunidadeEtapa));
		return this;
	}

}
