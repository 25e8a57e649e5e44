/*
 * Ties LocalReferencia to the PocketDAO base by reporting its entity class and validator, and
 * implements ILocalReferenciaDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ILocalReferenciaDAO;
import com.dorrotec.sim3g.entity.api.model.LocalReferencia;
import com.dorrotec.sim3g.validation.api.entity.LocalReferenciaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class LocalReferenciaDAO extends PocketDAO implements ILocalReferenciaDAO {

	@Override
	public EntityValidator getValidador() {
		return new LocalReferenciaValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return LocalReferencia.class;
	}

    public SearchReturn getListReferencia(long idCliente, long idLocal, int firstResult, int maxResults, Class retorno) {
        return null;
    }

}
