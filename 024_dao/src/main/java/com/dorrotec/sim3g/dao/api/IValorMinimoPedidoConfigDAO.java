/*
 * Marker interface that adds no methods to IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IValorMinimoPedidoConfigDAO extends IDAO {

}
