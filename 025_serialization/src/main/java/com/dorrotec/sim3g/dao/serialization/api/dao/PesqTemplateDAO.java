/*
 * Survey-template DAO on the PocketDAO base, reporting PesqTemplate as its entity class and
 * supplying a new PesqTemplateValidacao for each getValidador call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPesqTemplateDAO;
import com.dorrotec.sim3g.entity.api.model.PesqTemplate;
import com.dorrotec.sim3g.validation.api.entity.PesqTemplateValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PesqTemplateDAO extends PocketDAO implements IPesqTemplateDAO {

	/**
	 * Calls only super(), yet declares DAOException, so code that instantiates this DAO has to
	 * handle that checked exception.
	 */
	public PesqTemplateDAO() throws DAOException {
		super();
	}

	public EntityValidator getValidador() {
		return new PesqTemplateValidacao();
	}

	public Class getAcessedClass() {
		return PesqTemplate.class;
	}

	public List<PesqTemplate> buscaPorDescricao(String descPesqTemplate) throws DAOException {
		return null;
	}


}
