/*
 * Reads partner records as manufacturer entities or as id-and-name combo entries through the DAO
 * layer, wrapping any DAOException in RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.query.FabricanteEntityQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class FabricanteEntityRepository {

	public void add(FabricanteEntity fabricante) throws RepositoryException{
		throw new RepositoryException("Não implementado.");
	}
	
	
	public void remove( FabricanteEntity fabricante) throws RepositoryException{
		throw new RepositoryException("Não implementado.");
	}
	
	
	public FabricanteEntity getByPk( long pk) throws RepositoryException{
		try {
			Parceiro fabricante = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(pk);
			// Returns null when the DAO returns null, since the factory maps null to null.
			return new FabricanteEntityFactory().createFrom(fabricante);
		}
		catch (DAOException e ){
			throw new RepositoryException(e);
		}
	}
	
	
	public FabricanteEntity get(Identity<FabricanteEntity> idEntity) throws RepositoryException{
		// A null identity gives null without a lookup. Otherwise its numeric value is used as the
		// primary key.
		return (idEntity == null) ? null : getByPk(idEntity.longValue());	
	}
	
	public List<ComboTO> getComboTOList(FabricanteEntityQueryBuilder query) throws RepositoryException {
		try {			
			// Starts empty, so a null query result yields an empty list rather than null. Entries
			// keep the query's order.
			List<ComboTO>  retorno = new ArrayList<ComboTO>(0);
			List<Parceiro> list = DAOFactory.getDao(Parceiro.class).execute(query.getQueryObject());
			if (list != null) {
			    for (Parceiro p : list) {
		            retorno.add(new ComboTO(p.getPK(), p.getNomeParceiro()));
			    }
			}
			return retorno;
		}
		catch ( DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/***
	 * Busca todos os fabricantes.
	 * @return List<ComboTO>
	 * @throws RepositoryException
	 */
	public List<ComboTO> buscarTodosFabricantes() throws RepositoryException {
		// No filter methods are called on this builder, so the query is whatever getQueryObject
		// yields by default.
		FabricanteEntityQueryBuilder query = new FabricanteEntityQueryBuilder();
		return getComboTOList(query);
	}
}
