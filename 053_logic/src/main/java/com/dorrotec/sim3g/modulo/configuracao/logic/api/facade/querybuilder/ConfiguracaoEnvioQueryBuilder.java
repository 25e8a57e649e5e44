/*
 * Fluent query over ConfiguracaoEnvio whose restrictions are joined with AND; each method adds one
 * equality test and returns the builder for chaining.
 */
package com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;

/**
 * Consulta das configurações de envio de e-mail por contexto e condição de envio.
 */
public class ConfiguracaoEnvioQueryBuilder extends QueryBuilder<ConfiguracaoEnvioQueryBuilder> {

	public ConfiguracaoEnvioQueryBuilder() {
		super(ConfiguracaoEnvio.class, IRestriction.AND);
	}

	public ConfiguracaoEnvioQueryBuilder sglContexto(String sglContexto) {
		// A second call adds another EQ restriction on the same field rather than replacing the
		// first.
		group.add(new Restriction(IRestriction.EQ, "sglContexto", sglContexto));
		return this;
	}

	public ConfiguracaoEnvioQueryBuilder sglCondicaoParaEnvio(String sglCondicaoParaEnvio) {
		group.add(new Restriction(IRestriction.EQ, "sglCondicaoParaEnvio", sglCondicaoParaEnvio));
		return this;
	}
}
