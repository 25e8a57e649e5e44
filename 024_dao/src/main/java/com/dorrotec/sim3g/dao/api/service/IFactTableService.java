/*
 * Service contract with two operations on the fact table described by an IFindFactTable, one to
 * update it and one to validate it, each reporting failure as WSException.
 */
package com.dorrotec.sim3g.dao.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.liquibase.IFindFactTable;

public interface IFactTableService extends IService {

	void updateFactTable(IFindFactTable findFactTable) throws WSException;

	void validateFactTable(IFindFactTable findFactTable) throws WSException;

}
