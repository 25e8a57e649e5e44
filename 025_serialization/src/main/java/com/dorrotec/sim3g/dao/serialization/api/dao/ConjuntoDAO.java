/*
 * Maps the Conjunto entity onto PocketDAO, reporting Conjunto.class as the accessed class and
 * building a new ConjuntoValidacao on each getValidador call. The paged list, the catalog-based
 * list, the full paged list and the image count declared by IConjuntoDAO give back null or zero
 * here, whatever arguments are passed, so callers must check results before use.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IConjuntoDAO;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.sim3g.validation.api.entity.ConjuntoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class ConjuntoDAO extends PocketDAO implements IConjuntoDAO
{

	public ConjuntoDAO() throws DAOException
	{
	}

	
	
	public Class getAcessedClass() 
	{
		return Conjunto.class;
	}

	public EntityValidator getValidador() {
		return new ConjuntoValidacao();
	}

	@Override
	public List getList(String descricao, int first, int rowsPage, Class classRetorno) throws DAOException {
		return null;
	}

	@Override
	public long getImagesNumber(long idConjunto) throws DAOException {
		return 0;
	}

	@Override
	public List getListByCatalogo(Catalogo catalogo, Class classRetorno) throws DAOException {
		return null;
	}

	@Override
	public List getListTodos(String descricao, int first, int rowsPage, Class classRetorno) throws DAOException {
		return null;
	}
	
}
