/*
 * Ties the inherited PocketDAO behaviour to the Tema entity. getValidador returns null, so no
 * validator object is supplied for Tema. The constructor only makes the implicit superclass call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ITemaDAO;
import com.dorrotec.sim3g.entity.api.model.Tema;
import com.dorrotec.validation.api.EntityValidator;

public class TemaDAO extends PocketDAO implements ITemaDAO {

	
	public TemaDAO() throws DAOException {
	}

	public Class getAcessedClass() {
		return Tema.class;
	}

	public EntityValidator getValidador() {
		return null;
	}

	@Override
	public SearchReturn getListByDescricao(String termo, String descricao,
			String[] idnAtivo, String[] idnPadrao, int first, int rowsPg,
			Class classTO) {
		return null;
	}

	@Override
	public Tema getPadrao() {
		return null;
	}


	
}
