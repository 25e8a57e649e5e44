/*
 * Binds the PocketDAO base to PerfilAcessoRegra and validates it with a new
 * PerfilAcessoRegraValidacao per call. The rule-and-profile lookup and the permission check both
 * throw a plain RuntimeException. That exception is unchecked, so it passes through handlers
 * written only for the declared DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPerfilAcessoRegraDAO;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PerfilAcessoRegra;
import com.dorrotec.sim3g.entity.api.model.Regra;
import com.dorrotec.sim3g.validation.api.entity.PerfilAcessoRegraValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PerfilAcessoRegraDAO extends PocketDAO implements IPerfilAcessoRegraDAO {

	
	
	
	public EntityValidator getValidador() {
		return new PerfilAcessoRegraValidacao();
	}

	public Class getAcessedClass() {
		return PerfilAcessoRegra.class;
	}

	public PerfilAcessoRegra busca(Regra regra, PerfilAcesso perfilAcesso) throws DAOException {
		throw new RuntimeException("not implemented");
	}

	public int validaPermissao(Long idUsuario, String idRegra) throws DAOException {
		throw new RuntimeException("not implemented");
	}

	
}
