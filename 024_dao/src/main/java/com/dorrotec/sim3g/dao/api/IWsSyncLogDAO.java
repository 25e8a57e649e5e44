/*
 * Declares two date-range queries that return raw Lists; the longer overload also filters by user.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface IWsSyncLogDAO extends IDAO {
	List busca(Date dataInicio, Date dataFim, boolean incluirInativos) throws DAOException;
	/**
	 * The Boolean wrappers can be null, unlike the primitive incluirInativos flag.
	 */
	List busca(Date dataInicio, Date dataFim, boolean incluirInativos, Usuario usuario, Boolean arquivado, Boolean atualizado) throws DAOException;
}
