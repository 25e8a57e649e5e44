/*
 * Declares TipoBloqueio access: the next ordem value and a paged, filtered list with its count.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Set;

public interface ITipoBloqueioDAO extends IDAO {

	public long getProximaOrdem();
	
	/**
	 * getList and getCount take the same nine filters in the same order; getList then adds the
	 * page start, the page size and the result class.
	 */
	List getList(String dscrFilter, String sglFilter, String canalFilter, Set<String> idsMensagemParaFiltro, Byte[] situacaoFilter, Byte[] btPedido, Byte[] tipoPedido, Byte[] exibeCondicaoReajuste, Byte[] bloqueiaParceiro, int firstElement,
			int sectionSize, Class class1);

	int getCount(String dscrFilter, String sglFilter, String canalFilter, Set<String> idsMensagemParaFiltro, Byte[] situacaoFilter, Byte[] btPedido, Byte[] tipoPedido, Byte[] exibeCondicaoReajuste, Byte[] bloqueiaParceiro);

}
