/*
 * An ISlickGridListener fixed to OportunidadeProdutoTO rows, with no added methods.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IOportunidadeProdutoListener extends ISlickGridListener<OportunidadeProdutoTO> {
	
}
