/*
 * Declares a DAO type that adds nothing beyond IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IDashboardViewPermissaoDAO extends IDAO {
}
