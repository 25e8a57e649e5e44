package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.envio;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoTipoEnvio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * BO que cria a lista de opcoes de envio de um pedido. 
 * @layer Business
 * 
 * <p>
 * Contexto de Entrada: PEDIDO<br>
 * Contexto de Saida: ENVIOPEDIDOVOLIST<br>
 */
public class CriaOpcoesTipoEnvioBO implements ICommand {

    /**
     * Executa a criacao da lista de opcoes.
     *
     * @throws Exception Erro ao executar o metodo.
     */
    @Override
    public void execute( Context contexto ) throws Exception {
    	// Recupera pedido do contexto.
    	Pedido p = (Pedido)contexto.getUnsafe( "PEDIDO" );
    	
    	// Cria a lista de envios e suas opcoes.
    	List itens = new ArrayList( 0 );
    	// Each option pairs a message key with a TipoEnvio sigla. The sigla must equal getSglTipo
    	// exactly, because contains compares with case-sensitive equals.
    	EnvioPedidoVO op1 = new EnvioPedidoVO( "pedido.envio.opcao.email", "EE" );
    	EnvioPedidoVO op2 = new EnvioPedidoVO( "pedido.envio.opcao.observacao", "IPOP" );
    	EnvioPedidoVO op3 = new EnvioPedidoVO( "pedido.envio.opcao.valortotal", "IPTP" );
    	
    	// Marca no item caso o pedido ja tenha aquela opcao selecionada.
    	op1.setChecked( contains( p, "EE" ) );
    	op2.setChecked( contains( p, "IPOP" ) );
    	op3.setChecked( contains( p, "IPTP" ) );
    	
    	// Insere as opcoes na lista de itens.
    	itens.add( op1 );
    	// The three options are always listed in this fixed order, whether or not the pedido has
    	// any envio types.
    	itens.add( op2 );
    	itens.add( op3 );
    	
    	// Seta lista no contexto.
    	contexto.set( "ENVIOPEDIDOVOLIST", itens );
    }
    
    /**
     * Verifica se uma sigla de tipo de envio existe para um determinado pedido.
     * 
     * @param p pedido a verificar
     * @param sgl sigla do tipo de envio
     * @return true se o pedido possui o tipo de envio com a sigla informada
     */
    private boolean contains( Pedido p, String sgl ) {
    	// A null pedido or a null envio list leaves every option unchecked. An entry whose
    	// TipoEnvio or sigla is null throws NullPointerException.
    	if( p != null ) {
    		List itens = p.getPedidoTipoEnvioList();
    		if( itens != null ) {
		    	Iterator it = itens.iterator();
		    	while( it.hasNext() ) {
		    		PedidoTipoEnvio pt = (PedidoTipoEnvio)it.next();
		    		// The loop returns on the first match, so repeated siglas in the list do not
		    		// matter.
		    		if( pt.getTipoEnvio().getSglTipo().equals( sgl ) ) {
		    			return true;
		    		}
				}
    		}
    	}
    	
    	return false;
    }
}
