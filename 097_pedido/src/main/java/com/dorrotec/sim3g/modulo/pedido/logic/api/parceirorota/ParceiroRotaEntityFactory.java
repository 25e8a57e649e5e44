/*
 * Turns ParceiroRota records into ParceiroRotaEntity objects by copying each field directly.
 * createNew and create(id) give entities that have no loaded record behind them.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.parceirorota;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ParceiroRota;

public class ParceiroRotaEntityFactory implements IFactory<ParceiroRota> {
	public ParceiroRotaEntity createNew() {
		return new ParceiroRotaEntity();
	}
	@Override
	public ParceiroRotaEntity createFrom(com.dorrotec.sim3g.entity.api.model.ParceiroRota parceiroRota) {
		// A null record gives a null entity rather than an empty one.
		ParceiroRotaEntity entity = null;
		if (parceiroRota != null) {
			entity = new ParceiroRotaEntity();
			entity.pk = parceiroRota.getPK();
			entity.tipoFrequencia = parceiroRota.getTipoFrequencia();
			entity.segundaFeira = parceiroRota.getSegundaFeira();
			entity.tercaFeira = parceiroRota.getTercaFeira();
			entity.quartaFeira = parceiroRota.getQuartaFeira();
			entity.quintaFeira = parceiroRota.getQuintaFeira();
			entity.sextaFeira = parceiroRota.getSextaFeira();
			entity.sabado = parceiroRota.getSabado();
			entity.domingo = parceiroRota.getDomingo();
			entity.diasEntrega = parceiroRota.getDiasEntrega();
			entity.observacao = parceiroRota.getObservacao();
		}
		return entity;
	}
	/**
	 * Produces a placeholder that carries only the key: an id of 7 gives pk 7, zero days and null
	 * texts. id must not be null, because longValue is called on it.
	 */
	public ParceiroRotaEntity create(Identity<ParceiroRotaEntity> id) {
		return new ParceiroRotaEntity(id.longValue(), null, 0, 0, 0, 0, 0, 0, 0, null, null);
	}
}
