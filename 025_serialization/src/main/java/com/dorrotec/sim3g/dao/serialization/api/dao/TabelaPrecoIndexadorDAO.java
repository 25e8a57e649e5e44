/*
 * Serialization-backed DAO for TabelaPrecoIndexador that only declares the entity class it handles
 * and supplies a new TabelaPrecoIndexadorValidacao per call; all storage work comes from
 * PocketDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoIndexadorDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoIndexador;
import com.dorrotec.sim3g.validation.api.entity.TabelaPrecoIndexadorValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TabelaPrecoIndexadorDAO extends PocketDAO implements ITabelaPrecoIndexadorDAO {

	public TabelaPrecoIndexadorDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return TabelaPrecoIndexador.class;
	}

	public EntityValidator getValidador() {
		return new TabelaPrecoIndexadorValidacao();
	}

}
