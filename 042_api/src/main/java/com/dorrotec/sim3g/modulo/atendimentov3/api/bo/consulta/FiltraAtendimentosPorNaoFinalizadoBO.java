/*
 * Drops from the ATENDIMENTOLIST context list every Atendimento whose getHoraFim is non-null, so
 * only entries without an end time remain. Removal happens in place through the iterator, which
 * means the list must support remove, and the same list object is stored back.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo.consulta;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

import java.util.Iterator;
import java.util.List;

public class FiltraAtendimentosPorNaoFinalizadoBO implements ICommand {

    @SuppressWarnings("unchecked")
    public void execute(Context contexto) throws Exception {
        List<Atendimento> atendimentos = (List<Atendimento>) contexto.get("ATENDIMENTOLIST");
        Iterator<Atendimento> iterator = atendimentos.iterator();
        while (iterator.hasNext()) {
            Atendimento at = iterator.next();
            if (at.getHoraFim() != null) {
                iterator.remove();
            }
        }
        contexto.set("ATENDIMENTOLIST", atendimentos);
    }

}
