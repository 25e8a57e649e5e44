/*
 * Declares the TabelaKm facade: listing all entries or by name, date span, code span, user and
 * trip-type id arrays, value and status, adding from a TabelaKmTO, and saving or cancelling by id
 * arrays. Data methods return void, with the ITabelaKmListener delegator exposed.
 */
package com.dorrotec.sim3g.modulo.viagem.api.facade;

import com.dorrotec.sim3g.modulo.viagem.api.listener.ITabelaKmListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.TabelaKmTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;
import java.util.Date;

public interface ITabelaKmFacade 
{
	public EventDelegatorFactory.IEventDelegator<ITabelaKmListener> getEventDelegator();
	public void getList() throws Exception;
	public void getList(String pNome,Date pData, Date pDataFim, Long pCodigoIni, Long pCodigoFim, Long[] pusuarioid , Long[] pviagemtipoid,
			BigDecimal pvalor, Byte[] psituacoes, int inifinitial, int inifinal) throws Exception;	
	
	public void save(Long[] tabelakm) throws Exception;
	
	public void addTabelaKm(TabelaKmTO tabelakm) throws Exception;
	
	public void cancelar(Long[] tabelakm)  throws Exception;

	
	/**
	 * These description searches declare WSException, unlike the methods above, which declare
	 * Exception.
	 */
	public void getViaList(String descricao, int inifinitial, int inifinal) throws WSException;
	
	public void getPavList(String descricao, int inifinitial, int inifinal) throws WSException;

}
