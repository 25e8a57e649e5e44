/*
 * Builds the standard km-table lookup: a TabelaKmQueryBuilder limited to rows valid on the given
 * date (or with no validity period), matching one trip type and one paving type, and limited to
 * active rows. The builder is returned without running it, so the caller decides how to execute it
 * or can add more restrictions first.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tabelakm.query;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipopavimentacao.model.TipoPavimentacaoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipoviagem.model.TipoViagemEntity;

import java.util.Date;

public class BuscasTabelaKm {

	
	/**
	 * Busca por vigência, tipo de viagem, tipo de pavimentação e todos os ativos.
	 */
	public static TabelaKmQueryBuilder buscarPorVigenciaETipoViagemETipoPavimentacaoEAtivos(Date data,
			Identity<TipoViagemEntity> tipoViagem, Identity<TipoPavimentacaoEntity> tipoPavimentacao){
		
		TabelaKmQueryBuilder query = new TabelaKmQueryBuilder();
		query.vigenciaOuSemVigencia(data);
		query.tipoViagem(tipoViagem);
		query.tipoPavimentacao(tipoPavimentacao);
		query.somenteAtivos();
		
		return query;
	}
	
}
