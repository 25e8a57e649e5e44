package com.dorrotec.sim3g.modulo.rota.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoRota;

/**
 * Always built with group type AND, the value the other builders' and() passes; there is no or()
 * variant and no no-argument alternative.
 */
public class ConfiguracaoRotaQueryBuilder extends QueryBuilder<ConfiguracaoRotaQueryBuilder> {

	public ConfiguracaoRotaQueryBuilder() {
		super(ConfiguracaoRota.class, IRestriction.AND);
	}

	public ConfiguracaoRotaQueryBuilder add(ConfiguracaoRotaQueryBuilder query) {
		this.group.add(query.group);
		return this;
	}

	public ConfiguracaoRotaQueryBuilder idRota(long idRota) {
		this.group.add(new Restriction(IRestriction.EQ, "rota.idRota", idRota));
		return this;
	}

}
