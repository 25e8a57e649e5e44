/*
 * Reads the entity stored in the context under one key and asks the DAO for that entity's class
 * whether it has been transmitted. The answer is written back to the context as a Boolean under a
 * second key.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.Clazz;

public class VerificaEntidadeTransmitidaBO implements ICommand {

	private String chaveEntidade;

	private String chaveRetorno;

	public VerificaEntidadeTransmitidaBO(String chave, String chaveRetorno) {
		this.chaveEntidade = chave;
		this.chaveRetorno = chaveRetorno;
	}

	public VerificaEntidadeTransmitidaBO(String chave) {
		// With no return key given, the result is stored under "ENTIDADETRANSMITIDA".
		this(chave, "ENTIDADETRANSMITIDA");
	}

	public void execute(Context contexto) throws Exception {
		IPrimaryKey entidade = (IPrimaryKey) contexto.get(this.chaveEntidade);
		boolean isTransmitida = isTransmitida(entidade);
		contexto.set(this.chaveRetorno, new Boolean(isTransmitida));
	}
	
	public static boolean isTransmitida(IPrimaryKey entidade) throws Exception {
		Class classe = Clazz.getEntityClass(entidade);
		return DAOFactory.getDao(classe).isTransmitida(entidade);
	} 
	
}
