/*
 * Declares operations on discount-type assignment records carried as LocalTipoDescontoTO. Apart
 * from getDescricaoTipoDesconto, which returns a String, every method returns void, and
 * getEventDelegator exposes a delegator typed to ILocalTipoDescontoListener.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.listener.ILocalTipoDescontoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.to.LocalTipoDescontoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;

public interface ILocalTipoDescontoFacade
{
	void add(LocalTipoDescontoTO to) throws Exception;

	void cancelar(Long[] ids) throws Exception;

	void getList() throws Exception;

	/**
	 * Takes a primitive long, so the value can't be cleared by passing null.
	 */
	void setIdTipoDesconto(long id);

	public void remove(Long id) throws Exception;

	public EventDelegatorFactory.IEventDelegator<ILocalTipoDescontoListener> getEventDelegator();

	public void save(Long[] ids) throws Exception;

	/**
	 * One array per LocalTipoDescontoTO association, in the TO's field order, except that operacao
	 * has none; the Byte array lines up with idnPadrao.
	 */
	public void getList(String string, Long[] arrayTipoDesconto, Long[] arrayLocal, Long[] arrayLocalFilial,
			Long[] arrayTabelaPreco, Long[] arrayTipoCobranca, Long[] arrayCondicaoPagamento, Long[] arrayParceiro,
			Long[] arrayTipoPedido, Long[] arrayUsuario, Long[] arraySegmento, Long[] arrayTipologia,
			Long[] arrayGrupoParceiro, Byte[] arrayIdnPadrao, BigDecimal big, Integer integer, Integer integer1)
			throws Exception;

	public void getComboTOList(String ql,String campo,int firstResult, int maxResults, Long id) throws Exception;

	public String getDescricaoTipoDesconto(long id) throws Exception;
}
