/*
 * Declares the operations for managing formula records: listing them with or without filter and
 * paging, reading one by id, adding, saving, cancelling, and listing variables by identifier. Only
 * getTO returns data; every other operation returns void. The two event delegators give listeners
 * typed to FormulaTO and VariavelTO rows, which is the only other way the interface offers to
 * expose results.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoformula.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoformula.listener.IWsConfigPedidoFormulaListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoformula.listener.IWsConfigPedidoVariavelListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoformula.to.FormulaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IWsConfigPedidoFormulaFacade {

	EventDelegatorFactory.IEventDelegator<IWsConfigPedidoFormulaListener> getEventDelegator();

	EventDelegatorFactory.IEventDelegator<IWsConfigPedidoVariavelListener> getEventDelegatorWsConfigVariaveis();

	public void getList() throws Exception;

	/**
	 * filtro narrows the list, idnAtivos selects the active-flag values, and primeiroRegistro with
	 * qtdLinhas page the rows.
	 */
	public void getList(String filtro, Byte[] idnAtivos, int primeiroRegistro, int qtdLinhas) throws Exception;

	public FormulaTO getTO(Long id) throws DAOException;

	public void cancelar(Long[] ids) throws WSException;

	public void save(FormulaTO formula) throws Exception;

	public void save(Long[] ids) throws Exception;

	public void add(FormulaTO wSConfigFormulaTO) throws WSException;

	public void getListVariaveis(String identificador);

}
