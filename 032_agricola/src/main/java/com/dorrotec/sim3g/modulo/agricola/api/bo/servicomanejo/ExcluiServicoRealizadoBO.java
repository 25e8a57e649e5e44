/*
 * Deletes a realized service together with what hangs off it. It publishes the service, its GPS
 * area and its image list into the context, runs the GPS-area and image deletion commands, and
 * only then removes the service row.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.servicomanejo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.gps.api.bo.ExcluiPontoGpsAreaBO;

public class ExcluiServicoRealizadoBO implements ICommand {
	/**
	 * CONTEXTO ENTRADA: SERVICOREALIZADO (ServicoRealizado)
	 */
	public void execute(Context contexto) throws Exception {
		ServicoRealizado servico = (ServicoRealizado) contexto.get("SERVICOREALIZADO");
		// These three keys are the inputs the two deletion commands below read. A null
		// SERVICOREALIZADO fails with a NullPointerException on the getter calls that follow.
		contexto.set("ENTIDADEASSOCIADAGPS", servico);
		contexto.set("PONTOGPSAREA", servico.getPontoGpsArea());
		contexto.set("SERVICOREALIZADOIMAGEMLIST", servico.getServicoImagemList());

		(new ExcluiPontoGpsAreaBO()).execute(contexto);
		(new ExcluiImagensServicoRealizadoBO()).execute(contexto);
		// The service is removed last, after its GPS area and images have been deleted.
		IDAO dao = DAOFactory.getDao(ServicoRealizado.class);
		dao.remove(servico);
	}
}
