/*
 * Holds a charge type's key, description, abbreviation and minimum value. getId wraps the key in a
 * new Identity on each call. toString returns the description, so the object can be shown directly
 * where text is expected.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

import java.math.BigDecimal;

public class TipoCobrancaEntity implements IEntity<TipoCobrancaEntity> {

	long pk;
	String descricao;
	String sglTipoCobranca;
	BigDecimal valorMinimo;

	/**
	 * Package-private, so only code in this package, such as TipoCobrancaEntityFactory, can
	 * construct it.
	 */
	TipoCobrancaEntity(long pk, String descricao, String sglTipoCobranca, BigDecimal valorMinimo) {
		this.pk = pk;
		this.descricao = descricao;
		this.sglTipoCobranca = sglTipoCobranca;
		this.valorMinimo = valorMinimo;
	}

	public Identity<TipoCobrancaEntity> getId() {
		return new Identity<TipoCobrancaEntity>(pk);
	}

	@Override
	public String toString() {
		return descricao;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public String getSglTipoCobranca() {
		return sglTipoCobranca;
	}
	
	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}
	
	
}
