package com.dorrotec.sim3g.modulo.atendimentov3.api.bo.consulta;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.List;

public class FiltraAtendimentosPorLocalEParceiroBO  implements ICommand {

    /**
     * Filtra a lista passada no contexto (consulta de todos os atendimentos) de 
     * maneira a retornar só os atendimentos do local e/ou do parceiro 
     * passados como parâmetros.
     *  
     * Parâmetros de entrada(requeridos): ATENDIMENTOLIST - atendimento(Atendimento)
     * Parâmetros de entrada(opcionais):  LOCAL - local(Local)
     *                                    PARCEIRO - parceiro(Parceiro)
     * 
     * Parâmetros saída: ATENDIMENTOLIST - atendimento(Atendimento)
     *
     */
    @SuppressWarnings("unchecked")
    public void execute(Context contexto) throws Exception {

        List atendimentos = (List)contexto.get("ATENDIMENTOLIST");
        Local local = (Local)contexto.get("LOCAL");
        Parceiro parceiro = (Parceiro)contexto.get("PARCEIRO");

        // The DAO filters the list already held in the context rather than running a new query.
        IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);

        // The filters are chained, so when both are given only attendances matching the local and
        // the partner remain. With neither given, the list is returned unchanged.
        if(local != null){
            atendimentos = dao.filtraPorLocal(atendimentos, local);
        } 

        if(parceiro != null){
            atendimentos = dao.filtraPorParceiro(atendimentos, parceiro);
        }
        
        //mantém a mesma indexação dos objetos
        contexto.set("ATENDIMENTOLIST", atendimentos);
    }

}
