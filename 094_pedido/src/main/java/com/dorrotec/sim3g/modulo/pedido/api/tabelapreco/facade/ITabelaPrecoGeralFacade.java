/*
 * Contract for general price table entries scoped to one table. Filtered, paged listing, lookups
 * for branches, locations, partners and professionals, and add, save, cancel and remove all report
 * through an ITabelaPrecoGeralListener delegator. Only exibeDescricaoTabelaPreco returns its
 * result directly.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoGeralTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITabelaPrecoGeralFacade {

	EventDelegatorFactory.IEventDelegator<ITabelaPrecoGeralListener> getEventDelegator();
	void getList()throws Exception;
	/**
	 * Each array filter narrows by ids, status by byte codes. posicao and limite bound the page.
	 */
	void getList(Long[] filiais, Long[] locais, Long[] parceiros, Long[] profissionais, Byte[] status, String entidade, int posicao, int limite) throws Exception;
	void getFilialList(String codigo, int posicao, int limite) throws Exception;
	/**
	 * Location lookup takes idFilial so results can be restricted to one branch.
	 */
	void getLocalList(String codigo,Long idFilial, int posicao, int limite) throws Exception;
	void getParceiroList(String codigo, int posicao, int limite) throws Exception;
	void getProfissionalList(String codigo, int posicao, int limite) throws Exception;
	void add(TabelaPrecoGeralTO tabelaPrecoGeralTO)throws WSException;
	TabelaPrecoTO exibeDescricaoTabelaPreco() throws Exception;
	void gravar(Long[] idsTabelaPrecoGeral) throws Exception;
	void cancelar(Long[] idsTabelaPreco) throws Exception;
	/**
	 * Removes a single entry by id, whereas gravar and cancelar accept arrays.
	 */
	void remove(Long idTabelaPrecoGeral) throws WSException;
}
