/*
 * Declares TipoTelefone operations for listing with filters and paging, saving, adding and
 * cancelling. None of them return data, so the event delegator for ITipoTelefoneListener is the
 * only result channel the interface exposes.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tipotelefone;

import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoTelefoneFacade {
	
	public EventDelegatorFactory.IEventDelegator <ITipoTelefoneListener> getEventDelegator();
	
	/**
	 * Each filter array can carry several Byte values. primeiroRegistro and quantidadeRegistros
	 * select the page of records.
	 */
	public void getList(
			String codigo, String descricao, String observacao, 
			Byte[] idnTipoEndereco, Byte[] idnAtivo, Byte[] idnPadrao,
			int primeiroRegistro, int quantidadeRegistros
	) throws Exception;
	
	public void getList() throws Exception;
	
	public void save(Long[] idLocalList) throws Exception;
	
	public void addTipoTelefone(TipoTelefoneTO tipoTelefoneTO) throws Exception;
	
	public void cancelar(Long[] listaIdLocais) throws Exception;
	
}
