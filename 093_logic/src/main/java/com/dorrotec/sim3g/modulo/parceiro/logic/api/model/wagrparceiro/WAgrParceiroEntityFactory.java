/*
 * Copies a WAgrParceiro row into a WAgrParceiroEntity field by field, taking getIdWAgrParceiro as
 * pk; a null row gives a null entity.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.model.wagrparceiro;

import com.dorrotec.sim3g.entity.api.model.WAgrParceiro;

public class WAgrParceiroEntityFactory {

	/**
	 * Argument order must match the entity constructor, since all eight crop values are
	 * BigDecimal.
	 */
	public WAgrParceiroEntity create(WAgrParceiro agrParceiro) {
		return agrParceiro == null ? null
				: new WAgrParceiroEntity(agrParceiro.getIdWAgrParceiro(), 
						agrParceiro.getParceiro(), 
						agrParceiro.getSojaInverno(),
						agrParceiro.getSojaVerao(), 
						agrParceiro.getMilhoInverno(), 
						agrParceiro.getMilhoVerao(), 
						agrParceiro.getSorgoInverno(), 
						agrParceiro.getSorgoVerao(),
						agrParceiro.getAlgodaoInverno(), 
						agrParceiro.getAlgodaoVerao(),						
						agrParceiro.getUsuarioUltimaAtualizacao(), 
						agrParceiro.getDataUltimaAtualizacao());
	}
	
}
