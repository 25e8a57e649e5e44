/*
 * Survey-recipient DAO on the PocketDAO base, naming PesqDestinatarios as its entity class and
 * building a new PesqDestinatariosValidacao on each getValidador call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPesqDestinatariosDAO;
import com.dorrotec.sim3g.entity.api.model.PesqDestinatarios;
import com.dorrotec.sim3g.validation.api.entity.PesqDestinatariosValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PesqDestinatariosDAO extends PocketDAO implements IPesqDestinatariosDAO {

	/**
	 * Only delegates to super(), but because it declares DAOException, every caller that creates
	 * this DAO must catch or propagate that checked exception.
	 */
	public PesqDestinatariosDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return PesqDestinatarios.class;
	}

	public EntityValidator getValidador() {
		return new PesqDestinatariosValidacao();
	}


	public List getList(String termo, int first, int rowsPg, Class clazz)
	throws Exception {
		return null;
	}

	public int getCount(String termo) throws Exception {
		return 0;
	}

}
