/*
 * Survey-image DAO on the PocketDAO base. It names PesquisaImagem as the entity class and returns
 * a fresh PesquisaImagemValidacao from every getValidador call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaImagemDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaImagem;
import com.dorrotec.sim3g.validation.api.entity.PesquisaImagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PesquisaImagemDAO extends PocketDAO implements IPesquisaImagemDAO {

	/**
	 * Calls super() and declares DAOException, which makes handling that checked exception
	 * mandatory wherever this DAO is instantiated.
	 */
	public PesquisaImagemDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return PesquisaImagem.class;
	}

	public EntityValidator getValidador() {
		return new PesquisaImagemValidacao();
	}


}
