/*
 * Freight value between an origin and a destination city, with an optional factor code. Cities are
 * held only as Identity references, and the class exposes getters with no setters.
 * FreteEntityFactory builds it from a persisted Frete.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;

import java.math.BigDecimal;

public class FreteEntity implements IEntity<FreteEntity>{
	
	long pk;
	
	Identity<CidadeEntity> cidadeDestino;
	Identity<CidadeEntity> cidadeOrigem;
	BigDecimal valor;
	String sglFatorFrete;
	
	/**
	 * Four-argument form, which leaves sglFatorFrete null.
	 */
	public FreteEntity(long pk, Identity<CidadeEntity> cidadeDestino, Identity<CidadeEntity> cidadeOrigem, BigDecimal valor){
		this(pk, cidadeDestino, cidadeOrigem, valor, null);
	}
	
	public FreteEntity(long pk, Identity<CidadeEntity> cidadeDestino, Identity<CidadeEntity> cidadeOrigem, BigDecimal valor, String sglFatorFrete){
		this.pk = pk;
		this.cidadeDestino = cidadeDestino;
		this.cidadeOrigem = cidadeOrigem;
		this.valor = valor;
		this.sglFatorFrete = sglFatorFrete;
	}
	
	@Override
	public Identity<FreteEntity> getId() {
		// Builds a fresh Identity from pk on each call rather than storing one.
		return new Identity<FreteEntity>(pk);
	}
	
	public Identity<CidadeEntity> getCidadeDestino() {
		return cidadeDestino;
	}
	
	public Identity<CidadeEntity> getCidadeOrigem() {
		return cidadeOrigem;
	}
	
	public BigDecimal getValor() {
		return valor;
	}
	
	public String getSglFatorFrete(){
		return sglFatorFrete;
	}

}
