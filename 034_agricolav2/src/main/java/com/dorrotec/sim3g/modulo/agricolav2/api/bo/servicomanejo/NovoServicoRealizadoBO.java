/*
 * Builds a new ServicoRealizado dated with DateUtil.newDate() and attached to the context's
 * ATENDIMENTO and LOCAL. It only stores it under SERVICOREALIZADO; nothing is persisted here.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.servicomanejo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.util.api.date.DateUtil;

public class NovoServicoRealizadoBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        ServicoRealizado servico = new ServicoRealizado();
        servico.setData(DateUtil.newDate());
        
        // ATENDIMENTO is read with getUnsafe and LOCAL with get. Whatever comes back is set on the
        // servico as is.
        Atendimento atendimento = (Atendimento) contexto.getUnsafe("ATENDIMENTO");
        Local local = (Local) contexto.get("LOCAL");
        
        servico.setAtendimento(atendimento);
        servico.setLocal(local);
        
        contexto.set("SERVICOREALIZADO", servico);
    }

}
