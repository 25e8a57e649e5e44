package com.dorrotec.sim3g.modulo.viagem.api.bo.tipopavimentacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoPavimentacaoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;

import java.util.List;

/**
 * Tem por finalidade pesquisar todos os Tipos de Pavimentação independente se estão atiovos ou inativos.
 * <p> 
 *
 * Entradas: <br>
 * 
 * Nenhum... <br>
 * 
 * Saídas: <br>
 * 
 * TIPOPAVIMENTACAOLIST - Lista contendo os Tipo de Pavimentação. <br>
 * <p>
 * 
 */
public class BuscaTipoPavimentacaoListBO implements ICommand {

    /**
     * Tem por finalidade pesquisar todos os Tipos de Pavimentação independente se estão atiovos ou inativos.
     * <p> 
     *
     * Entradas: <br>
     * 
     * Nenhum... <br>
     * 
     * Saídas: <br>
     * 
     * TIPOPAVIMENTACAOLIST - Lista contendo os Tipo de Pavimentação. <br>
     * <p>
     * 
     */
	public void execute(Context contexto) throws Exception {

        //Obtém os DAO de TipoPavimentacao, via DAOFactory
        IDAOFactoryService factory = DAOFactory.getFactory();
        // getList returns active and inactive types alike. BuscaTipoPavimentacaoListAtivoBO fills
        // the same TIPOPAVIMENTACAOLIST key with active types only, so running both in one context
        // keeps only the later result.
        ITipoPavimentacaoDAO dao = (ITipoPavimentacaoDAO) factory.getDaoByEntity(TipoPavimentacao.class);
        
        //Obtém a lista de todos os Tipos de Pavimentação
        List tipoPavimentacaoList = dao.getList();
        
        //Adiciona a lista ao Context
        contexto.set("TIPOPAVIMENTACAOLIST", tipoPavimentacaoList);
	}
}
