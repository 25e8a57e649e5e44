/*
 * IOS implementation that OSFactory returns when OSUtils.ppc2003 is set; serial, clock, timezone,
 * restart and execute calls go straight to the static natives of the ppc2003 OS class, which loads
 * its own native library, separate from the ppc one.
 */
package com.dorrotec.nativeutil.impl.ppc2003;

import com.dorrotec.osgi.api.services.IOS;

import java.io.IOException;

//interface associada à classe OS (nativo)
public class OSPPC2003 implements IOS {

	public String getSerial() throws IOException {
		// Returns the native serial string as it is, without the hex formatting that OSWin32
		// applies.
		return OS.getPocketSerial();
	}

	public void setSystemTime(int day, int month, int year, int hour, int min,
			int seconds) throws IOException {
		OS.setSystemTime(day, month, year, hour, min, seconds);
	}

	public void setTimezone(int timezone) throws IOException {
		OS.setTimezone(timezone);
	}

	public void restart() throws IOException {
		// Restart is delegated to native restartOS, whereas OSWin32.restart does nothing.
		OS.restartOS();
	}

	public void execute(String cmd, String parameters, boolean logSaida) throws IOException {
		// All arguments, including logSaida, reach native execute unchanged, and any IOException
		// it raises goes on to the caller.
		OS.execute(cmd, parameters, logSaida);
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.osgi.api.services.IOS#isConnectionActive()
	 */
	public boolean isConnectionActive() {
		throw new RuntimeException("Not implemented yet");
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
