/*
 * Serves PedidoEntrega records by reading them from the Pedido object itself instead of querying,
 * and gives the Pedido id behind a PedidoEntrega. It also names the PedidoEntrega class and its
 * validator for the base DAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoEntregaDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoEntregaLazy;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.validation.api.entity.PedidoEntregaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * Data Access Object da Superclasse PedidoEntrega - Camada DAO
 */
public class PedidoEntregaDAO extends PocketDAO implements IPedidoEntregaDAO {

    /**
     * Only delegates to the base constructor. The declared DAOException must be handled by
     * callers.
     */
    public PedidoEntregaDAO() throws DAOException {
        super();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class getAcessedClass() {
        return PedidoEntrega.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new PedidoEntregaValidacao();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public List busca(Pedido pedido) throws DAOException {
        return pedido.getPedidoEntregaList();
    }
    
    @SuppressWarnings("unchecked")
    public long getIdPedido(PedidoEntrega pedidoEntrega) {
      // Returns 0L for a null argument, or for a regular instance whose getPedido() is null. A
      // PedidoEntregaLazy supplies its own id without calling getPedido().
      long idPedido = 0L;
      
      if (pedidoEntrega != null) {
        if (pedidoEntrega instanceof PedidoEntregaLazy)
          idPedido = ((PedidoEntregaLazy)pedidoEntrega).getIdPedido();
        else {
          Pedido pedido = pedidoEntrega.getPedido();
          // For example, an entrega whose Pedido has PK 7 yields 7. If there is no Pedido, the
          // initial 0L is returned.
          if (pedido != null)
            idPedido = pedido.getPK();
        }
      }
      
      return idPedido;
    }
}
