/*
 * Ties LocalRegiao to the PocketDAO base by reporting its entity class and validator, and
 * implements ILocalRegiaoDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalRegiaoDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalRegiao;
import com.dorrotec.sim3g.validation.api.entity.LocalRegiaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class LocalRegiaoDAO extends PocketDAO implements ILocalRegiaoDAO {

	@Override
	public Class getAcessedClass() {
		return LocalRegiao.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new LocalRegiaoValidacao();
	}

    public List<Local> locais(Long idRegiao) {
        return null;
    }

}
