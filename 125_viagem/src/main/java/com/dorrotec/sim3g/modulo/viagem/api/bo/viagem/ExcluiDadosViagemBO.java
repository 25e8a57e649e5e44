/*
 * Detaches every atendimento from the trip in VIAGEM by clearing its Viagem reference and
 * persisting it, so the atendimentos themselves remain. A null trip or a null list makes the
 * command do nothing.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Viagem;

import java.util.Iterator;
import java.util.List;

/**
 * Desassocia os atendimentos da viagem parametrizada.
 */
public class ExcluiDadosViagemBO implements ICommand {

    public void execute(Context contexto) throws Exception {

        //
        // Variaveis
        //
        Viagem viagem = (Viagem) contexto.get("VIAGEM");
        IDAO atendimentoDAO = DAOFactory.getDao(Atendimento.class);

        //
        // Desassociar os atendimentos
        //
        List atendimentos = null;
        if (viagem != null) {
            atendimentos = viagem.getAtendimentoList();
        }
        if (atendimentos != null) {
            for (Iterator it = atendimentos.iterator(); it.hasNext();) {
                Atendimento a = (Atendimento) it.next();

                // Each atendimento is persisted on its own, and the trip's own list is not changed
                // here.
                a.setViagem(null);
                atendimentoDAO.persist(a);
            }
        }
    }
}
