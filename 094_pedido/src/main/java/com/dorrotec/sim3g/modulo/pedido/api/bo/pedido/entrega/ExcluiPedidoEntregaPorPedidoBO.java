package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.entrega;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.ExcluiEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * BO que remove todos os PedidoEntrega cadastrados para o Pedido informado.
 * @layer Business
 * 
 * <p>
 * Contexto de Entrada: PEDIDO<br>
 * Contexto de Saida: CHAVECONTEXTO<br>
 */
public class ExcluiPedidoEntregaPorPedidoBO implements ICommand {

    @Override
    public void execute( Context contexto ) throws Exception {
    	// A missing PEDIDO makes this BO do nothing rather than fail.
    	Pedido pedido = (Pedido) contexto.get( "PEDIDO" );

    	// Verifica se passou o Pedido no contexto.
    	if( pedido != null ) {
    		if( pedido.getPedidoEntregaList() != null
    				&& pedido.getPedidoEntregaList() != null
    				&& pedido.getPedidoEntregaList().size() > 0 ) {

    			// Pega lista de Pedido Entrega
        		List<PedidoEntrega> entregas = new ArrayList<PedidoEntrega>( pedido.getPedidoEntregaList() );
    			
           		// The loop runs over a copy, so it stays valid even if excluding an entry changes
           		// the pedido's own list.
           		ExcluiEntidadeBO bo = new ExcluiEntidadeBO();
           		Iterator it = entregas.iterator();
           		while( it.hasNext() ) {
           			// Exclui cada Pedido Entrega (apenas se existir chave primaria)
           			PedidoEntrega pe = (PedidoEntrega)it.next();
           			// Skipped entries are not removed from the pedido's list, because this BO
           			// never edits that list.
           			if( pe.getPK() != 0L ) {
           				// ExcluiEntidadeBO takes its entity from CHAVECONTEXTO. After the loop the
           				// key holds the last excluded entry.
           				contexto.set( "CHAVECONTEXTO", pe );
           				bo.execute( contexto );
           			}
				}
  		 	}
    	}
    }
}
