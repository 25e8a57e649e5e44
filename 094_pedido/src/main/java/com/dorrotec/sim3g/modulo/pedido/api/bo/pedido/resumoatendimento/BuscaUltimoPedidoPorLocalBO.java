/*
 * Finds, for one Local, the order with the latest dataPedido among those the Pedido query returns,
 * and stores it under PEDIDO. execute reads LOCAL and delegates to the static busca, which can
 * also be called directly.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.resumoatendimento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.consulta.IPedidoConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * <b>Raz√£o:</b> command BuscaUltimoPedidoPorLocalBO
 * Busca o ultimo pedido de um local
 */
public class BuscaUltimoPedidoPorLocalBO implements ICommand
{
    public BuscaUltimoPedidoPorLocalBO()
    {
    }


    public void execute( Context contexto ) throws Exception
    {
    	contexto.set("PEDIDO", BuscaUltimoPedidoPorLocalBO.busca((Local) contexto.get("LOCAL")));
    }

    /**
     * Queries orders filtered by local and scans them all. It returns null when none exist,
     * otherwise the order with the greatest dataPedido.
     */
    public static Pedido busca(Local local) throws Exception
    {
        IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);
        IPedidoConsulta consulta = (IPedidoConsulta) dao.criaConsulta();
    	consulta.local(local);

        List pedidoList = consulta.list();
        Pedido ultimo = null;
        Date data = null;
        
        // The first order seeds ultimo and data, so data is set before the loop dereferences it.
        if(pedidoList.size() > 0 ){
        	ultimo = (Pedido)pedidoList.get(0);
        	data = ultimo.getDataPedido();
        }
        
        for (Iterator it = pedidoList.iterator(); it.hasNext();) {
            Pedido p = (Pedido) it.next();
        	// The comparison is strict, so on equal dates the order that appears first stays
        	// chosen. For example, with dates 3, 7, 7 the first 7 is kept.
        	if(data.before(p.getDataPedido())){
        		ultimo = p;
            	data = p.getDataPedido();
        	}
        }

    	return ultimo;
    }
}
