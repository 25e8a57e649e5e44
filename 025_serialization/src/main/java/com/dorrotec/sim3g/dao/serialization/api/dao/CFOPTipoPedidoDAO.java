/*
 * Binds CFOPTipoPedido records to the PocketDAO base: it names CFOPTipoPedido as the accessed
 * class and builds a new CFOPTipoPedidoValidacao each time a validator is requested.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICFOPTipoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.CFOPTipoPedido;
import com.dorrotec.sim3g.validation.api.entity.CFOPTipoPedidoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CFOPTipoPedidoDAO extends PocketDAO implements ICFOPTipoPedidoDAO {
  public EntityValidator getValidador() {
    return new CFOPTipoPedidoValidacao();
  }

  public Class getAcessedClass() {
    return CFOPTipoPedido.class;
  }

}
