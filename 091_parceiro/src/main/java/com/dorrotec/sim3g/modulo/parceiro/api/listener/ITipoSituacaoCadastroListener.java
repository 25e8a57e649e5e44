/*
 * Grid listener for TipoSituacaoCadastroTO rows, adding nothing beyond the inherited
 * ISlickGridListener callbacks.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.to.TipoSituacaoCadastroTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoSituacaoCadastroListener extends ISlickGridListener<TipoSituacaoCadastroTO>
{
}
