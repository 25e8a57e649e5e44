/*
 * Declares a lookup of one WsSyncUpdate by WsDvId and a method that executes a raw SQL string with
 * no return value.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.sim3g.entity.api.model.WsSyncUpdate;

public interface IWsSyncUpdateDAO extends IDAO {
	WsSyncUpdate busca(WsDvId dvId) throws DAOException;
	void executeSql(String sql);
}
