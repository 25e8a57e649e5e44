package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ISafraDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.List;

/**
 * Retorna a lista de Safra ja cadastrado no sistema 
 * de acordo com a descricao informada.
 * 
 * <b>Service Interface:</b> 
 * <br> [Contexto de Entrada]
 * <br> Chave: DESCRICAO Valor: Nome no formato String que representa a descrição de uma safra
 * <br> [Contexto de Saida]
 * <br> Chave: SAFRALIST Valor: lista de Safra encontrada
 * <br><br>
 * <b>Tratamento de Erro:</b> 
 * <br> Nenhum.
 * <br><br>
 * <b>DAOs utilizados:</b> 
 * <br> - ISafraDAO
 */
public class BuscaSafraListPorDescricaoBO implements ICommand 
{
	public void execute(Context contexto) throws Exception 
	{
		String descricao = (String) contexto.get("DESCRICAO");
		
		ISafraDAO dao = (ISafraDAO) DAOFactory.getDao(Safra.class);
		Boolean iniciaCom = (Boolean) contexto.get("INICIACOM");
		
		// A missing INICIACOM defaults to false before the query.
		if(iniciaCom == null) 		
			iniciaCom = new Boolean(false);
		
		// ATIVOS gets no default and reaches the DAO exactly as read.
		List<?> safras = dao.busca(descricao, (Boolean) contexto.get("ATIVOS"), iniciaCom);
		
		contexto.set("SAFRALIST", safras);
	}

}
