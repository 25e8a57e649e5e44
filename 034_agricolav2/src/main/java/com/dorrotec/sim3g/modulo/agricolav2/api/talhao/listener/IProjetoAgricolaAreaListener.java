/*
 * Extends the slick-grid listener for ProjetoAgricolaAreaTO rows with callbacks that receive new
 * harvest dates, stand, spacing, linear-metre and summed-area values, mostly as already-formatted
 * strings, plus a flag for an empty-field message.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.talhao.listener;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.agricolav2.api.talhao.to.ProjetoAgricolaAreaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.Date;
import java.util.Map;

public interface IProjetoAgricolaAreaListener extends ISlickGridListener<ProjetoAgricolaAreaTO> {

	void atualizaDataInicioColheita(Date dataInicioColheita);

	void atualizaDataFimColheita(Date dataFimPlantio);

	void atualizaStand(String stand);

	void atualizaEspacamentoPlantas(String espacamentoLinha, String metroLinear);

	void atualizaSomaAreaTotal(String somaAreaTotal);

	void atualizaMetroLinear(String metroLinear);

	void refreshInfoMessageEmptyField(boolean find);

	/**
	 * This is the only callback declared to throw DAOException, so callers must handle it.
	 */
	void atualizaChangeEstagio(Map<Long, Long> selectedEstagios) throws DAOException;

}
