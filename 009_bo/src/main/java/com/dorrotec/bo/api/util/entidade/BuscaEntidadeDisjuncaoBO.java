package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.util.api.EntityListUtils;

import java.util.List;

/**
 * BO que seta o resultado da disjunção entre uma lista de todas as
 * <code>entity</code> do banco (que estejam ativas caso implementem
 * {@link IIdnAtivo}) e uma lista de entidades.
 * 
 */
public class BuscaEntidadeDisjuncaoBO implements ICommand {

	private Class entityClass;

	private String keyRetorno;

	private String key;

	/**
	 * Construtor.
	 * 
	 * @param entityClass
	 *            Classe da entidade
	 * @param key
	 *            Chave que conterá uma lista de <code>entity</code> para
	 *            comparação
	 * @param keyRetorno
	 *            Chave que conterá o resultado
	 */
	public BuscaEntidadeDisjuncaoBO(Class entityClass, String key, String keyRetorno) {
		this.entityClass = entityClass;
		this.keyRetorno = keyRetorno;
		this.key = key;
	}

	public BuscaEntidadeDisjuncaoBO(Class entityClass, String keyRetorno) {
		this.entityClass = entityClass;
		this.keyRetorno = keyRetorno;
		// Default key is the upper-cased simple name plus LIST, e.g. Cliente gives CLIENTELIST,
		// the key BuscaListPorClasseBO writes by default.
		this.key = Clazz.getSimpleName(entityClass).toUpperCase() + "LIST";
	}

	public void execute(Context contexto) throws Exception {
		IDAO dao = DAOFactory.getDao(entityClass);

		// Entities implementing IIdnAtivo are limited to active rows; other classes are fetched in
		// full.
		boolean temIdnAtivo = IIdnAtivo.class.isAssignableFrom(entityClass);
		List list = temIdnAtivo ? dao.getListAtivos() : dao.getList();

		List filtro = (List) contexto.get(key);
		// The stored result is the disjunction, as computed by EntityListUtils.disjuncao, between
		// the database list and the list under key.
		List entidadeList = EntityListUtils.disjuncao(list, filtro);

		contexto.set(keyRetorno, entidadeList);

	}

}
