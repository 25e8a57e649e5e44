/*
 * Filters OcorrenciaDegenerativa rows by occurrence type, by culture or by a
 * product-recommendation query. The type filters match the tipoOcorrencia path directly. cultura
 * and produtoRecCultOcor instead match idOcorrenciaDegenerativa against a subquery that projects
 * ocorrenciaDegenerativa, so they need no join path from this entity.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.produtoreceituarioculturaocorrencia.query.ProdutoReceituarioCulturaOcorrenciaQueryBuilder;

public class OcorrenciaDegenerativaQueryBuilder extends QueryBuilder<OcorrenciaDegenerativaQueryBuilder> {

	public OcorrenciaDegenerativaQueryBuilder() {
		super(OcorrenciaDegenerativa.class);
	}
	
	/**
	 * Lets callers pick the group type; the no-argument constructor leaves it to the superclass.
	 */
	public OcorrenciaDegenerativaQueryBuilder(int restricao) {
		super(OcorrenciaDegenerativa.class, restricao);
	}
	
	public OcorrenciaDegenerativaQueryBuilder tipoOcorrencia(Long idTipoOcorrencia) {
		if (idTipoOcorrencia != null) {
			group.add(new Restriction(IRestriction.EQ, "tipoOcorrencia.idTipoOcorrencia", idTipoOcorrencia.longValue()));
		}
		return this;
	}
	
	/**
	 * Matches any of the given ids. A null array adds nothing, while an empty array is passed
	 * through as given.
	 */
	public OcorrenciaDegenerativaQueryBuilder tipoOcorrencias(long[] idTipoOcorrencia) {
		if (idTipoOcorrencia != null) {
			group.add(new Restriction(IRestriction.IN, "tipoOcorrencia.idTipoOcorrencia", idTipoOcorrencia));
		}
		return this;
	}
	
	/**
	 * The subquery selects the occurrences linked to the culture through OcorrenciaCultura rows.
	 */
	public OcorrenciaDegenerativaQueryBuilder cultura(Long idCultura) {
		if (idCultura != null) {
			QueryObject subQuery = new QueryObject(OcorrenciaCultura.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "cultura.idCultura", idCultura));
			subQuery.addProjection("ocorrenciaDegenerativa");
			group.add(new Restriction(IRestriction.IN, "idOcorrenciaDegenerativa", subQuery));
		}
		return this;
	}
	
	/**
	 * Adds the projection to the QueryObject that the given builder returns, so that builder's
	 * filters decide which occurrences match; a null builder throws NullPointerException.
	 */
	public OcorrenciaDegenerativaQueryBuilder produtoRecCultOcor(ProdutoReceituarioCulturaOcorrenciaQueryBuilder produtoRecCultOcorQB) {
		QueryObject subQuery = produtoRecCultOcorQB.getQueryObject();
		subQuery.addProjection("ocorrenciaDegenerativa");
		group.add(new Restriction(IRestriction.IN, "idOcorrenciaDegenerativa", subQuery));
		return this;
	}

	
}
