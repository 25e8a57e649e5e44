/*
 * Chooses the IOS implementation from the OSUtils flags, building a new wrapper on each call or,
 * on Android, taking the IOS from ServiceManager.
 */
package com.dorrotec.nativeutil.api;

import com.dorrotec.nativeutil.impl.ppc.OSPPC;
import com.dorrotec.nativeutil.impl.ppc2003.OSPPC2003;
import com.dorrotec.nativeutil.impl.win32.OSWin32;
import com.dorrotec.osgi.api.services.IOS;
import com.dorrotec.osgi.api.services.IOSFactoryAndroidService;
import com.dorrotec.osgi.api.util.ServiceManager;

public class OSFactory {
	public static IOS getOS() {
		// ppc2003 must be tested before ppc, because ppc2003 is only ever set when ppc is also
		// set.
		return OSUtils.ppc2003 ? new OSPPC2003() : OSUtils.ppc ? new OSPPC() :
			OSUtils.android ? (IOS) ServiceManager.get(IOSFactoryAndroidService.class) :
			new OSWin32();
	}
}
