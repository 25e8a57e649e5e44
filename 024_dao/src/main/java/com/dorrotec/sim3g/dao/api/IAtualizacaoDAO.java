/*
 * Extends IDAO with two busca overloads returning raw Lists, one filtered by a Date and one
 * without arguments, both declaring DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.Date;
import java.util.List;

public interface IAtualizacaoDAO extends IDAO
{
	public List busca(Date dataUltimaAtualizacao) throws DAOException;
	public List busca() throws DAOException;
}
