/*
 * Adds no methods to IDAO; it is a separate DAO type only.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface ISegmentoGrupoProdutoDAO extends IDAO {
}
