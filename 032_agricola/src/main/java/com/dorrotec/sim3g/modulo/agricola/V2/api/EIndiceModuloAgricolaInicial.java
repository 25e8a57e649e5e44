/*
 * Defines the single starting entry of the agricultural module, linking its fragment index to a
 * translated title.
 */
package com.dorrotec.sim3g.modulo.agricola.V2.api;

import com.dorrotec.util.api.AppMessages;

/**
 * Enum com o índice do fragmento inicial do modulo agricola V2
 * 
 */ 
public enum EIndiceModuloAgricolaInicial {

	/**
	 * The title is resolved through AppMessages once, when the enum class is initialised, so it
	 * keeps that first value afterwards.
	 */
	FRAGMENTO_AGRICOLA	( EIndiceModuloAgricola.INDICE_FRAGMENTO_AGRICOLA, AppMessages.get("standard.atendimentov3.agricola.titulo") );
	
	private final EIndiceModuloAgricola posicaoNoMenu;
	private final String descricao;
	
 	private EIndiceModuloAgricolaInicial( EIndiceModuloAgricola indiceDoItem, String descricao ) {
		this.posicaoNoMenu = indiceDoItem;
		this.descricao = descricao;
	}
	
	
 	
 	public EIndiceModuloAgricola getIndice() {
		return this.posicaoNoMenu;
	}
 	
 	public String getDescricao() {
 		return this.descricao;
 	}
	
}
