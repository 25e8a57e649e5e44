/*
 * Grid listener for ProjetoAgricolaEstimativaTO rows that adds one batch call for stage changes to
 * the inherited grid callbacks and may fail with DAOException.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.estimativa.listener;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.agricolav2.api.estimativa.to.ProjetoAgricolaEstimativaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.Map;

public interface IProjetoAgricolaEstimativaListener extends ISlickGridListener<ProjetoAgricolaEstimativaTO> {

	/**
	 * Takes all stage changes as a single map of Long ids, so callers can report several rows in
	 * one call.
	 */
	public void atualizaChangeEstagio(Map<Long, Long> alteracoesDeEstagios ) throws DAOException;
}
