/*
 * Converts a persisted RelatorioDado into a RelatorioDadoEntity. Each related object is replaced
 * by an Identity of its primary key, so the result holds keys instead of the related objects. The
 * colour is kept only when it is active, and the integer indicators become booleans. A null input
 * returns null.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.relatoriodado.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.RelatorioDado;
import com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.dadonomenclatura.model.DadoNomenclaturaEntity;
import com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.relatorio.model.RelatorioEntity;

public class RelatorioDadoEntityFactory implements IFactory<RelatorioDado>{

	@Override
	public RelatorioDadoEntity createFrom(RelatorioDado entity) {
		return entity == null ? null : criar(entity);
	}
	
	private RelatorioDadoEntity criar(RelatorioDado relatorioDado) {
		
		// Each relation is null-checked before getPK is called. A missing report, nomenclature
		// entry or parent leaves the Identity null rather than failing.
		Identity<RelatorioEntity>							relatorio 				= null;
		if(relatorioDado.getRelatorio() != null) {
			relatorio = Identity.createFrom(relatorioDado.getRelatorio().getPK());
		}
		
		Identity<DadoNomenclaturaEntity>					dadoNomenclatura 		= null;
		if(relatorioDado.getDadoNomenclatura() != null) {
			dadoNomenclatura = Identity.createFrom(relatorioDado.getDadoNomenclatura().getPK());
		}
		
		Identity<?>										relatorioDadoSuperior 		= null;
		if(relatorioDado.getRelatorioDadoSuperior() != null) {
			relatorioDadoSuperior = Identity.createFrom(relatorioDado.getRelatorioDadoSuperior().getPK());
		}
		
		String 								descricao 					= relatorioDado.getDescricao();
		
		Identity<?>										cor 							= null;
		String															codigoCor						= null;
		// The colour is taken only if it exists and getIdnAtivo() is 1. For example, an assigned
		// colour with idnAtivo 0 yields both cor and codigoCor as null, the same as having no
		// colour at all.
		if(relatorioDado.getCor() != null && relatorioDado.getCor().getIdnAtivo() == 1) {
			cor = Identity.createFrom(relatorioDado.getCor().getPK());
			codigoCor						= relatorioDado.getCor().getCodigo();
		}
		long 								ordem 						= relatorioDado.getOrdem();
		// Only the value 1 maps to true. 0, 2 or any other value maps to false.
		boolean							 	negrito 					= relatorioDado.getIdnNegrito() == 1 ? true : false;
		boolean 							italico 					= relatorioDado.getIdnItalico() == 1 ? true : false;
		boolean 							sublinhado 					= relatorioDado.getIdnSublinhado() == 1 ? true : false;
		
		return new RelatorioDadoEntity(relatorioDado.getPK(), relatorio, dadoNomenclatura, relatorioDadoSuperior, descricao, cor, codigoCor, ordem, negrito, italico, sublinhado);
	}

}
