/*
 * Converts a persisted Relatorio into a RelatorioEntity by reading its primary key and each field
 * through the getters and passing them straight to the constructor. createFrom returns null for a
 * null input, so criar is only ever reached with a non-null argument.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.relatorio.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.Relatorio;

import java.util.Date;

public class RelatorioEntityFactory implements IFactory<Relatorio>{

	@Override
	public RelatorioEntity createFrom(Relatorio entity) {
		return entity == null ? null : criar(entity);
	}
	
	private RelatorioEntity criar(Relatorio relatorio) {
		String 	descricao 				= relatorio.getDescricao();
		String 	observacao 				= relatorio.getObservacao();
		Date 	inicioVigencia 			= relatorio.getInicioVigencia();
		Date 	fimVigencia 			= relatorio.getFimVigencia();
		Date 	dataUltimaAtualizacao 	= relatorio.getDataUltimaAtualizacao();
		String 	horaUltimaAtualizacao 	= relatorio.getHoraUltimaAtualizacao();
		
		
		// The argument order must match the RelatorioEntity constructor. The three Date parameters
		// sit next to each other, so swapping them would still compile.
		return new RelatorioEntity(relatorio.getPK(), descricao, observacao, inicioVigencia, fimVigencia, dataUltimaAtualizacao, horaUltimaAtualizacao);
	}

}
