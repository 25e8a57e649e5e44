/*
 * Reads the TabelaPreco under TABELAPRECO and stores under CLASSIFICACAOPARCEIROLIST what the
 * ClassificacaoParceiro DAO returns for it. VinculaClassificacaoParceiroListComTabelaPreco uses
 * the same call to get the classifications already linked to a table.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IClassificacaoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

/**
 * <b>RazÃ£o:</b> command BuscaClassificacaoParceiroPorTabelaPrecoBO
 */
public class BuscaClassificacaoParceiroPorTabelaPrecoBO implements ICommand {


    public void execute(Context contexto) throws Exception {
    
        TabelaPreco tp = (TabelaPreco)contexto.get("TABELAPRECO");
       	// The DAO is fetched by entity class and cast, because busca(TabelaPreco) is declared only
       	// on IClassificacaoParceiroDAO.
       	contexto.set("CLASSIFICACAOPARCEIROLIST", 
       		((IClassificacaoParceiroDAO)DAOFactory.getDao(ClassificacaoParceiro.class)).busca(tp));
    	
    }

    

   }
