/*
 * Grid callback contract for ViagemTO rows. It also receives a trip's attachment list through
 * serializeAttachments.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener;

import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAnexoTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface IViagemListener extends ISlickGridListener<ViagemTO> {

	public void serializeAttachments(List<ViagemAnexoTO> viagemAnexoTOList);

}
