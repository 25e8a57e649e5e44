/*
 * Serves TipoOrigem records through PocketDAO by naming the entity class and supplying a
 * validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoOrigemDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoOrigem;
import com.dorrotec.sim3g.validation.api.entity.TipoOrigemValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoOrigemDAO extends PocketDAO implements ITipoOrigemDAO {
    
    /**
     * Declares no checked exception, so callers can construct it without handling DAOException,
     * unlike several sibling DAOs.
     */
    public TipoOrigemDAO() 
    {
        super();
    }

	/**
	 * Returns TipoOrigem.class, the entity type this DAO declares it handles.
	 */
	@Override
	public Class getAcessedClass() {
		return TipoOrigem.class;
	}

	/**
	 * Each call creates a new TipoOrigemValidacao, so no validator instance is shared between
	 * callers.
	 */
	@Override
	public EntityValidator getValidador() {
		return new TipoOrigemValidacao();
	}

	@Override
	public List buscaAtivos() throws DAOException {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	@Override
	public List getList(String sgl, String dsc, Byte[] idnAtivo, Byte[] idnPadrao, int first, int rowsPg, Class to) {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	@Override
	public int getCountOrigem(String sgl, String dsc, Byte[] idnAtivo, Byte[] idnPadrao) {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

    
}
