/*
 * Ties LocalTelefone to the PocketDAO base by reporting its entity class and validator, and
 * implements ILocalTelefoneDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ILocalTelefoneDAO;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.validation.api.entity.LocalTelefoneValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class LocalTelefoneDAO extends PocketDAO implements ILocalTelefoneDAO {

	@Override
	public EntityValidator getValidador() {
		return new LocalTelefoneValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return LocalTelefone.class;
	}

    public List getListLocalTelefonePorParceiro(long idParceiro) {
        return null;
    }

    public SearchReturn getLocalTelefoneList(long idLocal, Class returnClass) throws DAOException {
        return null;
    }

	
}
