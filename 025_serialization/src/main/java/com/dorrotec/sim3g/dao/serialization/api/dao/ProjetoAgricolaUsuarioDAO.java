/*
 * Binds the inherited PocketDAO behaviour to ProjetoAgricolaUsuario, reporting it as the accessed
 * entity class and supplying a fresh ProjetoAgricolaUsuarioValidacao whenever a validator is
 * requested. Saving and removal are not overridden here, so they come from the inherited base.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaUsuario;
import com.dorrotec.sim3g.validation.api.entity.ProjetoAgricolaUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import org.apache.commons.lang.NotImplementedException;

public class ProjetoAgricolaUsuarioDAO extends PocketDAO implements IProjetoAgricolaUsuarioDAO {

	public ProjetoAgricolaUsuarioDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return ProjetoAgricolaUsuario.class;
	}

	public EntityValidator getValidador() {
		return new ProjetoAgricolaUsuarioValidacao();
	}

	public ProjetoAgricolaUsuario getByProjetoAgricolaEUsuario(Long idProjetoAgricola,
			Long idUsuario) {
		throw new NotImplementedException();
	}

}
