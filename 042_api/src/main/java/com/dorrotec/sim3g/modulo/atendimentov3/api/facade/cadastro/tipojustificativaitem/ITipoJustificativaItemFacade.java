/*
 * Declares the operations of a TipoJustificativaGarantiaItemTO grid screen: add, plain or filtered
 * paged listing, and save or cancelar over id arrays. All of them return void; getEventDelegator
 * supplies the ITipoJustificativaItemListener through which results can reach the caller.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tipojustificativaitem;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.TipoJustificativaGarantiaItemTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoJustificativaItemFacade
{
	void addTipoJustificativaGarantiaItem(TipoJustificativaGarantiaItemTO tipoJustificativaGarantiaItem) throws Exception;

	void cancelar(Long[] ids) throws Exception;

	EventDelegatorFactory.IEventDelegator<ITipoJustificativaItemListener> getEventDelegator();

	void getList() throws Exception;

	/**
	 * startRecord and pageRecords select which page of the filtered rows is loaded.
	 */
	void getList(String nomeB, String descricaoB, Byte[] situacoesB, int startRecord, int pageRecords) throws Exception;

	void save(Long[] ids) throws Exception;

}
