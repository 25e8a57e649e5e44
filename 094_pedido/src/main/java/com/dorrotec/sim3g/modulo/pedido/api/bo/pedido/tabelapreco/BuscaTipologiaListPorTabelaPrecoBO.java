/*
 * Loads the Tipologia list the Tipologia DAO associates with the price table under TABELAPRECO and
 * stores it under TIPOLOGIALIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipologiaDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Tipologia;

import java.util.List;

/**
 * <b>RazÃ£o:</b> command BuscaTipologiaListPorTabelaPrecoBO
 */
public class BuscaTipologiaListPorTabelaPrecoBO implements ICommand {



    public void execute(Context contexto) throws Exception {

        TabelaPreco tabela = (TabelaPreco)contexto.get("TABELAPRECO");
        ITipologiaDAO dao = (ITipologiaDAO)DAOFactory.getDao(Tipologia.class);
        // The lookup is by the whole TabelaPreco entity, and the list is passed on unchanged.
        List tipologias = dao.busca(tabela);
        contexto.set("TIPOLOGIALIST", tipologias);
    	
    }

    

   }
