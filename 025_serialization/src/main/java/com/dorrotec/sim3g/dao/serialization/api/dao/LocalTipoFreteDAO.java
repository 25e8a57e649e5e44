/*
 * Ties LocalTipoFrete to the PocketDAO base by reporting its entity class and validator, and
 * implements ILocalTipoFreteDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalTipoFreteDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.validation.api.entity.LocalTipoFreteValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class LocalTipoFreteDAO extends PocketDAO implements ILocalTipoFreteDAO {

	@Override
	public Class getAcessedClass() {
		return LocalTipoFrete.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new LocalTipoFreteValidacao();
	}

    @Override
    public List list(TipoFrete tipoFrete, Local local) throws DAOException { 
                
            throw new RuntimeException("Não implementado");
    }

}
