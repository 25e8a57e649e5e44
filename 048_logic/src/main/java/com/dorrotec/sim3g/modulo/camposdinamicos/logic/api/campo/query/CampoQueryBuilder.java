/*
 * Builds Campo queries by adding restrictions to the group inherited from QueryBuilder. Each
 * filter method adds one restriction and returns this, so filters chain. The restrictions are
 * joined by the group type chosen at construction, AND by default.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.logic.api.campo.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Campo;

public class CampoQueryBuilder extends QueryBuilder<CampoQueryBuilder> {
	/**
	 * and() and or() differ only in the group type given to QueryBuilder, AND versus OR.
	 */
	public static CampoQueryBuilder and() {return new CampoQueryBuilder(IRestriction.AND);}
	public static CampoQueryBuilder or() {return new CampoQueryBuilder(IRestriction.OR);}

	public CampoQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public CampoQueryBuilder(int groupType) {
		super(Campo.class, groupType);
	}

	/**
	 * Restricts idCampo to the ids selected by another query object, so that subquery must return
	 * Campo ids.
	 */
	public CampoQueryBuilder demTipVisitaCampo(QueryObject dtvQuery) {
		group.add(new Restriction(IRestriction.IN, "idCampo" , dtvQuery));
		return this;
	}
	
	/**
	 * Stores the flag as a byte, true as 1 and false as 0, so either argument adds a restriction.
	 */
	public CampoQueryBuilder dinamico(boolean dinamico) {
		if(dinamico) {
			group.add(new Restriction(IRestriction.EQ, "idnDinamico", (byte) 1));
		} else {
			group.add(new Restriction(IRestriction.EQ, "idnDinamico", (byte) 0));
		}
		return this;
	}
	
	/**
	 * Uses EQ_IGNORE_CASE on sglEntidade, while contexto() uses EQ on the same property.
	 */
	public CampoQueryBuilder sglEntidade(String sglEntidade) {
		group.add(new Restriction(IRestriction.EQ_IGNORE_CASE, "sglEntidade" , sglEntidade));
		return this;
	}
	
	/**
	 * Filters on the related entity's id through the nested path entidade.idEntidade.
	 */
	public CampoQueryBuilder entidade(long idEntidade) {
		group.add(new Restriction(IRestriction.EQ, "entidade.idEntidade" , idEntidade));
		return this;
	}
	
	public CampoQueryBuilder permiteVisualizar(boolean permiteVisualizar){
		if(permiteVisualizar) {
			group.add(new Restriction(IRestriction.EQ, "idnPermiteVisualizar", (byte) 1));
		} else {
			group.add(new Restriction(IRestriction.EQ, "idnPermiteVisualizar", (byte) 0));
		}
		return this;
	}

	/**
	 * Compares sglEntidade with EQ; the facade passes the contexto's sgl here to load that
	 * context's fields.
	 */
	public CampoQueryBuilder contexto(String contexto) {
		group.add(new Restriction(IRestriction.EQ, "sglEntidade", contexto));
		return this;
	}
	
	/**
	 * Exact EQ match on the field's chave.
	 */
	public CampoQueryBuilder chave( String chave ) {
		group.add(new Restriction(IRestriction.EQ, "chave", chave));
		return this;
	}
}
