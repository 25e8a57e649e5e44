/*
 * Maps stored ParceiroRota records to ParceiroRotaEntity objects, and creates blank entities with
 * no id or with a given id. createFrom copies each scalar field one to one and turns the partner
 * and location references into Identity values.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirorota.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ParceiroRota;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

public class ParceiroRotaEntityFactory implements IFactory<ParceiroRota> {

	public ParceiroRotaEntity createNew() {
		return new ParceiroRotaEntity();
	}

	@Override
	public ParceiroRotaEntity createFrom(ParceiroRota parceiroRota) {
		// A null record yields null rather than an empty entity, so callers must check the result.
		if(parceiroRota == null) {
			return null;
		}
		
		ParceiroRotaEntity entity = new ParceiroRotaEntity();
		
		entity.setPk(parceiroRota.getPK());
		entity.setTipoFrequencia(parceiroRota.getTipoFrequencia());
		entity.setSegundaFeira(parceiroRota.getSegundaFeira());
		entity.setTercaFeira(parceiroRota.getTercaFeira());
		entity.setQuartaFeira(parceiroRota.getQuartaFeira());
		entity.setQuintaFeira(parceiroRota.getQuintaFeira());
		entity.setSextaFeira(parceiroRota.getSextaFeira());
		entity.setSabado(parceiroRota.getSabado());
		entity.setDomingo(parceiroRota.getDomingo());
		entity.setDiasEntrega(parceiroRota.getDiasEntrega());
		entity.setObservacao(parceiroRota.getObservacao());
		
		// Relationships are kept only as Identity values, not as loaded objects.
		Identity<ClienteEntity> parceiro = Identity.createFrom(parceiroRota.getParceiro());
		entity.setParceiro(parceiro);

		Identity<LocalAggregate> local = Identity.createFrom(parceiroRota.getLocal());
		entity.setLocal(local);
		
		return entity;
	}
	

	public ParceiroRotaEntity create(Identity<ParceiroRotaEntity> id) {
		// Every field except the pk is zero or null, including parceiro and local; id must not be
		// null.
		return new ParceiroRotaEntity(id.longValue(), null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, null, null, null);
	}

}
