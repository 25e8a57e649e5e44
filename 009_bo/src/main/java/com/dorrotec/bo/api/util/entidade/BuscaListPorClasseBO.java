/*
 * Loads all entities of a class, or only the active ones when ativos is true, and stores the list
 * under chaveRetorno.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.util.api.Clazz;

import java.util.List;

/**
 * Busca todos os itens da classe especificada; somente os ativos quando
 * ativos for true. Exemplo uso:
 * ICommand bo = new BuscaListPorClasseBO(Cliente.class);
 * 
 */

public class BuscaListPorClasseBO implements ICommand {

	private boolean ativos = false;

	private Class classe;

	private String chaveRetorno;

	public BuscaListPorClasseBO(Class classe, String retorno) {

		this.classe = classe;
		this.chaveRetorno = retorno;
	}

	public BuscaListPorClasseBO(Class classe, String retorno, boolean ativos) {

		this(classe, retorno);
		this.ativos = ativos;

	}

	public BuscaListPorClasseBO(Class classe) {
		// Default key is the Clazz.getSimpleName result upper-cased plus LIST, e.g. CLIENTELIST
		// for Cliente.
		this(classe, Clazz.getSimpleName(classe).toUpperCase() + "LIST");

	}

	public BuscaListPorClasseBO(Class classe, boolean ativos) {
		// The flag is assigned after the chained constructor, which leaves it false.
		this(classe);
		this.ativos = ativos;

	}

	public void execute(Context contexto) throws Exception {

		IDAO dao = DAOFactory.getDao(classe);
		// getListAtivos is used only when ativos is true; the default is every row via getList.
		List list = (ativos ? dao.getListAtivos() : dao.getList());
		contexto.set(chaveRetorno, list);
	}
}
