/*
 * Callback that receives the rows of an origin table as a list of PesquisaTabelaOrigemTO.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.facade;

import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTabelaOrigemTO;

import java.util.List;

public interface IPesquisaTabelaOrigemListener {
	
	void atualizarTabelaOrigemLista(List<PesquisaTabelaOrigemTO> tablb);

}
