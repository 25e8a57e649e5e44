package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IDAOFactoryService;

import java.util.List;

/**
 * Este BO deve ser utilizado para buscar uma lista de entidades generica
 * através de uma descricao, podendo ou nao entrar como parametro se a busca
 * desejada ser uma lista de entidades que inicie com a descricao, e tambem tem
 * como parametro a chave do retorno
 * 
 */

public class BuscaEntidadePorClasseDescricaoIniciaComBO implements ICommand {

	private String chaveRetorno = null;

	private Boolean iniciaCom = null;

	private Class classe = null;

	private String descricao = null;

	/**
	 * iniciaCom goes straight to the DAO; a null passed here is not turned into false.
	 */
	public BuscaEntidadePorClasseDescricaoIniciaComBO(Class classe,
			String descricao, String chaveRetorno, Boolean iniciaCom) {
		this.classe = classe;
		this.descricao = descricao;
		this.chaveRetorno = chaveRetorno;
		this.iniciaCom = iniciaCom;
	}

	public BuscaEntidadePorClasseDescricaoIniciaComBO(Class classe,
			String descricao, String chaveRetorno) {
		this(classe, descricao, chaveRetorno, new Boolean(false));
	}

	public BuscaEntidadePorClasseDescricaoIniciaComBO(Class classe,
			String descricao) {
		// The empty key given here is replaced right after by the derived key.
		this(classe, descricao, "", new Boolean(false));
		chaveRetorno = buildChaveRetorno(classe);
	}

	/**
	 * Upper-cased simple name plus LIST, e.g. Cliente gives CLIENTELIST.
	 */
	private String buildChaveRetorno(Class classe) {
		String retorno = classe.getSimpleName();
		retorno = retorno.toUpperCase();
		retorno = retorno.concat("LIST");
		return retorno;
	}

	/**
	 * Class, description and iniciaCom are fixed at construction; the context is only written to.
	 */
	public void execute(Context ctx) throws Exception {
		IDAOFactoryService fack = DAOFactory.getFactory();
		IDAO dao = fack.getDaoByEntity(this.classe);
		List rstList = dao.busca(this.descricao, this.iniciaCom);
		ctx.set(chaveRetorno, rstList);
	}
}
