/*
 * Mutable record audited by Hibernate Envers that holds an id, descricao, codigoERP,
 * sglTipoAprovacao, an active flag and wsVersao. getPK and setPK read and write the same
 * idTipoLancamento field as getIdTipoLancamento and setIdTipoLancamento, so either pair can be
 * used for the key.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoLancamento implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idTipoLancamento;
	private String codigoERP;
	private String descricao;
	/**
	 * Starts at 1, so a new instance counts as active until one of the two setIdnAtivo overloads
	 * changes it.
	 */
	private byte idnAtivo = 1;
	private String sglTipoAprovacao;
	private long wsVersao;

	public long getPK() {
		return this.idTipoLancamento;
	}

	public void setPK(long pkValue) {
		this.idTipoLancamento = pkValue;
	}
	
	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String _descricao) {
		this.descricao = _descricao;
	}

	public String getSglTipoAprovacao() {
		return sglTipoAprovacao;
	}

	public void setSglTipoAprovacao(String sglTipoAprovacao) {
		this.sglTipoAprovacao = sglTipoAprovacao;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	/**
	 * Ignora valores nulos, mantendo o valor atual.
	 */
	public void setIdnAtivo(Byte _idnAtivo) {
		// A boxed argument or a null literal selects this overload, so setIdnAtivo(null) leaves
		// idnAtivo at its current value, for example the default 1.
		if (null != _idnAtivo)
			this.idnAtivo = _idnAtivo.byteValue();
	}

	/**
	 * @return the codigoERP
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * @param codigoERP the codigoERP to set
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * The compiler picks this overload for a primitive byte argument, and it always overwrites the
	 * field, so setIdnAtivo((byte) 0) stores 0 with no null check.
	 */
	public void setIdnAtivo(byte _idnAtivo) {
		this.idnAtivo = _idnAtivo;
	}
	
	public long getIdTipoLancamento() {
		return idTipoLancamento;
	}

	public void setIdTipoLancamento(long idTipoLancamento) {
		this.idTipoLancamento = idTipoLancamento;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	
}
