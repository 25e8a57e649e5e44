package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.envio;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoTipoEnvio;
import com.dorrotec.sim3g.entity.api.model.TipoEnvio;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.BuscaTipoEnvioPorSiglaBO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * BO que cria o tipo de envio adequado para o pedido informado no contexto. 
 * Sera recuperado o tipo adequado a partir das siglas passadas no contexto.
 * @layer Business
 * 
 * <p>
 * Contexto de Entrada: PEDIDO, SGLLIST<br>
 * Contexto de Saida: PEDIDOTIPOENVIOLIST<br>
 */
public class CriaTipoEnvioBO implements ICommand {

    /**
     * Executa a criacao do tipo de envio adequado.
     *
     * @throws Exception Erro ao executar o metodo.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void execute( Context ctx ) throws Exception {
    	// Recupera dados necessarios do contexto.
    	Pedido pedido = (Pedido)ctx.get( "PEDIDO" );
    	// SGLLIST is required, since a null list fails at iterator(). An empty list yields an
    	// empty PEDIDOTIPOENVIOLIST.
    	List siglas = (List)ctx.get( "SGLLIST" );
    	
    	// Para cada sigla marcada cria uma nova entrada da lista.
    	List itens = new ArrayList( 0 );
    	Iterator it = siglas.iterator();
    	while( it.hasNext() ) {
    		// One entry is made per sigla, in list order, and a repeated sigla gives repeated
    		// entries. The first unknown sigla aborts the call before anything is set in the
    		// context.
    		itens.add( createPedidoEnvio( pedido, ((String)it.next()) ) );
		}
    	
    	// Seta lista no contexto.
    	ctx.set( "PEDIDOTIPOENVIOLIST", itens );
    }
    
    /**
     * Cria a entrada que ira compor o tipo de envio para o pedido.
     * 
     * @param p pedido ao qual a entrada pertence
     * @param sgl sigla do tipo de envio
     * @return a entrada de tipo de envio do pedido
     * @throws Exception se o tipo de envio da sigla nao existir
     */
    public PedidoTipoEnvio createPedidoEnvio( Pedido p, String sgl ) throws Exception{
    	// A separate context keeps SIGLA and TIPOENVIO from overwriting keys in the caller's
    	// context.
    	Context ctx = new Context();
    	
    	// Tenta recuperar se existir o tipo de envio adequado.
    	ctx.set( "SIGLA", sgl );
    	new BuscaTipoEnvioPorSiglaBO().execute( ctx );
    	TipoEnvio tipo = (TipoEnvio)ctx.get( "TIPOENVIO" );
    	
    	// Verifica se encontrou tipo de envio existente, se nao envia exception.
    	if( tipo == null ) {
    		throw new BusinessObjectException( "pedido.envio.tipoenvioausente", new Object[] { sgl } );
    	}
    	
    	// Cria entrada para tipo de envio do pedido.
    	PedidoTipoEnvio pt = new PedidoTipoEnvio();
    	pt.setPedido( p );
    	pt.setTipoEnvio( tipo );
    	// New entries always start with idnEnviado 0. This method does not persist them.
    	pt.setIdnEnviado( (byte)0 );
    	
    	return pt;
    }
}
