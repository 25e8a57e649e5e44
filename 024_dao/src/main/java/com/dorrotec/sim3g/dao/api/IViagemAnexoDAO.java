/*
 * Declares one removal by primitive attachment id, with no checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IViagemAnexoDAO extends IDAO {

    public void removeViagemAnexo(long idViagemAnexo);
}
