/*
 * Grid listener for TipoJustificativaGarantiaItemTO rows that adds nothing to the inherited
 * ISlickGridListener callbacks.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tipojustificativaitem;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.TipoJustificativaGarantiaItemTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoJustificativaItemListener extends ISlickGridListener<TipoJustificativaGarantiaItemTO>
{
}
