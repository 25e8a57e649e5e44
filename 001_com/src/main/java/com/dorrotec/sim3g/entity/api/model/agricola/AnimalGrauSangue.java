/*
 * Holds an audited lookup entry with a descricao, an idnAtivo byte flag, a codigoERP string and a
 * wsVersao number behind plain accessors, keyed by idAnimalGrauSangue. getPK and setPK go through
 * getIdAnimalGrauSangue and setIdAnimalGrauSangue, so the key and the id always name the same
 * value.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class AnimalGrauSangue implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;
	private long idAnimalGrauSangue;
	private String codigoERP;
	private byte idnAtivo;
	private String descricao;
	/**
	 * A primitive long that starts at 0, so an instance whose version was never set reads as
	 * version 0.
	 */
	private long wsVersao;

	public long getIdAnimalGrauSangue() {
		return idAnimalGrauSangue;
	}

	public void setIdAnimalGrauSangue(long idAnimalGrauSangue) {
		this.idAnimalGrauSangue = idAnimalGrauSangue;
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
		return getIdAnimalGrauSangue();
	}

	@Override
	public void setPK(long pkValue) {
		setIdAnimalGrauSangue(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
