/*
 * Collects restrictions for one entity class into a root RestrictionGroup, joined by AND unless
 * the constructor is given another operator. It turns them into a QueryObject that is run through
 * the DAO DAOFactory returns for that class. Filter methods append Restrictions or nested groups
 * and return this cast to T, so subclasses keep their own type while chaining. Projection, paging,
 * order and distinct live in fields and are copied onto a new QueryObject on each getQueryObject
 * call, after setInitialRestrictions has run once. The builder is not reset by running a query, so
 * restrictions and settings carry over to later calls until clear.
 */
package com.dorrotec.dao.api.querybuilder;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * T is the concrete builder type the chaining methods cast this to; the cast is unchecked, so T
 * should be this class or a subclass of the actual instance.
 */
public class QueryBuilder<T extends IQueryBuilder> implements IQueryBuilder {

	/**
	 * Holds a single projection; addProjection overwrites it, and a null or blank value means none
	 * is put on the QueryObject.
	 */
	protected String projection;
	/**
	 * -1 means unset: getQueryObject copies firstResult and maxResults only when they are 0 or
	 * more.
	 */
	private int firstResult = -1;
	private int maxResults = -1;
	private boolean distinct = false;
	private QueryOrder order = null;
	/**
	 * Makes setInitialRestrictions run once per builder, and once more after each clear.
	 */
	private boolean isInitialRestriction = false;

	protected Class<?> entityClass;

	protected RestrictionGroup group;

	/**
	 * restricao is the operator joining the root group's members, such as IRestriction.AND or
	 * IRestriction.OR.
	 */
	public QueryBuilder(Class<?> entityClass, int restricao) {
		this.entityClass = entityClass;
		group = new RestrictionGroup(restricao);
	}

	public QueryBuilder(Class<?> entityClass) {
		// The group's restricao defaults to AND.
		this(entityClass, IRestriction.AND);
	}

	@Override
	@SuppressWarnings("unchecked")
	public T somenteAtivos() {
		// Filters on idnAtivo equal to 1, so it inherits idnAtivo's check that the entity
		// implements IIdnAtivo.
		return idnAtivo((byte) 1);
	}

	@Override
	@SuppressWarnings("unchecked")
	public T idnPadrao(Byte idnPadrao) {
		if (!IIdnPadrao.class.isAssignableFrom(entityClass)) {
			throw new IllegalArgumentException("A classe " + entityClass.getSimpleName() + " deve implementar IIdnPadrao");
		}
		// A null idnPadrao throws NullPointerException at byteValue, whereas idnAtivo skips null.
		group.add(new Restriction(IRestriction.EQ, "idnPadrao", idnPadrao.byteValue()));
		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T descricao(String descricao, Boolean iniciaCom) {
		if (!IDescricao.class.isAssignableFrom(entityClass)) {
			throw new IllegalArgumentException("A classe " + entityClass.getSimpleName() + " deve implementar IDescricao");
		}
		// Null or whitespace-only text adds no restriction, so an empty search leaves descricao
		// unfiltered; the interface check above still runs first.
		if (descricao != null && !descricao.trim().equals("")) {
			field("descricao", descricao, iniciaCom);
		}

		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T descricao(String field, String descricao, Boolean iniciaCom) {
		if (descricao != null && !descricao.trim().equals("")) {
			field(field, descricao, iniciaCom);
		}

		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T codigo(String codigo, Boolean iniciaCom) {
		if (!ICodigo.class.isAssignableFrom(entityClass)) {
			throw new IllegalArgumentException("A classe " + entityClass.getSimpleName() + " deve implementar ICodigo");
		}
		// Unlike descricao, a null or blank codigo still adds a restriction.
		field("codigo", codigo, iniciaCom);

		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T field(String field, String termo, Boolean iniciaCom) {
		// iniciaCom is unboxed here, so null throws NullPointerException; true gives START_WITH
		// and false gives CONTAINS.
		if (iniciaCom) {
			group.add(new Restriction(IRestriction.START_WITH, field, termo));
		} else {
			group.add(new Restriction(IRestriction.CONTAINS, field, termo));
		}
		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T fieldEQ(String field, String termo) {
		group.add(new Restriction(IRestriction.EQ, field, termo));
		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T fieldGE(String field, Object value) {
		group.add(new Restriction(IRestriction.GE, field, value));
		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T fieldGT(String field, Object value) {
		group.add(new Restriction(IRestriction.GT, field, value));
		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T fieldLE(String field, Object value) {
		group.add(new Restriction(IRestriction.LE, field, value));
		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T fieldLT(String field, Object value) {
		group.add(new Restriction(IRestriction.LT, field, value));
		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T fieldNE(String field, Long termo) {
		group.add(new Restriction(IRestriction.NE, field, termo));
		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T fieldNE(String field, String termo) {
		group.add(new Restriction(IRestriction.NE, field, termo));
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T fieldIsNotNul(String field) {
		group.add(new Restriction(IRestriction.IS_NOT_NULL, field, null));
		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T fieldIsNull(String field) {
		group.add(new Restriction(IRestriction.IS_NULL, field, null));
		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T fieldByObject(String field, Object termo) {
		// Only String, BigDecimal, Long and Byte add an EQ restriction; null or any other type,
		// such as an Integer, adds nothing and raises no error.
		if (termo != null) {
			if (termo instanceof String) {
				group.add(new Restriction(IRestriction.EQ, field, (String) termo));
			} else if (termo instanceof BigDecimal) {
				group.add(new Restriction(IRestriction.EQ, field, (BigDecimal) termo));
			} else if (termo instanceof Long) {
				group.add(new Restriction(IRestriction.EQ, field, (Long) termo));
			} else if (termo instanceof Byte) {
				group.add(new Restriction(IRestriction.EQ, field, (Byte) termo));
			}
		}
		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T field(String field, Long pk) {
		group.add(new Restriction(IRestriction.EQ, field, pk));
		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T in(String field, Set<Long> pks) {
		group.add(new Restriction(IRestriction.IN, field, pks));
		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T fieldIN(String field, Set<String> values) {
		// Values become case-insensitive equalities OR-ed in their own group, which joins the root
		// group as one member; {"a","B"} gives (field = a OR field = B) ignoring case, and an
		// empty set adds an empty group.
		RestrictionGroup restrictionGroup = new RestrictionGroup(IRestriction.OR);
		for (String value : values) {
			restrictionGroup.add(new Restriction(IRestriction.EQ_IGNORE_CASE, field, value));

		}
		group.add(restrictionGroup);

		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T fieldNotIN(String field, Set<String> values) {
		// Each value becomes its own NOT_IN restriction holding one String, and all of them are
		// AND-ed in a nested group.
		RestrictionGroup restrictionGroup = new RestrictionGroup(IRestriction.AND);
		for (String value : values) {
			restrictionGroup.add(new Restriction(IRestriction.NOT_IN, field, value));

		}
		group.add(restrictionGroup);

		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T in(String field, QueryObject object) {
		group.add(new Restriction(IRestriction.IN, field, object));
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T in(String field, QueryBuilder<?> object) {
		// Calling getQueryObject on the other builder runs its initial restrictions if they have
		// not run yet.
		group.add(new Restriction(IRestriction.IN, field, object.getQueryObject()));
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T not_in(String field, QueryObject object) {
		group.add(new Restriction(IRestriction.NOT_IN, field, object));
		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T not_in(String field, Set<Long> pks) {
		group.add(new Restriction(IRestriction.NOT_IN, field, pks));
		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T in(String field, String projection, IQueryBuilder subQuery) {
		// Overwrites any projection the subquery had, and the subquery keeps this one after the
		// call.
		subQuery.addProjection(projection);
		group.add(new Restriction(IRestriction.IN, field, subQuery.getQueryObject()));
		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T notIn(String field, String projection, IQueryBuilder subQuery) {
		subQuery.addProjection(projection);
		group.add(new Restriction(IRestriction.NOT_IN, field, subQuery.getQueryObject()));
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T in(String field, IQueryBuilder subQuery) {
		// Unlike the three-argument form, no projection is set, so whatever the subquery already
		// holds is used.
		group.add(new Restriction(IRestriction.IN, field, subQuery.getQueryObject()));
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T notExists(String field, String projection, IQueryBuilder subQuery) {
		subQuery.addProjection(projection);
		group.add(new Restriction(IRestriction.NOT_EXISTS, field, subQuery.getQueryObject()));
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T idnAtivo(Byte idnAtivo) {
		// The interface check runs before the null check, so a null idnAtivo still throws on an
		// entity without IIdnAtivo.
		if (!IIdnAtivo.class.isAssignableFrom(entityClass)) {
			throw new IllegalArgumentException("A classe " + entityClass.getSimpleName() + " deve implementar IIdnAtivo");
		}
		if (idnAtivo != null) {
			group.add(new Restriction(IRestriction.EQ, "idnAtivo", idnAtivo));
		}
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T addProjection(String projection) {
		this.projection = projection;
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T addQuery(IQueryBuilder iQuery) {
		@SuppressWarnings("rawtypes")
		QueryBuilder query = (QueryBuilder) iQuery;
		group.add(query.group);
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T clear() {
		// Removes restrictions only; projection, paging, order and distinct stay.
		// isInitialRestriction is reset, so initial restrictions are re-added on the next build.
		group.clear();
		isInitialRestriction = false;
		return (T) this;
	}

	/**
	 * Ponto de extensão para subclasses adicionarem restrições iniciais,
	 * aplicado uma única vez antes da montagem do QueryObject.
	 */
	public void setInitialRestrictions() {
	}

	@Override
	public QueryObject getQueryObject() {
		// group persists between builds, so initial restrictions are added only on the first
		// build; adding them on every call would repeat them.
		if (!isInitialRestriction) {
			setInitialRestrictions();
			isInitialRestriction = true;
		}

		@SuppressWarnings({ "unused", "rawtypes" })
		QueryObject queryObject = new QueryObject(entityClass, group);
		if (projection != null && !projection.trim().equals("")) {
			queryObject.addProjection(projection);
		}
		// Zero is kept as a valid value; only negative values such as the -1 default are skipped.
		if (maxResults > -1) {
			queryObject.setMaxResults(maxResults);
		}
		if (firstResult > -1) {
			queryObject.setFirstResult(firstResult);
		}
		if (order != null) {
			queryObject.setOrder(order);
		}
		// Only true is passed on; false leaves the new QueryObject unchanged.
		if (distinct) {
			queryObject.setDistinct(distinct);
		}
		return queryObject;
	}

	@Override
	public Integer getCount() throws DAOException {
		return count();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Integer count() throws DAOException {
		// Each call rebuilds the QueryObject from the current state, including any paging already
		// set.
		return DAOFactory.getDao(entityClass).getCount(getQueryObject());
	}

	@SuppressWarnings("unchecked")
	@Override
	public <W extends IPrimaryKey> List<W> getLista() throws DAOException {
		@SuppressWarnings("rawtypes")
		List<W> list = (List<W>) DAOFactory.getDao(entityClass).execute(getQueryObject());
		return list;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T distinct(boolean distinct) {
		setDistinct(distinct);
		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T firstResult(int firstResult) {
		setFirstResult(firstResult);
		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T maxResults(int maxResults) {
		setMaxResults(maxResults);
		return (T) this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T order(QueryOrder order) {
		setOrder(order);
		return (T) this;
	}

	@Override
	public void setMaxResults(int maxResults) {
		this.maxResults = maxResults;
	}

	@Override
	public void setFirstResult(int firstResult) {
		this.firstResult = firstResult;
	}

	public void setDistinct(boolean distinct) {
		this.distinct = distinct;
	}

	@Override
	public void setOrder(QueryOrder order) {
		this.order = order;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <W extends IPrimaryKey> W getUniqueResult() throws DAOException {
		return getUniqueResult(true, true, false);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <W extends IPrimaryKey> W getUniqueResult(boolean notificarRegistroNulo, boolean retornarPrimeiroRegistro, boolean notificarRegistroDuplicado)
			throws DAOException {

		// Two rows are enough to detect a duplicate, so the cap is 1, or 2 when duplicates must be
		// reported; the cap stays in the builder for later queries. With the defaults (true, true,
		// false) the cap is 1: one row is returned and no row throws. With (false, false, true)
		// and three rows, registro.duplicado is thrown.
		if (retornarPrimeiroRegistro) {
			if (!notificarRegistroDuplicado) {
				setMaxResults(1);
			} else {
				setMaxResults(2);
			}
		}

		QueryObject queryObject = getQueryObject();

		List<W> retorno = (List<W>) DAOFactory.getDao(entityClass).execute(queryObject);

		// For two or more rows, reporting duplicates wins, then returning the first; otherwise the
		// case is logged and null is returned.
		if (retorno != null && !retorno.isEmpty()) {
			if (retorno.size() == 1) {
				return retorno.get(0);
			} else if (retorno.size() > 1) {
				if (notificarRegistroDuplicado) {
					throw new DAOException(AppMessages.get("registro.duplicado", entityClass.getSimpleName()));
				} else if (retornarPrimeiroRegistro) {
					return retorno.get(0);
				} else {
					log("registro.duplicado", entityClass);
				}
			}
		} else {
			// With no rows, registro.faltando is thrown if requested; otherwise it is logged and
			// null is returned.
			if (notificarRegistroNulo) {
				throw new DAOException(AppMessages.get("registro.faltando", entityClass.getSimpleName()));
			} else {
				log("registro.faltando", entityClass);
			}
		}
		return null;
	}

	@SuppressWarnings("rawtypes")
	private void log(String key, Class<?> entityClass) {
		// Uses Log when ServiceManager finds an IFileConfigurationService, and standard output
		// otherwise.
		if (ServiceManager.get(IFileConfigurationService.class, false) != null) {
			Log.getLogger(AppMessages.get(key,entityClass.getSimpleName()));
		} else {
			System.out.println(AppMessages.get(key,entityClass.getSimpleName()));
		}
	}

	public ComboTO getComboTO() throws DAOException {
		// With every flag false there is no row cap and no error: a single row becomes a ComboTO,
		// while zero or several rows are logged and give null.
		return this.getComboTO(false, false, false);
	}

	public ComboTO getComboTO(boolean notificarRegistroNulo, boolean retornarPrimeiroRegistro, boolean notificarRegistroDuplicado) throws DAOException {
		@SuppressWarnings("rawtypes")
		IPrimaryKey result = getUniqueResult(notificarRegistroNulo, retornarPrimeiroRegistro, notificarRegistroDuplicado);
		ComboTO to = null;
		if (result != null) {
			try {
				// The entity must implement IDescricao; otherwise the ClassCastException is
				// rethrown as a DAOException.
				to = new ComboTO(result.getPK(), ((IDescricao) result).getDescricao());
			} catch (ClassCastException e) {
				throw new DAOException("Erro ao tentar converter para IDescricao o registro encontrado");
			}
		}
		return to;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<ComboTO> getComboList() throws DAOException {
		try {
			@SuppressWarnings("rawtypes")
			List<IDescricao> itens = (List<IDescricao>) DAOFactory.getDao(entityClass).execute(getQueryObject());

			List<ComboTO> retorno = new ArrayList<ComboTO>();

			for (IDescricao descricao : itens) {
				// True only when the row implements IIdnPadrao and its flag equals 1.
				boolean idnPadrao = false;

				if (descricao instanceof IIdnPadrao) {
					if (((IIdnPadrao) descricao).getIdnPadrao() == 1) {
						idnPadrao = true;
					} else {
						idnPadrao = false;
					}
				}

				if (descricao instanceof IIdnAtivo) {
					// Rows that implement IIdnAtivo also pass whether idnAtivo equals 1; other
					// rows use the three-argument ComboTO.
					retorno.add(new ComboTO(((IPrimaryKey) descricao).getPK(), descricao.getDescricao(), idnPadrao, ((IIdnAtivo) descricao).getIdnAtivo() == 1));
				} else {
					retorno.add(new ComboTO(((IPrimaryKey) descricao).getPK(), descricao.getDescricao(), idnPadrao));
				}
			}

			return retorno;
		} catch (ClassCastException e) {
			throw new DAOException("Erro ao tentar converter para IDescricao os registros encontrados");
		}
	}

	@Override
	public Set<Long> getIds() throws DAOException {
		QueryObject queryObject = getQueryObject();
		// Ids come from the DAO's getIdSet rather than from loading the rows.
		return DAOFactory.getDao(entityClass).getIdSet(queryObject);
	}

	@SuppressWarnings("unchecked")
	@Override
	public T paginacao(int first, int rowsPg) {
		// Only stores both values, so a negative first or rowsPg is left off the QueryObject by
		// getQueryObject.
		setFirstResult(first);
		setMaxResults(rowsPg);

		return (T) this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T idnConfirmado() {
		// No interface check here, unlike idnAtivo and idnPadrao, so the field is not checked
		// against entityClass before the restriction is added.
		group.add(new Restriction(IRestriction.EQ, "idnConfirmado", (byte) 1));
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T idnVerificado() {
		group.add(new Restriction(IRestriction.EQ, "idnVerificado", (byte) 1));
		return (T) this;
	}

}
