package com.dorrotec.sim3g.modulo.agricola.logic.api.model.estagio.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;

/**
 * Query builder de {@link Estagio}.
 * 
 * 
 */
public class EstagioQueryBuilder extends QueryBuilder<EstagioQueryBuilder> {

	/**
	 * Construtor.
	 */
	public EstagioQueryBuilder() {
		// Uses group type AND, the same value as the CulturaQueryBuilder default.
		super(Estagio.class, IRestriction.AND);
	}

	/**
	 * Filtra por cultura.
	 * 
	 * @param cultura Identidade da cultura.
	 * @return Instância do próprio builder com o filtro adicionado.
	 */
	public EstagioQueryBuilder cultura(Identity<CulturaEntity> cultura) {
		if (cultura != null) {
			// The filter goes through the estagio's cultura link. A null identity adds no
			// restriction, so estagios of every cultura match.
			group.add(new Restriction(IRestriction.EQ, "cultura.idCultura", cultura.longValue()));
		}
		
		
		return this;
	}
}
