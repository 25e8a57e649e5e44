package com.dorrotec.sim3g.modulo.viagem.api.bo.tabelakm;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITabelaKmDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.modulo.viagem.api.validacao.TabelaKmValidacaoLogica;

/**
 * Tem por finalidade gravar os dados referentes a tabela KM. <br>
 * 
 * Entradas: <br>
 * 
 * TABELAKM - Tabela KM a ser salva. (Obrigatório) <br>
 * 
 * Saídas: <br>
 * 
 * Não possui... <br>
 * 
 */
public class GravaTabelaKmBO implements ICommand {

    /**
     * Tem por finalidade gravar os dados referentes a tabela KM. <br>
     * 
     * Entradas: <br>
     * 
     * TABELAKM - Tabela KM a ser salva. (Obrigatório) <br>
     * 
     * Saídas: <br>
     * 
     * Não possui... <br>
     * 
     */
    public void execute(Context contexto) throws Exception {

        // Busca a tabela de KM recebida via contexto
        TabelaKm tabela = (TabelaKm) contexto.get("TABELAKM");

        // Valida a entidade
        new TabelaKmValidacaoLogica().isValid(tabela);

        // Pega a factory dos DAOs
        IDAOFactoryService fcty = DAOFactory.getFactory();

        // Pega o DAO da entidade
        ITabelaKmDAO dao = (ITabelaKmDAO) fcty.getDaoByEntity(TabelaKm.class);

        // Persiste a tabela de KM
        dao.persist(tabela);
    }
}
