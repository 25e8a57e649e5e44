/*
 * Holds a crop variety's key, default flag, active flag, cycle and description as a mutable
 * object, read through getters and changed through the alterar methods. The public constructor
 * leaves the key at zero. The protected no-arg constructor lets the factory in the same package
 * fill the fields directly. toVariedade copies the state back onto the persistence model, storing
 * each flag as a 1 or 0 byte.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.variedade;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

import java.math.BigDecimal;

/**
 * Entity da variadade
 */
public class VariedadeEntity implements IEntity<VariedadeEntity>{

	protected long pk;
	protected boolean padrao;
	protected boolean ativo;
	protected BigDecimal ciclo;
	protected String descricao;
	
	protected VariedadeEntity(long pk, boolean padrao, boolean ativo, BigDecimal ciclo, String descricao) {
		this.pk = pk;
		this.padrao = padrao;
		this.ativo = ativo;
		this.ciclo = ciclo;
		this.descricao = descricao;
	}
	
	protected VariedadeEntity(){
		
	}
	
	/**
	 * Construtor da entity
	 */
	public VariedadeEntity(boolean padrao, boolean ativo, BigDecimal ciclo, String descricao) {
		// New entities start with key 0L, so getId wraps zero; a real key is only set when the
		// factory builds the entity from a stored model.
		this(0L, padrao, ativo, ciclo, descricao);
	}
	
	@Override
	public Identity<VariedadeEntity> getId() {
		return Identity.createFrom(pk);
	}
	
	public boolean isPadrao() {
		return padrao;
	}
	
	public boolean isAtivo() {
		return ativo;
	}
	
	public BigDecimal getCiclo() {
		return ciclo;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	public void alterarPadrao(boolean padrao) {
		this.padrao = padrao;
	}
	
	public void alterarAtivo(boolean ativo) {
		this.ativo = ativo;
	}
	
	public void alterarCiclo(BigDecimal ciclo) {
		this.ciclo = ciclo;
	}
	
	public void alterarDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	/**
	 * Método para converter a entity para o modelo
	 * 
	 * @param variedade
	 */
	protected void toVariedade(Variedade variedade){
		variedade.setPK(pk);
		variedade.setIdnPadrao(padrao ? (byte) 1 : (byte) 0);
		// Written differently from the padrao line but gives the same encoding: true becomes 1 and
		// false becomes 0.
		variedade.setIdnAtivo((ativo == false) ? (byte) 0 : (byte) 1 );
		// longValue drops any fraction, so a cycle of 90.7 is stored as 90; a null ciclo throws
		// NullPointerException here.
		variedade.setCiclo(ciclo.longValue());
		variedade.setDescricao(descricao);
	}
	
	
}
