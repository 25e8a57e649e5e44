package com.dorrotec.util.api.persistence;

import com.dorrotec.util.api.lang.Validate;

import java.util.HashMap;
import java.util.Map;

/**
 * API para auxilio do sistema de cache 
 * Manter apenas a referencia se uma entidade e ou tabela do banco de dados e auditada ou nao
 * Tem a finalidade de validar se existe algum trigger de acoes no banco de dados ao realizar
 * criacao, atualizacao e exclusao de uma tabela, e validar se determinado objeto (entidade)
 * esta relacionado a alguma referencia de acao ao executar as operacoes de banco de dados
 */
public class AuditedCache {
	/*
	 * Lista discriminando as tabelas e/ou entidades que possuem triggers de acoes ativadas no banco de dados
	 */
	protected static final Map<String, Boolean> audited = new HashMap<String, Boolean>();
	
	/**
	 * Verificar se determinada entidade/tabela possui triggers de acoes no banco de dados
	 * 
	 * @param clazz
	 * 	referencia a entidade do sistema
	 * @return
	 * 	true, se a entidade for referencia de uma tabela 'trigada', false para valores contrarios
	 */
	public static Boolean isAudited(Class<?> clazz) {
		Validate.notNull(clazz);
		// Keys are stored upper-cased, so the simple class name is upper-cased before lookup. A
		// name missing from the map counts as not audited, and classes with the same simple name
		// share one entry.
		return (audited.containsKey(clazz.getSimpleName().toUpperCase()) 
				&& audited.get(clazz.getSimpleName().toUpperCase()));
	}
	
	/**
	 * Atualizar rapidamente uma tabela/entidade, se ela possui ou nao ativos acoes de triggers no banco de dados
	 *  
	 * @param table
	 * 	nome da tabela/entidade a se referenciar
	 * @param audited
	 * 	se a tabela esta 'trigada' em acoes
	 */
	public static void setAudited(String table, Boolean audited) {
		Validate.notNull(table);
		Validate.notNull(audited);
		// Upper-casing here lets isAudited match regardless of how the table name was spelled.
		AuditedCache.audited.put(table.toUpperCase(), audited);
	}
	
	/**
	 * Atualizar e redefinir as informacoes no cache referente a acoes trigadas no banco de dados
	 * 
	 * @param map
	 * 	mapeamento das tabelas e/ou entidades referentes ao banco de dados
	 */
	public static void refreshAllAudited(Map<String, Boolean> map) {
		Validate.notNull(map);
		// The cache is cleared first, so names missing from map are dropped. A null key or value
		// met in the loop throws and leaves only the entries copied before it.
		audited.clear();
		for (Map.Entry<String, Boolean> entry : map.entrySet()) {
			Validate.notNull(entry.getKey());
			Validate.notNull(entry.getValue());
			audited.put(entry.getKey().toUpperCase(), entry.getValue());
		}
	}
}
