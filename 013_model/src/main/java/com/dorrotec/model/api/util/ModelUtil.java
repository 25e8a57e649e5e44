package com.dorrotec.model.api.util;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ModelUtil {

	/**
	 * Método que retorna uma lista ordenada de ComboTO conforme o parâmetro de ordenação
	 * e, conforme o parâmetro selecione, será adicionada uma seleção com os id = Null
	 * @param valores
	 * @param ordenar
	 * @param selecione
	 * @return List<ComboTO>
	 */
	public static List<ComboTO> configureComboToList(List<ComboTO> valores, boolean ordenar,
			boolean selecione) {
		
		if (valores == null) {
			valores = new ArrayList<ComboTO>();
		}
		
		if (ordenar && valores.size() > 0) {
			// Sorts the caller's list in place by description, ignoring case. A null description
			// fails the comparison.
			Collections.sort(valores, new Comparator<ComboTO>() {
				@Override
				public int compare(ComboTO o1, ComboTO o2) {
					return o1.getDescricao().compareToIgnoreCase(o2.getDescricao());
				}
			});
		}
		
		List<ComboTO> list;
		
		// With selecione, the result is a new list with the null-id placeholder first. Otherwise
		// the same list instance is returned.
		if (selecione) {
			list = new ArrayList<ComboTO>();
			list.add(configureComboTo());
			list.addAll(valores);
		} else {
			list = valores;
		}
		
		return list;
	}

	/**
	 * Método que retorna um novo objeto ComboTO com id (Null) e a descrição (Selecione).
	 * @return ComboTO
	 */
	public static ComboTO configureComboTo(){
		return new ComboTO(null, AppMessages.get("sim3g.commons.selecione"));
	}
	
		
	/**
	 * Método utilitário para conversão de uma lista de IDescricao em uma lista de ComboTO
	 *
	 * @param objetos
	 *            lista de IDescricao para conversão
	 * @return lista de ComboTO gerada a partir da lista de IDescricao
	 */
	public static List<ComboTO> iDescricaoToComboTO(List<? extends IDescricao> objetos) {
		List<ComboTO> retorno;
		if (objetos == null) {
			retorno = new ArrayList<ComboTO>();
		} else {
			retorno = new ArrayList<ComboTO>(objetos.size());
			for (IDescricao id : objetos) {
				retorno.add(iDescricaoToComboTO(id));
			}
		}
		return retorno;
	}

	/**
	 * Método utilitário para conversão de um IDescricao em um ComboTO
	 *
	 * @param objeto
	 *            IDescricao a ser convertido em ComboTO
	 * @return ComboTO gerado a partir de um IDescricao
	 */
	public static ComboTO iDescricaoToComboTO(IDescricao objeto) {
		ComboTO to;
		if (objeto == null) {
			to = null;
		} else {
			// The object must also implement IPrimaryKey, or the cast fails.
			long pk = ((IPrimaryKey) objeto).getPK();
			to = new ComboTO(String.valueOf(pk), objeto.getDescricao());
		}
		return to;
	}

	/**
	 * Gerar um novo id numerico.
	 * 
	 * @param entityClass entidade
	 * @return novo id
	 */
	public static long generateId(Class<? extends IPrimaryKey> entityClass) throws LogicException {
		try {
			return DAOFactory.getFactory().getNextId(entityClass);
		} catch (WSException e) {
			throw new LogicException(e);
		}
	}
	
	/**
	 * Gerar uma lista de IDs.
	 * 
	 * @param entityClass entidade
	 * @param quantidadeIds Quantidade de Ids a serem gerados
	 * @return lista de novos ids
	 */
	public static List<Long> generateId(Class<? extends IPrimaryKey> entityClass, int quantidadeIds) throws LogicException {
		
		List<Long> ids = new ArrayList<Long>();
		
		try {
			// All ids are drawn inside one transaction. A count of zero or less yields an empty
			// list but still begins and commits it.
			DAOFactory.getFactory().beginTransaction();
			
			for (int i = 0; i < quantidadeIds; i++) {
				ids.add(generateId(entityClass));
			}
			
			DAOFactory.getFactory().commitTransaction();
		} catch (DAOException e) {			
			try {
				Log.getLogger(ModelUtil.class).error(e.getMessage(), e);
				// If the rollback also fails, that error is the one thrown and the original is
				// only logged.
				DAOFactory.getFactory().rollBackTransaction();
			} catch (DAOException e1) {
				Log.getLogger(ModelUtil.class).error(e1.getMessage(), e1);
				throw new LogicException(e1);
			}
			throw new LogicException(e);
		} catch (LogicException e) {
			try {
				DAOFactory.getFactory().rollBackTransaction();
			} catch (DAOException e1) {
				Log.getLogger(ModelUtil.class).error(e1.getMessage(), e1);
			}
			throw e;
		}
		
		return ids;
	}

	/**
	 * Converte a lista de objetos para uma lista ComboTo, caso o objeto seja idnPadrao = 1
	 * seu campo idnPadrao no ComboTO assume o valor true.
	 *
	 * @param <descricaopadrao>
	 * @param objetos
	 *            Lista de objetos que implemente IDescricaoPadrao
	 * @return lista de ComboTO com as informações preenchidas
	 */
	public static <descricaopadrao extends IPrimaryKey & IDescricao & IIdnPadrao> List<ComboTO> iDescricaoPadraoToComboTO(
			List<? extends descricaopadrao> objetos) {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (descricaopadrao item : objetos) {
			String id = String.valueOf(item.getPK());
			// Only idnPadrao equal to 1 marks the entry as default. A null list fails at the loop.
			retorno.add(new ComboTO(id, item.getDescricao(), item.getIdnPadrao() == 1));
		}
		return retorno;
	}

	/**
	 * Retorna a identity do registro padrão de uma lista ou a única existente. lista de ComboTOs.
	 * 
	 * Critérios: 
	 * Se houver apenas um registro na lista, ele será retornado. Se houver mais de um registro e apenas um está marcado como idn = 1, ele será retornado. 
	 * Se houver mais de um registro na lista e nenhum é o padrão, retorna nulo.
	 * 
	 * @param list
	 * @return
	 */
	public static <T> Identity<T> getRegistroPadrao(List<ComboTO> list) {

		Identity<T> identity = null;

		if (list != null) {
			// A single entry is taken whatever its default flag. Among several, the first flagged
			// entry with a non-null id wins, even if others are flagged too. An empty list gives
			// null.
			if (list.size() == 1) {
				identity = new Identity<T>(list.get(0).getIdLong());
			} else {
				for (ComboTO comboTO : list) {
					if (comboTO.getId() != null && comboTO.isPadrao()) {
						identity = new Identity<T>(comboTO.getIdLong());
						break;
					}
				}
			}
		}

		return identity;
	}

	/**
	 * Retorna o registro padrão formado a partir de uma Identity.
	 * 
	 * @param id
	 * @param entityClass
	 * @return
	 */
	public static <T extends IPrimaryKey> T fromIdentity(Identity<?> id, Class<T> entityClass) {

		T entidade = null;

		try {
			if (id != null && id.longValue() != 0) {

				// The setter is found by name: setId followed by the name Clazz.getSimpleName
				// gives for the class, taking a long. The class needs an accessible no-argument
				// constructor. An identity of 0 yields null without reflection.
				String simpleName = Clazz.getSimpleName(entityClass);
				Method idMethod = entityClass.getMethod("setId" + simpleName, long.class);
				idMethod.setAccessible(true);

				entidade = entityClass.newInstance();
				idMethod.invoke(entidade, id.longValue());

			}
		} catch (InstantiationException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (SecurityException e) {
			throw new RuntimeException(e);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		}

		return entidade;
	}

	/**
	 * Retorna o registro padrão formado a partir de um ComboTO.
	 * 
	 * @param to
	 * @param entityClass
	 * @return
	 */
	public static <T extends IPrimaryKey> T fromComboTO(ComboTO to, Class<T> entityClass) {

		T entidade = null;

		try {
			// Only a null id is skipped here. Unlike fromIdentity, a present id is not checked
			// against zero.
			if (to != null && to.getId() != null) {

				String simpleName = Clazz.getSimpleName(entityClass);
				Method idMethod = entityClass.getMethod("setId" + simpleName, long.class);
				idMethod.setAccessible(true);

				entidade = entityClass.newInstance();
				idMethod.invoke(entidade, to.getIdLong());

			}
		} catch (InstantiationException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (SecurityException e) {
			throw new RuntimeException(e);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		}

		return entidade;

	}
	
	/**
	 * Retorna um identificador como String.
	 * 
	 * @param identity
	 * @return
	 */
	public static <T> String identityToString(Identity<T> identity) {
		return identity == null ? null : identity.toString();
	}

	/**
	 * Retorna um identificador aceito no DAO.
	 * 
	 * @param identity
	 * @return
	 */
	public static <T> long identityToLong(Identity<T> identity) {
		// Null maps to 0, the value the id comparisons in this class treat as no id.
		return identity == null ? 0L : identity.longValue();
	}

	/**
	 * Converte uma lista de ComboTO para um conjunto de identificadores aceitos no DAO.
	 * 
	 * @param lista
	 * @return
	 */
	public static <T> Set<Long> comboTOListToLongSet(List<ComboTO> lista) {

		int size = lista.size();
		Set<Long> ids = new HashSet<Long>();

		for (int i = 0; i < size; i++) {
			ComboTO comboTO = lista.get(i);
			// Null entries and id 0 are left out, and duplicates collapse in the set. The list
			// itself must not be null.
			if (comboTO != null && comboTO.getIdLong() != 0L) {
				ids.add(comboTO.getIdLong());
			}
		}

		return ids;
	}

	/**
	 * Converte uma lista de identificadores para uma lista de identificadores aceitos no DAO.
	 * 
	 * @param lista
	 * @return
	 */
	public static <T> Set<Long> identityListToLongSet(List<Identity<T>> lista) {

		int size = lista.size();
		Set<Long> ids = new HashSet<Long>();

		for (int i = 0; i < size; i++) {
			Identity<T> identity = lista.get(i);
			// Null and new identities are left out, and duplicates collapse in the set.
			if (identity != null && !identity.isNew())
				ids.add(identity.longValue());
		}

		return ids;
	}

	/**
	 * Converte um array de Long para uma lista Identity.
	 * 
	 * @return
	 */
	public static <T> List<Identity<T>> longArrayTOIdentityLista(Long[] array) {

		List<Identity<T>> list = new ArrayList<Identity<T>>(0);

		for (int i = 0; i < array.length; i++) {
			Identity<T> identity = Identity.createFrom(array[i]);
			list.add(identity);
		}

		return list;
	}

	public static <T extends IPrimaryKey> T createMockIPrimaryKey(Class<T> classe, long pk) throws Exception {

		T iPk = null;

		// A zero pk gives null instead of an instance.
		if (pk != 0) {
			iPk = classe.newInstance();
			iPk.setPK(pk);
		}

		return iPk;
	}

	/**
	 * Converte uma Identity para sua representação em String conforme situações. Não retorna Identity novas ou nulas.
	 * 
	 * @param identity
	 * @return Identity.toString() quando existir. Se a Identity for nula ou nova irá retorar nulo.
	 */
	public static <T> String identityToStringIsNotEmptyAndNotNew(Identity<T> identity) {

		String identityString = null;

		if (identity != null) {
			if (!identity.isNew()) {
				identityString = identity.toString();
			}
		}

		return identityString;
	}

	/**
	 * Reaproveita uma identity existente. Não retorna Identity novas ou nulas.
	 * 
	 * @param identity
	 * @return Identity existente. Se a Identity for nula ou nova irá retorar nulo.
	 */
	public static <T> Identity<T> identityIsNotEmptyAndNotNew(Identity<T> identity) {

		Identity<T> identityToReturn = null;

		if (identity != null) {
			if (!identity.isNew()) {
				identityToReturn = identity;
			}
		}

		return identityToReturn;
	}

	/**
	 * Verifica se uma Identity é válida. Deve ser diferente de nula e ter um identificador válido.
	 * 
	 * @param identity - Identified - Identity
	 * @return
	 */
	public static boolean isNotEmptyAndNotNew(Identity<?> identity) {

		boolean resultado = false;

		if (identity != null) {
			// Identity que não é nova possui identificador válido
			if (!identity.isNew()) {
				resultado = true;
			}
		}

		return resultado;
	}

	/**
	 * Verifica se todas Identities são válidas. Deve ser diferentes de nulas e ter identificadores válidos.
	 * 
	 * @param identities - Identity
	 * @return
	 */
	public static boolean isNotEmptyAndNotNew(Identity<?>... identities) {

		boolean resultado = false;

		// An empty argument list gives true. The first invalid identity ends the loop with false.
		for (Identity<?> identity : identities) {
			if (!isNotEmptyAndNotNew(identity))
				return resultado;
		}

		resultado = true;
		return resultado;
	}

	/**
	 * Verifica se uma Identity é inválida. Deve ser nula ou ter um identificador inválido.
	 * 
	 * @param identity - Identified - Identity
	 * @return
	 */
	public static boolean isEmptyAndIsNew(Identity<?> identity) {

		boolean resultado = false;

		if (identity == null) {
			resultado = true;
		} else {
			// Identity nova não possui identificador válido
			if (identity.isNew())
				resultado = true;
		}

		return resultado;
	}

	/**
	 * Verifica se alguma das Identities é inválida. Deve ser nula ou ter um identificador inválido.
	 * 
	 * @param identities - Identity
	 * @return
	 */
	public static boolean isEmptyAndIsNew(Identity<?>... identities) {

		boolean resultado = false;

		// An empty argument list gives false.
		for (Identity<?> identity : identities) {
			if (isEmptyAndIsNew(identity)) {
				resultado = true;
				break;
			}
		}

		return resultado;
	}

	/**
	 * Verifica se duas Identity representam o mesmo identificador.
	 * 
	 * @param idNovo - Identity.
	 * @param idAntigo - Identity.
	 * @return 
	 */
	public static boolean compararId(Identity<?> idNovo, Identity<?> idAntigo) {

		boolean resultado = true;

		// Both sides null or new count as equal. One empty and the other valid is unequal. Two
		// valid identities are compared with equals.
		if (!isEmptyAndIsNew(idAntigo) || !isEmptyAndIsNew(idNovo)) {

			if (isEmptyAndIsNew(idAntigo) && isNotEmptyAndNotNew(idNovo)) {

				resultado = false;

			} else if (isEmptyAndIsNew(idNovo) && isNotEmptyAndNotNew(idAntigo)) {

				resultado = false;

			} else if (!idAntigo.equals(idNovo)) {

				resultado = false;
			}

		}

		return resultado;
	}

	/**
	 * Verifica o Id igual a String pk.
	 * 
	 * @param id - Identity
	 * @param pk - String
	 * @return
	 */
	public static boolean compararId(Identity<?> id, String pk) {

		// A non-numeric string throws NumberFormatException. "0" counts like null.
		return compararId(id, pk == null ? null : Long.valueOf(pk));
	}

	/**
	 * Verifica o Id igual a model.getPK().
	 * 
	 * @param id - Identity
	 * @param model - {@link IPrimaryKey}
	 * @return
	 */
	public static boolean compararId(Identity<?> id, IPrimaryKey model) {

		// A getPK of 0 counts as no id.
		return compararId(id, model == null ? null : Long.valueOf(model.getPK()));
	}

	/**
	 * Verifica o Id igual ao Long pk.
	 * 
	 * @param id - Identity
	 * @param pk - Long
	 * @return
	 */
	public static boolean compararId(Identity<?> id, Long pk) {

		boolean resultado = false;

		// Null and 0 are the same empty pk. Both sides empty gives true, and an empty pk against a
		// valid id gives false. Otherwise Identity.equals decides against the Long.
		if (!((pk == null || pk == 0) && isEmptyAndIsNew(id))) {

			if (!((pk == null || pk == 0) && isNotEmptyAndNotNew(id))) {

				if (!isEmptyAndIsNew(id) || (pk != null && pk != 0)) {

					resultado = id != null && id.equals(pk);

				}

			}

		} else {

			resultado = true;

		}

		return resultado;
	}

	/**
	 * Verifica se lista está vazia.
	 * 
	 * @param list - List
	 * @return
	 */
	public static boolean listIsEmpty(Collection<?> list) {

		return list == null || list.isEmpty();

	}

	/**
	 * Verifica se lista não está vazia
	 * 
	 * @param list - List
	 * @return
	 */
	public static boolean listNotEmpty(Collection<?> list) {
		return list != null && !list.isEmpty();
	}

	/**
	 * Retorna a lista como ArrayList ou uma nova lista vazia quando for nula.
	 * 
	 * @param list - Collection
	 * @return
	 */
	public static <T> ArrayList<T> isEmpty(Collection<T> list) {
		// The input must be an ArrayList or null; any other collection fails the cast.
		return (ArrayList<T>) (list != null ? list : new ArrayList<T>(0));
	}

	/**
	 * Retorna true se a lista possua a quantidade de itens desejada. Igual: informa se a lista é exada a quantidade de registros passado no parâmetro.
	 * Diferente: informa se a lista possui mais registros que a quantidade de registros passado no parâmetro.
	 * 
	 * @param list
	 * @param nroRegistros
	 * @param igual
	 * @return
	 */
	public static boolean listNotEmpty(Collection<?> list, Integer nroRegistros, boolean igual) {

		boolean resultado = true;

		// Example: 3 items with nroRegistros 2 give true when igual is false and false when igual
		// is true. With igual and a count of zero or less, only a non-null empty list passes. A
		// null count fails on unboxing.
		if (!(nroRegistros <= 0 && igual)) {
			if (igual) {
				if (!(list != null && list.size() == nroRegistros)) {
					resultado = false;
				}
			} else {
				if (!(list != null && list.size() > nroRegistros)) {
					resultado = false;
				}
			}
		} else {
			if (!(list != null && list.size() == 0)) {
				resultado = false;
			}
		}

		return resultado;
	}

	/**
	 * Configura a lista Combo para identificar o registro selecionados.
	 * 
	 * @param list
	 * @param registroPadrao
	 * @return
	 */
	public static List<ComboTO> configurarComboTOList(List<ComboTO> list, boolean registroPadrao) {

		List<ComboTO> newList;

		if (list != null) {
			// The list is always sorted. The placeholder is prepended unless the list has exactly
			// one item or registroPadrao is set, so an empty list gets just the placeholder.
			newList = configureComboToList(list, true, list == null || !listNotEmpty(list, 1, true) && !registroPadrao);
		} else {
			// A null list is logged with the calling method's name and replaced by a list holding
			// only the placeholder, whatever registroPadrao says.
			StackTraceElement[] stackTrace = new Throwable().getStackTrace();
			Log.getLogger(stackTrace.getClass()).error(stackTrace[1].getMethodName() + "A lista não pode ser null para passar no ModelUtil.configureComboToList!");
			newList = new ArrayList<ComboTO>(0);
			newList.add(new ComboTO(null, AppMessages.get("sim3g.commons.selecione")));
		}

		return newList;
	}

	/**
	 * Retorna a identity do registro padrão (igual a 1) ou o único existente. lista de ComboTOs.
	 * 
	 * Critérios: 
	 * Se houver apenas um registro na lista, ele será retornado. Se houver mais de um registro e apenas um está marcado como idn = 1, ele será retornado. 
	 * Se houver mais de um registro na lista e nenhum é o padrão, retorna nulo.
	 * 
	 * @param list
	 * @return
	 */
	public static <T> Identity<T> getIdentiyPadrao(List<ComboTO> list) {

		if (listNotEmpty(list)) {
			// This uses the same rule as getRegistroPadrao, except that a flagged entry is taken
			// without checking its id for null. A null element among several fails.
			if (list.size() == 1) {
				long id = list.get(0).getIdLong();
				return Identity.createFrom(id);
			} else {
				for (ComboTO to : list) {
					if (to.isPadrao()) {
						return Identity.createFrom(to.getId());
					}
				}
			}
		}
		return null;
	}

	public static boolean containsId(List<ComboTO> list, Identity<?> id) {

		Long idLong = null;

		if (id != null) {
			idLong = id.longValue();
		}

		return containsId(list, idLong);
	}

	public static boolean containsId(List<ComboTO> list, Long id) {

		boolean resultado = false;

		if (!listIsEmpty(list)) {
			for (ComboTO comboTO : list) {
				Long idLong = comboTO.getIdLong();
				// Values are compared with compareTo rather than ==, so distinct Long objects with
				// equal values match. A null id never matches.
				if (idLong != null && id != null && idLong.compareTo(id) == 0) {
					resultado = true;
					break;
				}
			}
		}

		return resultado;
	}

	public static ComboTO getComboPadrao(List<ComboTO> list) {
		if (listNotEmpty(list)) {
			// A single entry is returned whatever its flag. Otherwise the first flagged entry is
			// returned, or null if none is flagged.
			if (list.size() == 1) {
				return list.get(0);
			} else {
				for (ComboTO to : list) {
					if (to.isPadrao()) {
						return to;
					}
				}
			}
		}
		return null;
	}

	public static List<ComboTO> getComboTOList(Class<? extends IDescricao> clazz) {
		return getComboTOList(clazz, false);
	}

	public static Set<Long> getIdSet(List<? extends IPrimaryKey> lista) {

		Set<Long> retorno = new HashSet<>(0);

		if (listNotEmpty(lista)) {

			for (IPrimaryKey iPrimaryKey : lista) {
				retorno.add(iPrimaryKey.getPK());
			}
		}

		return retorno;
	}

	public static ComboTO getComboTO(Class<? extends IDescricao> clazz, Identity<?> id) {

		// Null or new identities give null without a lookup.
		return isEmptyAndIsNew(id) ? null : getComboTO(clazz, id.longValue());
	}

	public static ComboTO getComboTO(Class<? extends IDescricao> clazz, Long id) {

		ComboTO to = null;

		try {

			// Null or 0 skips the lookup, and a missing row also gives null. DAO errors are
			// rethrown unchecked.
			if (!(id == null || id == 0)) {
				IPrimaryKey entidade = DAOFactory.getDao(clazz).findByPk(id);
				if (entidade != null) {
					to = new ComboTO(entidade.getPK(), ((IDescricao) entidade).getDescricao());
				}
			}

		} catch (DAOException e) {
			throw new WSRuntimeException(e);
		}

		return to;
	}

	public static List<ComboTO> getComboTOList(Class<? extends IDescricao> clazz, boolean registroPadrao) {

		List<ComboTO> comboList = new ArrayList<ComboTO>();

		try {

			// The result goes through configurarComboTOList, so it comes back sorted, with the
			// placeholder added by that method's rule.
			QueryBuilder<?> query = new QueryBuilder((Class) clazz);
			comboList = query.getComboList();
			comboList = ModelUtil.configurarComboTOList(comboList, registroPadrao);

		} catch (DAOException e) {
			throw new WSRuntimeException(e);
		}

		return comboList;
	}

	/**
	 * Utilitario para monstrar o resultado de um Objeto.
	 * 
	 * @param obj, Object
	 */
	public static String objToString(Object obj) {

		StringBuilder result = new StringBuilder();
		String newLine = System.getProperty("line.separator");

		// A null obj fails here.
		result.append(obj.getClass().getSimpleName());
		result.append(": {");
		result.append(newLine);

		//determine fields declared in this class only (no fields of superclass)
		Field[] fields = obj.getClass().getDeclaredFields();

		//print field names paired with their values
		for (Field field : fields) {
			field.setAccessible(true);
			result.append("  ");
			try {
				result.append(field.getName());
				result.append(": ");
				//requires access to private field:
				result.append(field.get(obj));
			} catch (IllegalAccessException ex) {
				// The field name is already appended, so a failed read leaves the name without a
				// value.
				System.out.println(ex);
			}
			result.append(newLine);
		}
		result.append("}");

		return result.toString();
	}

	public static List listOrEmptyList(List list) {

		// An empty list is replaced by a new empty list rather than returned itself.
		return listIsEmpty(list) ? new ArrayList() : list;
	}

	public static boolean isSetNotEmpty(Set<?> set) {

		return set != null && !set.isEmpty();
	}

	public static boolean isSetEmpty(Set<?> set) {

		return set == null || set.isEmpty();
	}
}
