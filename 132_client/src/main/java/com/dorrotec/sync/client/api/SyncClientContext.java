/*
 * Mutable holder for one client sync session: a device id, a login, two password strings, a sync
 * sequence number and two flags. Every field goes through plain accessors with no validation.
 * Unset fields stay at the Java defaults of 0, false or null.
 */
package com.dorrotec.sync.client.api;

public class SyncClientContext {

	/**
	 * Stays 0 until setDeviceId is called; no range or uniqueness check is made.
	 */
	private int deviceId;
	private String login;
	private String senhaDoUsuario;
	/**
	 * Stored as a long; the setter accepts any value and never compares it with the previous
	 * sequence.
	 */
	private long sequenciaSync;
	private boolean senhaDoDiaSuporteWS;
	private boolean senhaDoDiaCliente;
	private String senhaDeLogin;

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getSenhaDoUsuario() {
		return senhaDoUsuario;
	}

	public void setSenhaDoUsuario(String senhaDoUsuario) {
		this.senhaDoUsuario = senhaDoUsuario;
	}

	public int getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(int deviceId) {
		this.deviceId = deviceId;
	}

	public long getSequenciaSync() {
		return sequenciaSync;
	}

	public void setSequenciaSync(long sequenciaSync) {
		this.sequenciaSync = sequenciaSync;
	}

	public boolean isSenhaDoDiaSuporteWS() {
		return senhaDoDiaSuporteWS;
	}

	public void setSenhaDoDiaSuporteWS(boolean senhaDoDiaSuporteWS) {
		this.senhaDoDiaSuporteWS = senhaDoDiaSuporteWS;
	}

	public boolean isSenhaDoDiaCliente() {
		return senhaDoDiaCliente;
	}

	public void setSenhaDoDiaCliente(boolean senhaDoDiaCliente) {
		this.senhaDoDiaCliente = senhaDoDiaCliente;
	}

	public String getSenhaDeLogin() {
		return senhaDeLogin;
	}

	public void setSenhaDeLogin(String senhaDeLogin) {
		this.senhaDeLogin = senhaDeLogin;
	}

}
