/*
 * Extends ISearchStrategy with a method that returns an IQueryBuilder built from a list of
 * hierarchy types, the IParams and a user id.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ISearchStrategy;
import com.dorrotec.util.api.IParams;

import java.util.List;

public interface IFilialSearchStrategy extends ISearchStrategy {

	public IQueryBuilder getQueryPorUsrHierarquia(final List<String> tipoHierarquia,
			final IParams iparams, final long idUsuario) throws Exception;
}
