/*
 * Base for commands that read and write a shared Context. execute(Context) stores the context and
 * then calls the subclass's execute(), so get, getUnsafe and set only work during or after that
 * call.
 */
package com.dorrotec.bo.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;

/**
 * Implementação padrão para comandos
 * 
 * 
 */
public abstract class ACommand implements ICommand {

	private Context contexto;

	public Object get(String key) {
		return contexto.get(key);
	}

	public Object getUnsafe(String key) {
		return contexto.getUnsafe(key);
	}

	public void set(String key, Object value) {
		contexto.set(key, value);
	}

	/**
	 * The DAO is looked up through DAOFactory by entity class.
	 */
	public IDAO getDao(Class clazz) throws DAOException {
		return DAOFactory.getDao(clazz);  
	}

	public abstract void execute() throws Exception;

	public void execute(Context contexto) throws Exception {
		this.contexto = contexto;
		execute();
	}
}
