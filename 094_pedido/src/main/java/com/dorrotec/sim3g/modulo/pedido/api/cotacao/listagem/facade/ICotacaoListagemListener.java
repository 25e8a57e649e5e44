/*
 * Receives quotation list screen updates: the inherited grid events for CotacaoListagemTO rows, a
 * changed id or option list keyed by attribute name, and a removed row.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.facade;

import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to.CotacaoListagemTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ICotacaoListagemListener extends ISlickGridListener<CotacaoListagemTO> {

	void atualizarId(String attribute, String value);

	void atualizarList(String attribute, List<ComboTO> list);

	void removerItem(CotacaoListagemTO cotacao);
}
