package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIUsuario;
import com.dorrotec.sim3g.validation.api.entity.RelatorioBIUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * DAO for RelatorioBIUsuario links, checked with RelatorioBIUsuarioValidacao.
 */
public class RelatorioBIUsuarioDAO extends PocketDAO implements IRelatorioBIUsuarioDAO {

	/**
	 * Builds a new validator instance on every call.
	 */
	public EntityValidator getValidador() {
		return new RelatorioBIUsuarioValidacao();
	}

	public Class getAcessedClass() {
		return RelatorioBIUsuario.class;
	}

	public List getListNaoVinculados(Long idRelatorio, Long idPasta, String nome, Class classTO) {
		return null;
	}

	public List getList(Long[] idRelatorios, Long[] idPasta, String nome, Class classTO) {
		return null;
	}
}
