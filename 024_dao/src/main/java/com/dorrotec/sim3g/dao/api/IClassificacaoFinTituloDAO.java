/*
 * No members of its own; everything comes from IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IClassificacaoFinTituloDAO
    extends IDAO
{

}
