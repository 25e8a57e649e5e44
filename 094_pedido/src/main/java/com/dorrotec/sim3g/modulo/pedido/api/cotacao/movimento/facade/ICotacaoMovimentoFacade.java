/*
 * Declares the operations on cotação movements: getting an empty row, adding rows, saving,
 * listing, cancelling by id, checking whether editing is allowed, and looking up the Usuario. It
 * also exposes a delegator through which ICotacaoMovimentoListener instances are reached.
 * Instances come from ICotacaoMovimentoFacadeFactory, bound to a Usuario and an idControleCota.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.facade;

import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.to.CotacaoMovimentoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface ICotacaoMovimentoFacade {
	 
	public CotacaoMovimentoTO getEmptyCotacaoMovimentoTO()throws WSException;
    public CotacaoMovimentoTO add(CotacaoMovimentoTO linha)throws WSException;
    public EventDelegatorFactory.IEventDelegator<ICotacaoMovimentoListener> getEventDelegator();
    public void save(Long[] dontChange) throws Exception;

	public void getList() throws Exception;
	public List<CotacaoMovimentoTO> buscarCotacaoMovimentoTOList() throws WSException;	
	public void cancelar(Long[] idsMovimento) throws WSException;
	boolean isEditavel()throws WSException;
	Usuario buscarUsuario() throws WSException;
}
