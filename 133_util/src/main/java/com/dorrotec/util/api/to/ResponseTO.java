package com.dorrotec.util.api.to;

/**
 * Envelope das respostas do webservice: o código de retorno do serviço, a mensagem (com seus
 * parâmetros) e os dados.
 */
public class ResponseTO<T> {

	private int code;
	private String message;
	private Object[] parametros;
	private T data;

	public int code() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public Object[] getParametros() {
		return parametros;
	}

	public T getData() {
		return data;
	}
}
