/*
 * Translates a QueryObject's restriction tree into a single ICriterion when constructed, then
 * builds Searches from it. Groups are folded left to right with and/or. Leaf restrictions map by
 * type onto CriterionUtil calls, and the entity's own key field gets pk criteria. Dotted paths are
 * resolved through the join info of the entity managers, running sub-searches right away to turn
 * each joined part into an id set. IN and NOT_IN with a nested QueryObject build another parser
 * and run its search, so constructing a parser may already query storage.
 */
package com.dorrotec.dao.serialization.api.query;

import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.persistence.impl.cache.JoinType;
import com.dorrotec.persistence.impl.search.criterion.ICriterion;
import com.dorrotec.util.api.Clazz;

import java.util.List;
import java.util.Set;

public class ParseQueryObject {

    private EntityManagerFactory emf;
    /**
     * Manager of the query's root class, used by getSearch and by the transmitted criterion.
     */
    private EntityManager em;
    private QueryObject queryObject;
    private ICriterion criterion;

    public ParseQueryObject(EntityManagerFactory emf, QueryObject query) throws PersistenceException {
        this.emf = emf;
        this.em = emf.getEntityManager(query.getEntityClass());
        this.queryObject = query;
        // Parsing happens once here, and an empty root group leaves the criterion null.
        this.criterion = parseGroup(query.getEntityClass(), query.getGroup());
    }

    /**
     * Each call builds a new Search from the same stored criterion. Zero projections return
     * entities, one is applied through em, and more than one throw IllegalArgumentException.
     */
    public Search getSearch() {
        Search search = em.createSearch();

        search.add(this.criterion);

        if (queryObject.getProjections().size() > 0) {
            if (queryObject.getProjections().size() > 1) {
                throw new IllegalArgumentException("O QueryBuilder suporta apenas uma projection atualmente.");
            }
            // TODO: parse para multiplas Projecoes
            String projection = queryObject.getProjections().get(0);
            search.setProjection(projection, em);
        }

        return search;
    }

    /**
     * Folds left to right: an AND group of a, b, c gives and(and(a,b),c), and a single restriction
     * is returned unwrapped. The group type is only checked from the second element on, so a
     * one-element group of any type passes.
     */
    private ICriterion parseGroup(Class entityClass, RestrictionGroup group) throws PersistenceException {

        ICriterion result = null;

        int groupType = group.getType();
        List restrictions = group.getRestrictions();

        if (restrictions.size() == 0) {
            return null;
        }

        for (int i = 0; i < restrictions.size(); i++) {
            ICriterion criterion;
            IRestriction restriction = (IRestriction) restrictions.get(i);
            // tipos 1 (and) e 2 (or) sao grupos de restricoes
            if (restriction.getType() == IRestriction.AND || restriction.getType() == IRestriction.OR) {
                // An AND or OR entry is itself a RestrictionGroup and is parsed recursively for
                // the same entity class.
                criterion = parseGroup(entityClass, (RestrictionGroup) restriction);
            } else {
                criterion = parseRestriction(entityClass, (Restriction) restriction);
            }

            if (i == 0) {
                result = criterion;
            } else {
                if (groupType == IRestriction.AND) {
                    result = CriterionUtil.and(result, criterion);
                } else if (groupType == IRestriction.OR) {
                    result = CriterionUtil.or(result, criterion);
                } else {
                    // Reached only by a group of two or more entries whose type is neither AND nor
                    // OR.
                    throw new IllegalStateException("Algo errado acontece");
                }
            }
        }

        return result;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private ICriterion parseRestriction(Class entityClass, Restriction r) throws PersistenceException {

        // Three paths follow: the transmitted flag, a plain field of this entity (key or not), or
        // a dotted path through a join.
        String field = r.getField();

        // IS_TRANSMITTED with no field filters on the transmitted flag instead of a field.
        if (field == null && r.getType() == IRestriction.IS_TRANSMITTED) {
            // The value must be a Boolean.
            Boolean value = (Boolean) r.getValue();
            return CriterionUtil.transmitted(value, em);

        }

        int index;
        String subField, campo;

        // Splits only at the first dot; deeper segments are handled by recursion.
        index = field.indexOf('.');

        if (index == -1) {

            // The key field is named "id" plus the simple class name, for example idPedido for
            // class Pedido. It maps to pk criteria instead of a field comparison.
            if (field.equals("id" + Clazz.getSimpleName(entityClass))) {
                switch (r.getType()) {
                    case IRestriction.EQ:
                        // The value must be a Long.
                        long id = ((Long) r.getValue()).longValue();
                        return CriterionUtil.pkEq(id);
                    case IRestriction.NE:
                        id = ((Long) r.getValue()).longValue();
                        return CriterionUtil.pkNe(id);
                    // Accepts a long[], a Set, or a QueryObject that is run as its own search for
                    // its id set. Any other value breaks out to the IllegalArgumentException
                    // below.
                    case IRestriction.IN:
                        if (r.getValue() instanceof long[]) {
                            return CriterionUtil.pkIn((long[]) r.getValue());
                        }
                        else if (r.getValue() instanceof QueryObject) {
                            return CriterionUtil
                                    .pkIn(new ParseQueryObject(emf, (QueryObject) r.getValue()).getSearch().getIdSet());
                        }
                        else if (r.getValue() instanceof Set) {
                            return CriterionUtil.pkIn((Set) r.getValue());
                        }
                        break;
                    case IRestriction.NOT_IN:
                        if (r.getValue() instanceof long[]) {
                            return CriterionUtil.pkNotIn((long[]) r.getValue());
                        } else if (r.getValue() instanceof QueryObject) {
                            return CriterionUtil
                                    .pkNotIn(new ParseQueryObject(emf, (QueryObject) r.getValue()).getSearch().getIdSet());
                        } else if (r.getValue() instanceof Set) {
                            return CriterionUtil.pkNotIn((Set) r.getValue());
                        } else if (r.getValue() instanceof Long) {
                            return CriterionUtil.pkNe(((Long) r.getValue()).longValue());
                        }
                        break;
                    case IRestriction.DIVISIBLE:
                        return CriterionUtil.pkDivisible((Long) r.getValue());

                    // IS_NULL on the key field is rejected explicitly.
                    case IRestriction.IS_NULL:
                        throw new IllegalArgumentException(
                                "Não foi definida operação para o comparador " + r.getType()
                                        + ". Tente não passar ." + field
                        );

                    default:
                        break;
                }
            } else {
                // para todos os outros campos
                switch (r.getType()) {
                    // Values pass through uncast, except for the ilike and eqIgnoreCase types,
                    // which require a String. CONTAINS matches anywhere in the value and START_WITH
                    // matches the start.
                    case IRestriction.EQ:
                        return CriterionUtil.eq(field, r.getValue());
                    case IRestriction.NE:
                        return CriterionUtil.ne(field, r.getValue());
                    case IRestriction.CONTAINS:
                        return CriterionUtil.ilike(field, (String) r.getValue(), false);
                    case IRestriction.START_WITH:
                        return CriterionUtil.ilike(field, (String) r.getValue(), true);
                    case IRestriction.EQ_IGNORE_CASE:
                        return CriterionUtil.eqIgnoreCase(field, (String)r.getValue());
                    case IRestriction.IS_NULL:
                        return CriterionUtil.isNull(field);
                    case IRestriction.IS_NOT_NULL:
                        return CriterionUtil.isNotNull(field);
                    case IRestriction.GE:
                        return CriterionUtil.ge(field, r.getValue());
                    case IRestriction.GT:
                        return CriterionUtil.gt(field, r.getValue());
                    case IRestriction.LE:
                        return CriterionUtil.le(field, r.getValue());
                    case IRestriction.LT:
                        return CriterionUtil.lt(field, r.getValue());
                    case IRestriction.IN:
                        if (r.getValue() instanceof long[]) {
                            return CriterionUtil.in(field, (long[]) r.getValue());
                        } else if (r.getValue() instanceof QueryObject) {
                            return CriterionUtil.in(field,
                                    new ParseQueryObject(emf, (QueryObject) r.getValue()).getSearch().getIdSet());
                        } else if (r.getValue() instanceof Set) {
                            return CriterionUtil.in(field, (Set) r.getValue());
                        }
                    case IRestriction.NOT_IN:
                        if (r.getValue() instanceof long[]) {
                            return CriterionUtil.notIn(field, (long[]) r.getValue());
                        } else if (r.getValue() instanceof QueryObject) {
                            return CriterionUtil.notIn(field,
                                    new ParseQueryObject(emf, (QueryObject) r.getValue()).getSearch().getIdSet());
                        } else if (r.getValue() instanceof Set) {
                            return CriterionUtil.notIn(field, (Set) r.getValue());
                        }
                    default:
                        break;
                }
            }

            // Reached by any type and value combination that no case above returns for.
            throw new IllegalArgumentException("Não foi definida operação para o comparador " + r.getType());

        }

        // separa o campo ex: entidade.campo1.campo2
        // em: campo-> entidade e subField-> campo1.campo2
        subField = field.substring(index + 1);
        // coloca em campo o join ex:entidade
        campo = field.substring(0, index);

        // Uses entityClass rather than em because the recursion through joins passes the joined
        // class, whose manager must be used here.
        EntityManager entityClassManager = emf.getEntityManager(entityClass);

        // A null type means campo is not a join of this entity, which ends in the
        // PersistenceException below.
        JoinType type = entityClassManager.getEntityInfo().getType(campo);
        // verifica q existe campo no join

        if (type != null) {
            // cria uma restricao referente ao join realizado
            Restriction restriction = new Restriction(r.getType(), subField, r.getValue());

            // verifica o tipo de relacionamento
            if (type.getType() == JoinType.TYPE_NX1) {
                // TYPE_NX1: finds the ids of the joined entities matching the rest of the path, then
                // requires campo to be one of them.
                return CriterionUtil.in(campo, parseJoin(type.getEntityClass(), restriction));
            }
            else if (type.getType() == JoinType.TYPE_1XN) {
                // TYPE_1XN: searches the joined entity, projected onto fieldFilter so the id set
                // holds keys of this entity, then matches those keys.
                Search search = emf.getEntityManager(type.getEntityClass()).createSearch();
                search.setProjection(type.getFieldFilter(), entityClassManager);
                // Recurses on the joined class, so the remaining path may itself contain further
                // joins.
                search.add(parseRestriction(type.getEntityClass(), restriction));
                return CriterionUtil.pkIn(search.getIdSet());
            }
            else if (type.getType() == JoinType.TYPE_MXN) {
                Set<Long> ids2;
                // TYPE_MXN goes through the join class. When the rest of the path is the joined
                // entity's own key, its comparison is applied directly to fieldKey and the search
                // on the joined entity is skipped.
                if (subField.equals("id" + type.getEntityClass().getSimpleName())) {
                    // The join class manager is looked up by class name, unlike the other lookups,
                    // which pass a Class.
                    Search search2 = emf.getEntityManager(type.getJoinClass().getName()).createSearch();
                    search2.setProjection(type.getFieldFilter(), entityClassManager);
                    // The comparison is rebuilt on the join class's fieldKey, so key values such
                    // as IN sets apply directly to the join rows.
                    search2.add(parseRestriction(type.getJoinClass(),
                            new Restriction(r.getType(), type.getFieldKey(), r.getValue())));
                    ids2 = search2.getIdSet();
                }
                else {
                    // obtem a lista de ids que satisfazem a parte do filtro
                    Search search1 = emf.getEntityManager(type.getEntityClass()).createSearch();
                    search1.add(parseRestriction(type.getEntityClass(), restriction));
                    Set<Long> ids = search1.getIdSet();
                    // obtem a lista de ids da relacao mny to many que satisfazem os ids obtidos
                    Search search2 = emf.getEntityManager(type.getJoinClass().getName()).createSearch();
                    search2.setProjection(type.getFieldFilter(), entityClassManager);
                    // Join rows whose fieldKey is among the joined entity ids are kept, and their
                    // fieldFilter projection gives this entity's keys.
                    search2.add(CriterionUtil.in(type.getFieldKey(), ids));
                    ids2 = search2.getIdSet();
                }
                return CriterionUtil.pkIn(ids2);
            }
        }

        // Reached when campo is not a join or its relation type is none of NX1, 1XN or MXN.
        throw new PersistenceException("Campo " + campo + " não é um join válido");
    }

    // Função apenas para criar strings com valores dos ids e apresenta-las
    // portanto pode ser excluida e nao interfere na busca
    private String parseIds(long[] ids) {
        if (ids == null) {
            return "null";
        } else {
            String retorno = "[";
            for (int i = 0; i < ids.length; i++) {
                if (i > 0) {
                    retorno += ",";
                }
                retorno += ids[i];
            }
            return retorno + "]";
        }
    }

    /**
     * Parse join, ou seja, monta uma Search com relacao aos elementos referentes
     * ao join, para os elementos retornados dar um in na classe principal.
     */
    private Set<Long> parseJoin(Class type, Restriction r) throws PersistenceException {
        // Runs the sub-search right away and returns the ids of the joined entities that match;
        // the NX1 branch then matches campo against them.
        Search search = emf.getEntityManager(type).createSearch();
        search.add(parseRestriction(type, r));
        return search.getIdSet();
    }

}
