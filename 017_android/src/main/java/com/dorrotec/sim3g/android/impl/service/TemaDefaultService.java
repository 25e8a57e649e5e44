/*
 * Returns a fresh default theme object for every module, without looking at which module was
 * passed.
 */
package com.dorrotec.sim3g.android.impl.service;

import com.dorrotec.android.api.ITemaService;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.util.api.to.TemaDefaultTO;

public class TemaDefaultService implements ITemaService {

	@Override
	public TemaDefaultTO getTemaByModule(Module modulo) {
		return new TemaDefaultTO();
	}
}
