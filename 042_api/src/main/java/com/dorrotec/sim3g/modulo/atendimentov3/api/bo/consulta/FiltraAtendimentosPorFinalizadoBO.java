package com.dorrotec.sim3g.modulo.atendimentov3.api.bo.consulta;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

import java.util.Iterator;
import java.util.List;

public class FiltraAtendimentosPorFinalizadoBO  implements ICommand {

    /**
     * Filtra a lista passada no contexto (consulta de todos os atendimentos) de 
     * maneira a retornar só os atendimentos finalizados 
     * (campo HORAFIM != NULL).
     *  
     * Parâmetros de entrada(requeridos): ATENDIMENTOLIST - atendimento(Atendimento)
     * 
     * Parâmetros saída: ATENDIMENTOLIST - atendimento(Atendimento)
     *
     */
    @SuppressWarnings("unchecked")
    public void execute(Context contexto) throws Exception {

        List atendimentos = (List)contexto.get("ATENDIMENTOLIST");

        // The list is filtered in place, so the context's list must be modifiable. Removing
        // through the iterator avoids a concurrent modification error, and a missing
        // ATENDIMENTOLIST fails here.
        Iterator iterator = atendimentos.iterator();

        while(iterator.hasNext()){

            Atendimento at = (Atendimento)iterator.next();

            // Attendances without an end time are treated as unfinished and dropped.
            if(at.getHoraFim() == null){
                iterator.remove();
            }
        }
        //mantém a mesma indexação dos objetos
        contexto.set("ATENDIMENTOLIST", atendimentos);
    }

}
