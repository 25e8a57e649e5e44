/*
 * Query builder over TabelaKm that adds km-table filters to the restriction group it inherits.
 * Each method appends one restriction to that group and returns this, so calls can be chained in
 * any order. The validity-period filter is the only one that nests its own OR and AND groups.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tabelakm.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipopavimentacao.model.TipoPavimentacaoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipoviagem.model.TipoViagemEntity;

import java.util.Date;

public class TabelaKmQueryBuilder extends QueryBuilder<TabelaKmQueryBuilder> {

	public TabelaKmQueryBuilder() {
		super(TabelaKm.class);
	}
	
	public TabelaKmQueryBuilder(int restricao) {
		super(TabelaKm.class, restricao);
	}	
	
	public TabelaKmQueryBuilder vigenciaOuSemVigencia(Date data){

		// sem vigencia (datas nulas) ou data dentro do periodo de vigencia
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
		or.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
		
		RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
		and.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		and.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		
		// The result reads dataInicioVigencia IS NULL OR dataFimVigencia IS NULL OR
		// (dataInicioVigencia <= data AND dataFimVigencia >= data). For a period of Jan 1 to Jan
		// 31, a data of Jan 15 matches and Feb 1 does not. A row with either date null matches any
		// data, including a row that has only one of the two dates set.
		or.add(and);
		
		this.group.add(or);
		
		return this;
	}
	
	public TabelaKmQueryBuilder tipoViagem(Identity<TipoViagemEntity> tipoViagem){
		// Filters on the id of the related trip type. A null tipoViagem throws
		// NullPointerException here, before any restriction is added.
		this.group.add(new Restriction(IRestriction.EQ, "tipoViagem.idTipoViagem", tipoViagem.longValue()));       		
		return this;
	}
	
	public TabelaKmQueryBuilder tipoPavimentacao(Identity<TipoPavimentacaoEntity> tipoPavimentacao){
		this.group.add(new Restriction(IRestriction.EQ, "tipoPavimentacao.idTipoPavimentacao", tipoPavimentacao.longValue()));       		
		return this;
	}	
	
}
