/*
 * Read model of a report record. The constructor takes all values at once and only getters follow,
 * so there is no setter to change the fields after construction. RelatorioEntityFactory builds it
 * from a persisted Relatorio.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.relatorio.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

import java.util.Date;

public class RelatorioEntity implements IEntity<RelatorioEntity>{
	
	long 			pk;
	private String 	descricao;
	private String 	observacao;
	private Date 	inicioVigencia;
	private Date 	fimVigencia;
	private Date 	dataUltimaAtualizacao;
	/**
	 * The time of the last update is kept as text, separately from the Date in
	 * dataUltimaAtualizacao.
	 */
	private String 	horaUltimaAtualizacao;
	
	public RelatorioEntity(long pk, String descricao, String observacao, Date inicioVigencia, Date fimVigencia,
			Date dataUltimaAtualizacao, String horaUltimaAtualizacao) {
		super();
		this.pk 						= pk;
		this.descricao 					= descricao;
		this.observacao 				= observacao;
		this.inicioVigencia 			= inicioVigencia;
		this.fimVigencia 				= fimVigencia;
		this.dataUltimaAtualizacao 		= dataUltimaAtualizacao;
		this.horaUltimaAtualizacao 		= horaUltimaAtualizacao;
	}

	/**
	 * Wraps pk in a new Identity on every call rather than keeping one instance.
	 */
	@Override
	public Identity<RelatorioEntity> getId() {
		return new Identity<>(pk);
	}

	public String getDescricao() {
		return descricao;
	}

	public String getObservacao() {
		return observacao;
	}

	public Date getInicioVigencia() {
		return inicioVigencia;
	}

	public Date getFimVigencia() {
		return fimVigencia;
	}

	public Date getDataUltimaAtualizacao() {
		return dataUltimaAtualizacao;
	}

	public String getHoraUltimaAtualizacao() {
		return horaUltimaAtualizacao;
	}
	
	
}
