/*
 * Declares country queries: single lookups by sigla or a fixed anonymised entry, lists by
 * description, active flag or default flag, and a filtered count and page.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Pais;

import java.util.List;

public interface IPaisDAO extends IDAO
{

	Pais getPaisAnonimizado();

	/**
	 * Returns the IPrimaryKey interface rather than Pais, so callers must cast to use country
	 * fields.
	 */
	IPrimaryKey findBySigla(String p_strSigla) throws DAOException;

	List findByDescricao(String p_strDescricao) throws DAOException;

	List findByDescricaoStartWith(String p_strDescricao) throws DAOException;

	List findByAtivo(byte p_bteAtivo) throws DAOException;

	List findByPaisPadrao() throws DAOException;

	/**
	 * Shares its seven filter parameters with getList below. getList adds p_iOffset and p_iAmount
	 * for paging and a class for the returned elements.
	 */
	int getCount(String p_strPais, String p_strSigla, String p_strCodigoISO, String p_strCodigoBacen, Long[] p_ids, Byte[] p_btesAtivo, Byte[] p_btesPaisPadrao);

	List getList(String p_strPais, String p_strSigla, String p_strCodigoISO, String p_strCodigoBacen, Long[] p_ids, Byte[] p_btesAtivo, Byte[] p_btesPaisPadrao, int p_iOffset, int p_iAmount, Class p_clzExpectedClass);
}
