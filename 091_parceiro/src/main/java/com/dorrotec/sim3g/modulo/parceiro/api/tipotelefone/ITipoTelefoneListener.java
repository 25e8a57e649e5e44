/*
 * Fixes the ISlickGridListener element type to TipoTelefoneTO and adds no methods.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tipotelefone;

import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoTelefoneListener extends ISlickGridListener<TipoTelefoneTO>{

}
