/*
 * Holds one audited competitive-action record: a primary key, a description, an ERP code, a
 * web-service version, a display order and an active flag, with plain getters and setters and no
 * logic between fields.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class AcaoConcorrencia implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private String codigoERP;
	private String descricao;
	/**
	 * Backs both the getPK/setPK pair and getIdAcaoConcorrencia/setIdAcaoConcorrencia, so either
	 * pair reads and writes the same key.
	 */
	private long idAcaoConcorrencia;
	private long wsVersao;
	private long ordem = 0;
	/**
	 * Starts at 1 for a new instance, as ordem starts at 0; setIdnAtivo stores any byte without a
	 * check.
	 */
	private byte idnAtivo = 1;

	@Override
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	@Override
	public long getPK() {
		return this.idAcaoConcorrencia;
	}

	@Override
	public void setPK(long pkValue) {
		this.idAcaoConcorrencia = pkValue;
	}

	public long getIdAcaoConcorrencia() {
		return this.idAcaoConcorrencia;
	}

	public void setIdAcaoConcorrencia(long idAcaoConcorrencia) {
		this.idAcaoConcorrencia = idAcaoConcorrencia;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
}
