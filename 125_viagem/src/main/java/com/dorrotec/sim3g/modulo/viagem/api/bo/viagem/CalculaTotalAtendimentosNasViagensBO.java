/*
 * Counts the atendimentos across every Viagem in VIAGEMLIST and stores the total as an Integer
 * under NUMEROATENDIMENTOS. ConsultaViagemBO is one command that fills VIAGEMLIST.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Viagem;

import java.util.Iterator;
import java.util.List;

public class CalculaTotalAtendimentosNasViagensBO implements ICommand {

    public int getNrAtendimentosViagem(Viagem viagem) {
        // A trip whose atendimento list is null counts as zero, so such trips never break the sum.
        return (viagem.getAtendimentoList() != null) ? viagem.getAtendimentoList().size() : 0;
    }

    public void execute(Context contexto) throws Exception {
        int total = 0;
        List viagemList = (List) contexto.get("VIAGEMLIST");
        Iterator it = viagemList.iterator();
        while (it.hasNext()) {
            Viagem viagem = (Viagem) it.next();
            total += getNrAtendimentosViagem(viagem);
        }
        contexto.set("NUMEROATENDIMENTOS", new Integer(total));
    }
}
