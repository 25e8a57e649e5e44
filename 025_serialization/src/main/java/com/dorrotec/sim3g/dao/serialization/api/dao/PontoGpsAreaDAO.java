/*
 * DAO for PontoGpsArea built on PocketDAO, and it uses the inherited factory and manager fields.
 * Besides naming the entity and the validator, it overrides remove so that deleting an area also
 * deletes its list of PontoGps points in the same call. The points go through a separate entity
 * manager obtained for PontoGps. Persistence failures anywhere in that cascade reach the caller as
 * a DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.validation.api.entity.PontoGpsAreaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PontoGpsAreaDAO extends PocketDAO implements IPontoGpsAreaDao {

	@Override
	public Class getAcessedClass() {
		return PontoGpsArea.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new PontoGpsAreaValidacao();
	}

	@Override
	public void remove(IPrimaryKey element) throws DAOException {
		try {
			PontoGpsArea pontoGpsArea = (PontoGpsArea) element;
			// The points are PontoGps entities, so they are removed through a manager obtained for
			// that class from the inherited factory, while the inherited manager is used for the
			// area itself.
			EntityManager managerPontoGps = factory
					.getEntityManager(PontoGps.class);

			// remove primeiro os pontos da área.
			managerPontoGps.removeList(pontoGpsArea.getPontoGpsList());

			// por último, remove o objeto pai.
			manager.remove(pontoGpsArea);

		} catch (PersistenceException e) {
			// A PersistenceException from either removal becomes a DAOException with key
			// "exception.dao.remove" and argument "Mapeamento GPS", and the cause is kept; if
			// removeList fails, the area removal is never reached.
			throw new DAOException("exception.dao.remove",
					new Object[] { "Mapeamento GPS" }, e);
		}
	}

	@Override
	public List buscaPorVinculoLocal(Usuario usuario, Byte idnEnviaClient)
			throws DAOException {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	@Override
	public List buscaPorVinculoPontoSede(Usuario usuario, Byte idnEnviaClient)
			throws DAOException {
		throw new UnsupportedOperationException("Not yet implemented.");
	}

	@Override
	public List buscaPorVinculoServico(Usuario usuario, Byte idnEnviaClient)
			throws DAOException {
		throw new UnsupportedOperationException("Not yet implemented.");
	}

	@Override
	public List buscaPorVinculoOcorrencia(Usuario usuario, Byte idnEnviaClient)
			throws DAOException {
		throw new UnsupportedOperationException("Not yet implemented.");
	}

	@Override
	public void removeByIds(Long[] idsPontoGpsArea) throws DAOException {
		throw new UnsupportedOperationException("Not yet implemented.");
	}
}
