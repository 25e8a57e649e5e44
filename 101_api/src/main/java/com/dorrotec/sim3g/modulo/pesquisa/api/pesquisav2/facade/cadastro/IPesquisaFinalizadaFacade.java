/*
 * Contract for finished-survey image records: callers register IPesquisaFinalizadaListener
 * instances through the event delegator, then search, add, save, cancel or delete records, and
 * fetch one grid item by id.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.cadastro;

import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.cadastro.IPesquisaFinalizadaListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.PesquisaFinalizadaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IPesquisaFinalizadaFacade {

	public EventDelegatorFactory.IEventDelegator<IPesquisaFinalizadaListener> getEventDelegator();
	/**
	 * statusList is an array of boxed Byte values, so it can hold null entries; total and min are
	 * plain ints.
	 */
	public void pesquisar(String idPesquisa, String cliente, Byte[] statusList, String msgErro, int total, int min) throws Exception;
	public void addPesquisaFinalizada(PesquisaFinalizadaTO pesquisaFinalizada, boolean notify) throws Exception;
	public void save(Long[] ids) throws Exception;
	public void cancelar(Long[] ids) throws Exception;
	public List<ComboTO> getTipoImagemList() throws Exception;
	/**
	 * Unlike the other operations, this one declares only WSException.
	 */
	public PesquisaFinalizadaTO getSlickGridItem(long id) throws WSException;
	public void delete(Long id) throws Exception;
}
