/*
 * Loads the entities of a class for a list of primary keys with the DAO's findByPkList and stores
 * the result under chaveRetorno, by default the upper-cased Clazz.getSimpleName plus LIST. An
 * empty result for a non-empty key list throws DAOException unless setIgnorarExcecao(true) was
 * called, in which case a warning goes to standard error and the empty or null result is still
 * stored.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.util.api.Clazz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Busca a lista de entidades da classe informada a partir de uma lista de ids.
 * 
 */

public class BuscaListPorClasseEIdBO implements ICommand {

	/**
	 * Set by setIgnorarCache; when true, the DAO's limparCahe runs before each lookup.
	 */
	private boolean idnLimparCache;

	private boolean ignorarExcecao;

	private Class classe;

	private List lstPKs;

	private String chaveRetorno;

	public BuscaListPorClasseEIdBO(Class classe, Long[] arrayPKs) {
		this(classe, arrayPKs, Clazz.getSimpleName(classe).toUpperCase() + "LIST");
	}

	public BuscaListPorClasseEIdBO(Class classe, long[] lstPKs) {
		this(classe, lstPKs, Clazz.getSimpleName(classe).toUpperCase() + "LIST");
	}

	/**
	 * Each primitive id is boxed into a new list; the Long[] variant below treats a null array as
	 * an empty list.
	 */
	public BuscaListPorClasseEIdBO(Class classe, long[] arrayPKs, String retorno) {
		this.lstPKs = new ArrayList();
		for (int i = 0; i < arrayPKs.length; i++) {
			this.lstPKs.add(new Long(arrayPKs[i]));
		}
		this.classe = classe;
		this.chaveRetorno = retorno;
	}

	public BuscaListPorClasseEIdBO(Class classe, Long[] arrayPKs, String retorno) {
		this.lstPKs = new ArrayList();
		if (arrayPKs != null) {
			Collections.addAll(this.lstPKs, arrayPKs);
		}
		this.classe = classe;
		this.chaveRetorno = retorno;
	}

	public BuscaListPorClasseEIdBO(Class classe, List lstPKs) {
		this(classe, lstPKs, Clazz.getSimpleName(classe).toUpperCase() + "LIST");
	}

	/**
	 * This list is kept as given, so the null removal in executeConsulta changes the caller's
	 * list.
	 */
	public BuscaListPorClasseEIdBO(Class classe, List lstPKs, String retorno) {
		this.classe = classe;
		this.lstPKs = lstPKs;
		this.chaveRetorno = retorno;
	}

	public void setIgnorarExcecao(boolean ignorarExcecao) {
		this.ignorarExcecao = ignorarExcecao;
	}

	public void execute(Context contexto) throws Exception {
		List result = executeConsulta(classe, lstPKs, idnLimparCache);
		// The size check runs after executeConsulta removed a null, so a key list of just [null]
		// ends with size 0 and never throws.
		if ((result == null || result.size() == 0) && lstPKs.size() > 0) {
			if (!ignorarExcecao) {
				throw new DAOException("A lista não pode ser nula ou vazia.\n" + "Não foram encontrados os objetos para a entidade " + classe.getSimpleName() + "  " + lstPKs.size());
			} else {
				System.err.println("WARNING: BuscaListPorClasseEIdBO - tentou recuperar ids inexistentes, " + "isso pode acontecer na sync quando o registro foi apagado entre a etapa de filtragem e a de geração de dats. " + "Isso não deve causar problemas.\n" + "Não foram encontrados os objetos para a entidade " + classe.getSimpleName() + " Qtde de ids não encontrados: " + lstPKs.size());
			}
		}
		contexto.set(chaveRetorno, result);
	}

	protected List executeConsulta(Class classe, List lstPKs, boolean idnLimparCache) throws Exception {
		IDAO dao = DAOFactory.getDao(classe);
		// List.remove(Object) drops only the first null entry; [3, null, 4] becomes [3, 4].
		lstPKs.remove(null);
		if (idnLimparCache) {
			dao.limparCahe();
		}
		return dao.findByPkList(lstPKs);
	}

	public void setIgnorarCache(boolean limparCache) {
		this.idnLimparCache = limparCache;
	}

}
