/*
 * Loads one entity by class name and id through getDaoByEntity and stores it in the context.
 * Fields left null by the constructor come from CLASSE, ID and CHAVERETORNO at execute time, and
 * the key falls back to OBJETO.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.Clazz;

/**
 * Classe generica utilizada para buscar uma entidade pelo nome da classe e
 * o id.
 * 
 */
public class BuscaEntidadePorClasseEIdBO implements ICommand {

	private Long id = null;

	private String chaveRetorno = null;

	private String classe = null;

	public BuscaEntidadePorClasseEIdBO() {
	}

	public BuscaEntidadePorClasseEIdBO(Long id, String classe, String chaveRetorno) {
		this.id = id;
		this.classe = classe;
		this.chaveRetorno = chaveRetorno;
	}

	public BuscaEntidadePorClasseEIdBO(Long id, String classe) {
		// The result key is the upper-cased class name, for example Cliente gives CLIENTE.
		this(id, classe, classe.toUpperCase());
	}

	public BuscaEntidadePorClasseEIdBO(Long id, Class classe, String chaveRetorno) {
		this(id, Clazz.getSimpleName(classe), chaveRetorno);
	}

	public BuscaEntidadePorClasseEIdBO(Long id, Class classe) {
		this(id, Clazz.getSimpleName(classe));
	}

	public void execute(Context contexto) throws Exception {

		// Context values are kept in these fields, so later runs of the same instance reuse them.
		if (classe == null) {
			classe = (String) contexto.get("CLASSE");
		}
		if (id == null) {
			id = (Long) contexto.getUnsafe("ID");
		}
		if (chaveRetorno == null) {
			chaveRetorno = (String) contexto.getUnsafe("CHAVERETORNO");
			chaveRetorno = (chaveRetorno == null ? "OBJETO" : chaveRetorno);
		}

		IPrimaryKey key = null;
		// A null id skips the lookup and stores null under the key.
		if(id!=null) {
			key = DAOFactory.getFactory().getDaoByEntity(classe).findByPk(id.longValue());
		}
		contexto.set(chaveRetorno, key);
	}
}
