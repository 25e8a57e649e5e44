package com.dorrotec.sim3g.modulo.agricola.V2.api;

/**
 * Enum com o índice do fragmento do modulo agricola V2
 * 
 */ 
public enum EIndiceModuloAgricolaArea {

	/**
	 * Positions 0 to 3 follow declaration order, so ordinal() and getIndice() currently agree.
	 */
	INDICE_FRAGMENTO_GERAL			( 0 ),
	INDICE_FRAGMENTO_COMPLEMENTO	( 1 ),
	INDICE_FRAGMENTO_SEMENTES		( 2 ),
	INDICE_FRAGMENTO_FINANCEIRO		( 3 );
	
	private final int posicaoNoMenu;
	
 	private EIndiceModuloAgricolaArea( int indiceDoItem ) {
		this.posicaoNoMenu = indiceDoItem;
	}
	
	
 	
 	public int getIndice() {
		return this.posicaoNoMenu;
	}
	
}
