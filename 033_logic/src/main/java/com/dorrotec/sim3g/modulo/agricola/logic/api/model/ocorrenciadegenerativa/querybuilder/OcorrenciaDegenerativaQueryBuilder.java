/*
 * Builds queries over OcorrenciaDegenerativa rows. Each filter method adds one restriction to the
 * inherited group and returns the builder for chaining. tipoOcorrencia compares a nested id path
 * directly. cultura and produtoRecCultOcor instead limit idOcorrenciaDegenerativa to the
 * ocorrenciaDegenerativa values projected from a subquery.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciadegenerativa.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoreceituarioculturaocorrencia.query.ProdutoReceituarioCulturaOcorrenciaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoocorrencia.TipoOcorrenciaEntity;

public class OcorrenciaDegenerativaQueryBuilder extends QueryBuilder<OcorrenciaDegenerativaQueryBuilder> {

    public OcorrenciaDegenerativaQueryBuilder() {
        super(OcorrenciaDegenerativa.class);
    }

    public OcorrenciaDegenerativaQueryBuilder(int restricao) {
        super(OcorrenciaDegenerativa.class, restricao);
    }
    
    public OcorrenciaDegenerativaQueryBuilder tipoOcorrencia(Identity<TipoOcorrenciaEntity> tipoOcorrencia) {
		// A null Identity skips the filter. Otherwise its long value is compared with
		// tipoOcorrencia.idTipoOcorrencia.
		if (tipoOcorrencia != null) {
			group.add(
					new Restriction(IRestriction.EQ, "tipoOcorrencia.idTipoOcorrencia", tipoOcorrencia.longValue())
					);
		}

		return this;
	}

	public OcorrenciaDegenerativaQueryBuilder cultura(
			Identity<CulturaEntity> cultura) {
		if (cultura != null) {
			// The subquery picks the OcorrenciaCultura rows for the given crop and projects their
			// ocorrenciaDegenerativa, which gives the ids that the IN restriction accepts.
			QueryObject subQuery = new QueryObject(OcorrenciaCultura.class);
			subQuery.getGroup().add(
					new Restriction(
							IRestriction.EQ,
							"cultura.idCultura",
							cultura.longValue()));
			subQuery.addProjection("ocorrenciaDegenerativa");
			group.add(
					new Restriction(IRestriction.IN,
							"idOcorrenciaDegenerativa", subQuery));
		}
		return this;
	}

	public OcorrenciaDegenerativaQueryBuilder produtoRecCultOcor(ProdutoReceituarioCulturaOcorrenciaQueryBuilder produtoRecCultOcorQB) {
		// The passed builder's query supplies the rows, and projecting ocorrenciaDegenerativa from
		// it gives the ids for the IN restriction. The builder must not be null.
		QueryObject subQuery = produtoRecCultOcorQB.getQueryObject();
		subQuery.addProjection("ocorrenciaDegenerativa");
		group.add(
					   new Restriction(IRestriction.IN,
					  	  			   "idOcorrenciaDegenerativa", subQuery));
		return this;
	}
}
