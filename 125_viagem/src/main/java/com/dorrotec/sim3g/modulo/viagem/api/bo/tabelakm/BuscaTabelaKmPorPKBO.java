package com.dorrotec.sim3g.modulo.viagem.api.bo.tabelakm;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITabelaKmDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;

/**
 * Tem por finalidade buscar uma tabela KM através do ID da tabela KM. <br>
 * 
 * Entradas: <br>
 * 
 * IDTABELAKM - Identificador da tabela KM. (Obrigatório) <br>
 * 
 * Saídas: <br>
 * 
 * TABELAKM - Tabela KM. <br>
 * 
 */
public class BuscaTabelaKmPorPKBO implements ICommand {

    /**
     * Tem por finalidade buscar uma tabela KM através do ID da tabela KM. <br>
     * 
     * Entradas: <br>
     * 
     * IDTABELAKM - Identificador da tabela KM. (Obrigatório) <br>
     * 
     * Saídas: <br>
     * 
     * TABELAKM - Tabela KM. <br>
     * 
     */
    public void execute(Context contexto) throws Exception {

        // IDTABELAKM must hold a Long. A null value fails at id.longValue() before the DAO is
        // called.
        Long id = (Long) contexto.get("IDTABELAKM");

        IDAOFactoryService fcty = DAOFactory.getFactory();

        // The cast assumes the factory maps TabelaKm to an ITabelaKmDAO. Whatever findByPk returns
        // for an unknown PK is stored as it is.
        ITabelaKmDAO dao = (ITabelaKmDAO) fcty.getDaoByEntity(TabelaKm.class);

        // Busca a entidade através da PK
        contexto.set("TABELAKM", dao.findByPk(id.longValue()));
    }
}
