/*
 * Carries a status message, a text plus a one-byte state, between the two sides; stateToString
 * turns a state byte into a Portuguese label.
 */
package com.dorrotec.sync.api.protocol.entities;

import java.io.IOException;

public class Mensagem extends BaseSync {

	public static final byte STATE_SUCCESS = 0x0;
	public static final byte STATE_FAIL = 0x1;
	public static final byte STATE_WARNING = 0x2;
	
	private String mensagem;
	
	/**
	 * -1 matches none of the STATE_ constants and marks a state that was never set.
	 */
	private byte state = -1;

	public Mensagem() {
	}
	
	public Mensagem(byte state) {
		this.state = state;
	}
	
	public Mensagem(String mensagem, byte state) {
		this.mensagem = mensagem;
		this.state = state;
	}

	@Override
	public void readExterno() throws IOException, ClassNotFoundException {
		this.mensagem = readString();
		this.state = readByte();
	}

	@Override
	public Object[] writeExterno() throws IOException {
		return new Object[] {this.mensagem, new Byte(this.state)};
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public byte getState() {
		return state;
	}

	public void setState(byte state) {
		this.state = state;
	}
	
	/**
	 * Returns null for any byte outside 0 to 2, including the default -1; for example 2 gives
	 * "AVISO", since the fall-through into default only breaks.
	 */
	public static String stateToString(byte state) {
		String result = null;
		
		switch (state) {
		case STATE_SUCCESS:
			result = "SUCESSO";
			break;
		case STATE_FAIL:
			result = "FALHA";
			break;
		case STATE_WARNING:
			result = "AVISO";
		default:
			break;
		}
		
		return result;
	}
}
