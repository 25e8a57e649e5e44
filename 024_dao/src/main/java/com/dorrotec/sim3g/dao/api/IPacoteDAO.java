/*
 * Adds no methods of its own, so all behaviour comes from the inherited IDAO contract.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IPacoteDAO extends IDAO{

}
