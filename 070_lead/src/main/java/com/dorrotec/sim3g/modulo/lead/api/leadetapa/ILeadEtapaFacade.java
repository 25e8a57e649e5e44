/*
 * Facade over lead stages. Stages can be listed, or listed with a filter by description, type and
 * active flags within an inicio to fim range. Stages can be saved, cancelled and reordered by id
 * arrays, and added one TO at a time. An event delegator serves grid listeners. Every operation
 * may throw Exception.
 */
package com.dorrotec.sim3g.modulo.lead.api.leadetapa;

import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ILeadEtapaFacade{

	void getList() throws Exception;

	void getList(String descricao, String tipo, Byte[] idnAtivoList, int inicio, int fim) throws Exception;

	void save(Long[] ids) throws Exception;

	void cancelar(Long[] ids) throws Exception;

	void addLeadEtapa(LeadEtapaTO etapa) throws Exception;
	
	void ordenarLeadEtapa(Long[] ids) throws Exception;

	EventDelegatorFactory.IEventDelegator<ILeadEtapaListener> getEventDelegator();
}
