/*
 * Contract for a facade that maintains partner classifications. It can add, cancel or save by id
 * arrays, load initial data, list with filters and paging, and reorder entries. Results of the
 * void calls have no return path other than the listener delegator it exposes.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.listener.IClassificacaoParceiroListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClassificacaoParceiroTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IClassificacaoParceiroFacade  {

	void addParceiroClassificacao(ClassificacaoParceiroTO to)
	throws Exception;

	void cancelar(Long[] ids)
	throws Exception;

	void getDadosIniciais()
	throws Exception;

	EventDelegatorFactory.IEventDelegator<IClassificacaoParceiroListener> getEventDelegator();

	/**
	 * Filtered, paged variant; nome and descricao are text filters, situacoes a set of byte codes,
	 * and inicio and fim bound the requested slice.
	 */
	void getList(String nome, String descricao, Byte[] situacoes, int inicio, int fim)
	throws Exception;
	
	void save(Long[] ids)
	throws Exception;
	
	/**
	 * Overload that, unlike the filtered variant, returns its list directly instead of returning
	 * void.
	 */
	List<ClassificacaoParceiroTO> getList()
	throws Exception;
	
	/**
	 * Receives ids as an array, so the order of the elements is the information being passed.
	 */
	void ordenarClassificacaoParceiro(Long[] ids)
	throws Exception;

}
