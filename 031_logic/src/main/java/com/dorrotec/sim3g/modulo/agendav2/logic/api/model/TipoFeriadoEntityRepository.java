/*
 * Reads and writes holiday types through a TipoFeriado DAO and also builds ComboTO lists for
 * selection controls. add converts the boolean active flag into the stored byte 1 or 0, and
 * TipoFeriadoEntityFactory turns it back by comparing with 1. get and getByPk load single entities
 * and return null when nothing is found. remove is not supported and always throws. DAO failures
 * are wrapped as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ITipoFeriadoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoFeriado;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.TipoFeriadoQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Repositorio de Entidades do tipo TipoFeriadoEntity
 *
 */
public class TipoFeriadoEntityRepository implements IRepository<TipoFeriadoEntity> {

	/**
	 * Set once in the constructor and used by add and getComboTOList; the other lookups fetch
	 * their own DAO from DAOFactory.
	 */
	private ITipoFeriadoDAO dao;

    public TipoFeriadoEntityRepository() throws DAOException {
	dao = (ITipoFeriadoDAO) DAOFactory.getDao(TipoFeriado.class);
	}

	/**
     * Grava um novo tipo feriado
     * @param entity
     * @throws RepositoryException 
     * @throws LogicException 
     */
	@Override
	public void add(TipoFeriadoEntity entity) throws RepositoryException, LogicException{
	    	TipoFeriado tipoFeriado;
	    	
		try{
		    // A zero pk inserts a new row; otherwise the stored row is loaded and its fields
		    // overwritten.
		    if(entity.pk == 0){
			// Insert
			tipoFeriado = new TipoFeriado();
		    } else {
			// Update
			tipoFeriado = (TipoFeriado) this.dao.findByPk(entity.pk);
		    }
		    
		    tipoFeriado.setDescricao(entity.descricao);
		    // true is stored as 1 and false as 0, which matches the factory's == 1 check when
		    // reading back.
		    tipoFeriado.setIdnAtivo(entity.idnAtivo ? (byte) 1 : (byte) 0);
		    this.dao.persist(tipoFeriado);
		    // The key is written back so the caller's entity points at the saved row after an
		    // insert.
		    entity.pk = tipoFeriado.getPK();
		} catch (DAOException e) {
		    throw new RepositoryException(e);
		} catch (ValidationException e) {
		    throw new RepositoryException(e);
		}
	}
	
	/**
	 * Remove um tipo de feriado
	 */
	@Override
	public void remove(TipoFeriadoEntity entity) throws RepositoryException {
	    // Every call fails, so holiday types cannot be deleted through this repository.
	    throw new RepositoryException("Não implementado");
	}

	/**
	 * Retorna o tipo de feriado recebendo o campo pk
	 * @param pk
	 * @return TipoFeriadoEntity
	 * @throws RepositoryException
	 */
	@Override
	public TipoFeriadoEntity getByPk(long pk) throws RepositoryException {

		try {
			
			TipoFeriado tipoFeriado = (TipoFeriado) DAOFactory.getDao(TipoFeriado.class).findByPk(pk);
			// If findByPk gives null, the factory also returns null, so callers must handle a
			// missing row.
			return new TipoFeriadoEntityFactory().create(tipoFeriado);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/*
	 *  (non-Javadoc)
	 * @see com.dorrotec.model.api.IRepository#get(com.dorrotec.model.api.Identity)
	 */
	@Override
	public TipoFeriadoEntity get(Identity<TipoFeriadoEntity> idEntity) throws RepositoryException {
		// A null identity returns null without calling the DAO.
		if (idEntity == null){
			return null;
		}

		return getByPk(idEntity.longValue());
	}
	
	/**
     * retorna uma lista de ComboTO com os tipos de feriado
     * @return List<ComboTO>
     * @throws RepositoryException 
     */
    public List<ComboTO> getComboTOList() throws RepositoryException {
	try {
	    List<ComboTO> retorno = new ArrayList<ComboTO>();
	    
	   List<TipoFeriado> tiposFeriado = this.dao.getList();
	    
	    // A null list from the DAO results in an empty list.
	    if(tiposFeriado != null){
	        for(TipoFeriado tf : tiposFeriado){
	            retorno.add(new ComboTO(tf.getPK(),tf.getDescricao()));
	        }
	    }
	    	   
	    return retorno;
	} catch (DAOException e) {
	    throw new RepositoryException(e);
	}
    }

	/**
	 * Recupera o Tipo de Feriado da base de dados
	 */
	public ComboTO getTipoFeriadoComboTO(Identity<TipoFeriadoEntity> identity) throws RepositoryException {
		try {
			ITipoFeriadoDAO dao = (ITipoFeriadoDAO) DAOFactory.getDao(TipoFeriado.class);
			long pk;

			// A null identity is looked up as pk 0.
			pk = identity == null ? 0 : identity.longValue();

			TipoFeriado tipoFeriado = (TipoFeriado) dao.findByPk(pk);
			// When no row is found, the result has a null id and the localized "selecione" text,
			// which works as a placeholder option. String.valueOf turns a null description into
			// the text "null".
			return (tipoFeriado != null) ? new ComboTO(tipoFeriado.getIdTipoFeriado(), String.valueOf(tipoFeriado.getDescricao()))											: new ComboTO(null, AppMessages.get("sim3g.commons.selecione"));
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}

	}

	/**
	 * Faz uma busca dos tipos de feriados
	 * @param qb
	 * @return
	 * @throws RepositoryException
	 */
	public ArrayList<ComboTO> buscaTipoFeriadoComboTO(TipoFeriadoQueryBuilder qb) throws RepositoryException {
		try {
			ITipoFeriadoDAO dao = (ITipoFeriadoDAO) DAOFactory.getDao(TipoFeriado.class);

			// Each row returned by the query becomes one ComboTO holding its id and description.
			List<TipoFeriado> tipoFeriadoList = dao.execute(qb.getQueryObject());
			ArrayList<ComboTO> tipoFeriado            = new ArrayList<ComboTO>(0); 

			for (TipoFeriado tp : tipoFeriadoList) {
				tipoFeriado.add(new ComboTO(tp.getIdTipoFeriado(), String.valueOf(tp.getDescricao())));
			}

			return tipoFeriado;

		}  catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

}
