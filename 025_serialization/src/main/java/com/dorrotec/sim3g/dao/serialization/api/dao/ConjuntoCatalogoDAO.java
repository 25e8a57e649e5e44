/*
 * Binds ConjuntoCatalogo to the PocketDAO base by reporting that entity class and a new
 * ConjuntoCatalogoValidacao per getValidador call; the constructor declares DAOException but runs
 * nothing beyond the implicit super call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IConjuntoCatalogoDAO;
import com.dorrotec.sim3g.entity.api.model.ConjuntoCatalogo;
import com.dorrotec.sim3g.validation.api.entity.ConjuntoCatalogoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ConjuntoCatalogoDAO extends PocketDAO implements IConjuntoCatalogoDAO
{

	public ConjuntoCatalogoDAO() throws DAOException
	{
	}

	
	
	public Class getAcessedClass() 
	{
		return ConjuntoCatalogo.class;
	}

	public EntityValidator getValidador() {
		return new ConjuntoCatalogoValidacao();
	}
	
}
