/*
 * Produces the next order number for a user and saves it straight away, using WSPedidoId as the
 * last number issued and WSPedidoSequence as the current and extra ranges. When the current range
 * is spent or unset, the extra range is promoted to current and cleared. Both rows are held in
 * fields between the lookup and the save.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.numeropedido;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.exception.FaixaComplementarVaziaException;
import com.dorrotec.sim3g.dao.api.IWSPedidoIdDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSPedidoId;
import com.dorrotec.sim3g.entity.api.model.WSPedidoSequence;

public class NumeroPedidoGeneratorMobile {

	private WSPedidoId nextId;
	private WSPedidoSequence seq;

	public String getProximo(Long idUsuario) throws Exception {
		Usuario usuario = null;
		if(idUsuario!=null){
			usuario = new Usuario();
			usuario.setPK(idUsuario);
		
		}
		 boolean gravarWsPedidoSequence = false;
		// Uses the first matching WSPedidoId; an empty result makes get(0) throw.
		nextId = (WSPedidoId) ((IWSPedidoIdDAO)DAOFactory.getDao(WSPedidoId.class)).busca(usuario,null).get(0);
		seq = nextId.getWsPedidoSequence();

		// A nextId of 0 means no number was issued yet; the first one is nextBegin itself, after
		// promoting the extra range if nextBegin is still 0.
		if(nextId.getNextId() == 0){//primeira faixa para usuario
			if(seq.getNextBegin() == 0){//if de controle: faixa nunca inicializada
				carregaProximaFaixa();
				
				gravarWsPedidoSequence = true;
			}
			nextId.setNextId(seq.getNextBegin());
		} else if((nextId.getNextId() < seq.getNextBegin() || nextId.getNextId() > seq.getNextEnd()) || 
				  (nextId.getNextId()+1 > seq.getNextEnd())){
			// Switches ranges when the last number lies outside nextBegin..nextEnd or when adding
			// one would pass nextEnd. For example, with range 1..1000 and last number 1000, the
			// result is the extra range's begin.
			carregaProximaFaixa();
			
			gravarWsPedidoSequence = true;

			nextId.setNextId(seq.getNextBegin());
		} else {
			nextId.setNextId(nextId.getNextId()+1);
		}
		// The sequence row is saved only when its ranges changed; the id row is saved on every
		// call.
		if(gravarWsPedidoSequence)
			DAOFactory.getDao(WSPedidoSequence.class).persist(seq);
		
		DAOFactory.getDao(WSPedidoId.class).persist(nextId);

		return String.valueOf(nextId.getNextId());
	}

	/**
	 * Passa a faixa complementar do usuario a ser a faixa atual de numeros de pedido.
	 * 
	 * @throws FaixaComplementarVaziaException se nao houver faixa complementar
	 */
	private void carregaProximaFaixa() throws FaixaComplementarVaziaException {
		// ExtraBegin 0 means no extra range. After a promotion both extra fields are zeroed, so
		// the next exhaustion throws.
		if(seq.getExtraBegin() == 0){
			throw new FaixaComplementarVaziaException("exception.dao.terminoufaixanumeropedido");
		}
		seq.setNextBegin(seq.getExtraBegin());
		seq.setNextEnd(seq.getExtraEnd());
		seq.setExtraBegin(0L);
		seq.setExtraEnd(0L);
	}
}
