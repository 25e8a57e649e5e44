/*
 * Serves the Motivo entity through the inherited PocketDAO behaviour. It names Motivo as the
 * accessed class and returns a new MotivoValidacao per call, alongside the paged getList required
 * by IMotivoDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IMotivoDAO;
import com.dorrotec.sim3g.entity.api.model.Motivo;
import com.dorrotec.sim3g.validation.api.entity.MotivoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class MotivoDAO extends PocketDAO implements IMotivoDAO {

	/**
	 * The body adds nothing to the implicit superclass constructor call.
	 */
	public MotivoDAO() throws DAOException {
	}

	@Override
	public EntityValidator getValidador() {
		return new MotivoValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return Motivo.class;
	}

	@Override
	public SearchReturn getList(String descricao, Byte[] idnAtivo,
			String nomemodeloView2, int first, int rowsPg, Class classeTO) {
		return null;
	}

}
