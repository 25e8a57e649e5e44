/*
 * Callbacks for the opportunity listing: update one row, remove one by id, replace the list, or
 * filter by a search name.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeListagemTO;

import java.util.List;

public interface IOportunidadeListagemListener {

	void atualizarOportunidade(OportunidadeListagemTO to);
	void removerOportunidade(Long idOportunidade);
	void atualizarOportunidadeList(List<OportunidadeListagemTO> list);
	

	void filtrar(String nomeBusca);
}
