/*
 * Holds a status reference record with an id, active flag, description, semaphore short code,
 * priority byte, ERP code and web-service version, audited by Envers. getPK and setPK go through
 * the named id getter and setter rather than the field, so any logic placed in those accessors
 * also runs on the generic key path. The nested class groups the semaphore codes.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoSituacaoDocumento implements IPrimaryKey, IIdnAtivo, IDescricao {

	private static final long serialVersionUID = 1L;
	
	
	private long idTipoSituacaoDocumento;
	/**
	 * Defaults to 1, so new instances are active.
	 */
	private byte idnAtivo = 0x1;
	private String descricao;
	private String sglTipoSemaforo;
	/**
	 * A byte, so values run from -128 to 127; passing a larger int needs a cast that wraps, e.g.
	 * (byte) 200 becomes -56.
	 */
	private byte prioridade;
	private String codigoERP;

	private long wsVersao;

	public long getIdTipoSituacaoDocumento() {
		return idTipoSituacaoDocumento;
	}

	public void setIdTipoSituacaoDocumento(long idTipoSituacaoDocumento) {
		this.idTipoSituacaoDocumento = idTipoSituacaoDocumento;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoSemaforo() {
		return sglTipoSemaforo;
	}

	public void setSglTipoSemaforo(String sglTipoSemaforo) {
		this.sglTipoSemaforo = sglTipoSemaforo;
	}

	public byte getPrioridade() {
		return prioridade;
	}

	public void setPrioridade(byte prioridade) {
		this.prioridade = prioridade;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getPK() {
		return this.getIdTipoSituacaoDocumento();
	}

	public void setPK(long pkValue) {
		this.setIdTipoSituacaoDocumento(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Non-static inner class holding only constants, read as
	 * TipoSituacaoDocumento.SglTipoSemaforo.VERDE with no instance needed.
	 */
	public class SglTipoSemaforo {

		public static final String VERDE = "VE";
		public static final String AMARELO = "AM";
		public static final String VERMELHO = "VM";
	}
	

}
