/*
 * Implements IOS for the ppc platform (OSUtils.ppc set without ppc2003), passing serial, clock,
 * timezone, restart and execute calls unchanged to the native methods of the ppc OS class; any
 * IOException from the native side goes on to the caller.
 */
package com.dorrotec.nativeutil.impl.ppc;

import com.dorrotec.osgi.api.services.IOS;

import java.io.IOException;

//interface associada à classe OS (nativo)
public class OSPPC implements IOS {

	public String getSerial() throws IOException {
		// The first call into OS runs its static initializer, which loads the native library.
		return OS.getPocketSerial();
	}

	public void setSystemTime(int day, int month, int year, int hour, int min,
			int seconds) throws IOException {
		// The fields pass through untouched, so the caller decides which month base is used;
		// OS.setSystemTime(Date,int) supplies Calendar's zero-based month.
		OS.setSystemTime(day, month, year, hour, min, seconds);
	}

	public void setTimezone(int timezone) throws IOException {
		OS.setTimezone(timezone);
	}

	public void restart() throws IOException {
		OS.restartOS();
	}

	public void execute(String cmd, String parameters, boolean logSaida) throws IOException {
		// logSaida is handed to the native code as it is; unlike OSWin32, no Java process is
		// started here.
		OS.execute(cmd, parameters, logSaida);
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.osgi.api.services.IOS#isConnectionActive()
	 */
	public boolean isConnectionActive() {
		throw new RuntimeException("Not implemented yet");
	}

	public String getPhoneNumber() throws IOException{
		throw new RuntimeException("not implemented yet");
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.osgi.api.services.IOS#getBatteryCharge()
	 */
	public Long getBatteryCharge() throws IOException{
		throw new RuntimeException("not implemented yet");
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.osgi.api.services.IOS#getTypeNetwork()
	 */
	public String getTypeNetwork() throws IOException{
		throw new RuntimeException("not implemented yet");
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.osgi.api.services.IOS#getManufacturer()
	 */
	public String getManufacturer(){
		throw new RuntimeException("not implemented yet");
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.osgi.api.services.IOS#getModel()
	 */
	public String getModel(){
		throw new RuntimeException("not implemented yet");
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.osgi.api.services.IOS#getVersionRelease()
	 */
	public String getVersionRelease(){
		throw new RuntimeException("not implemented yet");
	}
}
