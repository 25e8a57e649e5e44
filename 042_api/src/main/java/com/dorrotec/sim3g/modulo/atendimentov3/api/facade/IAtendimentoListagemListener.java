/*
 * Fixes ISlickGridListener to AtendimentoListagemTO rows and adds no members of its own.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoListagemTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IAtendimentoListagemListener extends ISlickGridListener<AtendimentoListagemTO>
{
    
}
