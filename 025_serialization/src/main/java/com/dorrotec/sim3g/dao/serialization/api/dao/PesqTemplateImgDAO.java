/*
 * Template-image DAO on the PocketDAO base. It names PesqTemplateImg as its entity class and
 * returns a new PesqTemplateImgValidacao every time getValidador is called.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPesqTemplateImgDAO;
import com.dorrotec.sim3g.entity.api.model.PesqTemplateImg;
import com.dorrotec.sim3g.validation.api.entity.PesqTemplateImgValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PesqTemplateImgDAO extends PocketDAO implements IPesqTemplateImgDAO {

	/**
	 * Delegates to super() and declares DAOException. Every construction of this DAO must
	 * therefore sit inside a catch or a method that rethrows it.
	 */
	public PesqTemplateImgDAO() throws DAOException {
		super();
	}

	public EntityValidator getValidador() {
		return new PesqTemplateImgValidacao();
	}

	public Class getAcessedClass() {
		return PesqTemplateImg.class;
	}

	public PesqTemplateImg buscaPrimeiraImg() throws DAOException {
		return null;
	}

	public List getListOrdered() throws DAOException {
		return null;
	}
}
