/*
 * Declares one lookup of a single WsSyncNovaBase by WsDvId and sequence number, throwing
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.sim3g.entity.api.model.WsSyncNovaBase;

public interface IWsSyncNovaBaseDAO extends IDAO {
	WsSyncNovaBase busca(WsDvId dvId, long sequencia) throws DAOException;
}
