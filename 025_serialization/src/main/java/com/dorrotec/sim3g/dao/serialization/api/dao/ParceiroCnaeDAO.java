/*
 * Declares the DAO for ParceiroCnae entities on the PocketDAO serialization base. All storage
 * comes from PocketDAO, driven by the entity class from getAcessedClass and by
 * ParceiroCnaeValidacao.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IParceiroCnaeDAO;
import com.dorrotec.sim3g.entity.api.model.ParceiroCnae;
import com.dorrotec.sim3g.validation.api.entity.ParceiroCnaeValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ParceiroCnaeDAO  extends PocketDAO
implements IParceiroCnaeDAO {
	public ParceiroCnaeDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return ParceiroCnae.class;
	}

	public EntityValidator getValidador() {
		return new ParceiroCnaeValidacao();
	}

}
