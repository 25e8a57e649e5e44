/*
 * Connects the RelatorioBIIcone entity to PocketDAO under the IRelatorioBIIconeDAO contract,
 * providing the accessed class and the validator for icons.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIIconeDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIIcone;
import com.dorrotec.sim3g.validation.api.entity.RelatorioBIIconeValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class RelatorioBIIconeDAO extends PocketDAO implements IRelatorioBIIconeDAO {

	/**
	 * Returns a fresh RelatorioBIIconeValidacao each time, so no state carries over from one
	 * validation to the next.
	 */
	public EntityValidator getValidador() {
		return new RelatorioBIIconeValidacao();
	}

	public Class getAcessedClass() {
		return RelatorioBIIcone.class;
	}

	@Override
	public List<RelatorioBIIcone> getListByRelatorios(Long[] idRelatoriosButes) {
		return null;
	}

	@Override
	public boolean possuiVinculoRelatorio(Long idIcone) {
		return false;
	}

	@Override
	public List<RelatorioBIIcone> getListByRelatorios(Long[] idRelatoriosButes, boolean getBytes) {
		return null;
	}
}
