/*
 * Carries the user's login, password, optional new password, device id and access-type code;
 * readExterno picks which optional strings to read from the remote protocol version and the
 * parameter count, while writeExterno always lists all five values.
 */
package com.dorrotec.sync.api.protocol.entities;

import java.io.IOException;

public class UserInfo extends BaseSync {

    private String login;
    private String password;
    private int deviceId;
    /**
     * Has no getter or setter here; only readExterno fills it, from peers at 2.6 or later.
     */
    private String sglTipoAcesso;
    private String newPassword;
    
    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int devideId) {
        this.deviceId = devideId;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
    
    public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

    @Override
    public String toString() {
        return "Usuario '" + login + "', DeviceID " + deviceId;
    }

    @Override
    public void readExterno() throws IOException, ClassNotFoundException {
        this.login = readString();
        this.password = readString();
        
        //. A newPassword so e lida a partir da versao 2.4
        //. ou quando vierem mais de 4 parametros.
        if (getRemoteProtocolVersion()>=2.4 || getSizeParametros() > 4 ) {
        	this.newPassword = readString();
        }

        this.deviceId = readInt();

        if (getRemoteProtocolVersion() >=2.6){
        	this.sglTipoAcesso = readString();
        }
    }

    @Override
    public Object[] writeExterno() throws IOException  {
        // newPassword sits before deviceId, the same place readExterno reads it.
        return new Object[] {login, password, this.newPassword, new Integer(deviceId), this.sglTipoAcesso};   
    }

}
