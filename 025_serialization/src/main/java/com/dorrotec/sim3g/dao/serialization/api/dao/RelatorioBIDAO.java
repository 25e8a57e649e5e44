/*
 * Connects the RelatorioBI entity to PocketDAO under the IRelatorioBIDAO contract, giving the
 * class it accesses and the validator used for it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.RelatorioBIValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class RelatorioBIDAO extends PocketDAO implements IRelatorioBIDAO {

	/**
	 * Each call builds a new RelatorioBIValidacao, so no validator state is shared between calls.
	 */
	public EntityValidator getValidador() {
		return new RelatorioBIValidacao();
	}

	public Class getAcessedClass() {
		return RelatorioBI.class;
	}

	@Override
	public List getList(Long[] idCards) {
		return null;
	}

	@Override
	public List<String> validaNomeCard(RelatorioBI card) {
		return null;
	}

	@Override
	public List getList(Long idPasta, Usuario usuario, boolean permissaoTotal, Class<?> classTO) {
		return null;
	}

	@Override
	public List getQtdPermissao(Long[] idCards, Class<?> classTO) {
		return null;
	}

}
