/*
 * Read-side repository for SafraEntity: lookups go through the Safra DAO obtained from DAOFactory
 * and pass results through SafraEntityFactory, or build ComboTO pairs of key and description for
 * selection lists. Each DAO call made here wraps DAOException in RepositoryException, while add
 * and remove are unsupported and always throw.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.ISafraDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.querybuilder.SafraQueryBuilder;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public class SafraEntityRepository implements IRepository<SafraEntity> {
    @Override
    public void add(SafraEntity safra) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public void remove(SafraEntity safra) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public SafraEntity getByPk(long pk) throws RepositoryException {
        try {
            // If the DAO returns null for a missing key, the factory passes that null through, so
            // callers get null rather than an exception.
            Safra safra = DAOFactory.getDao(Safra.class).findByPk(pk);

            return new SafraEntityFactory().createFrom(safra);

        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public SafraEntity get(Identity<SafraEntity> idEntity) throws RepositoryException {
        // A null identity returns null without touching the DAO.
        if (idEntity == null) {
            return null;
        }

        return getByPk(idEntity.longValue());
    }

    public SafraEntity getEntity(SafraQueryBuilder query) throws RepositoryException {
        try {
            SafraEntity safra = null;
            List<Safra> safras = DAOFactory.getDao(Safra.class).execute(query.getQueryObject());

            // Exactly one match becomes an entity; zero matches and several matches both return
            // null, and only the several-match case is logged, at info level.
            if (safras.size() == 1) {
                safra = new SafraEntityFactory().createFrom(safras.get(0));
            } else if (safras.size() > 1) {
                Log.getLogger(this.getClass()).info("A busca por Safra retornou mais de um registro.");
            }

            return safra;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public List<ComboTO> getComboTOList(SafraQueryBuilder query) throws RepositoryException {
        // Hands the query to the generic EntityRepository bound to the Safra class.
        EntityRepository<SafraEntity> buscar = new EntityRepository<SafraEntity>(Safra.class);
        List<ComboTO> safras = buscar.getComboTOList(query);

        return safras;
    }

    public ComboTO getComboTO(Identity<SafraEntity> idSafra) throws RepositoryException {
        ComboTO retorno = null;
        Safra safra;

        if (idSafra != null) {
            try {
                safra = DAOFactory.getDao(Safra.class).findByPk(idSafra.longValue());

                // Returns null both for a null id and for a key with no row; otherwise the pair is
                // the row's key and description.
                if (safra != null) {
                    retorno = new ComboTO(safra.getPK(), safra.getDescricao());
                }
            } catch (DAOException e) {
                throw new RepositoryException(e);
            }
        }

        return retorno;
    }
    
    public SafraEntity buscaSafraVigente(Date data) throws RepositoryException {
        try {
        	// The Safra DAO must implement ISafraDAO for this cast to succeed, since
        	// findSafraCorrenteNoDia is declared there.
        	ISafraDAO dao = (ISafraDAO) DAOFactory.getDao(Safra.class);
            
        	Safra safra = dao.findSafraCorrenteNoDia(data);
            
	        // A null result for the given day stays null through the factory.
	        return new SafraEntityFactory().createFrom(safra);
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
    }
}
