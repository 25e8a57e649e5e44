/*
 * Binds CampDescPedido records to the PocketDAO base by naming that class as the accessed entity
 * and returning a new CampDescPedidoValidacao on each call; the constructor adds no setup of its
 * own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICampDescPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.CampDescPedido;
import com.dorrotec.sim3g.validation.api.entity.CampDescPedidoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CampDescPedidoDAO extends PocketDAO implements ICampDescPedidoDAO {

  public CampDescPedidoDAO() throws DAOException {

  }

  public Class getAcessedClass() {
    return CampDescPedido.class;
  }

  public EntityValidator getValidador() {
    return new CampDescPedidoValidacao();
  }

}
