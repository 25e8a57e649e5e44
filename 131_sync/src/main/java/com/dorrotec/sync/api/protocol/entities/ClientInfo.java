/*
 * Carries a device's status report (memory, disk, serial, battery, connection and hardware
 * details) across the sync protocol. readExterno fills the fields in a fixed order, taking the
 * extra groups only when the remote protocol version is at least 2.5, 2.6 or 2.7. writeExterno
 * always emits every field in that same order. Fields not read for an older peer keep their
 * initial values (0 or null).
 */
package com.dorrotec.sync.api.protocol.entities;

import java.io.IOException;

public class ClientInfo extends BaseSync {

	/**
	 * Byte codes meant for deviceType; the setter itself accepts any byte value.
	 */
	public static final byte PC_DEVICE = 1;
	public static final byte POCKET_DEVICE = 2;
	public static final byte ANDROID_DEVICE = 3;
	public static final String SYNC_LOAD_TESTER_SERIAL = "SYNCLOADTESTERSERIAL";

	private long freeMemory = 0l;
	private long maxMemory = 0l;
	private long totalMemory = 0l;
	private long diskSpace = 0l;
	private byte deviceType;

	private String serialDevice = null;

	private long percentualBateria = 0L;

	private String numeroTelefone = null;

	private String tipoConexao = null;

	/**
	 * Sent as a single byte rather than a boolean, matching the byte read in readExterno.
	 */
	private byte idnUtilizaSsl;

	private long tamanhoDats = 0L;

	/**
	 * Byte flag whose getter is isPossuiDats but returns the raw byte, not a boolean.
	 */
	private byte possuiDats;

	private int tipoAcesso;

	private String chaveLicencaTemporaria;

	private String manufacturer;

	private String model;

	private String versionRelease;

	/**
	 * 
	 * @return String
	 */
	public String getSerialDevice() {
		return serialDevice;
	}

	/**
	 * 
	 * @param serialDevice
	 */
	public void setSerialDevice(String serialDevice) {
		this.serialDevice = serialDevice;
	}

	/**
	 * 
	 * @return byte
	 */
	public byte getDeviceType() {
		return deviceType;
	}

	/**
	 * 
	 * @param deviceType
	 */
	public void setDeviceType(byte deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * 
	 * @return long
	 */
	public long getDiskSpace() {
		return diskSpace;
	}

	/**
	 * 
	 * @param diskSpace
	 */
	public void setDiskSpace(long diskSpace) {
		this.diskSpace = diskSpace;
	}

	/**
	 * 
	 * @return long
	 */
	public long getFreeMemory() {
		return freeMemory;
	}

	/**
	 * 
	 * @param freeMemory
	 */
	public void setFreeMemory(long freeMemory) {
		this.freeMemory = freeMemory;
	}

	/**
	 * 
	 * @return long
	 */
	public long getMaxMemory() {
		return maxMemory;
	}

	/**
	 * 
	 * @param maxMemory
	 */
	public void setMaxMemory(long maxMemory) {
		this.maxMemory = maxMemory;
	}

	/**
	 * 
	 * @return long
	 */
	public long getTotalMemory() {
		return totalMemory;
	}

	/**
	 * 
	 * @param totalMemory
	 */
	public void setTotalMemory(long totalMemory) {
		this.totalMemory = totalMemory;
	}

	/**
	 * @return Returns the percentualBateria.
	 */
	public long getPercentualBateria() {
		return percentualBateria;
	}

	/**
	 * @param percentualBateria
	 *            The percentualBateria to set.
	 */
	public void setPercentualBateria(long percentualBateria) {
		this.percentualBateria = percentualBateria;
	}

	/**
	 * @return Returns the numeroTelefone.
	 */
	public String getNumeroTelefone() {
		return numeroTelefone;
	}

	/**
	 * @param numeroTelefone
	 *            The numeroTelefone to set.
	 */
	public void setNumeroTelefone(String numeroTelefone) {
		this.numeroTelefone = numeroTelefone;
	}

	/**
	 * @return Returns the tipoConexao.
	 */
	public String getTipoConexao() {
		return tipoConexao;
	}

	/**
	 * @param tipoConexao
	 *            The tipoConexao to set.
	 */
	public void setTipoConexao(String tipoConexao) {
		this.tipoConexao = tipoConexao;
	}

	public byte getIdnUtilizaSsl() {
		return idnUtilizaSsl;
	}

	public void setIdnUtilizaSsl(byte idnUtilizaSsl) {
		this.idnUtilizaSsl = idnUtilizaSsl;
	}

	public long getTamanhoDats() {
		return tamanhoDats;
	}

	public void setTamanhoDats(long tamanhoDats) {
		this.tamanhoDats = tamanhoDats;
	}

	public void setPossuiDats(byte possuiDats) {
		this.possuiDats = possuiDats;
	}

	public byte isPossuiDats() {
		return this.possuiDats;
	}

	public int getTipoAcesso() {
		return tipoAcesso;
	}

	public void setTipoAcesso(int tipoAcesso) {
		this.tipoAcesso = tipoAcesso;
	}

	public String getChaveLicencaTemporaria() {
		return chaveLicencaTemporaria;
	}

	public void setChaveLicencaTemporaria(String chaveLicencaTemporaria) {
		this.chaveLicencaTemporaria = chaveLicencaTemporaria;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getVersionRelease() {
		return versionRelease;
	}

	public void setVersionRelease(String versionRelease) {
		this.versionRelease = versionRelease;
	}

	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#readExterno()
	 */
	public void readExterno() throws IOException, ClassNotFoundException { 
		// The read order must match the order of the values in writeExterno, or every later field
		// gets the wrong bytes.
		deviceType = readByte();

		freeMemory = readLong();
		maxMemory = readLong();
		totalMemory = readLong();
		diskSpace = readLong();

		serialDevice = readString();
		// Each version block is cumulative. A peer at 2.6 gets the base fields plus the 2.5 and
		// 2.6 blocks. The three 2.7 strings are then skipped and stay null.
		if (getRemoteProtocolVersion() >= 2.5) {
			percentualBateria = readLong();
			numeroTelefone = readString();
			tipoConexao = readString();
			idnUtilizaSsl = readByte();
			tamanhoDats = readLong();
		}

		// Read only after the 2.5 block, because these values follow it in the stream.
		if (getRemoteProtocolVersion() >= 2.6) {
			possuiDats = readByte();
			tipoAcesso = readInt();
			chaveLicencaTemporaria = readString();
		}

		// Hardware strings come last, so older peers that stop after the 2.6 block are still
		// parsed correctly.
		if (getRemoteProtocolVersion() >= 2.7) {
			manufacturer = readString();
			model = readString();
			versionRelease = readString();
		}
	}

	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#writeExterno()
	 */
	public Object[] writeExterno() throws IOException {
		// All 17 values are returned regardless of remote version, boxed so they fit in an Object
		// array. Their order is the full read order of readExterno.
		return new Object[] { Byte.valueOf(deviceType), Long.valueOf(freeMemory),
				Long.valueOf(maxMemory), Long.valueOf(totalMemory), Long.valueOf(diskSpace),
				serialDevice, Long.valueOf(percentualBateria), numeroTelefone, tipoConexao,
				Byte.valueOf(idnUtilizaSsl), Long.valueOf(tamanhoDats), Byte.valueOf(possuiDats),
				Integer.valueOf(tipoAcesso), chaveLicencaTemporaria, manufacturer, model,
				versionRelease };
	}
}
