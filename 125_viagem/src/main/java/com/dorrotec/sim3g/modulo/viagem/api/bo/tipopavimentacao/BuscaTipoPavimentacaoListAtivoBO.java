package com.dorrotec.sim3g.modulo.viagem.api.bo.tipopavimentacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoPavimentacaoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;

/**
 * Tem por finalidade buscar a lista de todos os tipos de pavimentação ativos, ou seja, que não foram excluídos
 * logicamente.
 * <p>
 * 
 * Entradas: <br>
 * 
 * Nenhum...<br>
 * 
 * Saídas: <br>
 * 
 * TIPOPAVIMENTACAOLIST - Lista contendo os tipos de pavimentações ativos. <br>
 * <p>
 */
public class BuscaTipoPavimentacaoListAtivoBO implements ICommand {

	/**
	 * Tem por finalidade buscar a lista de todos os tipos de pavimentação ativos, ou seja, que não foram excluídos
	 * logicamente.
	 * <p>
	 * 
	 * Entradas: <br>
	 * 
	 * Nenhum...<br>
	 * 
	 * Saídas: <br>
	 * 
	 * TIPOPAVIMENTACAOLIST - Lista contendo os tipos de pavimentações ativos. <br>
	 * <p>
	 */
	public void execute(Context contexto) throws Exception {

        IDAOFactoryService fcty = DAOFactory.getFactory();

        // buscaAtivos leaves out types that were logically deleted. BuscaTipoPavimentacaoListBO
        // writes the same TIPOPAVIMENTACAOLIST key with every type, so whichever of the two runs
        // later replaces the other's list.
        contexto.set("TIPOPAVIMENTACAOLIST",
                ((ITipoPavimentacaoDAO) fcty.getDaoByEntity(TipoPavimentacao.class)).buscaAtivos());
	}
}
