package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.envio;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoTipoEnvio;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.GravaPedidoTipoEnvioBO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * BO que atualiza a lista de tipo de envio para o pedido informado.
 * @layer Business
 * 
 * <p>
 * Contexto de Entrada: PEDIDO, SGLLIST<br>
 * Contexto de Saida: PEDIDOTIPOENVIOLIST<br>
 */
public class GravaTipoEnvioBO implements ICommand {

    /**
     * Executa a atualizacao dos tipos de envio para o pedido atual.
     *
     * @throws Exception Erro ao executar o metodo.
     */
	@Override
	@SuppressWarnings("unchecked")
	public void execute( Context ctx ) throws Exception {
		// Recupera o pedido.
		Pedido pedido = (Pedido)ctx.get( "PEDIDO" );
		
		// Remove itens existentes do pedido e do banco.
		List atuais = pedido.getPedidoTipoEnvioList() != null ? new ArrayList( pedido.getPedidoTipoEnvioList() ) : null;
		// A null or empty current list skips removal. Otherwise all existing entries are deleted
		// before new ones are built, so the list is replaced, not merged.
		if( atuais != null && atuais.size() > 0 ) {
			IDAO dao = DAOFactory.getDao( PedidoTipoEnvio.class );
			Iterator it = atuais.iterator();
			while( it.hasNext() ) {
				dao.remove( (IPrimaryKey)it.next() );
			}
		}
		
		// Cria a lista de tipos de envio do pedido.
		new CriaTipoEnvioBO().execute( ctx );
		// The pedido now references the new entries. GravaPedidoTipoEnvioBO saves them from the
		// context, and the pedido is persisted last.
		pedido.setPedidoTipoEnvioList( (List)ctx.get( "PEDIDOTIPOENVIOLIST" ) );
		
		// Salva as entradas que representam o tipo de envio.
		new GravaPedidoTipoEnvioBO().execute( ctx );
		
		// Salva o pedido.
		DAOFactory.getDao( Pedido.class ).persist( pedido );
	}
}
