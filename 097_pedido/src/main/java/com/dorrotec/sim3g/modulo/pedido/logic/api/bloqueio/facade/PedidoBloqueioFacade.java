/*
 * Reports the blocks that apply to one branch, client and location, either as a SemaforoTO built
 * by SemaforoTOFactory or as a BloqueioResumoTO of three flags. Both query methods turn the stored
 * identities into nullable Long ids and run the same BloqueioBusca search with a TipoPermissaoVO
 * built from true. They differ only in how they fold the list they get back. The listener
 * delegator is created once in the constructor and exposed through getEventDelegator; neither
 * query method calls it.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.bloqueio.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioResumoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.BloqueioBusca;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.TipoPermissaoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.facade.SemaforoTOFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.api.pedidobloqueio.facade.IPedidoBloqueioFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidobloqueio.facade.IPedidoBloqueioFacadeListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class PedidoBloqueioFacade implements IPedidoBloqueioFacade{

	private Identity<FilialEntity> filial;
	private Identity<ClienteEntity> cliente;
	private Identity<LocalAggregate> local;
	private IPedidoBloqueioFacadeListener listener;

	public PedidoBloqueioFacade(Identity<FilialEntity> idFilial, Identity<ClienteEntity> idCliente, Identity<LocalAggregate> idLocal) {
		this.filial = idFilial;
		this.cliente = idCliente;
		this.local = idLocal;
	
		// The returned object also implements IEventDelegator, which the raw cast in
		// getEventDelegator relies on.
		this.listener = EventDelegatorFactory.createEventDelegator(IPedidoBloqueioFacadeListener.class);
	}
	
	public EventDelegatorFactory.IEventDelegator<IPedidoBloqueioFacadeListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) listener;
	}

	public SemaforoTO getDadosIniciaisPedidoBloqueioTO() throws Exception {
		// A null identity becomes a null id instead of failing, so the search gets null for any
		// missing part.
		Long idFilial = (this.filial == null ? null : this.filial.longValue());
		Long idCliente = (this.cliente == null ? null : this.cliente.longValue());
		Long idLocal = (this.local == null ? null : this.local.longValue());
		
		BloqueioBusca bloqueioBusca = new BloqueioBusca();
		// busca takes client, location, branch in that order, not the order of the fields.
		List<BloqueioTO> listIniciar = bloqueioBusca.busca(idCliente, idLocal, idFilial, new TipoPermissaoVO(true));
		
		// The factory receives the found list together with the same ids used for the search.
		SemaforoTO semaforoTO = new SemaforoTOFactory().buildSemaforo(listIniciar, idCliente, idLocal, idFilial);
		return semaforoTO;
	}

	public BloqueioResumoTO getBloqueioResumoTO() throws Exception {
		// All three flags start false, so an empty search result gives a summary with every flag
		// false.
		boolean naoPermiteRequererAprovacaoOuAutorizacao = false, requerAprovacao = false, requerAutorizacaoGerencial = false;
		
		Long idFilial = (this.filial == null ? null : this.filial.longValue());
		Long idCliente = (this.cliente == null ? null : this.cliente.longValue());
		Long idLocal = (this.local == null ? null : this.local.longValue());
		
		List<BloqueioTO> listIniciar = new BloqueioBusca().busca(idCliente, idLocal, idFilial, new TipoPermissaoVO(true));
		for(BloqueioTO bloqueio : listIniciar) {
			// The flags are OR-ed across the list, so order does not matter, and one block with
			// neither requirement is enough to set this one. Example: one block requiring approval
			// plus one requiring nothing gives (true, true, false).
			if(!bloqueio.isRequerAprovacao() && !bloqueio.isRequerAutorizacao()) {
				naoPermiteRequererAprovacaoOuAutorizacao = true;
			}
			if(bloqueio.isRequerAprovacao()) {
				requerAprovacao = true;
			}
			if(bloqueio.isRequerAutorizacao()) {
				requerAutorizacaoGerencial = true;
			}
		}
		
		return new BloqueioResumoTO(naoPermiteRequererAprovacaoOuAutorizacao, requerAprovacao, requerAutorizacaoGerencial);
	}
}
