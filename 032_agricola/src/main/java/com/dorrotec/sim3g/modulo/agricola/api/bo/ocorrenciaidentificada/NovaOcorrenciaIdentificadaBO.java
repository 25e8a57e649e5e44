/*
 * Creates a new OcorrenciaIdentificada dated now through DateUtil, attaches the Atendimento read
 * with getUnsafe, and stores the new occurrence under OCORRENCIAIDENTIFICADA for later commands
 * such as the save step.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.util.api.date.DateUtil;

public class NovaOcorrenciaIdentificadaBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        OcorrenciaIdentificada oi = new OcorrenciaIdentificada();
        oi.setData(DateUtil.newDate());
        Atendimento atendimento = (Atendimento) contexto.getUnsafe("ATENDIMENTO");
        oi.setAtendimento(atendimento);
        contexto.set("OCORRENCIAIDENTIFICADA", oi);
    }
}
