package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipoenvio.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.TipoEnvio;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipoenvio.query.TipoEnvioQueryBuilder;

import java.util.List;

/**
 * Repository for {@link TipoEnvio} entities.
 */
public class TipoEnvioEntityRepository extends EntityRepository<TipoEnvioEntity> implements IRepository<TipoEnvioEntity> {

	/**
	 * Constructs a TipoEnvioEntityRepository and sets modelClazz with
	 * 'TipoEnvio.class' and factory with an object
	 * 'TipoEnvioEntityFactory'.
	 * 
	 * @throws RepositoryException
	 *             If repository creation error occurs
	 */
	public TipoEnvioEntityRepository() throws RepositoryException {
		super(TipoEnvio.class, new TipoEnvioEntityFactory());
	}

	/**
	 * Method responsible for returning the entity according to the acronym
	 * of the shipment type
	 * 
	 * @param sglTipoEnvio
	 *            Initials of the shipment type.
	 * @return First entity found, or {@code null} if none
	 * @throws DAOException
	 *             If the query fails
	 */
	public TipoEnvioEntity getBySglTipo(String sglTipoEnvio) throws DAOException {
		TipoEnvioEntity entity;
		TipoEnvioQueryBuilder qb = new TipoEnvioQueryBuilder();
		qb = qb.sglTipo(sglTipoEnvio);
		List<TipoEnvio> result = DAOFactory.getDao(TipoEnvio.class).execute(qb.getQueryObject());
		// When several rows match, only the first in DAO order is used.
		if (result.size() > 0) {
			TipoEnvio tipoEnvio = result.get(0);
			// A fresh factory applies the same mapping as the one passed to super.
			entity = new TipoEnvioEntityFactory().createFrom(tipoEnvio);
		} else {
			entity = null;
		}
		return entity;
	}

}
