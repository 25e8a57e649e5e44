/*
 * Plain data holder for one integration run record: a service name and description, start and end
 * dates, memory and rollback figures kept as BigDecimal, a read-record count, a byte flag, a log
 * path and a raw list. Persistence code reaches the identifier through getPK and setPK from
 * IPrimaryKey, which read and write the same field as the named id accessors. The class is marked
 * for Hibernate Envers auditing, but the list's getter carries @NotAudited, so that property is
 * left out of revisions. No method checks or derives a value; each accessor reads or writes one
 * field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Envers keeps revision history for this entity's audited properties when Hibernate writes changes
 * to it.
 */
@Audited
public class WsIntegrationLog implements IPrimaryKey {

	private static final long		serialVersionUID	= 1L;

	/**
	 * Primitive long, so an unsaved instance reports 0 rather than null.
	 */
	private long						idWsIntegrationLog;
	
	private String						nomeServico;

	private String						descricao;

	private Date						dataInicio;

	private Date						dataFim;

	private BigDecimal				memoriaInicial;

	private BigDecimal				memoriaMaximaUtilizada;
	
	private BigDecimal				memoriaMaximaPermitida;
	
	private BigDecimal				rollbackOrigem;

	private BigDecimal				rollbackDestino;
	
	private BigDecimal				numeroRegistrosLidos;

	/**
	 * A byte defaults to 0 on a new instance, and the setter enforces no range.
	 */
	private byte						idnFinalizado;

	private String						caminhoLog;

	/**
	 * Raw List, so element types are not checked at compile time and callers must cast what they
	 * read.
	 */
	private List						wsIntegrationLogEntityList;

	@Override
	public long getPK() {
		return idWsIntegrationLog;
	}

	public void setPK( long pkValue ) {
		this.idWsIntegrationLog = pkValue;

	}

	public long getIdWsIntegrationLog() {
		return idWsIntegrationLog;
	}

	public void setIdWsIntegrationLog(long idWsIntegrationLog) {
		this.idWsIntegrationLog = idWsIntegrationLog;
	}

	public String getNomeServico() {
		return nomeServico;
	}

	public void setNomeServico(String nomeServico) {
		this.nomeServico = nomeServico;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public BigDecimal getMemoriaInicial() {
		return memoriaInicial;
	}

	public void setMemoriaInicial(BigDecimal memoriaInicial) {
		this.memoriaInicial = memoriaInicial;
	}

	public BigDecimal getMemoriaMaximaUtilizada() {
		return memoriaMaximaUtilizada;
	}

	public void setMemoriaMaximaUtilizada(BigDecimal memoriaMaximaUtilizada) {
		this.memoriaMaximaUtilizada = memoriaMaximaUtilizada;
	}

	public BigDecimal getMemoriaMaximaPermitida() {
		return memoriaMaximaPermitida;
	}

	public void setMemoriaMaximaPermitida(BigDecimal memoriaMaximaPermitida) {
		this.memoriaMaximaPermitida = memoriaMaximaPermitida;
	}

	public BigDecimal getRollbackOrigem() {
		return rollbackOrigem;
	}

	public void setRollbackOrigem(BigDecimal rollbackOrigem) {
		this.rollbackOrigem = rollbackOrigem;
	}

	public BigDecimal getRollbackDestino() {
		return rollbackDestino;
	}

	public void setRollbackDestino(BigDecimal rollbackDestino) {
		this.rollbackDestino = rollbackDestino;
	}

	public BigDecimal getNumeroRegistrosLidos() {
		return numeroRegistrosLidos;
	}

	public void setNumeroRegistrosLidos(BigDecimal numeroRegistrosLidos) {
		this.numeroRegistrosLidos = numeroRegistrosLidos;
	}

	public byte getIdnFinalizado() {
		return idnFinalizado;
	}

	public void setIdnFinalizado(byte idnFinalizado) {
		this.idnFinalizado = idnFinalizado;
	}

	public String getCaminhoLog() {
		return caminhoLog;
	}

	public void setCaminhoLog(String caminhoLog) {
		this.caminhoLog = caminhoLog;
	}

	/**
	 * Only this collection is kept out of Envers revisions; the scalar fields stay audited.
	 */
	@NotAudited
	public List getWsIntegrationLogEntityList() {
		return wsIntegrationLogEntityList;
	}
	
	/**
	 * Stores the caller's list reference, so later changes to that list are seen through the
	 * getter.
	 */
	public void setWsIntegrationLogEntityList( List wsIntegrationLogEntityList ) {
		this.wsIntegrationLogEntityList = wsIntegrationLogEntityList;
	}
	
}
