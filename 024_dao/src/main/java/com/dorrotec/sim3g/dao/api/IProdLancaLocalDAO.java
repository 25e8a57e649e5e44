/*
 * Declares the DAO type for this entity and adds nothing to what IDAO already provides.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IProdLancaLocalDAO extends IDAO{

}
