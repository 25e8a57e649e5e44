/*
 * Adds three callbacks to the slick-grid listener for ProjetoAgricolaOcorrenciaTO rows:
 * atualizaChangeEstagio gets a Long-to-Long map and may throw DAOException, atualizaChangeQuebra
 * takes nothing, and atualizaProdutoList gets the list passed as removidos.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.ocorrencia.listener;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrencia.to.ProdutoRecAplTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrencia.to.ProjetoAgricolaOcorrenciaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;
import java.util.Map;

public interface IProjetoAgricolaOcorrenciaListener extends ISlickGridListener<ProjetoAgricolaOcorrenciaTO>{

	void atualizaChangeEstagio(Map<Long, Long> ocorrencias) throws DAOException;

	void atualizaChangeQuebra();

	void atualizaProdutoList(List<ProdutoRecAplTO> removidos);
}
