/*
 * Carries a result message, a default packet size and a vector of ExtraInfo entries between the
 * two sides; writeExterno lists the three values in the same order readExterno reads them back.
 */
package com.dorrotec.sync.api.protocol.entities;

import com.dorrotec.sync.api.protocol.mstp.MSTP;

import java.io.IOException;
import java.util.Vector;

public class InitSessionResult extends BaseSync {

	private Mensagem mensagem;
	/**
	 * Stays -1 after the no-argument constructor until readExterno or the setter fills it.
	 */
	private int defaultPacketSize = -1;
    private Vector<ExtraInfo> extraInfo;

    //. Mostra a tela de progresso
	public static final byte PROFILE = 0x05;
	//. Aborta a conexao por TimeOut
	public static final byte TIMEOUT = 0x08;
	//. Dados no banco de dados fora da sincronizacao
	public static final byte DATE_SYNC = 0xB;
	
	public InitSessionResult() {
	}
	
	public InitSessionResult(Mensagem msgResult, int defaultPacketSize) {
		this.mensagem = msgResult;
		this.defaultPacketSize = defaultPacketSize;
	}

	@Override
	public Object[] writeExterno() throws IOException {
		// The Integer wrapper lets the packet size go into the Object array; extraInfo may still
		// be null here.
		return new Object[] {getMensagem(), new Integer(getDefaultPacketSize()), extraInfo};   
	}
	
	@Override
	public void readExterno() throws IOException, ClassNotFoundException {
	    setMensagem((Mensagem) readObject(Mensagem.class));
	    setDefaultPacketSize(readInt());
	    
	    // The check uses the local version from MSTP, not the peer's; with that constant at 2.7
	    // the vector is read, and below 2.3 extraInfo would stay null.
	    if (MSTP.getProtocolVersion() >= MSTP.VERSION_2_3) {
            extraInfo = readVector(ExtraInfo.class);
        }
    }

    public Mensagem getMensagem() {
        return mensagem;
    }

    public void setMensagem(Mensagem mensagem) {
        this.mensagem = mensagem;
    }

    public int getDefaultPacketSize() {
        return defaultPacketSize;
    }

    public void setDefaultPacketSize(int defaultPacketSize) {
        this.defaultPacketSize = defaultPacketSize;
    }

    public Vector<ExtraInfo> getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Vector<ExtraInfo> extraInfo) {
        this.extraInfo = extraInfo;
    }
}
