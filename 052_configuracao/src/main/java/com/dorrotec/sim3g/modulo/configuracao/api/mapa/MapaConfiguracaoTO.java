/*
 * Mutable holder of three map settings set together by the constructor; nothing here checks or
 * formats them, so nulls pass straight to callers of the getters.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.mapa;

/**
 * Parâmetros do Google Maps: chave da API, id do cliente e canal.
 */
public class MapaConfiguracaoTO {

	private String key;
	private String clienteId;
	private String channel;

	public MapaConfiguracaoTO(String key, String clienteId, String channel) {
		this.key = key;
		this.clienteId = clienteId;
		this.channel = channel;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getClienteId() {
		return clienteId;
	}

	public void setClienteId(String clienteId) {
		this.clienteId = clienteId;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}
}
