/*
 * Builds a query over SafraCultura links, filtered by safra and cultura id, and can run it to
 * collect the distinct cultura ids found. The no-argument constructor delegates with group type
 * AND. The filter methods take primitive longs, so they always add a restriction.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SafraCulturaQueryBuilder extends QueryBuilder<SafraCulturaQueryBuilder> {

	public SafraCulturaQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public SafraCulturaQueryBuilder(int groupType) {
		super(SafraCultura.class, groupType);
	}

	public SafraCulturaQueryBuilder safra(long idSafra) {
		group.add(new Restriction(IRestriction.EQ, "safra.idSafra", idSafra));
		return this;
	}
	
	public SafraCulturaQueryBuilder cultura(long idCultura) {
		group.add(new Restriction(IRestriction.EQ, "cultura.idCultura", idCultura));
		return this;
	}
	

	/**
	 * Runs the query and gathers each row's cultura primary key into a HashSet, so duplicates
	 * collapse. For example, three rows over two culturas give two ids. No rows give an empty set.
	 */
	public Set<Long> getIdsCultura() throws DAOException{
		List<SafraCultura> list = getLista();
		Set<Long> retorno = new HashSet<Long>();
		for(SafraCultura ete: list){
			retorno.add(ete.getCultura().getPK());
		}
		return retorno;
	}
}
