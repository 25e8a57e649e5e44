/*
 * Grid listener over PrioridadeAcaoPerfilAcessoTO rows that adds no methods beyond those inherited
 * from ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PrioridadeAcaoPerfilAcessoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IPrioridadeAcaoPerfilAcessoListener extends ISlickGridListener<PrioridadeAcaoPerfilAcessoTO>{

}
