/*
 * Reads and saves frequency types through one ITipoFrequenciaDAO obtained from DAOFactory at
 * construction. getByPk and get convert a single row with TipoFrequenciaEntityFactory, while
 * getListEntity builds an entity with the full constructor for each query result. add inserts or
 * updates depending on the entity key. remove always throws, so frequency types cannot be deleted
 * through this class.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ITipoFrequenciaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoFrequencia;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.TipoFrequenciaQueryBuilder;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class TipoFrequenciaEntityRepository implements IRepository<TipoFrequenciaEntity> {
	
	private ITipoFrequenciaDAO dao;

	public TipoFrequenciaEntityRepository() throws RepositoryException {

		try {

		  	dao = (ITipoFrequenciaDAO) DAOFactory.getDao(TipoFrequencia.class);
		  	
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public TipoFrequenciaEntity getByPk(long pk) throws RepositoryException {
			
			try {
				
				TipoFrequencia tf = (TipoFrequencia) dao.findByPk(pk);
				return new TipoFrequenciaEntityFactory().create(tf);
			} catch (DAOException e) {
				throw new RepositoryException(e);
			}
	}

	@Override
	public void remove(TipoFrequenciaEntity entity) throws RepositoryException {
		
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void add(TipoFrequenciaEntity entity) throws RepositoryException, LogicException {

		try {
			
			TipoFrequencia tf;
			// A pk of 0 means a new row. Otherwise the stored row is loaded, and the fields below
			// overwrite its values.
			if(entity.pk == 0){
				tf = new TipoFrequencia();
			} else {
				
				tf = dao.findByPk(entity.pk);
			}
			
			tf.setCodigo(entity.getCodigo());
			tf.setDescricao(entity.getDescricao());
			tf.setDiasSemana(entity.getDiasSemana());
			tf.setIdnAtivo(entity.getSituacao());
			// A null abbreviation keeps whatever the row already holds, so an entity built from a
			// TO does not clear it on update.
			if(entity.getSglTipoFrequencia() != null){
				tf.setSglTipoFrequencia(entity.getSglTipoFrequencia());
			}
			tf.setValorFrequencia(entity.getValorFrequencia());
			
			dao.persist(tf);
			// Copies the row's key back after persist, so the caller's entity afterwards holds the
			// same key as the saved row, which getByPk or get can use.
			entity.pk = tf.getPK();
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public TipoFrequenciaEntity get(Identity<TipoFrequenciaEntity> idEntity)
			throws RepositoryException {

		return this.getByPk(idEntity.longValue());
	}

    public List<TipoFrequenciaEntity> getListEntity(TipoFrequenciaQueryBuilder query) throws RepositoryException {

        try{

			List<TipoFrequenciaEntity> retorno = new ArrayList<>();
			List<TipoFrequencia> tpList = this.dao.execute(query.getQueryObject());

			// A null result from the DAO yields an empty list, the same as when nothing matches.
			if(tpList != null)
				for (TipoFrequencia tp: tpList) {
					retorno.add(new TipoFrequenciaEntity(
							tp.getPK(),
							tp.getCodigo(),
							tp.getDescricao(),
							tp.getSglTipoFrequencia(),
							tp.getValorFrequencia(),
							tp.getDiasSemana(),
							tp.getIdnAtivo()));
				}

			return retorno;

        }
        catch (DAOException e){
            throw new RepositoryException(e);
        }

    }
}
