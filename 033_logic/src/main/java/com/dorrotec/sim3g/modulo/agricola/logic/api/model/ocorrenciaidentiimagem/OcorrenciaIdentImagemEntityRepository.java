/*
 * Saves and deletes image entities through the DAO that the superclass constructor binds to
 * OcorrenciaIdentImagem. Both operations map the entity onto a persistent object with
 * toOcorrenciaIdentImagem before passing it to the DAO.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentiimagem;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.EntityRepositoryAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.IRepositoryAgricola;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class OcorrenciaIdentImagemEntityRepository
		extends
		EntityRepositoryAgricola<OcorrenciaIdentImagemEntity, OcorrenciaIdentImagem>
		implements
		IRepositoryAgricola<OcorrenciaIdentImagemEntity, OcorrenciaIdentImagem> {

	public OcorrenciaIdentImagemEntityRepository() throws RepositoryException {
		super(OcorrenciaIdentImagem.class);
	}

	@Override
	public void add(OcorrenciaIdentImagemEntity entity) throws ValidationException, WSException {
		IDAO dao = getDao();
		// Looks up the row by pk first, so an existing record is updated in place and only a pk
		// that is not found produces a new object. After persisting, the pk the object ends up
		// with is copied back into the entity.
		OcorrenciaIdentImagem ident = (OcorrenciaIdentImagem) dao.findByPk(entity.getId().longValue());
		if (ident == null) {
			ident = new OcorrenciaIdentImagem();
		}
		entity.toOcorrenciaIdentImagem(ident);
		dao.persist(ident);
		entity.pk = ident.getPK();
	}

	@Override
	public void remove(OcorrenciaIdentImagemEntity entity) throws RepositoryException {
		try {
			IDAO dao = getDao();
			OcorrenciaIdentImagem ident = new OcorrenciaIdentImagem();
			entity.toOcorrenciaIdentImagem(ident);
			dao.remove(ident);
		} catch (DAOException e) {
			// DAO failures are wrapped, so callers of remove only see RepositoryException.
			throw new RepositoryException(e);
		}
	}
}
