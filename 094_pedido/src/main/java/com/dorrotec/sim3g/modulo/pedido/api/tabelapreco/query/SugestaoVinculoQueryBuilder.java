/*
 * Builds restrictions for queries over SugestaoVinculo, starting from a group type, AND or OR,
 * that is passed to QueryBuilder with the entity class. Each filter method appends one restriction
 * or one nested group to the inherited group and returns this, so calls chain and are appended in
 * call order. Single-key methods match an id with EQ and set methods use IN. The OuNulo methods,
 * except grupoParceiroOuNulo, put an IS_NULL beside the id match in an OR group. produtos and
 * grupoParceiroOuNulo restrict through a subquery on another entity whose projection feeds an IN.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.LancamentoVinculo;
import com.dorrotec.sim3g.entity.api.model.SugestaoProduto;
import com.dorrotec.sim3g.entity.api.model.SugestaoVinculo;

import java.util.Set;

public class SugestaoVinculoQueryBuilder extends QueryBuilder<SugestaoVinculoQueryBuilder>{

	public SugestaoVinculoQueryBuilder(){
		// AND is the group type that and() uses.
		this( IRestriction.AND );
	}
	
	/**
	 * Starts a chain whose restrictions sit in one group built with AND; for example,
	 * and().usuario(5).parceiro(7) adds usuario.idUsuario = 5 and parceiro.idParceiro = 7 to that
	 * same group.
	 */
	public static SugestaoVinculoQueryBuilder and(){
		return new SugestaoVinculoQueryBuilder(IRestriction.AND);
	}
	
	/**
	 * With or(), the same chain puts both restrictions in an OR group, so a row needs only one of
	 * them.
	 */
	public static SugestaoVinculoQueryBuilder or(){
		return new SugestaoVinculoQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Public constructor for any group type; and() and or() call it with IRestriction.AND and
	 * IRestriction.OR.
	 */
	public SugestaoVinculoQueryBuilder( int groupType ){
		super(SugestaoVinculo.class,groupType);
	}

	/**
	 * Calling a method twice appends a second restriction rather than replacing the first, so
	 * usuario(5).usuario(6) holds both.
	 */
	public SugestaoVinculoQueryBuilder usuario(long pk){
		this.group.add( new Restriction(IRestriction.EQ,"usuario.idUsuario",pk));
		return this;
	}
	
	public SugestaoVinculoQueryBuilder parceiro( long pk ){
		this.group.add( new Restriction(IRestriction.EQ,"parceiro.idParceiro",pk));
		return this;
	}
	
	public SugestaoVinculoQueryBuilder unidadeFederativa(long pk){
		this.group.add( new Restriction(IRestriction.EQ,"unidadeFederativa.idUnidadeFederativa",pk));
		return this;
	}
	
	public SugestaoVinculoQueryBuilder classificacaoParceiro(long pk){
		this.group.add( new Restriction(IRestriction.EQ,"classificacaoParceiro.idClassificacaoParceiro",pk));
		return this;
	} 
	
	public SugestaoVinculoQueryBuilder sugestaoVenda(long pk){
		this.group.add( new Restriction(IRestriction.EQ,"sugestaoVenda.idSugestaoVenda",pk));
		return this;
	}
	public SugestaoVinculoQueryBuilder tipologia( long pk ){
		this.group.add( new Restriction(IRestriction.EQ,"tipologia.idTipologia",pk));
		return this;
	}
	
	public SugestaoVinculoQueryBuilder cidade(long pk){
		this.group.add( new Restriction(IRestriction.EQ,"cidade.idCidade",pk));
		return this;
	}

	public SugestaoVinculoQueryBuilder grupoParceiro( long pk ){
		this.group.add( new Restriction(IRestriction.EQ,"grupoParceiro.idGrupoParceiro",pk));
		return this;
	}
	
	/**
	 * IN takes the whole set. The single-id cidade method uses EQ instead.
	 */
	public SugestaoVinculoQueryBuilder cidades(Set<Long> pks){
		this.group.add( new Restriction( IRestriction.IN,
				"cidade.idCidade",pks));
		return this;
	}
	
	/**
	 * Set variant of unidadeFederativa, using IN on the same id path with pks passed as given.
	 */
	public SugestaoVinculoQueryBuilder unidadesFederativa(Set<Long> pks){
		this.group.add( new Restriction( IRestriction.IN,
				"unidadeFederativa.idUnidadeFederativa",pks));
		return this;
	}
	
	public SugestaoVinculoQueryBuilder produtos(Set<Long> pks){
		// Products are reached through SugestaoProduto. The subquery keeps rows whose product id
		// is in pks and projects sugestaoVenda, which the outer IN restriction matches
		// against this vinculo's sugestaoVenda id.
		QueryObject subQuerySugestaoProduto = new QueryObject(SugestaoProduto.class);
		subQuerySugestaoProduto.getGroup().add(new Restriction(IRestriction.IN, "produto.idProduto", pks));
		// Projecting sugestaoVenda makes the subquery yield sugestaoVenda values, so a vinculo
		// matches if any product of its sugestao is in pks. For example, pks {3} keeps vinculos
		// whose sugestaoVenda has a SugestaoProduto for product 3.
		subQuerySugestaoProduto.addProjection("sugestaoVenda");
		this.group.add(new Restriction(IRestriction.IN, "sugestaoVenda.idSugestaoVenda", subQuerySugestaoProduto));
		return this;
	}
	
	public SugestaoVinculoQueryBuilder usuarioOuNulo(long pk){
		// The OR group is the one or() uses. It pairs the id match with an IS_NULL restriction on
		// the relation with a null value, and the other long-key OuNulo methods repeat this shape.
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add( new Restriction(IRestriction.EQ,"usuario.idUsuario",pk));
		// With pk 5, a vinculo matches when its usuario id is 5 or it has no usuario at all.
		or.add( new Restriction(IRestriction.IS_NULL,"usuario",null));
		this.group.add( or );
		return this;
	}
	
	public SugestaoVinculoQueryBuilder parceiroOuNulo(long pk){
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add( new Restriction(IRestriction.EQ,"parceiro.idParceiro",pk));
		or.add( new Restriction(IRestriction.IS_NULL,"parceiro",null));
		this.group.add( or );
		return this;
	}
	
	public SugestaoVinculoQueryBuilder unidadeFederativaOuNulo(long pk){
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add( new Restriction(IRestriction.EQ,"unidadeFederativa.idUnidadeFederativa",pk));
		or.add( new Restriction(IRestriction.IS_NULL,"unidadeFederativa",null));
		this.group.add( or );
		return this;
	}
	
	public SugestaoVinculoQueryBuilder classificacaoParceiroOuNulo(long pk){
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add( new Restriction(IRestriction.EQ,"classificacaoParceiro.idClassificacaoParceiro",pk));
		or.add( new Restriction(IRestriction.IS_NULL,"classificacaoParceiro",null));
		this.group.add( or );
		return this;
	}
	
	public SugestaoVinculoQueryBuilder tipologiaOuNulo(long pk){
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add( new Restriction(IRestriction.EQ,"tipologia.idTipologia",pk));
		or.add( new Restriction(IRestriction.IS_NULL,"tipologia",null));
		this.group.add( or );
		return this;
	}
	
	/**
	 * Set overload of tipologiaOuNulo where IN replaces EQ: with pks {1, 2}, a tipologia of 1 or 2
	 * matches, as does a missing tipologia.
	 */
	public SugestaoVinculoQueryBuilder tipologiaOuNulo(Set<Long> pks){
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add( new Restriction(IRestriction.IN,"tipologia.idTipologia",pks));
		or.add( new Restriction(IRestriction.IS_NULL,"tipologia",null));
		this.group.add( or );
		return this;
	}
	
	public SugestaoVinculoQueryBuilder cidadeOuNulo(long pk){
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add( new Restriction(IRestriction.EQ,"cidade.idCidade",pk));
		or.add( new Restriction(IRestriction.IS_NULL,"cidade",null));
		this.group.add( or );
		return this;
	}
	
	public SugestaoVinculoQueryBuilder grupoParceiroOuNulo(Set<Long> pks){
		// The subquery runs over LancamentoVinculo rather than SugestaoVinculo. It projects
		// grupoParceiro back into an IN restriction here.
		QueryObject subQuery = new QueryObject(LancamentoVinculo.class);
		subQuery.getGroup().add(new Restriction(IRestriction.IN, "grupoParceiro.idGrupoParceiro", pks));
		// The null restriction sits in the subquery's group next to the IN, not in an OR group on
		// this builder as in the other OuNulo methods.
		subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "grupoParceiro", null));
		subQuery.addProjection("grupoParceiro");
		// The outer IN compares this vinculo's grupoParceiro id against the projected
		// grupoParceiro values.
		this.group.add(new Restriction(IRestriction.IN, "grupoParceiro.idGrupoParceiro", subQuery));
		return this;
	}
	
	public SugestaoVinculoQueryBuilder cidadesOuNulo(Set<Long> pks){
		// This is the set variant of cidadeOuNulo. IN for the set replaces EQ, inside the
		// same OR group with the null restriction.
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add( new Restriction(IRestriction.IN,"cidade.idCidade",pks));
		or.add( new Restriction(IRestriction.IS_NULL,"cidade",null));
		this.group.add( or );
		return this;
	}
	
	/**
	 * Set variant of unidadeFederativaOuNulo, built like cidadesOuNulo with IN and IS_NULL in one
	 * OR group.
	 */
	public SugestaoVinculoQueryBuilder unidadesFederativaOuNulo(Set<Long> pks){
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add( new Restriction(IRestriction.IN,"unidadeFederativa.idUnidadeFederativa",pks));
		or.add( new Restriction(IRestriction.IS_NULL,"unidadeFederativa",null));
		this.group.add( or );
		return this;
	}
}
