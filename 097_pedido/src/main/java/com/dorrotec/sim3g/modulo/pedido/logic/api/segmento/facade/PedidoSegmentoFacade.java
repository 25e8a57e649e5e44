/*
 * Gathers the identifiers of a pedido context and the list of selectable segments for it, and
 * works out which segment is the default. The identifiers come in through the constructor, and
 * segmentoPadrao is the only one that later changes, overwritten by getSegmentoLista and
 * getSiglaSegmentoPadrao when they resolve a default. getDadosIniciaisPedidoSegmentoTO calls
 * getSegmentoLista before reading the identifiers, so the transfer object carries the default as
 * that lookup left it.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.segmento.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.to.SegmentoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.pedidosegmento.facade.IPedidoSegmentoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidosegmento.facade.IPedidoSegmentoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.pedidosegmento.to.DadosIniciaisPedidoSegmentoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.segmento.model.PedidoSegmentoRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PedidoSegmentoFacade
	implements
		IPedidoSegmentoFacade 
{

	private Identity<UsuarioEntity> usuario;

	private Identity<FilialEntity> filial;

	private Identity<ClienteEntity> cliente;

	private Identity<LocalAggregate> local;
	
	/**
	 * Starts as the constructor value and is replaced when an existing pedido has a stored segment
	 * or when exactly one active segment is found.
	 */
	private Identity<SegmentoEntity> segmentoPadrao;

	private Identity<AtendimentoEntity> atendimento;
	
	private Identity<IPedidoAggregate> pedido;
	
	private IPedidoSegmentoFacadeListener listener;
	
    public PedidoSegmentoFacade(Identity<UsuarioEntity> idUsuario, Identity<FilialEntity> idFilial, Identity<ClienteEntity> idCliente, 
    		Identity<LocalAggregate> idLocal, Identity<SegmentoEntity> idSegmento, Identity<AtendimentoEntity> idAtendimento, 
    		Identity<IPedidoAggregate> idPedido) {
    	
    	usuario = idUsuario;
    	filial = idFilial;
    	cliente = idCliente;
    	local = idLocal;
    	segmentoPadrao = idSegmento;
    	atendimento = idAtendimento;
    	pedido = idPedido;
    	
    	// getEventDelegator casts this object to IEventDelegator, so it relies on the factory
    	// returning an object that implements both interfaces; otherwise that cast throws
    	// ClassCastException.
    	listener = EventDelegatorFactory.createEventDelegator(IPedidoSegmentoFacadeListener.class); 
    }
	
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IPedidoSegmentoFacadeListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IPedidoSegmentoFacadeListener>) listener;
	}

	public DadosIniciaisPedidoSegmentoTO getDadosIniciaisPedidoSegmentoTO() throws Exception {
		
    	//Busca os segmentos
    	List<SegmentoTO> segmentoLista = getSegmentoLista();
    
		// Each identity is passed on as its toString text, and a null identity becomes a null
		// string instead of failing.
		String idUsuario = (usuario == null) ? null : usuario.toString();
		String idFilial = (filial == null) ? null : filial.toString();
		String idCliente = (cliente == null) ? null : cliente.toString();
		String idLocal = (local == null) ? null : local.toString();
		String idSegmentoPadrao = (segmentoPadrao == null) ? null : segmentoPadrao.toString();
		String idAtendimento = (atendimento == null) ? null : atendimento.toString();
		String idPedido = (pedido == null) ? null : pedido.toString();
		
		return new DadosIniciaisPedidoSegmentoTO(idUsuario, idFilial, idCliente, idLocal, idSegmentoPadrao, idAtendimento, idPedido, segmentoLista);

	}

	public List<SegmentoTO> getSegmentoLista() throws Exception {
		
		List<SegmentoTO> retorno = new ArrayList<SegmentoTO>(0);
		
		// An existing pedido yields at most its one stored segment, which also becomes the
		// default; otherwise the segment list is queried.
		if (pedido != null && !pedido.isNew()) {
		
			//Pedido existente: usa o segmento gravado no pedido
			PedidoSegmentoRepository repository = new PedidoSegmentoRepository();
			
			SegmentoEntity segmento = repository.buscarSegmento(pedido);
			if (segmento != null) {			
				segmentoPadrao = segmento.getId();
				retorno.add(segmento.toSegmento());
			}			
			
		} else {
		
			//Busca os segmentos
			SegmentoEntityRepository repository = new SegmentoEntityRepository();
			
			SegmentoQueryBuilder query = new SegmentoQueryBuilder();
			// The user and active-only filters apply only for a saved user; without one this
			// method adds no conditions to the query.
			if (usuario != null && !usuario.isNew()) { 
	    		query.usuario(usuario, true);
	    		query.somenteAtivos();
	    	}

			retorno = repository.getSegmentoTOLista(query);
			
			//Se só existe um e está ativo, marca-o como padrão
			if ((segmentoPadrao == null || segmentoPadrao.isNew()) && retorno != null && retorno.size() == 1 
					&& retorno.get(0).getIdnAtivo() == 1) {
				segmentoPadrao = Identity.createFrom(retorno.get(0).getIdSemento());
            }
			
	        // Ordena os segmentos por descrição
			Collections.sort(retorno, new Comparator<SegmentoTO>() {
	    	    // Sorting uses String.compareTo on the description, so it is case-sensitive and a
	    	    // null description throws NullPointerException.
	    	    public int compare(SegmentoTO a, SegmentoTO b) {
	    	        return a.getDescricao().compareTo(b.getDescricao());
	    	    }
	    	});
		}

		return retorno;		
	}

	public String getSiglaSegmentoPadrao() throws Exception{
		String retorno = null;
		// With no default set, the stored segment of a saved pedido is looked up first, so the
		// sigla can come from the pedido even when the caller gave no segment.
		if ( (segmentoPadrao == null || segmentoPadrao.isNew()) && pedido != null && !pedido.isNew() ) {
			PedidoSegmentoRepository repository = new PedidoSegmentoRepository();
			
			SegmentoEntity segmento = repository.buscarSegmento(pedido);
			if (segmento != null) {			
				segmentoPadrao = segmento.getId();
			}				
			
		}
		
		if (segmentoPadrao != null && !segmentoPadrao.isNew() ) {
			SegmentoEntityRepository repository = new SegmentoEntityRepository();
			retorno = repository.get(segmentoPadrao).getSigla();
		}
		
		return retorno;
	}

	
	
}
