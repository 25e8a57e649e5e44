/*
 * Creates an OcorrenciaIdentificada dated with DateUtil.newDate, attaches the ATENDIMENTO read
 * from the context with getUnsafe, and stores it as OCORRENCIAIDENTIFICADA for later commands.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.util.api.date.DateUtil;

public class NovaOcorrenciaIdentificadaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		OcorrenciaIdentificada oi = new OcorrenciaIdentificada();
		oi.setData(DateUtil.newDate());
		Atendimento atendimento = (Atendimento) contexto.getUnsafe("ATENDIMENTO");
		oi.setAtendimento(atendimento);
		// Nothing is persisted here; a later command such as GravaOcorrenciaIdentificadaBO has to
		// save the new occurrence.
		contexto.set("OCORRENCIAIDENTIFICADA", oi);
	}
}
