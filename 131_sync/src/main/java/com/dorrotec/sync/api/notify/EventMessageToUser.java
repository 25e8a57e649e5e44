/*
 * Message for the user with a text and a state byte, STATE_SUCCESS 0, STATE_FAIL 1 or
 * STATE_WARNING 2, numbered differently from EventMessageInfo's states; toString returns the text.
 */
package com.dorrotec.sync.api.notify;

public class EventMessageToUser extends EventMessage {

	public static final byte STATE_SUCCESS = 0;
	public static final byte STATE_FAIL = 1;	
	public static final byte STATE_WARNING = 2;
	private byte state;
	private String mensagem;
	
	public EventMessageToUser(String mensagem, byte state) {
		super();
		this.mensagem = mensagem;
		this.state = state;
	}

	public String getMensagem() {
		return mensagem;
	}

	public byte getState() {
		return state;
	}

	public String toString() {
		return mensagem;
	}

}
