/*
 * Converts a persistent Romaneio record into a RomaneioEntity by copying the key and totals and
 * wrapping each related record in an Identity.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.romaneio;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.UnidadeMedidaVO;

public class RomaneioEntityFactory implements IFactory<Romaneio> {
	public RomaneioEntity createFrom(Romaneio entity) {
		RomaneioEntity romaneioEntity = new RomaneioEntity();
		romaneioEntity.pk = entity.getPK();
		romaneioEntity.quantidadeLiquidaTotal = entity.getQuantidadeLiquidaTotal();
		romaneioEntity.quantidadeBrutaTotal = entity.getQuantidadeBrutaTotal();
		romaneioEntity.local = Identity.createFrom(entity.getLocal());
		romaneioEntity.safra = Identity.createFrom(entity.getSafra());
		romaneioEntity.cultura = Identity.createFrom(entity.getCultura());
		// The record's parceiro becomes the entity's cliente reference.
		romaneioEntity.cliente = Identity.createFrom(entity.getParceiro());
		// The unit goes through UnidadeMedidaVO.createFrom rather than Identity, so it is held as
		// a value, not a reference.
		romaneioEntity.unidadeMedida = UnidadeMedidaVO.createFrom(entity.getUnidadeMedida());
		return romaneioEntity;
	}

}
