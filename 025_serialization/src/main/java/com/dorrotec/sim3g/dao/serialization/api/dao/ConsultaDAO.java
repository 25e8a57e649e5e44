/*
 * Supplies PocketDAO with the Consulta entity class and a new ConsultaValidacao per call. The
 * filtered, paged getList declared by IConsultaDAO returns null rather than a SearchReturn for any
 * filters, and unlike the other members it declares no checked exception.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IConsultaDAO;
import com.dorrotec.sim3g.entity.api.model.Consulta;
import com.dorrotec.sim3g.validation.api.entity.ConsultaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ConsultaDAO extends PocketDAO implements IConsultaDAO
{

	public ConsultaDAO() throws DAOException
	{
	}

	
	
	public Class getAcessedClass() 
	{
		return Consulta.class;
	}

	public EntityValidator getValidador() {
		return new ConsultaValidacao();
	}

	@Override
	public SearchReturn getList(String cpfCnpj, String nomeRazaoSocial, Byte[] idnSituacao, Byte[] idnVerificado, Long usuario, int first, int rowsPage, Class classRetorno) {
		return null;
	}

}
