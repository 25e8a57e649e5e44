package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.LancamentoVinculo;
import com.dorrotec.sim3g.entity.api.model.OfertaVinculo;

import java.util.Set;

/**
 * Builds QueryObject restrictions over OfertaVinculo. Each method adds to the current group and
 * returns this, so calls chain.
 */
public class OfertaVinculoQueryBuilder extends QueryBuilder<OfertaVinculoQueryBuilder>{

	public OfertaVinculoQueryBuilder(){
		// AND is the group type that and() uses.
		this(IRestriction.AND);
  }
	
	public OfertaVinculoQueryBuilder( int groupType ){
		super(OfertaVinculo.class,groupType);
	}
	
	public static OfertaVinculoQueryBuilder and(){
		return new OfertaVinculoQueryBuilder(IRestriction.AND);
	}
	
	public static OfertaVinculoQueryBuilder or(){
		return new OfertaVinculoQueryBuilder(IRestriction.OR);
	}

	public OfertaVinculoQueryBuilder oferta(long pk){
		// Matches the oferta by primary key. Every single-key method uses EQ on
		// the related id path.
		this.group.add( new Restriction(IRestriction.EQ,"oferta.idOferta",pk));
		return this;
	}
	
	public OfertaVinculoQueryBuilder usuario(long pk){
		this.group.add( new Restriction(IRestriction.EQ,"usuario.idUsuario",pk));
		return this;
	}

	public OfertaVinculoQueryBuilder grupoParceiro( long pk ){
		this.group.add( new Restriction(IRestriction.EQ,"grupoParceiro.idGrupoParceiro",pk));
		return this;
	}
	
	public OfertaVinculoQueryBuilder local(long pk){
		this.group.add( new Restriction(IRestriction.EQ,"local.idLocal",pk));
		return this;
	}
	
	public OfertaVinculoQueryBuilder localFilial( long pk ){
		this.group.add( new Restriction(IRestriction.EQ,"localFilial.idLocal",pk));
		return this;
	}
	
	public OfertaVinculoQueryBuilder parceiro(long pk){
		this.group.add( new Restriction(IRestriction.EQ,"parceiro.idParceiro",pk));
		return this;
	} 
	
	public OfertaVinculoQueryBuilder tipoPedido(long pk){
		this.group.add( new Restriction(IRestriction.EQ,"tipoPedido.idTipoPedido",pk));
		return this;
	}
	
	/**
	 * The path crosses oferta and tabelaPrecoProduto to reach the product id. IN takes the
	 * whole set.
	 */
	public OfertaVinculoQueryBuilder produtos( Set<Long> pks){
		this.group.add( new Restriction( IRestriction.IN,
				"oferta.tabelaPrecoProduto.produto.idProduto",pks));
		return this;
	}
	
	public OfertaVinculoQueryBuilder usuarioOuNulo(long pk){
		// The OR group is the one or() uses. It pairs the id match with an IS_NULL restriction on
		// the relation with a null value, and the other OuNulo methods repeat this shape.
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add( new Restriction(IRestriction.EQ,"usuario.idUsuario",pk));
		or.add( new Restriction(IRestriction.IS_NULL,"usuario",null));
		this.group.add( or );
		return this;
	}
	
	public OfertaVinculoQueryBuilder grupoParceiroOuNulo( Set<Long> pks){
		// The subquery runs over LancamentoVinculo, not OfertaVinculo. It projects grupoParceiro
		// back into an IN restriction on this builder.
		QueryObject subQuery = new QueryObject(LancamentoVinculo.class);
		subQuery.getGroup().add(new Restriction(IRestriction.IN, "grupoParceiro.idGrupoParceiro", pks));
		subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "grupoParceiro", null));
		subQuery.addProjection("grupoParceiro");
		this.group.add(new Restriction(IRestriction.IN, "grupoParceiro.idGrupoParceiro", subQuery));
		return this;
	}
	
	public OfertaVinculoQueryBuilder localOuNulo(long pk){
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add( new Restriction(IRestriction.EQ,"local.idLocal",pk));
		or.add( new Restriction(IRestriction.IS_NULL,"local",null));
		this.group.add( or );
		return this;
	}
	
	public OfertaVinculoQueryBuilder localFilialOuNulo(long pk){
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add( new Restriction(IRestriction.EQ,"localFilial.idLocal",pk));
		or.add( new Restriction(IRestriction.IS_NULL,"localFilial",null));
		this.group.add( or );
		return this;
	}
	
	public OfertaVinculoQueryBuilder parceiroOuNulo(long pk){
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add( new Restriction(IRestriction.EQ,"parceiro.idParceiro",pk));
		or.add( new Restriction(IRestriction.IS_NULL,"parceiro",null));
		this.group.add( or );
		return this;
	}
	
	public OfertaVinculoQueryBuilder tipoPedidoOuNulo(long pk){
		RestrictionGroup or = new RestrictionGroup( IRestriction.OR );
		or.add( new Restriction(IRestriction.EQ,"tipoPedido.idTipoPedido",pk));
		or.add( new Restriction(IRestriction.IS_NULL,"tipoPedido", null));
		this.group.add( or );
		return this;
	}
}
