package com.dorrotec.sim3g.modulo.agricola.V2.api;

/**
 * Enum com o índice do fragmento do modulo agricola V2
 * 
 */ 
public enum EIndiceModuloAgricola {

	/**
	 * There is a single entry, so this module only ever exposes menu position 0.
	 */
	INDICE_FRAGMENTO_AGRICOLA		( 0 );

	private final int posicaoNoMenu;
	
 	private EIndiceModuloAgricola( int indiceDoItem ) {
		this.posicaoNoMenu = indiceDoItem;
	}
	
	
 	
 	public int getIndice() {
		return this.posicaoNoMenu;
	}
	
}
