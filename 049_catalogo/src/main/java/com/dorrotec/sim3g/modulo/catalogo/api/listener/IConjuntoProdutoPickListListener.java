/*
 * Binds the generic slick grid listener to ConjuntoPickListTO rows without adding any method.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.listener;

import com.dorrotec.sim3g.modulo.catalogo.api.to.ConjuntoPickListTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IConjuntoProdutoPickListListener extends ISlickGridListener<ConjuntoPickListTO> {

}
