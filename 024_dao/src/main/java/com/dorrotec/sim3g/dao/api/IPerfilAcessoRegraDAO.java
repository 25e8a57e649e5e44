/*
 * Contract for PerfilAcessoRegra records: fetching the link between one Regra and one
 * PerfilAcesso, and checking a permission string against an access id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PerfilAcessoRegra;
import com.dorrotec.sim3g.entity.api.model.Regra;

public interface IPerfilAcessoRegraDAO extends IDAO {	
	
	public abstract PerfilAcessoRegra busca(Regra regra, PerfilAcesso perfilAcesso) throws DAOException;
	
	/**
	 * Returns an int rather than a boolean, and the id is a boxed Long, so callers can pass null.
	 */
	public int validaPermissao(Long idAcesso, String permissao) throws DAOException;
	
}
