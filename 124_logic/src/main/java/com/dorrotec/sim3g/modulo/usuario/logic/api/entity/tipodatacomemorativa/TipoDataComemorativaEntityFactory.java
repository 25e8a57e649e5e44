/*
 * Builds TipoDataComemorativaEntity instances for the generic repository in three ways: empty,
 * copied field by field from a persisted TipoDataComemorativa model, or as a stub that carries
 * only an id.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoDataComemorativa;

public class TipoDataComemorativaEntityFactory implements IFactory<TipoDataComemorativa> {

	public TipoDataComemorativaEntity createNew() {
		return new TipoDataComemorativaEntity();
	}

	@Override
	public IEntity<?> createFrom(TipoDataComemorativa model) {
		// Stays null when model is null, so a missing model gives a null entity instead of an
		// exception.
		TipoDataComemorativaEntity e = null;

		if (model != null) {
			e = new TipoDataComemorativaEntity();
			e.setPk(model.getPK());
			e.setDescricao(model.getDescricao());
			e.setIdnAtivo(model.getIdnAtivo());
			e.setIdnPadrao(model.getIdnPadrao());
		}
		return e;
	}

	public TipoDataComemorativaEntity create(Identity<TipoDataComemorativaEntity> id) {
		// The id must be non-null because longValue is called on it. The stub has a null descricao
		// and both flags set to 0.
		return new TipoDataComemorativaEntity(id.longValue(), null, (byte) 0, (byte) 0);
	}

}
