package com.dorrotec.dao.api.queryobject;

import com.dorrotec.dao.api.exception.QueryRestrictionGroupException;
import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Grupo de filtros. Sua necessidade é devido possibilitar que alguns filtros sejam agrupados corretamente em uma query.<br/>
 * Caso necessário, utilize o método {@link #add(IRestriction)} para adicionar um {@link IRestriction}. Este pode ser um grupo ou uma restrição (filtro).
 */
public class RestrictionGroup implements IRestriction {
	/**
	 * Keeps insertion order and allows duplicates; holds Restriction and RestrictionGroup items
	 * alike.
	 */
	private List restrictions = new ArrayList();
	private int groupType;
	
	/** Este construtor serve para criar um grupo que faz a AND ou OR dos filtros.
	 * 
	 * @param groupType Pode valor {@link #AND} ou {@link #OR}.
	 */
	public RestrictionGroup( final int groupType) {		
		this.groupType = groupType;
	}

	/** Tipo de agregação (or ou and) dos filtros adicionados a este grupo.
	 * @see QueryObject#getGroup()
	 */
	public int getType() {
		return groupType;
	}
	
	/** Adiciona um novo {@link IRestriction} neste grupo para fazer parte do filtro da query associada a este grupo. */
	public void add(final IRestriction r) {
		// The check runs only for AND groups, and only when either system property is set,
		// whatever its value. It runs before the append, so it compares only with items already in
		// the list.
		if(groupType == AND && (System.getProperty("sim3g.debug")!=null || System.getProperty("sim3g.debug.show_sql")!=null) ){
			searchProblem(r);
		}
		restrictions.add(r);
	}

	private void searchProblem(final IRestriction r) {
		try {
			if(r instanceof Restriction){
				final Restriction restriction = (Restriction)r;
				final Object object = restriction.getValue();
				if(object instanceof QueryObject){
					final QueryObject queryObject = (QueryObject)object;
					int count = 0;
					String entityClassName = null;
					for (int i = 0; i < restrictions.size(); i++) {
						final Object restrictionItem = restrictions.get(i);
						if(restrictionItem instanceof Restriction){
							final Restriction otherRestriction = (Restriction)restrictionItem;
							final Object otherValue = otherRestriction.getValue();
							if(otherValue instanceof QueryObject){
								final QueryObject otherQueryObject = (QueryObject)otherValue;
								final Class entityClass = queryObject.getEntityClass();
								final Class otherEntityClass = otherQueryObject.getEntityClass();
								final boolean assignable = entityClass.isAssignableFrom(otherEntityClass);
								if(assignable) {
									count++;
									entityClassName = entityClass.getSimpleName();
								}
							}
						}
					}
					// Exactly one earlier sub-query of an assignable entity class means this add
					// is the second one, and only then is a warning logged.
					if(count == 1){
						final String message = String.format("[SQL] %s: Foi identificado uma utilização ERRADA do query builder, onde foi adicionada mais de uma SUB-QUERY do mesmo tipo para uma determinada query pai. Neste caso as query filhas adicionadas indevidamente são do tipo %s. Mais informações em: %s.",entityClassName,entityClassName,"http://wiki.example:82/index.php/QueryBuilder:_Bug_do_IN");
						Throwable t = null;
						final Logger logger = Log.getLogger(getClass());
						// The exception is attached only under sim3g.debug; with show_sql alone,
						// the warning is logged without a stack trace.
						if(System.getProperty("sim3g.debug")!=null){
							t = new QueryRestrictionGroupException("Foram adicionadoas várias buscas em tabelas filhas, cada uma destas buscas com seus filtros. Para corrigir utilize apenas uma busca na tabela filha com vários filtros. Ou seja, junte todos os filtros em uma só busca.");
						}
						logger.warn(message, t);
					}
				}
			}
		} catch (final Throwable t) {
			// Every failure of the check is swallowed, so diagnostics never stop the restriction
			// from being added.
			t.printStackTrace();
		}
	}

	/** Retorna uma lista de todos os {@link IRestriction}, incluindo os grupos ({@link RestrictionGroup}) e filtros ({@link Restriction}) adicionados a este grupo de filtros. */
	public List getRestrictions() {
		// Returns the live list, so callers can change the group through it.
		return restrictions;
	}
	
	/** Remove todos os filtros atuais adicionados neste grupo de filtros. */
	public void clear() {
		restrictions.clear();
	}

}
