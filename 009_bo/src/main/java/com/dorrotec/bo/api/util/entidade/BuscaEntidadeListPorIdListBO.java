/*
 * Loads one entity per non-null id in the IDLIST array with findByPk and stores them, in array
 * order, as a list.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * Busca as entidades da classe informada para cada id do array do contexto.
 * 
 */
public class BuscaEntidadeListPorIdListBO implements ICommand {

	private Class classe;

	public BuscaEntidadeListPorIdListBO(Class classe) {
		this.classe = classe;
	}

	@Override
	public void execute(Context contexto) throws Exception {
		Long[] ids = (Long[]) contexto.get("IDLIST");
		String chave = (String) contexto.getUnsafe("CHAVE");
		List retorno = new ArrayList(0);
		if (ids != null) {
			IDAO dao = DAOFactory.getDao(classe);
			for (int i = 0; i < ids.length; i++) {
				Long id = ids[i];
				// Null slots are skipped, so [5, null, 7] yields two entities.
				if (id != null) {
					retorno.add(dao.findByPk(id.longValue()));
				}
			}
			if (chave == null) {
				chave = classe.getSimpleName().toUpperCase() + "LIST";
			}
		}
		// With IDLIST null, a result is written only when CHAVE is given, and then it is an empty
		// list.
		if (chave != null) {
			contexto.set(chave, retorno);
		}
	}
}
