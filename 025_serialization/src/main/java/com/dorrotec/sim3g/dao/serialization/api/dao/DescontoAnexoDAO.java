/*
 * Gives access to DescontoAnexo entities. Besides reporting the entity class and validator, it
 * offers one query that builds a manager Search listing the DescontoAnexo objects whose desconto
 * property equals a given id.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IDescontoAnexoDAO;
import com.dorrotec.sim3g.entity.api.model.DescontoAnexo;
import com.dorrotec.sim3g.validation.api.entity.DescontoAnexoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class DescontoAnexoDAO extends PocketDAO implements IDescontoAnexoDAO {

	public EntityValidator getValidador() {
		return new DescontoAnexoValidacao();
	}

	public Class getAcessedClass() {
		return DescontoAnexo.class;
	}

	@Override
	public List buscarDescontoAnexoPorDesconto(long idDesconto) throws DAOException {
		try {
			Search search = this.manager.createSearch();
			
			// idDesconto is a primitive long boxed into the criterion, so an id of 0 is searched
			// as the value 0, never as null.
			search.add(CriterionUtil.eq("desconto", idDesconto));
			
			return search.list();
			
		} catch (PersistenceException pe) {
			// The PersistenceException is wrapped without an extra message; its details travel as
			// the cause.
			throw new DAOException(pe);
		}
	}

}
