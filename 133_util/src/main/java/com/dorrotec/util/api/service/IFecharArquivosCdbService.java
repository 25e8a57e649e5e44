/*
 * Service contract for registering Cdb files under a key, each with a CloseListener, and closing
 * them together.
 */
package com.dorrotec.util.api.service;

import com.strangegizmo.cdb.Cdb;
import com.dorrotec.osgi.api.services.IService;

public interface IFecharArquivosCdbService extends IService {

	void closeFiles();

	void addFileToClose(String key, Cdb cdbFile, FecharArquivosCdbService.CloseListener listener);
}
