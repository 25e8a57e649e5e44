/*
 * Service contract for a task given the calling class-loader activity; failures propagate as
 * exceptions.
 */
package com.dorrotec.sim3g.android.impl.service;

import com.dorrotec.android.loader.IClassLoaderActivity;
import com.dorrotec.osgi.api.services.IService;

public interface IBeforeSyncTaskService extends IService {

	void executeTask(IClassLoaderActivity act) throws Exception;
}
