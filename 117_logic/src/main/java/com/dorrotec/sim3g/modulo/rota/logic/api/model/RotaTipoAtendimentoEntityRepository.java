/*
 * Maps links between routes and attendance types between the DAO layer and the logic layer. The
 * constructor gets three DAOs from the shared DAOFactory: one for the link rows, one for routes
 * and one for attendance types. Later methods reuse these fields, except getListEntity, which asks
 * DAOFactory for a TipoAtendimento DAO on each call. Reads copy each persisted RotaTipoAtendimento
 * into a TipoAtendimentoRotaTO. add reloads the referenced route and type by key before it
 * persists a new link. Checked DAO and validation errors are rethrown wrapped in
 * RepositoryException.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IRotaDAO;
import com.dorrotec.sim3g.dao.api.IRotaTipoAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.ITipoAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaTipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.modulo.rota.api.to.TipoAtendimentoRotaTO;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.RotaTipoAtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.TipoAtendimentoQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class RotaTipoAtendimentoEntityRepository {

	private IDAOFactoryService factory;
	/**
	 * Serves the link rows themselves and is used by getByPk, add, both route queries and remove.
	 */
	private IRotaTipoAtendimentoDAO dao;
	private IRotaDAO rotaDAO;
	private ITipoAtendimentoDAO taDAO;
	
	public RotaTipoAtendimentoEntityRepository() throws RepositoryException {
		
		try {
			
			factory = DAOFactory.getFactory();
		  	// The DAO lookups are cast to their specific interfaces. A DAOException from any of
		  	// the three lookups aborts construction as a RepositoryException.
		  	dao = (IRotaTipoAtendimentoDAO)factory.getDaoByEntity(RotaTipoAtendimento.class);
		  	 
		  	rotaDAO = (IRotaDAO)factory.getDaoByEntity(Rota.class);
		  	taDAO = (ITipoAtendimentoDAO)factory.getDaoByEntity(TipoAtendimento.class);
		  	
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}		
	}
	
	public RotaTipoAtendimentoEntity getByPk(long pk) throws RepositoryException {
	
		try {
			
			// On this DAO, findByPk yields a RotaTipoAtendimento, which is copied into a
			// TipoAtendimentoRotaTO that the factory then turns into the entity.
			RotaTipoAtendimento row = dao.findByPk(pk);
			// When there is no row, the entity factory receives a null TO instead of row being
			// dereferenced here. What comes back in that case is decided by createFrom.
			TipoAtendimentoRotaTO rta = row == null ? null : new TipoAtendimentoRotaTO(row.getPK(), row.getRota(), row.getTipoAtendimento());
			return new RotaTipoAtendimentoEntityFactory().createFrom(rta);
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		
	}
	
	/**
	 * Runs the caller's TipoAtendimento query and reduces each result to a ComboTO of primary key
	 * and description, keeping the DAO's order. When nothing matches, the list is empty.
	 */
	public List<ComboTO> getListEntity(TipoAtendimentoQueryBuilder query) throws RepositoryException{
		try{
			List<TipoAtendimento> tipos = DAOFactory.getDao(TipoAtendimento.class).execute(query.getQueryObject());
			List<ComboTO> retorno = new ArrayList<>();
			for (TipoAtendimento tipo : tipos)
				retorno.add(new ComboTO(tipo.getPK(), tipo.getDescricao()));
			return retorno;
		}
		catch(DAOException e){
			throw new RepositoryException(e);
		}
	}

	/**
	 * Never loads an existing link, so each call persists a new RotaTipoAtendimento. If the
	 * entity's rota or tipoAtendimento is null, that side of the row is left unset.
	 */
	public void add(RotaTipoAtendimentoEntity entity) throws RepositoryException, LogicException {

		try {

			RotaTipoAtendimento rotaTipoAtendimento = new RotaTipoAtendimento();

			if(entity.rota != null ){
				// The route is reloaded through its own DAO by key, so the row references the
				// stored Rota rather than anything carried by the entity.
				Rota rota = rotaDAO.findByPk(entity.rota.getPK());
				rotaTipoAtendimento.setRota(rota);
			}

			if(entity.tipoAtendimento != null){
				TipoAtendimento tipoAtendimento = taDAO.findByPk(entity.tipoAtendimento.getPK());
				rotaTipoAtendimento.setTipoAtendimento(tipoAtendimento);
			}

			dao.persist(rotaTipoAtendimento);

        }catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (ValidationException e) {
			// Validation failures from persist are wrapped as well, so callers see one
			// RepositoryException type for both storage and validation errors.
			throw new RepositoryException(e);
		}
    }

    /**
     * Filters link rows by route key with an AND query and copies each row into a TO that carries
     * its key, route and type. The result is empty when the route has no links.
     */
    public List<TipoAtendimentoRotaTO> buscaTipoAtendimento(long idRota) throws RepositoryException {
		try{

		    RotaTipoAtendimentoQueryBuilder query = new RotaTipoAtendimentoQueryBuilder(IRestriction.AND);
		    query.rota(idRota);

			List<RotaTipoAtendimento> lista = dao.execute(query.getQueryObject());

			List<TipoAtendimentoRotaTO> retorno = new ArrayList<>();

			for (RotaTipoAtendimento rta : lista) {
				retorno.add(new TipoAtendimentoRotaTO(rta.getPK(), rta.getRota(), rta.getTipoAtendimento()));
			}

			return retorno;

        }catch (DAOException e) {
            throw new RepositoryException(e);
        }catch (Exception e){
			// Any other Exception is printed and then wrapped, so callers only have to handle
			// RepositoryException.
			e.printStackTrace();
			throw new RepositoryException(e);
		}

	}

	/**
	 * Runs the same route-filtered query and conversion as buscaTipoAtendimento, so both return
	 * the same list for the same idRota.
	 */
	public List<TipoAtendimentoRotaTO> buscaTipoAtendimentoPorRota(long idRota) throws RepositoryException {
		try{

			RotaTipoAtendimentoQueryBuilder query = new RotaTipoAtendimentoQueryBuilder(IRestriction.AND);
			query.rota(idRota);

			List<RotaTipoAtendimento> lista = dao.execute(query.getQueryObject());

			List<TipoAtendimentoRotaTO> retorno = new ArrayList<>();

			for (RotaTipoAtendimento rta : lista) {
				retorno.add(new TipoAtendimentoRotaTO(rta.getPK(), rta.getRota(), rta.getTipoAtendimento()));
			}

			return retorno;

		}catch (DAOException e) {
			throw new RepositoryException(e);
		}catch (Exception e){
			e.printStackTrace();
			throw new RepositoryException(e);
		}

	}
    
    /**
     * Only entity.pk is used. The row is reloaded by that key, and the loaded instance is handed
     * to the DAO for deletion.
     */
    public void remove(RotaTipoAtendimentoEntity entity) throws RepositoryException {
    
    	try {
    		
    		RotaTipoAtendimento rta = dao.findByPk(entity.pk);
    		dao.remove(rta); 		
    		
    	} catch (DAOException e) {
    		throw new RepositoryException(e);
    	}   	
    }
    
}
