/*
 * Extends ISearchStrategy with one query that yields a SearchReturn for a user id.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.search.strategy;

import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ISearchStrategy;
import com.dorrotec.util.api.IParams;

import java.util.List;

public interface IClienteSearchStrategy extends ISearchStrategy {	

	/**
	 * Both string lists, the IParams and the boolean go to implementors unchanged; this contract
	 * sets no rule for null or empty lists.
	 */
	public SearchReturn getSearchReturn(List<String> strings,
			final List<String> tipos, final IParams iparams,
			final long usuario, boolean b) throws Exception;
}
