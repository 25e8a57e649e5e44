/*
 * Extends IImagem with Long accessors for an id, an index and an ordering value.
 */
package com.dorrotec.sim3g.modulo.agricola.V2.api.interfaces;

import com.dorrotec.util.api.IImagem;

public interface IImagemAgricola extends IImagem {

	
	void setID(Long id);
	
	Long getID();
	
	Long getIndice();

	Long getOrdem();
	

	void setIndice(Long indice);


	void setOrdem(Long ordem);

	
	
}
