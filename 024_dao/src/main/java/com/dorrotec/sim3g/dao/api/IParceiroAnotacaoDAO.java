/*
 * Marked @Deprecated and adds no methods beyond IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

@Deprecated
public interface IParceiroAnotacaoDAO extends IDAO{

}
