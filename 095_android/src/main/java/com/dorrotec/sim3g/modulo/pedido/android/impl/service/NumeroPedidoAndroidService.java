/*
 * Produces the next order number for a user on the mobile side. It takes a candidate from
 * NumeroPedidoGeneratorMobile and asks the order DAO whether that number is already taken. While
 * it is taken, it draws a new candidate, and it gives up with GeneratePkException once the retry
 * counter runs out.
 */
package com.dorrotec.sim3g.modulo.pedido.android.impl.service;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.pedido.api.numeropedido.INumeroPedidoService;
import com.dorrotec.sim3g.modulo.pedido.logic.api.numeropedido.NumeroPedidoGeneratorMobile;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.exception.GeneratePkException;

import java.util.List;

public class NumeroPedidoAndroidService implements INumeroPedidoService {

    @Override
    public String getProximo(Long idUsuario) throws Exception {
        String numeroPedido = new NumeroPedidoGeneratorMobile().getProximo(idUsuario);
        Log.getLogger(this.getClass()).info("Gera numero pedido: " + numeroPedido);
        int i = 0;
        while(isExists(numeroPedido)) {
            numeroPedido = new NumeroPedidoGeneratorMobile().getProximo(idUsuario);
            Log.getLogger(ModelUtil.class).info("Novo numeroPedido: " + numeroPedido);
            if (i++ >= 10) {
                throw new GeneratePkException("Nao foi possivel gerar numeroPedido");
            }
        }
        
        return numeroPedido;
    }

    // Pedidos originados no ERP nao contam como numero ja utilizado
    private boolean isExists(String numeroPedido) throws DAOException {
        IPedidoDAO dao = DAOFactory.getDao(Pedido.class);
        List<Pedido> pedidoList = dao.buscaPorNumero(numeroPedido);
        
        if (ModelUtil.listNotEmpty(pedidoList)) {
            for (Pedido pedido : pedidoList) {
                if (!"ERP".equals(pedido.getSglOrigemPedido())) {
                    return true;
                }
            }
        }
        return false;
    }
}
