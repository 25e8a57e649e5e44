/*
 * Listener for service grid rows typed on ProjetoAgricolaServicoTO. It adds a stage-change
 * callback that receives a map from Long to Long and may raise DAOException.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.servico.listener;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.agricolav2.api.servico.to.ProjetoAgricolaServicoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.Map;

public interface IProjetoAgricolaServicoListener extends ISlickGridListener<ProjetoAgricolaServicoTO>{
	void atualizaChangeEstagio(Map<Long, Long> mapChangeEstagio) throws DAOException;
}
