/*
 * Converts a persisted TipoEnvio model into a TipoEnvioEntity, setting its protected fields
 * directly from the same package.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipoenvio.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.TipoEnvio;

public class TipoEnvioEntityFactory implements IFactory<TipoEnvio> {

	public TipoEnvioEntity createNew() {
		return new TipoEnvioEntity();
	}

	@Override
	public TipoEnvioEntity createFrom(TipoEnvio tipoEnvio) {
		TipoEnvioEntity tipoEnvioEntity = new TipoEnvioEntity();
		// Only an idnAtivo of exactly 1 yields true. A 0 or any other value gives false.
		tipoEnvioEntity.ativo = tipoEnvio.getIdnAtivo() == 1;
		tipoEnvioEntity.descricao = tipoEnvio.getDescricao();
		tipoEnvioEntity.pk = tipoEnvio.getPK();
		tipoEnvioEntity.sglTipo = tipoEnvio.getSglTipo();
		return tipoEnvioEntity;
	}
}
