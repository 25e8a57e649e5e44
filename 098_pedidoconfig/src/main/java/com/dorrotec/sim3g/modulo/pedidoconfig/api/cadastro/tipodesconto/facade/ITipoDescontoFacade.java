/*
 * Declares operations on discount types carried as TipoDescontoTO, all returning void, with
 * getEventDelegator typed to ITipoDescontoListener.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.listener.ITipoDescontoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.to.TipoDescontoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;

public interface ITipoDescontoFacade
{
	void add(TipoDescontoTO tipoDesconto) throws Exception;

	void cancelar(Long[] ids) throws Exception;

	void getList() throws Exception;

	public void save(Long[] ids) throws Exception;

	public EventDelegatorFactory.IEventDelegator<ITipoDescontoListener> getEventDelegator();

	/**
	 * The three Byte arrays correspond to TipoDescontoTO's flags, but in editavel, ativo,
	 * aplicaMaximo order, which differs from the TO's field order.
	 */
	public void getList(String string, String string2, String num1, Byte[] arrayEditavel, Byte[] arrayAtivo,
			Byte[] aplicaMaximo, BigDecimal num2, Integer desc, Integer numStart) throws Exception;
}
