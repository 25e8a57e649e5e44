/*
 * Immutable pairing of a filial identity with a distance. The set methods act as withers that
 * return a new instance and leave the receiver unchanged.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;

import java.math.BigDecimal;

/**
 * Value Object imutável com a filial e a distância correspondente.
 */
public class DistanciaFilialVO {

	protected final Identity<FilialEntity> filial;

	protected final BigDecimal distancia;

	public DistanciaFilialVO(Identity<FilialEntity> filial, BigDecimal distancia) {
		this.filial = filial;
		this.distancia = distancia;
	}

	public Identity<FilialEntity> getFilial() {
		return filial;
	}

	public BigDecimal getDistancia() {
		return distancia;
	}

	/**
	 * Returns a copy with the new filial and the same distancia. The receiver is not changed, so
	 * callers must keep the returned object.
	 */
	public DistanciaFilialVO setFilial(final Identity<FilialEntity> filial) {
		return new DistanciaFilialVO(filial, this.distancia);
	}

	public DistanciaFilialVO setDistancia(final BigDecimal distancia) {
		return new DistanciaFilialVO(this.filial, distancia);
	}

}
