package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.WsDvId;

/**
 * Adds one lookup for the single WsDvId record, which may throw DAOException.
 */
public interface IWsDvIdDAO extends IDAO {

	/**
	 * Método que recuperará o registro single do DV_ID
	 *
	 * @return WsDvId
	 */
	WsDvId getSingleWsDvId() throws DAOException;

}
