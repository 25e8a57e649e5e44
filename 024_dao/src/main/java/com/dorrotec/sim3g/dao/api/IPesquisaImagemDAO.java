/*
 * Declares a DAO type that adds nothing to the inherited IDAO contract.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IPesquisaImagemDAO extends IDAO {

}
