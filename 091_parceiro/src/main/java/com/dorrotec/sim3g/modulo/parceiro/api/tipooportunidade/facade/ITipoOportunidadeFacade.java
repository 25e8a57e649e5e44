/*
 * Declares the operations a facade over TipoOportunidade offers: add, save and cancel, filtered
 * listing, and handling of the Etapa rows linked to one TipoOportunidade. Every method except the
 * two delegator getters returns void and may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.listener.IEtapaListener;
import com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.listener.ITipoOportunidadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.to.TipoOportunidadeEtapaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.to.TipoOportunidadeTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoOportunidadeFacade {

	EventDelegatorFactory.IEventDelegator<ITipoOportunidadeListener> getEventDelegator();

	void add(TipoOportunidadeTO tipoOportunidade) throws Exception;

	/**
	 * save and cancelar take arrays of ids, so one call can cover several rows.
	 */
	void save(Long[] id) throws Exception;

	void cancelar(Long[] id) throws Exception;
	
	void getList() throws Exception;

	void getList(String orders, String nome, Byte[] idnAtivo, Byte[] idnPadrao, int i, int j) throws Exception;

	/**
	 * The Etapa methods below take no TipoOportunidade id, and this setter is the only method here
	 * taking a single one.
	 */
	void setIdTipoOportunidade(Long idValueObject);
	
	void searchEtapaVinculadaList(String orders,String ordem, Byte[] idnAtivo, int ordemVinculada, int horizontal) throws Exception;
	
	void searchEtapaDesvinculadaList(String orders, String filter, Byte[] sortdir, int order, int order2) throws Exception;
	
	void changeOrderEtapas(Long[] idsEtapas) throws Exception;
	
	void removerEtapa(Long[] idsEtapas) throws Exception;

	/**
	 * A second delegator typed to IEtapaListener, so Etapa grid listeners register apart from the
	 * TipoOportunidade ones.
	 */
	EventDelegatorFactory.IEventDelegator<IEtapaListener> getEventDelegatorEtapa();
	
	void dialogEtapas() throws Exception;
	
	void addEtapa(Long[] idsEtapas) throws Exception;
	
	void saveEtapa(Long[] idEtapa) throws Exception;
	
	void alterarEtapa(TipoOportunidadeEtapaTO tipoOportunidadeEtapa) throws Exception;


}
