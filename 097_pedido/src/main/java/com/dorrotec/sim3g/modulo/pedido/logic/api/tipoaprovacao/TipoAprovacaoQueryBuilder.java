package com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;

import java.util.Set;

/**
 * Query builder over TipoAprovacao. Each method appends one restriction to the current group and
 * returns this, so calls can be chained.
 */
public class TipoAprovacaoQueryBuilder extends QueryBuilder<TipoAprovacaoQueryBuilder> {

	public TipoAprovacaoQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public TipoAprovacaoQueryBuilder(int groupType) {
		super(TipoAprovacao.class, groupType);
	}
	
	/**
	 * and() builds with the AND group and or() with the OR group. The no-arg constructor matches
	 * and().
	 */
	public static TipoAprovacaoQueryBuilder and() {
		return new TipoAprovacaoQueryBuilder(IRestriction.AND);
	}
	
	public static TipoAprovacaoQueryBuilder or() {
		return new TipoAprovacaoQueryBuilder(IRestriction.OR);
	}
	
	public TipoAprovacaoQueryBuilder idTipoAprovacao(long idTipoAprovacao){
		this.group.add(new Restriction(IRestriction.EQ, "idTipoAprovacao", idTipoAprovacao));
		return this;
	}

	public TipoAprovacaoQueryBuilder sglTipoAprovacao(String sgl){
		this.group.add(new Restriction(IRestriction.EQ_IGNORE_CASE, "sglTipoAprovacao", sgl));
		return this;
	}
	
	/**
	 * The codes go into a nested builder of group type OR, the same type or() uses, which is then
	 * added as one subquery. An empty set still adds that empty group.
	 */
	public TipoAprovacaoQueryBuilder sglTipoAprovacao(Set<String> sgls){
		TipoAprovacaoQueryBuilder subQuery = new TipoAprovacaoQueryBuilder(IRestriction.OR);
		for (String sgl : sgls){
			subQuery.group.add(new Restriction(IRestriction.EQ_IGNORE_CASE, "sglTipoAprovacao", sgl));
		}
		this.addQuery(subQuery);
		return this;
	}
	
	public TipoAprovacaoQueryBuilder tipoAprovacaoUsuario(TipoAprovacaoUsuarioQueryBuilder query){
		// The projection is added to the object the argument returns, so the subquery selects
		// tipoAprovacao and is compared against idTipoAprovacao.
		QueryObject queryObject = query.getQueryObject();
		queryObject.addProjection("tipoAprovacao");
		this.group.add(new Restriction(IRestriction.IN, "idTipoAprovacao", queryObject));
		return this;
	}

}
