/*
 * Connects the RelatorioBIGrupoUsuario entity to PocketDAO under the IRelatorioBIGrupoUsuarioDAO
 * contract, giving its class and validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIGrupoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIGrupoUsuario;
import com.dorrotec.sim3g.validation.api.entity.RelatorioBIGrupoUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class RelatorioBIGrupoUsuarioDAO extends PocketDAO implements IRelatorioBIGrupoUsuarioDAO {

	/**
	 * A new RelatorioBIGrupoUsuarioValidacao is created per call, so callers never share one
	 * validator instance.
	 */
	public EntityValidator getValidador() {
		return new RelatorioBIGrupoUsuarioValidacao();
	}

	public Class getAcessedClass() {
		return RelatorioBIGrupoUsuario.class;
	}

	public List getListNaoVinculados(Long idRelatorio, Long idPasta, String nome, Class classTO) {
		return null;
	}

	public List getList(Long[] idRelatorios, Long[] idPasta, String nome, Class classTO) {
		return null;
	}
}
