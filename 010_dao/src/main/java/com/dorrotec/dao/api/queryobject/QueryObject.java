package com.dorrotec.dao.api.queryobject;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe que contém algumas informações sobre uma query, paginação, classe de uma entidade, filtros (grupo de {@link Restriction}), projections e ordenações.</br>
 * Os grupos de restrições são representados por objetos do tipo {@link RestrictionGroup}.</br>
 * Cada projection representa o NOME de um campo da entidade associada a esta query (vide atributo {@link #entityClass}). </br>
 * Um exmplo com multiplos campos projetados seria: "estacao.usuario".
 * Ordenação é representada pela classe {@link QueryOrder}.
 */
public class QueryObject {

	private List<String> projections = new ArrayList<String>();
	/**
	 * -1 is the value until setFirstResult or setMaxResults is called; neither setter checks the
	 * range.
	 */
	private int firstResult = -1;
	private int maxResults = -1;
	private boolean distinct = false;

	/** Atributo de ordenação. */
	private QueryOrder order = null;

	private RestrictionGroup group;
	private Class entityClass;

	/** Neste construtor, o grupo de restrições (se omitido), criado por implicitamente será do tipo "AND", ou seja, por default, todos ou grupos de restrições adicionados ao grupo serão concatenados por AND.
	 * 
	 * @param entityClass Classe da entidade associada a esta query.
	 * @param group Grupo de restrições a ser associado a esta query.
	 */
	public QueryObject(final Class entityClass, final RestrictionGroup group) {
		// Only entity classes implementing IPrimaryKey are accepted; any other class gets
		// IllegalArgumentException, and a null class fails with NullPointerException.
		if(!IPrimaryKey.class.isAssignableFrom(entityClass)) throw new IllegalArgumentException("A classe deve implementar IPrimaryKey");

		// The group is stored as given, so the two-argument constructor can leave it null.
		this.group = group;
		this.entityClass = entityClass;
	}

	public QueryObject(final Class entityClass) {
		// Starts with an empty AND group, so every restriction added later is joined by AND.
		this(entityClass, new RestrictionGroup(IRestriction.AND) );
	}

	public QueryObject(final Class entityClass, final RestrictionGroup group, final List<String> projections) {
		this(entityClass, group);
		// The caller's list object replaces the default one, so addProjection writes into that
		// same list. A null list makes addProjection throw NullPointerException.
		this.projections = projections;
	}


	/** Retorna a classe da entidade associada a esta query. */
	public Class getEntityClass() {
		return entityClass;
	}

	/** Retorna o grupo de restrições aplicado a esta query. */
	public RestrictionGroup getGroup() {
		return group;
	}

	/** Adiciona nome de um campo da entidade associada a esta query cujo o conteúdo será devolvido no conjunto de {@link IPrimaryKey} retornado. */
	public void addProjection(final String propertyName) {
		projections.add(propertyName );
	}

	/** Retorna os nomes dos campos da entidade associada a esta query cujo o conteúdo será devolvido no conjunto de {@link IPrimaryKey} retornado. */
	public List<String> getProjections() {
		// Returns the live list; changes made through it change this query.
		return projections;
	}

	/** Número máximo de linhas retornadas no resultado. */
	public int getMaxResults() {
		return maxResults;
	}

	/** Número máximo de linhas retornadas no resultado. */
	public void setMaxResults(final int maxResults) {
		this.maxResults = maxResults;
	}

	/** Índice da linha inicial do paginamento da query, ou seja, a partir de qual posição da sequencia de retornos da query, entregar o resultado para o método.
	 */
	public void setFirstResult(final int firstResult) {
		this.firstResult = firstResult;
	}

	/** Retorna o índice da linha inicial do paginamento da query, ou seja, a partir de qual posição da sequencia de retornos da query, entregar o resultado para o método.
	 * @see #setFirstResult(int)
	 */
	public int getFirstResult() {
		return firstResult;
	}

	/**
	 * Indica se a query deve retornar apenas resultados distintos.
	 */
	public boolean isDistinct() {
		return distinct;
	}

	public void setDistinct(final boolean distinct) {
		this.distinct = distinct;
	}

	/** Método que define a ordenação desta query.
	 * 
	 * @param order
	 */
	public void setOrder(final QueryOrder order) {
		this.order = order;
	}

	/** Método que retorna a ordenação desta query.
	 * 
	 */
	public QueryOrder getOrder() {
		return order;
	}

}
