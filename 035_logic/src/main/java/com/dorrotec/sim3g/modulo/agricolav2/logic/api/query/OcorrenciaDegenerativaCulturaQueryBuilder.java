/*
 * Queries OcorrenciaCultura link rows, which tie a degenerative occurrence to a culture, and turns
 * the result into id sets. Callers chain ocorrencia or cultura filters, then call getIdsCultura or
 * getIdsOcorencia. Both run the query through getLista and collect one side of each link.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OcorrenciaDegenerativaCulturaQueryBuilder extends QueryBuilder<OcorrenciaDegenerativaCulturaQueryBuilder> {

	public OcorrenciaDegenerativaCulturaQueryBuilder() {
		this(IRestriction.AND);
	}

	public OcorrenciaDegenerativaCulturaQueryBuilder(int tipoGroup) {
		super(OcorrenciaCultura.class, tipoGroup);
	}

	public OcorrenciaDegenerativaCulturaQueryBuilder ocorrencia(long idOcorrencia){
		group.add(new Restriction(IRestriction.EQ, "ocorrenciaDegenerativa.idOcorrenciaDegenerativa", idOcorrencia));
		return this;
	}
	
	public OcorrenciaDegenerativaCulturaQueryBuilder cultura(long idCultura){
		group.add(new Restriction(IRestriction.EQ, "cultura.idCultura", idCultura));
		return this;
	}
	
	/**
	 * Runs the query built so far. The HashSet drops duplicates, so three links to the same
	 * culture yield one id, and no matching rows yield an empty set.
	 */
	public Set<Long> getIdsCultura() throws DAOException{
		List<OcorrenciaCultura> list = getLista();
		Set<Long> retorno = new HashSet<Long>();
		for(OcorrenciaCultura ete: list){
			retorno.add(ete.getCultura().getPK());
		}
		return retorno;
	}
	
	/**
	 * Same as getIdsCultura, but collects the occurrence side of each link.
	 */
	public Set<Long> getIdsOcorencia() throws DAOException{
		List<OcorrenciaCultura> list = getLista();
		Set<Long> retorno = new HashSet<Long>();
		for(OcorrenciaCultura ete: list){
			retorno.add(ete.getOcorrenciaDegenerativa().getPK());
		}
		return retorno;
	}
	
}
