/*
 * Callbacks for history entries, each given as OportunidadeHistoricoTO: a single entry or a list
 * is passed under two name pairs, and an entry is removed by its event id.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeHistoricoTO;

import java.util.List;

public interface IOportunidadeHistoricoListener {

	void atualizarOportunidadeHistorico(OportunidadeHistoricoTO to);

	void atualizarOportunidadeHistoricoList(List<OportunidadeHistoricoTO> list);

	void atualizarOportunidadeList(List<OportunidadeHistoricoTO> list);

	void atualizarOportunidade(OportunidadeHistoricoTO to);

	void removerOportunidade(Long idOportunidadeEvento);
}
