/*
 * Declares no members of its own beyond IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface ICampDescGrupoDAO extends IDAO
{

}
