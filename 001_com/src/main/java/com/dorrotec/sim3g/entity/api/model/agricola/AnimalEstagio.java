/*
 * Holds an audited stage entry with a descricao, an idnAtivo flag, a codigoERP, a BigDecimal
 * numeroDiasEstagio and a wsVersao, plus links to an AnimalFinProdutiva and to another
 * AnimalEstagio in animalEstagioPosterior. Following animalEstagioPosterior from one instance to
 * the next walks a chain of stages. getPK and setPK delegate to the idAnimalEstagio accessors.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class AnimalEstagio implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;
	private long idAnimalEstagio;
	private String codigoERP;
	/**
	 * Self-reference stored as given; nothing stops it pointing to this same instance or closing a
	 * loop, so code walking the chain should stop on a repeat or at a fixed depth.
	 */
	private AnimalEstagio animalEstagioPosterior;
	private AnimalFinProdutiva animalFinProdutiva;
	private byte idnAtivo;
	private String descricao;
	/**
	 * Null until set; being a BigDecimal it can carry a fractional count such as 2.5.
	 */
	private BigDecimal numeroDiasEstagio;
	private long wsVersao;

	public long getIdAnimalEstagio() {
		return idAnimalEstagio;
	}

	public void setIdAnimalEstagio(long idAnimalEstagio) {
		this.idAnimalEstagio = idAnimalEstagio;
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

	public BigDecimal getNumeroDiasEstagio() {
		return numeroDiasEstagio;
	}

	public void setNumeroDiasEstagio(BigDecimal numeroDiasEstagio) {
		this.numeroDiasEstagio = numeroDiasEstagio;
	}

	public AnimalFinProdutiva getAnimalFinProdutiva() {
		return animalFinProdutiva;
	}

	public void setAnimalFinProdutiva(AnimalFinProdutiva animalFinProdutiva) {
		this.animalFinProdutiva = animalFinProdutiva;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	@Override
	public long getPK() {
		return getIdAnimalEstagio();
	}

	@Override
	public void setPK(long pkValue) {
		setIdAnimalEstagio(pkValue);
	}

	public AnimalEstagio getAnimalEstagioPosterior() {
		return animalEstagioPosterior;
	}

	public void setAnimalEstagioPosterior(AnimalEstagio animalEstagioPosterior) {
		this.animalEstagioPosterior = animalEstagioPosterior;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
