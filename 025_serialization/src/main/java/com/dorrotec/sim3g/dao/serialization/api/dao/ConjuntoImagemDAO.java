/*
 * Connects ConjuntoImagem to PocketDAO through its entity class and a ConjuntoImagemValidacao
 * created per call. The lookup of image bytes by order and the ordered image list both return null
 * here, so code reaching them through this class gets no data and must handle null.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IConjuntoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagem;
import com.dorrotec.sim3g.validation.api.entity.ConjuntoImagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class ConjuntoImagemDAO extends PocketDAO implements IConjuntoImagemDAO
{

	public ConjuntoImagemDAO() throws DAOException
	{
	}

	
	
	public Class getAcessedClass() 
	{
		return ConjuntoImagem.class;
	}

	public EntityValidator getValidador() 
	{
		return new ConjuntoImagemValidacao();
	}

	@Override
	public byte[] getConjuntoImagemByOrder(long idConjunto, long ordem, boolean shrink) throws DAOException {
		return null;
	}

	@Override
	public List getConjuntoImagemOrdered(long idConjunto) throws Exception {
		return null;
	}
	
}
