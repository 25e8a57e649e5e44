/*
 * Wraps an AcordoNivelServico persistence object so logic code reads and writes its fields through
 * the entity. Each getter and setter forwards straight to the wrapped dbEntity held by AEntity,
 * with no conversion or checks. One constructor wraps an existing record; the no-argument one
 * wraps a freshly constructed AcordoNivelServico.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.acordonivelservico.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;

import java.math.BigDecimal;

public class AcordoNivelServicoEntity extends AEntity<AcordoNivelServico>{

	/**
	 * The given object is wrapped, not copied by this class, so setters here change that same
	 * object.
	 */
	public AcordoNivelServicoEntity(AcordoNivelServico dbEntity) {
		super(dbEntity);
	}
	
	public AcordoNivelServicoEntity() {
		super(new AcordoNivelServico());
	}
	
	/**
	 * @return tipoChamado
	 */
	public TipoChamado getTipoChamado() {
		return dbEntity.getTipoChamado();
	}
	
	/**
	 * @return descrição
	 */
	public String getDescricao() {
		return dbEntity.getDescricao();
	}
	
	/**
	 * @return prioridade
	 */
	public long getPrioridade() {
		return dbEntity.getPrioridade();
	}
	
	/**
	 * @return tempo
	 */
	public String getTempo() {
		// The tempo value is kept as a String and passed along unparsed.
		return dbEntity.getTempo();
	}
	
	/**
	 * @return fatorQuantidadeChamado
	 */
	public BigDecimal getFatorQuantidadeChamado() {
		// Returns whatever BigDecimal the wrapped object holds; no scale or rounding is applied
		// here.
		return dbEntity.getFatorQuantidadeChamado();
	}
	
	/**
	 * @return fatorSomaTempo
	 */
	public BigDecimal getFatorSomaTempo() {
		return dbEntity.getFatorSomaTempo();
	}
	
	/**
	 * @return observacao
	 */
	public String getObservacao() {
		return dbEntity.getObservacao();
	}
	
	/**
	 * @param tipoChamado
	 */
	public void setTipoChamado(TipoChamado tipoChamado) {
		// Each setter writes the wrapped object immediately, so anything holding the same dbEntity
		// sees the change.
		dbEntity.setTipoChamado(tipoChamado);
	}
	
	/**
	 * @param descricao
	 */
	public void setDescricao(String descricao) {
		dbEntity.setDescricao(descricao);
	}
	
	/**
	 * @param prioridade
	 */
	public void setPrioridade(long prioridade) {
		dbEntity.setPrioridade(prioridade);
	}
	
	/**
	 * @param tempo
	 */
	public void setTempo(String tempo) {
		dbEntity.setTempo(tempo);
	}
	
	/**
	 * @param fatorQuantidadeChamado
	 */
	public void setFatorQuantidadeChamado(BigDecimal fatorQuantidadeChamado) {
		dbEntity.setFatorQuantidadeChamado(fatorQuantidadeChamado);
	}
	
	/**
	 * @param fatorSomaTempo
	 */
	public void setFatorSomaTempo(BigDecimal fatorSomaTempo) {
		dbEntity.setFatorSomaTempo(fatorSomaTempo);
	}
	
	/**
	 * @param observacao
	 */
	public void setObservacao(String observacao) {
		dbEntity.setObservacao(observacao);
	}
	
	

}
