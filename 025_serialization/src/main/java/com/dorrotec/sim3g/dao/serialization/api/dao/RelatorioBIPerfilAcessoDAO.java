/*
 * Connects the RelatorioBIPerfilAcesso entity to PocketDAO under the IRelatorioBIPerfilAcessoDAO
 * contract, giving the accessed class and its validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIPerfilAcessoDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPerfilAcesso;
import com.dorrotec.sim3g.validation.api.entity.RelatorioBIPerfilAcessoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class RelatorioBIPerfilAcessoDAO extends PocketDAO implements IRelatorioBIPerfilAcessoDAO {

	/**
	 * Returns a fresh RelatorioBIPerfilAcessoValidacao per call, so no validator instance is
	 * shared.
	 */
	public EntityValidator getValidador() {
		return new RelatorioBIPerfilAcessoValidacao();
	}

	public Class getAcessedClass() {
		return RelatorioBIPerfilAcesso.class;
	}

	public List getListNaoVinculados(Long idRelatorio, Long idPasta, String nome, Class classTO) {
		return null;
	}

	public List getList(Long[] idRelatorios, Long[] idPasta, String nome, Class classTO) {
		return null;
	}
}
