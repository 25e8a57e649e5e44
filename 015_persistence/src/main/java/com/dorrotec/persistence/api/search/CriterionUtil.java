/*
 * Static factory methods that turn a field name and a value into ICriterion search filters. Field
 * filters wrap a search definition in a Criterion together with the field name. Primary-key
 * filters wrap one in a PkCriterion that has no field name. and/or join two criteria into
 * AndCriterion or OrCriterion trees. The Object-typed overloads near the end pick a typed overload
 * from the value's runtime class. Date overloads adjust the date through DateUtil and compare its
 * getTime() millisecond value with the long overloads. List and array inputs are reduced to a
 * Set<Long> before an in or not-in definition is built.
 */
package com.dorrotec.persistence.api.search;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.search.criterion.AndCriterion;
import com.dorrotec.persistence.impl.search.criterion.Criterion;
import com.dorrotec.persistence.impl.search.criterion.ICriterion;
import com.dorrotec.persistence.impl.search.criterion.OrCriterion;
import com.dorrotec.persistence.impl.search.criterion.PkCriterion;
import com.dorrotec.persistence.impl.search.definitions.AnySearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.BigDecimalEqualsSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.BigDecimalGreatherOrEqualsSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.BigDecimalGreatherThanSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.BigDecimalLowerOrEqualsSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.BigDecimalLowerThanSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.BigDecimalNotEqualsSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.ByteEqualsSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.ByteNotEqualsSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.IsNotNullDefinition;
import com.dorrotec.persistence.impl.search.definitions.IsNullDefinition;
import com.dorrotec.persistence.impl.search.definitions.LongBetweenSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.LongEqualsSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.LongGreatherThanSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.LongInSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.LongLowerThanSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.LongNotEqualsSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.LongNotInSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.LongPkDivisibleSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.LongPkEqualsSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.LongPkInSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.LongPkNotEqualsSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.LongPkNotInSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.LongPkSetInSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.StringAsLongBetweenSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.StringContainsSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.StringEqualsIgnoreCaseSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.StringEqualsSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.StringGreatherThanSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.StringLowerThanSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.StringNotEqualsSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.StringStartWithSearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.TransmittedSearchDefinition;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

public class CriterionUtil {
	
	/**
	 * Builds a two-operand conjunction only; combining more criteria takes nested calls, e.g.
	 * and(a, and(b, c)).
	 */
	public static ICriterion and(ICriterion c1, ICriterion c2) {
		return new AndCriterion(c1, c2);
	}
	
	public static ICriterion or(ICriterion c1, ICriterion c2) {
		return new OrCriterion(c1, c2);
	}
	
	/**
	 * startWith true selects startWith(field, pattern) and false selects contains(field, pattern);
	 * the pattern is passed on unchanged either way.
	 */
	public static ICriterion ilike(String field, String pattern, boolean startWith) throws PersistenceException {
		return startWith ? CriterionUtil.startWith(field, pattern) : CriterionUtil.contains(field, pattern);
	} 
	
	/**
	 * An ILazyList is routed to the ILazyList overload, so its ids come from getIdSet(). Any other
	 * list is converted with EntityListUtils.toLongSet, so duplicate ids collapse into a single
	 * set entry.
	 */
	public static ICriterion in(String field, List list) throws PersistenceException {
		return (list instanceof ILazyList ?
				CriterionUtil.in(field, (ILazyList)list) :
					new Criterion(
							field, 
							new LongInSearchDefinition(EntityListUtils.toLongSet(list))
			)
		);
	}
	
	/**
	 * Same routing as in(String, List), ending in LongNotInSearchDefinition instead.
	 */
	public static ICriterion notIn(String field, List list) {
		return (list instanceof ILazyList ?
				CriterionUtil.notIn(field, (ILazyList)list) :
					new Criterion(
							field, 
							new LongNotInSearchDefinition(EntityListUtils.toLongSet(list))
			)
		);
	}
	
	/**
	 * Copies the primitive ids into a HashSet, so repeated values are kept once and an empty array
	 * gives an empty set; for {3, 3, 7} the definition receives {3, 7}.
	 */
	public static ICriterion in(String field, long[] list) throws PersistenceException {
		HashSet<Long> idSet = new HashSet<Long>();
		for(int i=0; i< list.length; i++) {
			idSet.add(list[i]);
		}
		return new Criterion(
				field,
				new LongInSearchDefinition(idSet)
		);
	}
	
	public static ICriterion notIn(String field, long[] list) throws PersistenceException {
		Set<Long> idSet = new HashSet<Long>();
		for(long l : list) {
			idSet.add(l);
		}
		return new Criterion(
				field,
				new LongNotInSearchDefinition(idSet)
		);
	}
	

	/**
	 * Passes the lazy list's getIdSet() result straight to the definition without building a new
	 * set here; the fully qualified name is the same Criterion class used elsewhere in this file.
	 */
	public static ICriterion in(String field, ILazyList list) throws PersistenceException {
		return new com.dorrotec.persistence.impl.search.criterion.Criterion(
				field, 
				new LongInSearchDefinition(list.getIdSet())
);
	}

	public static ICriterion notIn(String field, ILazyList list) {
		return new Criterion(
				field, 
				new LongNotInSearchDefinition(list.getIdSet())
		);
	}
	
	/**
	 * Unlike the List and array overloads, the Set is passed through without conversion, so its
	 * elements are whatever the caller put in.
	 */
	public static ICriterion in(String field, Set vals) throws PersistenceException {
		return new Criterion(
				field, 
				new LongInSearchDefinition(vals)
		);
	}
	
	public static ICriterion notIn(String field, Set vals) throws PersistenceException {
		return new Criterion(
				field, 
				new LongNotInSearchDefinition(vals)
		);
	}
	

	/**
	 * Same ILazyList-or-toLongSet routing as in(String, List), but the result is a PkCriterion on
	 * the primary key, so no field name is involved.
	 */
	public static ICriterion pkIn(List list) throws PersistenceException {
		return (list instanceof ILazyList ?
				CriterionUtil.pkIn((ILazyList)list) :
					new PkCriterion(
							new LongPkInSearchDefinition(EntityListUtils.toLongSet(list))
			)
		);
	}

	public static ICriterion pkNotIn(List list) {
		return (list instanceof ILazyList ?
				CriterionUtil.pkNotIn((ILazyList)list) :
					new PkCriterion(
							new LongPkNotInSearchDefinition(EntityListUtils.toLongSet(list))
			)
		);
	}
	
	public static ICriterion pkIn(ILazyList list) throws PersistenceException {
		return new PkCriterion(
				new LongPkInSearchDefinition(list.getIdSet())
		);
	}

	public static ICriterion pkNotIn(ILazyList list) {
		return new PkCriterion(
				new LongPkNotInSearchDefinition(list.getIdSet())
		);	
	}
	
	/**
	 * Boxes each primitive id into a HashSet, so duplicates collapse, e.g. {5, 5, 9} becomes {5,
	 * 9}.
	 */
	public static ICriterion pkIn(long[] vals) throws PersistenceException {
		Set<Long> ids = new HashSet<Long>();
		for(int i=0; i< vals.length; i++) {
			ids.add(new Long(vals[i]));
		}
		return new PkCriterion(
				new LongPkInSearchDefinition(ids)
		);
	}

	public static ICriterion pkNotIn(long[] vals) throws PersistenceException {
		Set<Long> ids = new HashSet<Long>();
		for(long l : vals) {
			ids.add(new Long(l));
		}		
		return new PkCriterion(
				new LongPkNotInSearchDefinition(ids)
		);
	}
	
	/**
	 * CollectionUtils.addAll copies every array element into the set, so duplicates collapse as in
	 * the primitive overload.
	 */
	public static ICriterion pkIn(Long[] vals) throws PersistenceException {
		Set<Long> ids = new HashSet<Long>();
		CollectionUtils.addAll(ids, vals);
		return new PkCriterion(
				new LongPkInSearchDefinition(ids)
		);
	}
	
	public static ICriterion pkNotIn(Long[] vals) throws PersistenceException {
		Set<Long> ids = new HashSet<Long>();
		CollectionUtils.addAll(ids, vals);
		return new PkCriterion(
				new LongPkNotInSearchDefinition(ids)
		);
	}

	
	public static ICriterion pkNe(long longValue) {
		return new PkCriterion(
				new LongPkNotEqualsSearchDefinition(longValue)
		);
	}

	public static ICriterion pkEq(long longValue) {
		return new PkCriterion(
				new LongPkEqualsSearchDefinition(longValue)
		);
	}

	public static ICriterion pkDivisible(long longValue) {
		return new PkCriterion(
				new LongPkDivisibleSearchDefinition(longValue)
		);
	}

	/**
	 * Unlike the other pkIn overloads this one uses LongPkSetInSearchDefinition, while
	 * pkNotIn(Set) below uses the same LongPkNotInSearchDefinition as the other not-in overloads.
	 */
	public static ICriterion pkIn(Set vals) throws PersistenceException {
		return new PkCriterion(
				new LongPkSetInSearchDefinition(vals)
		);
	}

	public static ICriterion pkNotIn(Set ids) throws PersistenceException {
		return new PkCriterion(
				new LongPkNotInSearchDefinition(ids)
		);
	}
		
	public static ICriterion contains(String field, String pattern) throws PersistenceException {
		return new Criterion(
				field,
				new StringContainsSearchDefinition(pattern)
		);
	}
	
	public static ICriterion startWith(String field, String pattern) throws PersistenceException {
		return new Criterion(
				field,
				new StringStartWithSearchDefinition(pattern)
		);
	}
	
	public static ICriterion eq(String field, byte val) throws PersistenceException {
		return new Criterion(
				field,
				new ByteEqualsSearchDefinition(val)
		);
	}
	
	/**
	 * Package-private match-all criterion with a null field name; Search.getIdSet falls back to it
	 * when no criterion was added.
	 */
	static ICriterion any() throws PersistenceException {
		return new Criterion(
				null,
				new AnySearchDefinition()
		);
	}
	
	public static ICriterion ne(String field, byte val) throws PersistenceException {
		return new Criterion(
				field,
				new ByteNotEqualsSearchDefinition(val)
		);
	}
	
	public static ICriterion eq(String field, long val) throws PersistenceException {
		return new Criterion(
				field,
				new LongEqualsSearchDefinition(val)
		);
	}
	
	public static ICriterion ne(String field, long val) throws PersistenceException {
		return new Criterion(
				field,
				new LongNotEqualsSearchDefinition(val)
		);
	}
	
	public static ICriterion eq(String field, BigDecimal value) throws PersistenceException {
		return new Criterion(
				field,
				new BigDecimalEqualsSearchDefinition(value)
		);
	}
	
	public static ICriterion ne(String field, BigDecimal value) throws PersistenceException {
		return new Criterion(
				field,
				new BigDecimalNotEqualsSearchDefinition(value)
		);
	}
	
	/**
	 * The value comes from getPK(), and the eq overload that matches its type builds the
	 * criterion; a null entity fails at the getPK() call with NullPointerException.
	 */
	public static ICriterion eq(String field, IPrimaryKey entity) throws PersistenceException {
		return CriterionUtil.eq(field, entity.getPK());
	}
	
	/**
	 * Same key lookup as eq(String, IPrimaryKey), ending in the matching ne overload.
	 */
	public static ICriterion ne(String field, IPrimaryKey entity) throws PersistenceException {
		return CriterionUtil.ne(field, entity.getPK());
	}
	
	public static ICriterion eq(String field, String val) throws PersistenceException {
		return new Criterion(
				field,
				new StringEqualsSearchDefinition(val)
		);
	}
	
	/**
	 * The String ge and le use StringGreatherThanSearchDefinition and
	 * StringLowerThanSearchDefinition with a single argument, with no boolean flag like the long
	 * overloads have.
	 */
	public static ICriterion ge(String field, String val) throws PersistenceException {
		return new Criterion(
				field,
				new StringGreatherThanSearchDefinition(val)
		);
	}
	
	public static ICriterion le(String field, String val) throws PersistenceException {
		return new Criterion(
				field,
				new StringLowerThanSearchDefinition(val)
		);
	}
	
	public static ICriterion eqIgnoreCase(String field, String val) throws PersistenceException {
		return new Criterion(
				field,
				new StringEqualsIgnoreCaseSearchDefinition(val)
		);
	}
	
	public static ICriterion bt(String field, long min, long max) throws PersistenceException {
		return new Criterion(
				field,
				new LongBetweenSearchDefinition(min, max)
		);
	}
	
	public static ICriterion btStringAsLong(String field, long min, long max) throws PersistenceException {
		return new Criterion(
				field,
				new StringAsLongBetweenSearchDefinition(min, max)
		);		
	}
	
	/**
	 * gt and ge share LongGreatherThanSearchDefinition and differ only in the boolean argument:
	 * gt(f, 5) passes (5, false) and ge(f, 5) passes (5, true).
	 */
	public static ICriterion gt(String field, long val) throws PersistenceException {
		return new Criterion(
				field,
				new LongGreatherThanSearchDefinition(val, false)
		);
	}
	
	public static ICriterion ge(String field, long val) throws PersistenceException {
		return new Criterion(
				field,
				new LongGreatherThanSearchDefinition(val, true)
		);
	}
	
	/**
	 * lt and le share LongLowerThanSearchDefinition in the same way: lt(f, 5) passes (5, false)
	 * and le(f, 5) passes (5, true).
	 */
	public static ICriterion lt(String field, long val) throws PersistenceException {
		return new Criterion(
				field,
				new LongLowerThanSearchDefinition(val, false)
		);
	}
	
	public static ICriterion le(String field, long val) throws PersistenceException {
		return new Criterion(
				field,
				new LongLowerThanSearchDefinition(val, true)
		);
	}

	/**
	 * Returns the concrete Criterion and declares no checked exception, unlike most factories
	 * here; the Object overloads still receive it as an ICriterion.
	 */
	public static Criterion ge(String field, BigDecimal value) {
		return new Criterion(
				field,
				new BigDecimalGreatherOrEqualsSearchDefinition(value)
		);
	}

	public static Criterion le(String field, BigDecimal value) {
		return new Criterion(
				field,
				new BigDecimalLowerOrEqualsSearchDefinition(value)
		);
	}
	
	/**
	 * A null start yields le on the end date, a null end yields ge on the start date, and two
	 * dates yield bt. The start always goes through DateUtil.corrigeHorarioInicioDia and the end
	 * through DateUtil.corrigeHorarioFimDia before getTime() turns them into longs.
	 */
	public static ICriterion bt(String field, Date dataInicio, Date dataFim) throws PersistenceException {
		// With both bounds null there is nothing to compare, so a PersistenceException is thrown
		// instead of returning a match-all criterion.
		if(dataInicio == null && dataFim == null) {
			throw new PersistenceException("As duas datas para comparação são nulas");
		}
		return (dataInicio == null ? 
				le(field, DateUtil.corrigeHorarioFimDia(dataFim).getTime()) :
					(dataFim == null ?
							ge(field, DateUtil.corrigeHorarioInicioDia(dataInicio).getTime()) :
								bt(field, DateUtil.corrigeHorarioInicioDia(dataInicio).getTime(), DateUtil.corrigeHorarioFimDia(dataFim).getTime())
					)
		);
	}
	
	/**
	 * gt adjusts through corrigeHorarioFimDia, while ge below uses corrigeHorarioInicioDia; each
	 * then compares the resulting millisecond value through the long overload.
	 */
	public static ICriterion gt(String field, Date date) throws PersistenceException {
		return CriterionUtil.gt(field, DateUtil.corrigeHorarioFimDia(date).getTime());
	}
	
	public static ICriterion ge(String field, Date date) throws PersistenceException {
		return CriterionUtil.ge(field, DateUtil.corrigeHorarioInicioDia(date).getTime());
	}
	
	public static ICriterion le(String field, Date date) throws PersistenceException {
		return CriterionUtil.le(field, DateUtil.corrigeHorarioFimDia(date).getTime());
	}

	/**
	 * lt pairs with corrigeHorarioInicioDia and le with corrigeHorarioFimDia, mirroring the gt/ge
	 * pairing above.
	 */
	public static ICriterion lt(String field, Date date) throws PersistenceException {
		return CriterionUtil.lt(field, DateUtil.corrigeHorarioInicioDia(date).getTime());
	}
	
	/**
	 * Differs from eq(field, (byte)0) only in the second, true argument given to
	 * ByteEqualsSearchDefinition.
	 */
	public static ICriterion nullOrZeroByte(String field) {
		return new Criterion(
				field,
				new ByteEqualsSearchDefinition((byte)0, true)
		);
	}
	
	/**
	 * Differs from eq(field, 0L) only in the second, true argument given to
	 * LongEqualsSearchDefinition.
	 */
	public static ICriterion nullOrZeroLong(String field) {
		return new Criterion(
				field,
				new LongEqualsSearchDefinition(0L, true)
		);
	}
	
	public static ICriterion ne(String field, String sigla) {
		return new Criterion(field, new StringNotEqualsSearchDefinition(sigla));
	}

	/**
	 * Dispatches on the runtime class, checked in the order Byte, IPrimaryKey, String, Long,
	 * BigDecimal. Other boxed numbers such as Integer or Short match no branch and raise
	 * PersistenceException. A null value reaches the else branch, where value.getClass() throws
	 * NullPointerException.
	 */
	public static ICriterion eq(String field, Object value) throws PersistenceException {
		ICriterion criterion;
		if (value instanceof Byte) {
			criterion = CriterionUtil.eq(field, ((Byte)value).byteValue());
		}
		else if (value instanceof IPrimaryKey) {
			criterion = CriterionUtil.eq(field, (IPrimaryKey)value);
		}
		else if (value instanceof String) {
			criterion = CriterionUtil.eq(field, (String)value);
		}
		else if (value instanceof Long) {
			criterion = CriterionUtil.eq(field, ((Long)value).longValue());
		}
		else if (value instanceof BigDecimal) {
			criterion = CriterionUtil.eq(field, (BigDecimal)value);
		}
		else {
			throw new PersistenceException("Tipo de objeto desconhecido: " + value.getClass());
		}
		return criterion;
	}

	/**
	 * Same dispatch order and null behaviour as eq(String, Object); a String reaches ne(String,
	 * String), which is built on StringNotEqualsSearchDefinition.
	 */
	public static ICriterion ne(String field, Object value) throws PersistenceException {
		ICriterion criterion;
		if (value instanceof Byte) {
			criterion = CriterionUtil.ne(field, ((Byte)value).byteValue());
		}
		else if (value instanceof IPrimaryKey) {
			criterion = CriterionUtil.ne(field, (IPrimaryKey)value);
		}
		else if (value instanceof String) {
			criterion = CriterionUtil.ne(field, (String)value);
		}
		else if (value instanceof Long) {
			criterion = CriterionUtil.ne(field, ((Long)value).longValue());
		}
		else if (value instanceof BigDecimal) {
			criterion = CriterionUtil.ne(field, (BigDecimal)value);
		}
		else {
			throw new PersistenceException("Tipo de objeto desconhecido: " + value.getClass());
		}
		return criterion;
	}

	/**
	 * Accepts only Long, Date and BigDecimal, so a String value is rejected here, while ge and le
	 * below accept it.
	 */
	public static ICriterion gt(String field, Object value) throws PersistenceException {
		ICriterion criterion;		
		if (value instanceof Long) {
			criterion = CriterionUtil.gt(field, ((Long)value).longValue());
		}
		else if (value instanceof Date) {
			// A Date goes through gt(String, Date), so the DateUtil adjustment is applied before
			// the comparison.
			criterion = CriterionUtil.gt(field, (Date)value);
		}
		else if (value instanceof BigDecimal) {
			criterion = CriterionUtil.gt(field, (BigDecimal)value);
		}
		else {
			throw new PersistenceException("Tipo de objeto desconhecido: " + value.getClass());
		}
		return criterion;
	}
	
	/**
	 * Accepts Long, Date, BigDecimal and String; the String branch reaches ge(String, String).
	 */
	public static ICriterion ge(String field, Object value) throws PersistenceException {
		ICriterion criterion;
		if (value instanceof Long) {
			criterion = CriterionUtil.ge(field, ((Long)value).longValue());
		}
		else if (value instanceof Date) {
			criterion = CriterionUtil.ge(field, (Date)value);
		}
		else if (value instanceof BigDecimal) {
			criterion = CriterionUtil.ge(field, (BigDecimal)value);
		}
		else if (value instanceof String) {
			criterion = CriterionUtil.ge(field, (String)value);
		}
		else {
			throw new PersistenceException("Tipo de objeto desconhecido: " + value.getClass());
		}
		return criterion;
	}
	
	/**
	 * Like gt(String, Object), this has no String branch, so only Long, Date and BigDecimal are
	 * accepted.
	 */
	public static ICriterion lt(String field, Object value) throws PersistenceException {
		ICriterion criterion;
		if (value instanceof Long) {
			criterion = CriterionUtil.lt(field, ((Long)value).longValue());
		}
		else if (value instanceof Date) {
			criterion = CriterionUtil.lt(field, (Date)value);
		}
		else if (value instanceof BigDecimal) {
			criterion = CriterionUtil.lt(field, (BigDecimal)value);
		}
		else {
			throw new PersistenceException("Tipo de objeto desconhecido: " + value.getClass());
		}
		return criterion;
	}
	
	/**
	 * Accepts the same four types as ge(String, Object), with BigDecimal reaching
	 * BigDecimalLowerOrEqualsSearchDefinition.
	 */
	public static ICriterion le(String field, Object value) throws PersistenceException {
		ICriterion criterion;
		if (value instanceof Long) {
			criterion = CriterionUtil.le(field, ((Long)value).longValue());
		}
		else if (value instanceof Date) {
			criterion = CriterionUtil.le(field, (Date)value);
		}
		else if (value instanceof BigDecimal) {
			criterion = CriterionUtil.le(field, (BigDecimal)value);
		}	
		else if (value instanceof String) {
			criterion = CriterionUtil.le(field, (String)value);
		}
		else {
			throw new PersistenceException("Tipo de objeto desconhecido: " + value.getClass());
		}
		return criterion;
	}
	
	public static ICriterion isNull(String field) {
		return new Criterion(field, new IsNullDefinition());
	}
	
	public static ICriterion isNotNull(String field) {
		return new Criterion(field, new IsNotNullDefinition());
	}
	
	/**
	 * Builds a primary-key filter whose definition carries both the flag and the EntityManager; it
	 * is the only factory here that needs a manager.
	 */
	public static ICriterion transmitted(boolean transmitidos, EntityManager manager) {
		return new PkCriterion(new TransmittedSearchDefinition(transmitidos, manager));
	}

	/**
	 * Passes false to BigDecimalGreatherThanSearchDefinition, whereas ge(String, BigDecimal) uses
	 * the separate BigDecimalGreatherOrEqualsSearchDefinition.
	 */
	public static ICriterion gt(String field, BigDecimal val) throws PersistenceException {
		return new Criterion(
				field,
				new BigDecimalGreatherThanSearchDefinition(val, false)
		);
	}

	public static Criterion lt(String field, BigDecimal value) {
		return new Criterion(
				field,
				new BigDecimalLowerThanSearchDefinition(value)
		);
	}
}
