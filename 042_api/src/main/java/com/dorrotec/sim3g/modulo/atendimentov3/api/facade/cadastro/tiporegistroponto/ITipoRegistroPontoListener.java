/*
 * Grid listener for TipoRegistroPontoTO rows; it declares no callbacks beyond those inherited from
 * ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tiporegistroponto;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.TipoRegistroPontoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoRegistroPontoListener extends ISlickGridListener<TipoRegistroPontoTO>
{
	
}
