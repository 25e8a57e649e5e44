/*
 * Builds queries over TipoParceiro rows. Besides plain filters, it can select the partner types
 * linked to a given partner through a subquery on ParceiroTipoParceiro. Restrictions accumulate in
 * the inherited group, and add nests another builder's whole group, so an OR group can sit inside
 * an AND group.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipoparceiro.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;

/**
 * Builder for TipoParceiro queries. The AND group comes from and(), and OR from or().
 */
public class TipoParceiroQueryBuilder extends QueryBuilder<TipoParceiroQueryBuilder>{
	
	public TipoParceiroQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public TipoParceiroQueryBuilder(int groupType) {
		super(TipoParceiro.class, groupType);
	}
	
	/**
	 * Builds a subquery over ParceiroTipoParceiro rows for this partner id, projects their
	 * tipoParceiro, and keeps only partner types whose idTipoParceiro is in that set.
	 */
	public TipoParceiroQueryBuilder cliente(Identity<ClienteEntity> cliente){
		QueryObject subQuery = new QueryObject(ParceiroTipoParceiro.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
		subQuery.addProjection("tipoParceiro");
		this.group.add(new Restriction(IRestriction.IN, "idTipoParceiro", subQuery));
		return this;
	}
	
	/**
	 * Matches on the byte flag idnAtivo equal to 1.
	 */
	@Override
	public TipoParceiroQueryBuilder somenteAtivos() {
		this.group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte)1));
		return this;
	}
	
	/**
	 * Adds b's group as one nested restriction. For example,
	 * and().sglTipoo("A").add(or().sglTipoo("B").sglTipoo("C")) means sglTipoParceiro is A and (B
	 * or C).
	 */
	public TipoParceiroQueryBuilder add(TipoParceiroQueryBuilder b){
		this.group.add(b.group);
        return this;
	}
	
	public static TipoParceiroQueryBuilder and(){
		return new TipoParceiroQueryBuilder(IRestriction.AND);
	}
	
	public static TipoParceiroQueryBuilder or(){
		return new TipoParceiroQueryBuilder(IRestriction.OR);
	}
	
	public TipoParceiroQueryBuilder sglTipoo(String sglTipo){
		group.add(new Restriction(IRestriction.EQ,"sglTipoParceiro",sglTipo));
		return this;
	}
	
	/**
	 * Adds the same subquery as cliente, but accepts an identity of any entity type whose long
	 * value is the partner id.
	 */
	public <T> TipoParceiroQueryBuilder idParceiro(Identity<T> idParceiro){
		QueryObject subQuery = new QueryObject(ParceiroTipoParceiro.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idParceiro.longValue()));
		subQuery.addProjection("tipoParceiro");
		this.group.add(new Restriction(IRestriction.IN, "idTipoParceiro", subQuery));
		return this;
	}
	
}
