/*
 * Holds a print device's name and URL plus a flag for output to file, and both the no-argument and
 * the name/URL constructors leave that flag false. Equality and hash use only the URL, so two
 * instances with different names but the same URL count as one entry in a set or map.
 */
package com.dorrotec.util.api.print;

import java.util.Objects;

public class PrinterData {

	private String deviceName;
	private String deviceUrl;
	private boolean saidaEmArquivo;

	public PrinterData(boolean saidaEmArquivo) {
		this.saidaEmArquivo = saidaEmArquivo;
	}

	public PrinterData() {
		this(false);
	}

	public PrinterData(String deviceName, String deviceurl) {
		this(false);
		this.deviceName = deviceName;
		this.deviceUrl = deviceurl;
	}

	public String getDeviceUrl() {
		return this.deviceUrl;
	}

	public void setDeviceUrl(String deviceurl) {
		this.deviceUrl = deviceurl;
	}

	public String getDeviceName() {
		return this.deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof PrinterData)) {
			return false;
		}
		// Two instances whose URLs are both null compare equal through Objects.equals.
		return Objects.equals(this.getDeviceUrl(), ((PrinterData) obj).getDeviceUrl());
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(this.getDeviceUrl());
	}

	public boolean isSaidaEmArquivo() {
		return saidaEmArquivo;
	}

	public void setSaidaEmArquivo(boolean saidaEmArquivo) {
		this.saidaEmArquivo = saidaEmArquivo;
	}
}
