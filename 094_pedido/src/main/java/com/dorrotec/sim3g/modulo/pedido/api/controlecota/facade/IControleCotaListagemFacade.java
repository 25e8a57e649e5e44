/*
 * Declares the quota listing screen. getDadosIniciais returns the combos and the preselected ids,
 * and pesquisarCota filters by unit, professional, product group and date, taking every id as a
 * string. The listener from getEventDelegator declares callbacks for rows, branches, the product
 * and groups.
 */
package com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade;

import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.DadosIniciaisControleCotaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;

public interface IControleCotaListagemFacade {

	public EventDelegatorFactory.IEventDelegator<IControleCotaListagemFacadeListener> getEventDelegator();

	public DadosIniciaisControleCotaTO getDadosIniciais() throws Exception;

	public void atualizaUnidade(String idUnidade) throws Exception;

	public void pesquisarCota(String idUnidade, String idProfissional, String idGrupoProduto, Date data) throws Exception;

	public void setProduto(String idProduto) throws Exception;

}
