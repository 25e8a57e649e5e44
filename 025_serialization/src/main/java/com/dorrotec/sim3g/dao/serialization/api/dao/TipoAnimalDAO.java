/*
 * Data access object for TipoAnimal records, built on PocketDAO, with a TipoAnimalValidacao
 * validator. Its one query, buscaAtivos, passes the active-flag filter to the shared FindBy helper
 * instead of searching by itself.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.dao.serialization.api.delegator.FindBy;
import com.dorrotec.sim3g.dao.api.ITipoAnimalDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAnimal;
import com.dorrotec.sim3g.validation.api.entity.TipoAnimalValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoAnimalDAO extends PocketDAO implements ITipoAnimalDAO {
	public TipoAnimalDAO() throws DAOException {
	}

	public Class getAcessedClass() {
		return TipoAnimal.class;
	}


	@Override
	public EntityValidator getValidador() {
		return new TipoAnimalValidacao();
	}

	/**
	 * Passes the flag value 1 and this DAO to FindBy.findByAtivo and returns that list unchanged;
	 * any DAOException from the helper propagates to the caller.
	 */
	public List buscaAtivos() throws DAOException {
		return FindBy.findByAtivo((byte) 1, this);
	}

}
