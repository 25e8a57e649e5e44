/*
 * Builds query criteria for Cota: each filter method appends one Restriction or a nested
 * RestrictionGroup to the inherited group and returns this for chaining, except tipoCota, which
 * returns void. The combining type chosen at construction is passed to the QueryBuilder
 * superclass; it is AND by default, or is picked through and() and or(). Several filters embed
 * subqueries from other builders through getQueryObject, mostly after projecting "cota", so that
 * their results are matched against idCota.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCota;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecocota.TabelaPrecoCotaQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntity;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;
import java.util.Set;

public class CotaQueryBuilder extends QueryBuilder<CotaQueryBuilder> {
	
	public CotaQueryBuilder() {
		this( IRestriction.AND );
	}
	
	public CotaQueryBuilder(int restrictionType) {
		super( Cota.class, restrictionType );
	}
	
	public static CotaQueryBuilder and() {
		return new CotaQueryBuilder( IRestriction.AND );
	}
	
	public static CotaQueryBuilder or() {
		return new CotaQueryBuilder( IRestriction.OR );
	}
	
	public CotaQueryBuilder descricao( String busca ) {
		this.group.add( new Restriction( IRestriction.CONTAINS, "descricao", busca ) );
		return this;
	}
	
	public CotaQueryBuilder somenteAtivas() {
		this.group.add( new Restriction( IRestriction.EQ, "idnAtivo", new Byte( (byte) 1 ) ) );
		return this;
	}
	
	/**
	 * A null bound adds no restriction. When both bounds are null, an empty AND group is still
	 * added.
	 */
	public CotaQueryBuilder dataCadastro( Date inicio, Date fim ) {
		RestrictionGroup groupData = new RestrictionGroup( IRestriction.AND );
		
		if( inicio != null ) {
			groupData.add( new Restriction( IRestriction.GE, "dataCadastro", inicio ) );
		}
		if( fim != null ) {
			groupData.add( new Restriction( IRestriction.LE, "dataCadastro", fim ) );
		}
		
		this.group.add( groupData );
		
		return this;
	}
	
	/**
	 * This pairs inicio with dataFimVigencia and fim with dataInicioVigencia, the reverse of
	 * dataVigencia below. Keep the two methods distinct when changing either of them.
	 */
	public CotaQueryBuilder vigencia( Date inicio, Date fim ) {
		RestrictionGroup vigencia = new RestrictionGroup( IRestriction.AND );
		if( inicio != null ) {
			vigencia.add( new Restriction( IRestriction.GE, "dataFimVigencia", inicio ) );
		}
		if( fim != null ) {
			vigencia.add( new Restriction( IRestriction.LE, "dataInicioVigencia", fim ) );
		}
		
		this.group.add( vigencia );
		
		return this;
	}
	
	public CotaQueryBuilder dataVigencia( Date dataInicio, Date dataFim ) {
		RestrictionGroup vigencia = new RestrictionGroup( IRestriction.AND );
		
		if( dataInicio != null ) {
			vigencia.add( new Restriction( IRestriction.GE, "dataInicioVigencia", dataInicio ) );
		}
		if( dataFim != null ) {
			vigencia.add( new Restriction( IRestriction.LE, "dataFimVigencia", dataFim ) );
		}
		
		this.group.add( vigencia );
		
		return this;
	}
	
	public CotaQueryBuilder fimVigenciaMaiorOuIgual( Date fim ) {
		this.group.add( new Restriction( IRestriction.GE, "dataFimVigencia", fim ) );
		return this;
	}

	/**
	 * The current date is taken once, when the restriction is built, not when the query runs.
	 */
	public CotaQueryBuilder seraoVigentes() {
		this.group.add( new Restriction( IRestriction.GE, "dataInicioVigencia", DateUtil.newDate() ) );
		return this;
	}
	
	public CotaQueryBuilder somenteVigentes() {
		return somenteVigentes( DateUtil.newDate() );
	}
	
	/**
	 * Unlike the range filters above, this has no null check: both restrictions are always added
	 * with the given data.
	 */
	public CotaQueryBuilder somenteVigentes( Date data ) {
		RestrictionGroup vigencia = new RestrictionGroup( IRestriction.AND );
		
		vigencia.add( new Restriction( IRestriction.LE, "dataInicioVigencia", data ) );
		vigencia.add( new Restriction( IRestriction.GE, "dataFimVigencia", data ) );
		
		this.group.add( vigencia );
		
		return this;
	}
	
	/**
	 * Returns void, so it cannot be chained. It adds one OR group with a CONTAINS restriction on
	 * sglTipoCota for each enum name. An empty array still adds an empty group. A null array or a
	 * null element throws NullPointerException.
	 */
	public void tipoCota( TipoCota[] tipoCota ) {
		RestrictionGroup tipos = new RestrictionGroup( IRestriction.OR );
		
		for( int i = 0; i < tipoCota.length; i++ ){
			tipos.add( new Restriction( IRestriction.CONTAINS, "sglTipoCota", tipoCota[i].name() ) );		
		}
		
		this.group.add( tipos );
	}
	
	// Verifica situção, ativ=TRUE, desat=FALSE
	public CotaQueryBuilder situacao( boolean ativos ) {
		// Maps the flag to the byte stored in idnAtivo: true gives 1 and false gives 0.
		this.group.add( new Restriction( IRestriction.EQ, "idnAtivo", new Byte( (byte) (ativos ? 1 : 0) ) ) );
		return this;
	}
	
	public CotaQueryBuilder unidadeMedida( Identity<UnidadeMedidaEntity> undMedida ) {
		// A null undMedida throws NullPointerException, because longValue is called on it
		// directly.
		this.group.add( new Restriction( IRestriction.EQ, "unidadeMedida", undMedida.longValue() ) );
		return this;
	}
	
	public CotaQueryBuilder controleCota( ControleCotaQueryBuilder controleCotaQB ) {
		// The other builder's query object is used as is, with no projection added here, unlike
		// notInLocalTabelaPreco.
		this.group.add( new Restriction( IRestriction.IN, "controleCotaList.idControleCota", controleCotaQB.getQueryObject() ) );
		return this;
	}
	
	public CotaQueryBuilder add( CotaQueryBuilder query ) {
		// Nests the other builder's whole group as a single criterion of this group.
		this.group.add( query.group );
		return this;
	}
	
	public CotaQueryBuilder notInLocalTabelaPreco( TabelaPrecoCotaQueryBuilder query ) {
		// Changes the caller's builder by adding the "cota" projection to it before its query
		// object is taken.
		query.addProjection( "cota" );
		
		this.group.add( new Restriction( IRestriction.NOT_IN, "idCota", query.getQueryObject() ) );
		
		return this;
	}
	
	public CotaQueryBuilder vinculadosTabelaPreco( long idTabelaPreco ) {
		this.group.add( new Restriction( IRestriction.EQ, "tabelaPrecoList.idTabelaPreco", idTabelaPreco ) );
		return this;
	}
	
	public CotaQueryBuilder naoVinculadosTabelaPreco( long idTabelaPreco ) {
		// Builds the NOT_IN counterpart of vinculadosTabelaPreco. It uses a TabelaPrecoCota
		// subquery filtered by tabelaPreco.idTabelaPreco and projecting cota, instead of going
		// through tabelaPrecoList.
		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>( TabelaPrecoCota.class );
		
		subQuery.field( "tabelaPreco.idTabelaPreco", idTabelaPreco );
		subQuery.addProjection( "cota" );
		
		this.group.add( new Restriction( IRestriction.NOT_IN, "idCota", subQuery.getQueryObject() ) );
		
		return this;
	}
	
	public CotaQueryBuilder controleCota( Set<Long> ids ) {
		this.group.add( new Restriction( IRestriction.IN, "controleCotaList.idControleCota", ids ) );
		return this;
	}
	
	public CotaQueryBuilder numeroCota( String numeroCota, boolean startWith ) {
		// startWith chooses START_WITH; otherwise CONTAINS is used.
		int i = startWith ? IRestriction.START_WITH : IRestriction.CONTAINS;
		this.group.add( new Restriction( i, "numeroCota", numeroCota ) );
		return this;
	}

	public CotaQueryBuilder sglTipoCota( String sglTipoCota ) {
		this.group.add( new Restriction( IRestriction.EQ, "sglTipoCota", sglTipoCota ) );
		return this;
	}
	
	public CotaQueryBuilder cota(Long idCota) {
		// A null or zero id adds no restriction, so callers can pass an unset id. For example, 0L
		// is skipped and 5L adds EQ on idCota.
		if (idCota != null && idCota != 0) {
			this.group.add( new Restriction( IRestriction.EQ, "idCota", idCota ) );
		}
		return this;
	}
	
	public CotaQueryBuilder cotas(Set<Long> idsCota) {
		// An empty set adds nothing. A null set throws NullPointerException at size().
		if (idsCota.size() > 0) {
			this.group.add( new Restriction( IRestriction.IN, "idCota", idsCota ) );
		}
		return this;	
	}
	
	
	public CotaQueryBuilder tipoAprovacao( Set<Long> ids ) {
		this.group.add( new Restriction( IRestriction.IN, "pedidoAprovacaoList.tipoAprovacao.idTipoAprovacao", ids ) );
		return this;
	}

	public CotaQueryBuilder situacaoAprovacao( Set<Long> ids ) {
		this.group.add( new Restriction( IRestriction.IN, "pedidoAprovacaoList.tipoSituacaoAprovacao.idTipoSituacaoAprovacao", ids ) );
		return this;
	}

	public CotaQueryBuilder sglSituacaoAprovacao( String sglTipoSituacaoAprovacao ) {
		// The subquery selects the cota of PedidoAprovacao rows with the given sigla, so this
		// filter keeps only cotas that have such an approval.
		PedidoAprovacaoQueryBuilder subQuery = PedidoAprovacaoQueryBuilder.and()
		                                       .sglTipoSituacaoAprovacao( sglTipoSituacaoAprovacao ).addProjection("cota");
		this.group.add( new Restriction( IRestriction.IN, "idCota", subQuery.getQueryObject() ) );
		return this;
	}
	
}
