/*
 * Mes search strategy that adds a second way to get rows.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.strategy;

import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public interface IMesSearchStrategy extends ISearchStrategy {
	/**
	 * Overload that takes no prebuilt query, but gets an ordering list and the params directly.
	 */
	public List<TableTO> getResult(boolean enabled, List<String> fields, List<String> orderByList, IParams entity, long ticketId, long referenceCode ) throws Exception;
}
