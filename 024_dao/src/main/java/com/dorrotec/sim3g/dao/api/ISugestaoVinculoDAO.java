/*
 * Marked @Deprecated and declares nothing beyond IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

@Deprecated
public interface ISugestaoVinculoDAO extends IDAO {
}
