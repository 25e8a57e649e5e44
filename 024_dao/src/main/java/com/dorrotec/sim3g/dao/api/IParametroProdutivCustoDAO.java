/*
 * Declares queries for production cost parameters. A filtered and paged getList returns a
 * SearchReturn. The busca overloads narrow by user, company and filial ids, Cultura,
 * NivelTecnologico and a reference date, and all of them except getList can throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IParametroProdutivCustoDAO extends IDAO{

	/**
	 * Filters combine text, id arrays, a value with min and max bounds, a date range and cost-type
	 * bytes, and iOffset with iAmount pages the SearchReturn.
	 */
	public SearchReturn getList(String descricao, String razaoSocial, Long[] idsCultura, Long[] empresa, Long[] filial,
			BigDecimal valor, BigDecimal valorMin, BigDecimal valorMax, Date dataMin, Date dataMax, Byte[] tipoDeCustoId, int iOffset, int iAmount, Class clazz);
	public List busca( Usuario usuario )throws DAOException;
	/**
	 * Takes raw long ids for company, filial and culture where the neighbouring overloads take
	 * entity objects.
	 */
	public List busca( long empresaId, long filialId, long culturaId, Date refDate )throws DAOException; 
	public List busca( Cultura cultura, Date refDate )throws DAOException;
	public List busca(Cultura cultura) throws DAOException;
	public List busca(Usuario usuario, Cultura cultura, Date refDate) throws DAOException;
	public List busca( Usuario usuario, Cultura cultura, NivelTecnologico nivelTecnologico, Date refDate )throws DAOException;
	/**
	 * Has the same parameters as busca(Cultura, Date) under a different name.
	 */
	List findCulturaData(Cultura cultura, Date refDate) throws DAOException;
}
