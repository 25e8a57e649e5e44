/*
 * Builds restrictions for ConjuntoImagemFile queries. The and() or or() factory sets how the
 * restrictions are joined, and each filter method appends an IN restriction and returns the
 * builder.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.conjuntoimagemfile.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagemFile;

import java.util.Set;

public class ConjuntoImagemFileQueryBuilder extends QueryBuilder<ConjuntoImagemFileQueryBuilder> {

	public ConjuntoImagemFileQueryBuilder(int restricao) {
		super(ConjuntoImagemFile.class, restricao);
	}

	public static ConjuntoImagemFileQueryBuilder and() {
		return new ConjuntoImagemFileQueryBuilder(IRestriction.AND);
	}

	public static ConjuntoImagemFileQueryBuilder or() {
		return new ConjuntoImagemFileQueryBuilder(IRestriction.OR);
	}
	
	public ConjuntoImagemFileQueryBuilder conjuntos(Set<Long> conjuntos) {
		// Matches on the idConjunto field of the file row itself and not through an association. A
		// null or empty set adds nothing.
		if(conjuntos != null && conjuntos.size()>0)
			group.add(new Restriction(IRestriction.IN, "idConjunto", conjuntos));
		return this;
	}
	
	public ConjuntoImagemFileQueryBuilder imagens(Set<Long> imagens) {
		// Filters on the file rows' own ids. A null or empty set leaves the query unfiltered by
		// image.
		if(imagens != null && imagens.size() > 0){
			group.add(new Restriction(IRestriction.IN, "idConjuntoImagemFile", imagens));
		}
		return this;
	}
}
