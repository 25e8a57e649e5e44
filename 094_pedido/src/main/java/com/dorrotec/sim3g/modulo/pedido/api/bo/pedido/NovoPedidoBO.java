/*
 * Creates a new order only when the context holds none under PEDIDO; an order already there is
 * left as it is. The new order gets a number from GeraNumeroPedidoBO, the LOCAL from the context,
 * origin "SIM", the situation found by sigla "PP", zeroed read and ERP-export flags, the current
 * date, and the user as both user and professional. It is also added to the attendance's order
 * list, when there is an attendance.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;

public class NovoPedidoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Pedido pedido = (Pedido) contexto.getUnsafe("PEDIDO");
        Usuario usuario = (Usuario) contexto.get("USUARIO");
        Atendimento at = (Atendimento) contexto.getUnsafe("ATENDIMENTO");
        // Se NAO exitir o pedido
        if (pedido == null) {
            pedido = new Pedido();
            new GeraNumeroPedidoBO().execute(contexto);
            // The number is read back from NUMEROPEDIDO right after GeraNumeroPedidoBO runs on the
            // same context.
            String numeroPedido = (String) contexto.get("NUMEROPEDIDO");
            pedido.setNumeroPedido(numeroPedido);
            Local local = (Local) contexto.get("LOCAL");
            pedido.setLocal(local);
            pedido.setSglOrigemPedido("SIM");
            TipoSituacaoPedido situacaoPendente = ((ITipoSituacaoPedidoDAO) DAOFactory.getDao(TipoSituacaoPedido.class)).buscaPorSigla("PP");
            pedido.setTipoSituacaoPedido(situacaoPendente);
            pedido.setIdnPedidoLido((byte) 0);
            pedido.setIdnExportadoErp((byte) 0);
            pedido.setDataPedido(DateUtil.newDate());
            pedido.setUsuarioProfissional(usuario);
            pedido.setUsuario(usuario);
            pedido.setAtendimento(at);
            // Vincula o pedido ao atendimento
            if (at != null) {
                // The attendance's list may be null, so it is created before the order is
                // appended.
                if (at.getPedidoList() == null) {
                    at.setPedidoList(new ArrayList());
                }
                at.getPedidoList().add(pedido);
            }
            // The one default local fills all three branch fields.
            Local padrao = (Local) contexto.getUnsafe("LOCALPADRAO");
            pedido.setLocalFilialFaturamento(padrao);
            pedido.setLocalFilialVenda(padrao);
            pedido.setLocalFilialRetirada(padrao);
            // Storing the order under PEDIDO means a second run finds it and creates nothing.
            contexto.set("PEDIDO", pedido);
        }
    }
}
