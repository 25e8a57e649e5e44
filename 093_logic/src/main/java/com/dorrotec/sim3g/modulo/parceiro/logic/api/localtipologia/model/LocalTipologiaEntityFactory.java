/*
 * Maps a LocalTipologia record to a LocalTipologiaEntity and returns null for null input. It does
 * not implement IFactory, and LocalTipologiaEntityRepository creates a new instance for each
 * lookup.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localtipologia.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;

public class LocalTipologiaEntityFactory {
	
	public LocalTipologiaEntity createFrom(LocalTipologia localTipologia){
		
		LocalTipologiaEntity entity;
		
		if(localTipologia == null){
			entity = null;
		}else{
			// The key comes from getIdLocalTipologia, not from a getPK call as in
			// LocalTelefoneEntityFactory.
			long pk = localTipologia.getIdLocalTipologia();
			// Identity.createFrom is passed the related objects themselves rather than their keys;
			// Identity decides how the key is taken from them.
			Identity<LocalAggregate> local = Identity.createFrom(localTipologia.getLocal());
			Identity<SegmentoEntity> segmento = Identity.createFrom(localTipologia.getSegmento());
			Identity<TipologiaEntity> tipologia = Identity.createFrom(localTipologia.getTipologia());
			entity = new LocalTipologiaEntity(pk, local, segmento, tipologia);
		}
			
		return (entity);
	}

}
