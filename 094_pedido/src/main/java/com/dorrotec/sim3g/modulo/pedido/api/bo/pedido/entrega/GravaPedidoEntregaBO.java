package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.entrega;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoEntregaDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.modulo.pedido.api.validacao.PedidoEntregaValidacaoLogica;

import java.util.ArrayList;

/**
 * BO para a efetivar gravacao do PedidoEntrega.
 * @layer Business
 * 
 * <p>
 * Contexto de Entrada: PEDIDOENTREGA, PEDIDO<br>
 * Contexto de Saida: -- <br>
 */
public class GravaPedidoEntregaBO implements ICommand {

    /**
     * Executa a gravacao do PedidoEntrega.
     *
     * @throws Exception Erro ao executar o metodo.
     */
    @Override
    public void execute(Context contexto) throws Exception {
        // Recupera os dados necessarios do contexto.
        PedidoEntrega pedidoEntrega = (PedidoEntrega)contexto.getUnsafe( "PEDIDOENTREGA" );

        // With no PEDIDOENTREGA in the context, nothing is validated or saved.
        if( pedidoEntrega != null ) {
	        // Valida dados do PedidoEntrega.
	        new PedidoEntregaValidacaoLogica().isValid( pedidoEntrega );
	
	        // PEDIDO is required. A null value fails at the list access for a new entry, or at
	        // persist.
	        Pedido pedido = (Pedido)contexto.get( "PEDIDO" );
	        pedidoEntrega.setPedido( pedido );

	        // Verifica se deve ou nao incluir o novo Pedido Entrega no Pedido.
	        if( pedidoEntrega.getPK() == 0 ) {
	        	if( pedido.getPedidoEntregaList() == null ) {
	        		pedido.setPedidoEntregaList( new ArrayList<PedidoEntrega>() );
	        	}
	        	
	        	// Insere o Pedido Entrega no Pedido.
	        	if( ! pedido.getPedidoEntregaList().contains( pedidoEntrega ) ) {
	        		// contains relies on PedidoEntrega.equals, so a duplicate is avoided only as
	        		// far as that method recognises one.
	        		pedido.getPedidoEntregaList().add( pedidoEntrega );
	        	}
	        }
	
	        // Salva entrega e pedido atualizado
			IPedidoEntregaDAO pedidoEntregaDao = (IPedidoEntregaDAO) DAOFactory.getDao( PedidoEntrega.class );
			// Both saves run on every call, also for existing entries. The entry is saved first,
			// then the pedido.
			pedidoEntregaDao.persist( pedidoEntrega );
			
	        IPedidoDAO pedidoDao = (IPedidoDAO) DAOFactory.getDao( Pedido.class );
	        pedidoDao.persist( pedido );
        }
    }
}
