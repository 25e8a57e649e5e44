package com.dorrotec.dao.api;

import java.util.List;

/**
 * Describes one search criterion: a property, an optional rule, a subset, the searched entity
 * class and its ids.
 */
public interface IBuscaPor {
	String getNomePropriedade();

	IRegra getRegra();

	void setRegra(IRegra regra);

	Subconjunto getSubconjunto();

	Class getEntidadeBuscada();

	List getIds();
	

	int getIdsSize();
}
