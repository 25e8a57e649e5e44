/*
 * Holds an audited lookup entry with a descricao, an idnAtivo byte flag, a codigoERP string and a
 * wsVersao number, all behind plain accessors. getPK and setPK delegate to the idAnimalColoracao
 * accessors, so an override of those accessors also changes the key.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class AnimalColoracao implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;
	private long idAnimalColoracao;
	private String codigoERP;
	/**
	 * No initializer, so a new instance has idnAtivo 0 until set; any byte value is accepted.
	 */
	private byte idnAtivo;
	private String descricao;
	private long wsVersao;

	public long getIdAnimalColoracao() {
		return idAnimalColoracao;
	}

	public void setIdAnimalColoracao(long idAnimalColoracao) {
		this.idAnimalColoracao = idAnimalColoracao;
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

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	@Override
	public long getPK() {
		return getIdAnimalColoracao();
	}

	@Override
	public void setPK(long pkValue) {
		setIdAnimalColoracao(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
