package com.dorrotec.sim3g.modulo.sync.api;

/**
 * Values are configuration keys, not settings. The first three keys equal their constant names,
 * while the automatic-sync keys are dotted property names, so editing a string changes which
 * setting is read.
 */
public interface ConfigParams {

	/** IP do servidor JMX */
	public static final String JMX_IP_SERVER = "JMX_IP_SERVER";

	/** Porta do servidor JMX */
	public static final String JMX_PORT_SERVER = "JMX_PORT_SERVER";

	/**
	 * Indica se exibe ou não a opção "Apenas Receber Dados" no modo de sincronização.
	 */
	public static final String EXIBIR_OPCAO_APENAS_RECEBER_DADOS = "EXIBIR_OPCAO_APENAS_RECEBER_DADOS";

	/**
	 * Indica a utilização da sincronização automática.
	 */
	public static final String SYNC_AUTOMATICA = "sim3gm.sincronizacao.idnutilizasincautomatica";

	/**
	 * Indica se a sincronização automática deve sincronizar imagens e mídias.
	 */
	public static final String SYNC_AUTOMATICA_SINCRONIZAR_IMAGENS = "sim3gm.sincronizacao.idnsincimagensemidias";

	/**
	 * Indica o tempo que a sincronização automática irá esperar para ser executada.
	 */
	public static final String SYNC_AUTOMATICA_TEMPO_ESPERA = "sim3gm.sincronizacao.tempoparasincronizar";

	/**
	 * Indica se a sincronização automática utiliza a rede de dados.
	 */
	public static final String SYNC_AUTOMATICA_UTILIZA_REDE_DADOS = "sim3gm.sincronizacao.idnutilizarededados";
}
