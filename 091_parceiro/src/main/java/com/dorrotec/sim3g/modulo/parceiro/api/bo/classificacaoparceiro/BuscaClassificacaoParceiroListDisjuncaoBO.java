/*
 * Command that applies EntityListUtils.disjuncao to all active partner classifications and to the
 * list stored in the context under CLASSIFICACAOPARCEIROLIST. It writes the result under a context
 * key chosen when the command is constructed.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.classificacaoparceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.util.api.EntityListUtils;

import java.util.List;

public class BuscaClassificacaoParceiroListDisjuncaoBO implements ICommand {
	
	/**
	 * Context key where the result is written; it is fixed for the life of the instance.
	 */
	private String key;
	
	public BuscaClassificacaoParceiroListDisjuncaoBO(String key){
		this.key = key;
	}

	public void execute(Context contexto) throws Exception {
		
		List classificacoes = (List)contexto.get("CLASSIFICACAOPARCEIROLIST");
		IDAO dao = DAOFactory.getDao(ClassificacaoParceiro.class);
		List ativos = dao.getListAtivos();
		
		contexto.set(this.key, EntityListUtils.disjuncao(ativos, classificacoes));
		
	}

}
