/*
 * An ISlickGridListener fixed to OportunidadeContatoTO rows, with no added methods.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IOportunidadeContatoListener extends ISlickGridListener<OportunidadeContatoTO> {
}
