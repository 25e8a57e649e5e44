/*
 * Grid listener typed to AtendimentoItemTO. It declares no members beyond those it inherits from
 * ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoItemTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IPromotorItensAtendidosListener extends ISlickGridListener<AtendimentoItemTO>{

}
