/*
 * Declares a lookup of one WsWebLog by user and session string, and two date-range queries that
 * return raw Lists.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsWebLog;

import java.util.Date;
import java.util.List;

public interface IWsWebLogDAO extends IDAO {
	WsWebLog buscaLogSessao(Usuario usuario, String sessao) throws DAOException;
	List busca(Date dataInicio, Date dataFim, boolean incluirInativos) throws DAOException;
	/**
	 * Adds a user filter to the shorter overload; its Boolean wrappers can be null, unlike the
	 * primitive incluirInativos.
	 */
	List busca(Date dataInicio, Date dataFim, boolean incluirInativos, Usuario usuario, Boolean arquivado, Boolean processado) throws DAOException;
}
