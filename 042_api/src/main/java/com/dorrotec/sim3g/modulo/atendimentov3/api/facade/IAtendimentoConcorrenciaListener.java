/*
 * Grid listener typed to AtendimentoConcorrenciaTO rows; it adds no methods of its own.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoConcorrenciaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IAtendimentoConcorrenciaListener extends ISlickGridListener<AtendimentoConcorrenciaTO>{

}
