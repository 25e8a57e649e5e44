/*
 * Runs the DAO's buscaPorEntidadeList for the class in CLASSEBUSCADA, passing the ENTIDADELIST
 * list and the NOMEPROPRIEDADE property name, and stores the result.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public class BuscaEntidadeListPorEntidadeListBO implements ICommand {
	
	/**
	 * Context key for the result; ENTIDADELISTRETORNO unless the constructor is given another.
	 */
	private String chaveRetorno;
	
	public BuscaEntidadeListPorEntidadeListBO() {
		this.chaveRetorno = "ENTIDADELISTRETORNO";
	}

	public BuscaEntidadeListPorEntidadeListBO(String chaveRetorno) {
		this.chaveRetorno = chaveRetorno;
	}

	public void execute(Context contexto) throws Exception {
		Class classeBuscada = (Class) contexto.get("CLASSEBUSCADA");
		List entidadeList = (List) contexto.get("ENTIDADELIST");
		String nomePropriedade = (String) contexto.get("NOMEPROPRIEDADE");

		List resultado = busca(classeBuscada, entidadeList, nomePropriedade);
		contexto.set(chaveRetorno, resultado);
	}

	/**
	 * Static, so it can be called without a Context; execute is this call plus reading the three
	 * input keys and writing the result.
	 */
	public static List busca(Class classeBuscada, List entidadeList, String nomePropriedade) throws DAOException {
		IDAO dao = DAOFactory.getDao(classeBuscada);
		return dao.buscaPorEntidadeList(entidadeList, nomePropriedade);
	}
}
