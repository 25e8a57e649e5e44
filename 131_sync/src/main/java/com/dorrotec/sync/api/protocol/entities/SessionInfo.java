/*
 * Describes a sync session: start time, user and client data, a sync sequence number, an
 * application-updated flag and a raw vector of extra info. readExterno reads the start time and
 * extra info only when the peer protocol version is at least 2.2, while writeExterno always lists
 * all six values.
 */
package com.dorrotec.sync.api.protocol.entities;

import com.dorrotec.sync.api.protocol.mstp.MSTP;

import java.io.IOException;
import java.util.Vector;

public class SessionInfo extends BaseSync {

    //. Versao atual (Extra Info)
	public static final byte EXTRAINFO_VERSAO_ATUAL = 0x1;
	
	//. Sincronizar imagens e midias (Extra Info)
	public static final byte EXTRAINFO_SINCRONIZAR_IMAGENS_MIDIAS = 0x2;
		
	//. Permitir atualizacao (Extra Info)
	public static final byte EXTRAINFO_PERMITIR_ATUALIZACAO = 0x3;
		
	//. Base valida
	public static final byte BASE_VALIDA = 0x4;
		
	//. Atualizar Dashboard (Extra Info)
	public static final byte EXTRAINFO_ATUALIZAR_DASHBOARD = 0x5;
		
    private long startTime;
    private ClientInfo clientInfo;
    private UserInfo userInfo;
    private long sequenciaSync;
    private boolean applicationUpdated;
    /**
     * Raw Vector; readExterno fills it with ExtraInfo objects.
     */
    private Vector extraInfo;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }


    public long getSequenciaSync() {
	    return sequenciaSync;
	}

	public void setSequenciaSync(long sequenciaSync) {
	    this.sequenciaSync = sequenciaSync;
	}

	@Override
	public void readExterno() throws IOException, ClassNotFoundException {
        
	    // Against an older peer startTime keeps its default 0 and extraInfo stays null.
	    if (isMinimalVersion(MSTP.VERSION_2_2)) {
	        this.startTime = readLong();
        }
	    
        this.userInfo = (UserInfo)readObject(UserInfo.class);
        this.clientInfo = (ClientInfo)readObject(ClientInfo.class);
        this.sequenciaSync = readLong();
        // Only the exact byte 1 counts as true; 0, 2 or any other value gives false, matching the
        // 1/0 encoding in writeExterno.
        this.applicationUpdated = (readByte() == 1);
        
        if (isMinimalVersion(MSTP.VERSION_2_2)) {
            extraInfo = readVector(ExtraInfo.class);
        }
    }

	@Override
	public Object[] writeExterno() throws IOException {
		// startTime is autoboxed to Long, the same wrapper type given explicitly for
		// sequenciaSync.
		return new Object[] {this.startTime, this.userInfo, this.clientInfo, new Long(sequenciaSync), new Byte((byte)(applicationUpdated ? 1 : 0)), this.extraInfo};
	}

	public void setApplicationUpdated(boolean applicationUpdated) {
		this.applicationUpdated = applicationUpdated;
	}

	public boolean isApplicationUpdated() {
		return applicationUpdated;
	}

	public Vector getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(Vector extraInfo) {
		this.extraInfo = extraInfo;
	}
}
