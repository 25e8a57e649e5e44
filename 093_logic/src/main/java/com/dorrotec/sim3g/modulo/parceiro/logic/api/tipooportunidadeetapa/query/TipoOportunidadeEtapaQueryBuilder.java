/*
 * Builds queries over TipoOportunidadeEtapa rows, which tie a stage to an opportunity type, using
 * the nested property paths etapa.idEtapa and tipoOportunidade.idTipoOportunidade. Filters append
 * to the inherited group and return the builder for chaining. The builder can also run its own
 * query: getIdsEtapas executes whatever restrictions are in place when it is called, so it must
 * come after the filters.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipooportunidadeetapa.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TipoOportunidadeEtapaQueryBuilder extends QueryBuilder<TipoOportunidadeEtapaQueryBuilder>{
	
	public TipoOportunidadeEtapaQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public TipoOportunidadeEtapaQueryBuilder(int groupType) {
		super(TipoOportunidadeEtapa.class, groupType);
	}

	public static TipoOportunidadeEtapaQueryBuilder and(){
		return new  TipoOportunidadeEtapaQueryBuilder(IRestriction.AND);
	}
	
	public static TipoOportunidadeEtapaQueryBuilder or(){
		return new  TipoOportunidadeEtapaQueryBuilder(IRestriction.OR);
	}
	
	public TipoOportunidadeEtapaQueryBuilder etapa(long idEtapa){
		this.group.add(new Restriction(IRestriction.EQ,"etapa.idEtapa",idEtapa));
		return this;
	}
	
	public TipoOportunidadeEtapaQueryBuilder tipoOportunidade(long idTipoOportunidade){
		this.group.add(new Restriction(IRestriction.EQ,"tipoOportunidade.idTipoOportunidade",idTipoOportunidade));
		return this;
	}
	
	/**
	 * Runs the built query through the inherited getLista and adds each row's stage key to a
	 * HashSet. A stage linked more than once therefore appears once, and the order of rows is not
	 * kept.
	 */
	public Set<Long> getIdsEtapas() throws DAOException{
		List<TipoOportunidadeEtapa> list=this.getLista();
    	Set<Long> retorno=new HashSet<Long>();
    	for(TipoOportunidadeEtapa ete:list){
    		retorno.add((Long)ete.getEtapa().getPK());
    	}
    	return retorno;
	}
	
	
}
