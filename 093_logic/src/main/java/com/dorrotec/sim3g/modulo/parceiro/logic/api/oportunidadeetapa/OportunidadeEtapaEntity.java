/*
 * Holds one stage of an opportunity as plain fields with getters and setters. The factory in this
 * package writes the package-private fields directly, and getId wraps pk in an Identity.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeetapa;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

import java.util.Date;

public class OportunidadeEtapaEntity 
	implements IEntity<OportunidadeEtapaEntity> {
	
		
	long   pk;
	/**
	 * Set by the one-argument constructor; the repository uses it to link each stage row it
	 * creates to its opportunity.
	 */
	long   idOportunidade;
	String etapa;
	long   ordem;
	/**
	 * The factory does not fill sglSituacaoAtual, dataAtual or horaAtual, so they stay null unless
	 * a setter is called.
	 */
	String sglSituacaoAtual;
	Date   dataAtual;
	String horaAtual;
		
	public OportunidadeEtapaEntity() {
	}
	
	public OportunidadeEtapaEntity(long id) { 
		this.idOportunidade=id;
	}

	@Override
	public Identity<OportunidadeEtapaEntity> getId() {
		// A new Identity is built from the current pk on each call, so an unsaved entity with pk 0
		// yields an identity of 0.
		return new Identity<OportunidadeEtapaEntity>(this.pk);
	}

	public long getPk() {
		return pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	public long getIdOportunidade() {
		return idOportunidade;
	}

	public void setIdOportunidade(long idOportunidade) {
		this.idOportunidade = idOportunidade;
	}

	public String getEtapa() {
		return etapa;
	}

	public void setEtapa(String etapa) {
		this.etapa = etapa;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public String getSglSituacaoAtual() {
		return sglSituacaoAtual;
	}

	public void setSglSituacaoAtual(String sglSituacaoAtual) {
		this.sglSituacaoAtual = sglSituacaoAtual;
	}

	public Date getDataAtual() {
		return dataAtual;
	}

	public void setDataAtual(Date dataAtual) {
		this.dataAtual = dataAtual;
	}

	public String getHoraAtual() {
		return horaAtual;
	}

	public void setHoraAtual(String horaAtual) {
		this.horaAtual = horaAtual;
	}

	    
}
