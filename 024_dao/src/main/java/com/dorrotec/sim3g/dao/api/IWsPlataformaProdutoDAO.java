/*
 * Adds no methods; it only names a distinct IDAO subtype.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IWsPlataformaProdutoDAO extends IDAO {

}
