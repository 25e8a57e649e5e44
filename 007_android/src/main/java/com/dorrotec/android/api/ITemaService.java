/*
 * Service contract that returns the default theme transfer object for a given module.
 */
package com.dorrotec.android.api;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.util.api.to.TemaDefaultTO;

public interface ITemaService extends IService
{
	public TemaDefaultTO getTemaByModule(Module module);
}
