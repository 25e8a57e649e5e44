/*
 * Blocks synchronization while any order is still unvalidated and not transmitted. It queries
 * orders with validado 0 and transmitido false. If any are found, it throws a
 * BusinessObjectException whose single parameter joins their numbers.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.consulta.IPedidoConsulta;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.util.List;

public class VerificaPedidosValidadosParaSincronizacaoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);
        IPedidoConsulta consulta = (IPedidoConsulta) dao.criaConsulta();
        consulta.validado((byte) 0);
        consulta.transmitido(false);
        List list = consulta.list();
        // An empty result returns normally and lets synchronization go on.
        if (list.size() > 0) {
            Pedido pedido = (Pedido) list.get(0);
            String numerosPedidos = pedido.getNumeroPedido();
            for (int i = 1; i < list.size(); i++) {
                pedido = (Pedido) list.get(i);
                // Each number is put in front, so results A, B, C produce "C, B, A".
                numerosPedidos = pedido.getNumeroPedido() + ", " + numerosPedidos;
            }
            Object[] paramteros = new String[1];
            paramteros[0] = numerosPedidos;
            throw new BusinessObjectException("sync.exception.pedidosinvalidos", paramteros);
        }
    }
}
