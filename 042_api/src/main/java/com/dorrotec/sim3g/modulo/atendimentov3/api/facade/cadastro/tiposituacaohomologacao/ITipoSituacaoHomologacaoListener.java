/*
 * Grid listener for TipoSituacaoHomologacaoTO rows that adds nothing to the inherited
 * ISlickGridListener callbacks.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tiposituacaohomologacao;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.TipoSituacaoHomologacaoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoSituacaoHomologacaoListener extends ISlickGridListener<TipoSituacaoHomologacaoTO>
{
}
