/*
 * Holds an invoice type's id, description and code for reading; getId builds the identity through
 * Identity.createFrom.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tiponotafiscal;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class TipoNotaFiscalEntity implements IEntity<TipoNotaFiscalEntity>{
	
	long pk;
	String descricao;
	String sgl;
	
	/**
	 * Package-private, so only code in this package, such as TipoNotaFiscalEntityFactory, can
	 * create instances.
	 */
	TipoNotaFiscalEntity(long pk, String descricao, String sgl) {
		this.pk = pk;
		this.descricao = descricao;
		this.sgl = sgl;
	}
	
	@Override
	public Identity<TipoNotaFiscalEntity> getId() {
		return Identity.createFrom(pk);
	}

	@Override
	public String toString() {
		return descricao;
	}
	
	public String getSgl() {
		return sgl;
	}
}
