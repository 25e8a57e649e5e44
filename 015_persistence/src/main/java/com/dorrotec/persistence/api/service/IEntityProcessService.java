/*
 * Contract for entity synchronization processing. A caller checks acceptsEntity for an entity
 * class name, then hands that class's EntitySyncInfo to process along with an IProgressDialog. The
 * processSyncFull variants take no per-class info, and further overloads add a
 * SyncEntityProcess.CallBackImage.
 */
package com.dorrotec.persistence.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.persistence.api.sync.info.EntitySyncInfo;
import com.dorrotec.persistence.impl.sync.SyncEntityProcess;
import com.dorrotec.util.api.helper.IProgressDialog;

public interface IEntityProcessService extends IService {

	public abstract boolean acceptsEntity(String entityClass);

	public abstract void process(String entityClass, EntitySyncInfo entitySyncInfo, IProgressDialog dialog);

	public abstract void process(String classe, EntitySyncInfo info, IProgressDialog dialog,
			SyncEntityProcess.CallBackImage callBack);

	public abstract void processSyncFull(IProgressDialog dialog, SyncEntityProcess.CallBackImage callBack);

	public abstract void processSyncFull(IProgressDialog dialog);

}
