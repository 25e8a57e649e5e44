/*
 * Binds the CorImagem entity to the PocketDAO base by naming CorImagem as the accessed class and
 * supplying a CorImagemValidacao as its validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICorImagemDAO;
import com.dorrotec.sim3g.entity.api.model.CorImagem;
import com.dorrotec.sim3g.validation.api.entity.CorImagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CorImagemDAO extends PocketDAO implements ICorImagemDAO {

	/**
	 * A fresh validator object is created on each call.
	 */
	@Override
	public EntityValidator getValidador() {
		return new CorImagemValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return CorImagem.class;
	}

    @Override
    public CorImagem findByCor(Long idCor) {
        return null;
    }

}
