/*
 * Facade contract for DataComTO entries. It offers list, add, save, cancel and remove, plus calls
 * that fill month, day and year combos, which IDataComListener receives as ComboTO lists.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.to.DataComTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IDataComFacade {

	public EventDelegatorFactory.IEventDelegator<IDataComListener> getEventDelegator();

	public abstract void cancelar(Long[] ids) throws Exception;

	public abstract void save(Long[] ids) throws Exception;

	public abstract void addDataCom(DataComTO agendaTO) throws Exception;

	public abstract void getDataComemorativa(String itemField) throws Exception;

	/**
	 * Months are keyed by a String and days by a Long, so the two combo calls take different key
	 * types.
	 */
	public abstract void getMesList(String key);

	public abstract void getDias(Long key);

	public abstract void getAnos(Integer ano, Integer valueOf);

	public abstract void getList() throws Exception;

	/**
	 * tipo and mes are primitive longs and cannot be null, unlike the array filters situacoes,
	 * acao and idsTipoDatas. start and total come last.
	 */
	public abstract void getList(String filtro, String descricao, Long[] ids, long tipo, long mes, Byte[] situacoes,
                                 Byte[] acao,Long[]idsTipoDatas, int start, int total) throws Exception;

	public abstract void getMesesList();

	public abstract void remover(Long id) throws Exception;

}
