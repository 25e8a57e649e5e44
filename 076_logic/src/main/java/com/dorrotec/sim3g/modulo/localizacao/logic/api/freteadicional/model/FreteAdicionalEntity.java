/*
 * Holds one additional-freight record as a plain value object: the amounts valor, valorMaximo,
 * valorMinimo and percentual, plus the ids of its filial, additional-freight type, destination
 * city and destination federative unit. FreteAdicionalEntityFactory builds instances from a
 * FreteAdicional row. The public API offers only getters, so it gives no way to change a value
 * after construction. The fields are package-private, so classes in this package can still reach
 * them.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.freteadicional.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;

import java.math.BigDecimal;

public class FreteAdicionalEntity implements IEntity<FreteAdicionalEntity> {
	long pk;
	BigDecimal valor;
	BigDecimal valorMaximo;
	BigDecimal valorMinimo;
	BigDecimal percentual;	
	Identity<?> idFilial;
	Identity<TipoFreteAdicionalEntity> idTipoFreteAdicional;
	Identity<CidadeEntity> idCidadeDestino;
	Identity<UnidadeFederativaEntity> idUnidadeFederativaDestino;

	/**
	 * Arguments are stored as given, with no null or range checks.
	 */
	public FreteAdicionalEntity (long pk, BigDecimal valor, BigDecimal valorMaximo, BigDecimal valorMinimo, BigDecimal percentual, Identity<?> idFilial, 
            Identity<TipoFreteAdicionalEntity> idTipoFreteAdicional, Identity<CidadeEntity> idCidadeDestino, Identity<UnidadeFederativaEntity> idUnidadeFedDestino) {
		super();
		this.pk = pk;
		this.valor = valor;
		this.valorMaximo = valorMaximo;
		this.valorMinimo = valorMinimo;
		this.percentual = percentual;
		this.idFilial = idFilial;
		this.idTipoFreteAdicional = idTipoFreteAdicional;
		this.idCidadeDestino = idCidadeDestino;
		idUnidadeFederativaDestino = idUnidadeFedDestino;
	}

	/**
	 * Wraps the primitive pk in a new Identity on each call, while getPk returns the raw value.
	 */
	public Identity<FreteAdicionalEntity> getId() {
		return Identity.createFrom(pk);
	}

	public long getPk() {
		return pk;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public BigDecimal getValorMaximo() {
		return valorMaximo;
	}

	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public Identity<?> getIdFilial() {
		return idFilial;
	}

	public Identity<TipoFreteAdicionalEntity> getIdTipoFreteAdicional() {
		return idTipoFreteAdicional;
	}

	public Identity<CidadeEntity> getIdCidadeDestino() {
		return idCidadeDestino;
	}

	public Identity<UnidadeFederativaEntity> getIdUnidadeFederativaDestino() {
		return idUnidadeFederativaDestino;
	}
}
