/*
 * Holds an audited entry tied to a TipoAnimal, with a descricao, an idnAtivo byte flag, a
 * codigoERP string and a wsVersao number behind plain accessors. getPK and setPK delegate to the
 * idAnimalRaca accessors, so the key is always that id.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class AnimalRaca implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;
	private long idAnimalRaca;
	private String codigoERP;
	/**
	 * Starts null and the setter accepts null, so readers of getTipoAnimal must allow for a
	 * missing TipoAnimal.
	 */
	private TipoAnimal tipoAnimal;
	private byte idnAtivo;
	private String descricao;	
	private long wsVersao;

	public long getIdAnimalRaca() {
		return idAnimalRaca;
	}

	public void setIdAnimalRaca(long idAnimalRaca) {
		this.idAnimalRaca = idAnimalRaca;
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

	public TipoAnimal getTipoAnimal() {
		return tipoAnimal;
	}

	public void setTipoAnimal(TipoAnimal tipoAnimal) {
		this.tipoAnimal = tipoAnimal;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	@Override
	public long getPK() {
		return getIdAnimalRaca();
	}

	@Override
	public void setPK(long pkValue) {
		setIdAnimalRaca(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * Stores any long, including one lower than the current value; nothing here makes the version
	 * only grow.
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
