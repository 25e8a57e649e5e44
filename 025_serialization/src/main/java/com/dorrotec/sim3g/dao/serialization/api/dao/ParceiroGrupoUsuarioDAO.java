package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IParceiroGrupoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoUsuario;
import com.dorrotec.sim3g.validation.api.entity.ParceiroGrupoUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * Registered under IParceiroGrupoUsuarioDAO. Storage goes through the ParceiroGrupoUsuario class
 * returned by getAcessedClass, with ParceiroGrupoUsuarioValidacao as the validator.
 */
public class ParceiroGrupoUsuarioDAO extends PocketDAO 
implements IParceiroGrupoUsuarioDAO {

	public EntityValidator getValidador() {
		return new ParceiroGrupoUsuarioValidacao();
	}

	public Class getAcessedClass() {
		return ParceiroGrupoUsuario.class;
	}

}
