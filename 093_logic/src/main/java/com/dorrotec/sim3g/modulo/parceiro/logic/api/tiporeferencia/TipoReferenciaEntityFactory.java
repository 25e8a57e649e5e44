/*
 * Creates TipoReferenciaEntity objects. creteNew gives an active entity with key 0 and null text.
 * createFrom copies a TipoReferencia, using its codigo as sglTipoContato and treating idnAtivo 1
 * as active; a null input returns null.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tiporeferencia;

import com.dorrotec.sim3g.entity.api.model.TipoReferencia;

public class TipoReferenciaEntityFactory {
	
	public TipoReferenciaEntity creteNew(){
		return new TipoReferenciaEntity(0, null, null,true);
	}
	
	public TipoReferenciaEntity createFrom(TipoReferencia contato) {
		return contato==null?null:new TipoReferenciaEntity(contato.getPK(), contato.getDescricao(), contato.getCodigo(),contato.getIdnAtivo()==1);
	}
	
}
