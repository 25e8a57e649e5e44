/*
 * Contract for keeping sizes (TamanhoTO) in a grid: listing and editing methods all return void,
 * and the ITamanhoListener delegator is the only declared output; addTamanho takes one TamanhoTO,
 * while save and cancelar take arrays of row ids.
 */
package com.dorrotec.sim3g.modulo.produto.api.tamanho.facade;

import com.dorrotec.sim3g.modulo.produto.api.tamanho.listener.ITamanhoListener;
import com.dorrotec.sim3g.modulo.produto.api.tamanho.to.TamanhoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITamanhoFacade {

	EventDelegatorFactory.IEventDelegator<ITamanhoListener> getEventDelegator();
	
	void getList() throws Exception;

	/**
	 * Overload with filter, ordering and first/pageSize paging arguments; idnAtivo takes several
	 * Byte values at once.
	 */
	void getList( String descricao, String ordenacao, Byte[] idnAtivo, int first, int pageSize ) throws Exception;
	
	void addTamanho(TamanhoTO tam) throws Exception;

	void save( Long[] selectedsRows ) throws Exception;
	
	void cancelar( Long[] selectedsRows ) throws Exception;
}
