/*
 * Grid listener typed to TipoOcorrenciaTO rows, declaring no members of its own.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.facade.tipoocorrencia;

import com.dorrotec.sim3g.modulo.agricolav2.api.to.TipoOcorrenciaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoOcorrenciaListener extends ISlickGridListener<TipoOcorrenciaTO> {

}
