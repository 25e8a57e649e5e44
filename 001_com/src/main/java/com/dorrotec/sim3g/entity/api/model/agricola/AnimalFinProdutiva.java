/*
 * Holds an audited entry tied to a TipoAnimal and a UnidadeMedida, with a descricao, an idnAtivo
 * flag, a codigoERP, a wsVersao and a raw List named animalEstagioList. getPK and setPK delegate
 * to the idAnimalFinProdutiva accessors.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class AnimalFinProdutiva implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;
	private long idAnimalFinProdutiva;
	private String codigoERP;
	private TipoAnimal tipoAnimal;
	private byte idnAtivo;
	private String descricao;
	private UnidadeMedida unidadeMedida;
	/**
	 * Raw List, so the compiler checks no element type and readers must cast each element; it
	 * stays null until setAnimalEstagioList is called.
	 */
	private List animalEstagioList;
	private long wsVersao;
	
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

	public UnidadeMedida getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(UnidadeMedida unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getIdAnimalFinProdutiva() {
		return idAnimalFinProdutiva;
	}

	public void setIdAnimalFinProdutiva(long idAnimalFinProdutiva) {
		this.idAnimalFinProdutiva = idAnimalFinProdutiva;
	}

	@Override
	public long getPK() {
		return getIdAnimalFinProdutiva();
	}

	@Override
	public void setPK(long pkValue) {
		setIdAnimalFinProdutiva(pkValue);

	}

	@NotAudited
	public List getAnimalEstagioList() {
		return animalEstagioList;
	}

	/**
	 * Stores the caller's list reference without copying, and sets animalFinProdutiva on none of
	 * its elements, so both sides of that link must be set separately.
	 */
	public void setAnimalEstagioList(List animalEstagioList) {
		this.animalEstagioList = animalEstagioList;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
