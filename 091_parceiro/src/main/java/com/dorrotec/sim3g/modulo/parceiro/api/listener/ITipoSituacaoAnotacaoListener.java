/*
 * Marked deprecated; it declares no callbacks beyond those ISlickGridListener provides for
 * TipoSituacaoAnotacaoTO rows.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.to.TipoSituacaoAnotacaoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

@Deprecated
public interface ITipoSituacaoAnotacaoListener extends ISlickGridListener<TipoSituacaoAnotacaoTO> // Não utilizar mais
{

}
