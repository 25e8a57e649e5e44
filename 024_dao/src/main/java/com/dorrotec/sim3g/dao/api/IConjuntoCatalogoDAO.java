/*
 * Adds no methods to IDAO and only names a distinct DAO type.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IConjuntoCatalogoDAO extends IDAO {

}
