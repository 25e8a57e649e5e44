/*
 * Binds ConjuntoImagemFile to the PocketDAO base by reporting that entity class and a fresh
 * ConjuntoImagemFileValidacao per getValidador call; the constructor declares DAOException but
 * adds no work of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IConjuntoImagemFileDAO;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagemFile;
import com.dorrotec.sim3g.validation.api.entity.ConjuntoImagemFileValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ConjuntoImagemFileDAO extends PocketDAO implements IConjuntoImagemFileDAO
{
	
	public ConjuntoImagemFileDAO() throws DAOException
	{
	}

		
	public Class getAcessedClass() 
	{
		return ConjuntoImagemFile.class;
	}

	public EntityValidator getValidador() {
		return new ConjuntoImagemFileValidacao();
	}
	
}
