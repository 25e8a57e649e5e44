/*
 * Reads crop stages through an IEstagioDAO. get and getByPk look a row up by key and convert it
 * with EstagioEntityFactory, wrapping DAO failures in RepositoryException. getList and
 * getListCount pass filter and paging arguments to the DAO to list or count EstagioTO rows, and
 * they let DAOException escape.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.estagio;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IEstagioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.EstagioTO;

import java.util.List;

public class EstagioEntityRepository implements IRepository<EstagioEntity> {

	private IEstagioDAO estagioDAO;

	/**
	 * Looks up the DAO registered for the Estagio class, so a DAOException makes construction fail
	 * with RepositoryException.
	 */
	public EstagioEntityRepository() throws RepositoryException {
		try {
			this.estagioDAO = (IEstagioDAO) DAOFactory.getDao(Estagio.class);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Uses the given DAO as it is; only get and getByPk read this field.
	 */
	public EstagioEntityRepository(IEstagioDAO culturaDAO) {
		this.estagioDAO = culturaDAO;
	}

	@Override
	public void add(EstagioEntity entity) throws RepositoryException, LogicException {
		throw new RepositoryException("Nao implementado");
	}

	@Override
	public EstagioEntity get(Identity<EstagioEntity> idEntity) throws RepositoryException {
		// A null identity returns null without calling the DAO; otherwise its long value is the
		// key.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}

	@Override
	public EstagioEntity getByPk(long pk) throws RepositoryException {
		try {
			// If the DAO returns null, the factory returns null as well.
			Estagio estagio = (Estagio) estagioDAO.findByPk(pk);

			return new EstagioEntityFactory().create(estagio);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public void remove(EstagioEntity entity) throws RepositoryException {
		throw new RepositoryException("Nao implementado");
	}

	public List<EstagioTO> getList(String termo, String descricao, Long dias, Long[] estagioSuperior, Byte[] idnAtivo, int first, int rowsPg, Class clazz, Long idCultura) throws DAOException {
		// Fetches its own DAO from DAOFactory rather than using the field, so a DAO passed to the
		// second constructor plays no part here.
		IEstagioDAO dao = (IEstagioDAO) DAOFactory.getDao(Estagio.class);
		return dao.getList(termo, descricao, dias, estagioSuperior, idnAtivo, first, rowsPg, clazz, idCultura);
	}

	/**
	 * idnAtivo comes before estagioSuperior here, the reverse of getList, and the two are put back
	 * into the DAO's order for getCount; callers must follow this signature.
	 */
	public int getListCount(String termo, String descricao, Long dias, Byte[] idnAtivo, Long[] estagioSuperior, Long idCultura) throws DAOException {
		IEstagioDAO dao = (IEstagioDAO) DAOFactory.getDao(Estagio.class);
		return dao.getCount(termo, descricao, dias, estagioSuperior, idnAtivo, idCultura);
	}
}
