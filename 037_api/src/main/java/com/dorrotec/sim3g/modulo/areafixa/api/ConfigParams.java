package com.dorrotec.sim3g.modulo.areafixa.api;

/**
 * Classe com as constantes para as configurações de parâmetros das áreas fixas (local de uso ---> local das propriedades --> local de projeto) 
 *
 */
public interface ConfigParams {

	/**
	 * Habilita a edição da tela Cadastro Tamanho (área do local + área das subáreas) na tela de Projeto Agrícola (edição do local/áreas será possível na mesma tela do projeto agrícola)	
	 */
	@Deprecated
	public static final String HABILITAR_EDICAO_COMPLETA_LOCAL_AREA = "HABILITAR_EDICAO_COMPLETA_LOCAL_AREA";

}
