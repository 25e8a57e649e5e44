/*
 * IOS for desktop Windows: serial and clock calls go to the native methods of the win32 OS class,
 * while execute runs a child process through Runtime instead of native code.
 */
package com.dorrotec.nativeutil.impl.win32;

import com.dorrotec.osgi.api.services.IOS;

import java.io.IOException;

public class OSWin32 implements IOS {

	public String getSerial() throws IOException {
		// Reads the serial of the system drive root, so a SystemDrive of C: gives the path C:\;
		// the long is printed as uppercase hex, for example 255 as FF, and a negative value as 16
		// hex digits of two's complement.
		return Long.toHexString(OS.getHDSerial(System.getenv("SystemDrive") + "\\")).toUpperCase();
	}

	public void setSystemTime(int day, int month, int year, int hour, int min,
			int seconds) throws IOException {
		OS.setSystemTime(day, month, year, hour, min, seconds);
	}

	public void setTimezone(int timezone) throws IOException {
		OS.setTimezone(timezone);
	}

	public void restart() {
		// nao fazemos nada
	}

	public void execute(String cmd, String parameters, boolean logSaida) throws IOException {
		// Runtime.exec(String) splits the joined string on whitespace, so any spaces inside cmd or
		// parameters produce extra arguments.
		Process p = Runtime.getRuntime().exec(cmd + " " + parameters);
		// Only when logSaida is true does the call block until the child exits; otherwise it
		// returns as soon as the process starts.
		if (logSaida) {
			try {
				p.waitFor();
			} catch (InterruptedException e) {
				throw new IOException("Erro aguardando processo filho terminar", e);
			}
		}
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

	public String getTypeNetwork() throws IOException{
		throw new RuntimeException("not implemented yet");
	}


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
