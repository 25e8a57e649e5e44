/*
 * Contract of a packaging maintenance facade. add stages a row, save and cancelar act on row keys,
 * and remove deletes by id. The list and search methods return void, and getEventDelegator exposes
 * IEmbalagemListener.
 */
package com.dorrotec.sim3g.modulo.produto.api.embalagem;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IEmbalagemFacade
{

	public void add(EmbalagemTO embalagem) throws Exception;

	public void save(Long[] rowsKey) throws Exception;

	public void cancelar(Long[] rowsKey) throws Exception;

	public void getList() throws Exception;

	public void getList(String codigo, String descricao, String sigla, String unidadeMedida, Long[] idEmbalagemAtivos, Byte[] idnAtivos, int inicio, int total)
			throws Exception;

	public void buscarUnidadeMedidaList(String codigo) throws DAOException;

	public void remove(Long idEmbalagem) throws Exception;

	public EventDelegatorFactory.IEventDelegator<IEmbalagemListener> getEventDelegator();

}
