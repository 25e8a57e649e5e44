package com.dorrotec.sim3g.modulo.viagem.api.bo.tipopavimentacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;

/**
 * Tem por finalidade persistir o tipo de pavimentação no banco de dados.<br>
 * 
 * Entrada:<br>
 * 
 * TIPOPAVIMENTACAO - Entidade contendo o tipo de pavimentação a ser salvo. (Obrigatório)<br>
 * 
 * Saídas:<br>
 * 
 * Nenhum...<br>
 * 
 */
public class GravaTipoPavimentacaoBO implements ICommand {

    /**
     * Tem por finalidade persistir o tipo de pavimentação no banco de dados.<br>
     * 
     * Entrada:<br>
     * 
     * TIPOPAVIMENTACAO - Entidade contendo o tipo de pavimentação a ser salvo. (Obrigatório)<br>
     * 
     * Saídas:<br>
     * 
     * Nenhum...<br>
     * 
     */
    public void execute(Context contexto) throws Exception {

        // Captura o TipoPavimentacao passado por parametro
        TipoPavimentacao pavimentacao = (TipoPavimentacao) contexto.get("TIPOPAVIMENTACAO");

        // Pega a factory dos DAOs
        IDAOFactoryService daoFactory = DAOFactory.getFactory();

        // Persiste a entidade
        daoFactory.getDaoByEntity(TipoPavimentacao.class).persist(pavimentacao);
    }
}
