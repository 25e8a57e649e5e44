/*
 * Read model of one data item in a report. It points to its report, its nomenclature entry and an
 * optional parent item through Identity values rather than objects. It also holds display text,
 * colour, ordering and three text-style flags. RelatorioDadoEntityFactory fills it from a
 * persisted RelatorioDado. This class only stores the values and returns them.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.relatoriodado.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.dadonomenclatura.model.DadoNomenclaturaEntity;
import com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.relatorio.model.RelatorioEntity;

public class RelatorioDadoEntity implements IEntity<RelatorioDadoEntity>{

	private long 													pk;                    
	private Identity<RelatorioEntity> 								relatorio;
	private Identity<DadoNomenclaturaEntity>						dadoNomenclatura;
	/**
	 * Null when the item has no parent item. The Identity type parameter is left open.
	 */
	private Identity<?>										relatorioDadoSuperior;
	private String 												descricao;
	/**
	 * cor and codigoCor are set together by the factory. Both are null unless the persisted colour
	 * exists and is marked active.
	 */
	private Identity<?>														cor;
	private String																						codigoCor;
	/**
	 * Copied unchanged from the persisted ordem. Nothing here sorts or checks it.
	 */
	private long 													ordem;                 
	/**
	 * negrito, italico and sublinhado are true only when the persisted indicator equals 1.
	 */
	private boolean 												negrito;               
	private boolean 												italico;               
	private boolean 												sublinhado;            
	
	
	public RelatorioDadoEntity(long pk, Identity<RelatorioEntity> relatorio, Identity<DadoNomenclaturaEntity> dadoNomenclatura,
			Identity<?> relatorioDadoSuperior, String descricao, Identity<?> cor, String codigoCor, long ordem, boolean negrito,
			boolean italico, boolean sublinhado) {
			
		super();
		this.pk 					= pk;
		this.relatorio 				= relatorio;
		this.dadoNomenclatura 		= dadoNomenclatura;
		this.relatorioDadoSuperior 	= relatorioDadoSuperior;
		this.descricao 				= descricao;
		this.cor 					= cor;
		this.codigoCor				= codigoCor;
		this.ordem 					= ordem;
		this.negrito 				= negrito;
		this.italico 				= italico;
		this.sublinhado 			= sublinhado;
	}

	/**
	 * Builds a new Identity from pk on each call.
	 */
	@Override
	public Identity<RelatorioDadoEntity> getId() {
		return new Identity<>(pk);
	}

	public Identity<RelatorioEntity> getRelatorio() {
		return relatorio;
	}

	public Identity<DadoNomenclaturaEntity> getDadoNomenclatura() {
		return dadoNomenclatura;
	}

	public Identity<?> getRelatorioDadoSuperior() {
		return relatorioDadoSuperior;
	}

	public String getDescricao() {
		return descricao;
	}

	public Identity<?> getCor() {
		return cor;
	}

	public String getCodigoCor() {
		return codigoCor;
	}

	public long getOrdem() {
		return ordem;
	}

	public boolean isNegrito() {
		return negrito;
	}

	public boolean isItalico() {
		return italico;
	}

	public boolean isSublinhado() {
		return sublinhado;
	}
	
	
}
