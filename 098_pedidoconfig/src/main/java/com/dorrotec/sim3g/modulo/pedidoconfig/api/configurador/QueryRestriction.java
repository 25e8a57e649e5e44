package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.ERestrictionOperadores;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Classe que configura QueryObject recebendo um WsConfigPedidoFiltro
 *
 */
public class QueryRestriction {

	/**
	 * Restricts the field to the given id, or checks fieldIsNull for null when idnValorNull is 1.
	 * It always returns true. An empty or new id is logged and replaced by 0, so the field is
	 * still restricted instead of left unfiltered.
	 */
	public boolean addIdRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id, String fieldIsNull, String fieldName ) {
		Class<?> entityClazz = query.getQueryObject().getEntityClass();
		final String field = StringUtils.trim(fieldName);
		// verifica se o IdnValorNull == 1 e seta valor null
		if(filtro.getIdnValorNull() == 1) {
			// The null check uses fieldIsNull exactly as passed, not the trimmed fieldName.
			query.fieldIsNull(fieldIsNull);
			System.out.println(entityClazz.getSimpleName() + "::" + field + " = null");
		}else {
			if ( ModelUtil.isNotEmptyAndNotNew(id) ) {
				System.out.println(entityClazz.getSimpleName() + "::" + field + " = " + id.toString());
			}else {
				System.out.println("Problemas nas restrições da tabela "+entityClazz.getSimpleName()+" ["+ getRestriction( field, 3L, id)+"]");
				id = Identity.createFrom(0l);
			}
			query.field(field, id.longValue() );
		}
		return true;

	}

	/**
	 * Adiciona o campo uma restrição do tipo In
	 * @param query
	 * @param filtro
	 * @param fieldIsNull É o campo que deve ser utilizado quando o filtro.getIdnValorNull() == 1
	 * @param fieldName, é o campo que será configurado para executar a consulta.
	 * @param ids
	 * @return
	 */
	@SuppressWarnings("boxing")
	public boolean addInRestriction(QueryBuilder<IQueryBuilder> query, WsConfigPedidoFiltro filtro, String fieldIsNull , String fieldName, Set<Long> ids) {
		// This follows the same rules as addIdRestriction, but for a set of ids. A null or empty
		// set becomes the single-element set {0}, and the method always returns true.
		Class<?> entityClazz = query.getQueryObject().getEntityClass();
		final String field = StringUtils.trim(fieldName);
		// verifica se o IdnValorNull == 1 e seta valor null
		if(filtro.getIdnValorNull() == 1) {
			query.fieldIsNull(fieldIsNull);
			System.out.println(entityClazz.getSimpleName() + "::" + field + " = null");
		}else {
			if ( ids != null && !ids.isEmpty() ) {
				System.out.println(entityClazz.getSimpleName() + "::" + field + " = " + ids.toString());
			}else {
				System.out.println("Problemas nas restrições da tabela "+entityClazz.getSimpleName()+" ["+ getRestriction( field, 3L, ids)+"]");
				ids = new HashSet<Long>( Arrays.asList(0L) );
			}
			query.in(field, ids );
		}
		return true;

	}

	/**
	 * Accepts the operators EQ, NE, CONTAINS, START_WITH and EQ_IGNORE_CASE on a text field. It returns false when valorDefault is
	 * empty or the operator is not listed. Otherwise it returns true, including in the null case.
	 */
	@SuppressWarnings("boxing")
	public boolean addTextRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, String fieldName, Class<? extends IPrimaryKey> entityClazz) {
		Class<?> lastEntityClazz = query.getQueryObject().getEntityClass();
		String valorDefault = filtro.getValorDefault();
		final String field = StringUtils.trim(fieldName);
		// verifica se o IdnValorNull == 1 e seta valor null
		if(filtro.getIdnValorNull() == 1) {
			query.fieldIsNull(field);
			System.out.println(lastEntityClazz.getSimpleName() + "::" + field + " = null");
		}else {

			if(StringUtils.isNotEmpty( valorDefault ) ) {

				// Valida se o operador é valido
				long operador = filtro.getOperador();
				switch (Long.valueOf( operador ).intValue()) {
				case IRestriction.EQ:
				case IRestriction.NE:
				case IRestriction.CONTAINS:
				case IRestriction.START_WITH:
				case IRestriction.EQ_IGNORE_CASE:
					// Se valor contiver # significa que possui mais de um valor para fazer a consulta
					if ( valorDefault.contains("#") ) {
						String entityName = entityClazz.getSimpleName();
						String projection = "id" + entityName;
						// String.split drops trailing empty strings, so "A#B#" yields [A, B].
						// "A##B" keeps an empty value between A and B.
						String[] sgls = valorDefault.split("#");
						QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(entityClazz, IRestriction.OR);
						for (String sgl : sgls) {
							subQuery.fieldEQ(field, sgl);
						}
						subQuery.addProjection(projection);
						System.out.println(lastEntityClazz.getSimpleName() + "::" + field +" in "+ Arrays.asList(sgls).toString());

						query.in(projection, subQuery.getQueryObject());
					}
					else {
						System.out.println(lastEntityClazz.getSimpleName() + "::" + getRestriction(field,  operador, valorDefault));
						query.getQueryObject().getGroup().add( new Restriction(Long.valueOf( operador ).intValue(), field, valorDefault) );
					}
					return true;
				default:
				}
			}
			System.out.println("Problemas nas restrições da tabela "+lastEntityClazz.getSimpleName()+" ["+ getRestriction( field, filtro.getOperador(), valorDefault)+"]");
			return false;
		}
		return true;

	}



	/**
	 * Restricts by membership in a subquery on entityClazz, matched on fieldName. Unlike the other
	 * methods, fieldName is not trimmed here. The result is always true, even when valorDefault is
	 * empty and only a log line is written.
	 */
	@SuppressWarnings("boxing")
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, String fieldName, Class<? extends IPrimaryKey> entityClazz ) {
		Class<?> lastEntityClazz = query.getQueryObject().getEntityClass();
		String valorDefault = filtro.getValorDefault();

		// verifica se o IdnValorNull == 1 e seta valor null
		if(filtro.getIdnValorNull() == 1) {
			query.fieldIsNull(fieldName);
			System.out.println(lastEntityClazz.getSimpleName() + "::" + fieldName + " = null");
		}else {
			if ( StringUtils.isNotEmpty( valorDefault ) ) {

				String entityName = entityClazz.getSimpleName();

				String projection = "id" + entityName;
				String fieldIn;
				// When the main query is on entityClazz or a subclass, the key column is used
				// directly, e.g. "idProduto". Otherwise it is reached through a path named after
				// the uncapitalized entity, e.g. "produto.idProduto".
				if ( entityClazz.isAssignableFrom(query.getQueryObject().getEntityClass()) ) {
					fieldIn = projection;
				}
				else {
					fieldIn = StringUtils.uncapitalize(entityName) + "." + projection;
				}

				if ( valorDefault.contains("#") ) {
					String[] sgls = valorDefault.split("#");
					QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(entityClazz, IRestriction.OR);
					for (String sgl : sgls) {
						subQuery.fieldEQ(fieldName, sgl);
					}
					// não adiciona projection se o mesmo objeto da query principal
					if ( !entityClazz.isAssignableFrom(query.getQueryObject().getEntityClass()) ) {
						subQuery.addProjection(projection);
					}
					System.out.println(lastEntityClazz.getSimpleName() + "::" + fieldName +" in "+ Arrays.asList(sgls).toString());

					query.in(fieldIn, subQuery.getQueryObject());
				}
				else {

					QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<>(entityClazz, IRestriction.AND);

					// não adiciona projection se o mesmo objeto da query principal
					if ( !entityClazz.isAssignableFrom(query.getQueryObject().getEntityClass()) ) {
						subQuery.addProjection(projection);
					}

					subQuery.fieldEQ(fieldName, valorDefault);
					System.out.println(lastEntityClazz.getSimpleName() + "::" + fieldName + " = "+valorDefault);

					// getRestriction formats IN as "in", so a single value is also
					// applied as membership in the subquery.
					query.getQueryObject().getGroup().add( new Restriction(IRestriction.IN, fieldIn, subQuery.getQueryObject()) );
				}
				return true;
			}
			System.out.println("Problemas nas restrições da tabela "+lastEntityClazz.getSimpleName()+" ["+ getRestriction( fieldName, filtro.getOperador(), valorDefault)+"]");
		}
		return true;

	}

	/**
	 * Accepts the operators EQ, NE, GE, GT, LE and LT. valorDefault is parsed with DecimalUtils.parseObject
	 * before the restriction is built. It returns false when valorDefault is empty or the operator
	 * is not listed.
	 */
	@SuppressWarnings("boxing")
	public boolean addBigDecimalRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, String nomeCampo) {
		boolean resposta = true;
		Class<?> entityClazz = query.getQueryObject().getEntityClass();
		String valorDefault = filtro.getValorDefault();
		final String field = StringUtils.trim(nomeCampo);
		// verifica se o IdnValorNull == 1 e seta valor null
		if(filtro.getIdnValorNull() == 1) {
			query.fieldIsNull(field);
			System.out.println(entityClazz.getSimpleName() + "::" + field + " = null");
		}else {
			if(StringUtils.isNotEmpty( valorDefault ) ) {

				// Valida se o operador é valido
				long operador = filtro.getOperador();
				switch (Long.valueOf( operador ).intValue()) {
				case IRestriction.EQ:
				case IRestriction.NE:
				case IRestriction.GE:
				case IRestriction.GT:
				case IRestriction.LE:
				case IRestriction.LT:
					BigDecimal termo = DecimalUtils.parseObject( valorDefault );
					System.out.println(entityClazz.getSimpleName() + "::" + getRestriction(field,  operador, termo));
					query.getQueryObject().getGroup().add( new Restriction(Long.valueOf( operador ).intValue(), field, termo) );
					return resposta;
				default:
				}
			}
			System.out.println("Problemas nas restrições da tabela "+entityClazz.getSimpleName()+" ["+ getRestriction( field, filtro.getOperador(), valorDefault)+"]");
			resposta = false;
		}
		return resposta;

	}

	/**
	 * Same rules as addBigDecimalRestriction. The value is also parsed to BigDecimal here, not to
	 * Long.
	 */
	@SuppressWarnings("boxing")
	public boolean addLongRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, String nomeCampo) {
		boolean resposta = true;
		Class<?> entityClazz = query.getQueryObject().getEntityClass();
		String valorDefault = filtro.getValorDefault();
		final String field = StringUtils.trim(nomeCampo);
		// verifica se o IdnValorNull == 1 e seta valor null
		if(filtro.getIdnValorNull() == 1) {
			query.fieldIsNull(field);
			System.out.println(entityClazz.getSimpleName() + "::" + field + " = null");
		}else {
			if(StringUtils.isNotEmpty( valorDefault ) ) {

				// Valida se o operador é valido
				long operador = filtro.getOperador();
				switch (Long.valueOf( operador ).intValue()) {
				case IRestriction.EQ:
				case IRestriction.NE:
				case IRestriction.GE:
				case IRestriction.GT:
				case IRestriction.LE:
				case IRestriction.LT:
					BigDecimal termo = DecimalUtils.parseObject( valorDefault );
					System.out.println(entityClazz.getSimpleName() + "::" + getRestriction(field,  operador, termo));
					query.getQueryObject().getGroup().add( new Restriction(Long.valueOf( operador ).intValue(), field, termo) );
					return resposta;
				default:
				}
			}
			System.out.println("Problemas nas restrições da tabela "+entityClazz.getSimpleName()+" ["+ getRestriction( field, filtro.getOperador(), valorDefault)+"]");
			resposta = false;
		}
		return resposta;

	}


	/**
	 * Here idnValorNull = 1 only writes a log line and never adds a null check. An empty
	 * valorDefault defaults to "true", so logVal is never null. Only the operators EQ and NE are
	 * accepted, and the flag is passed as byte 1 or 0.
	 */
	@SuppressWarnings("boxing")
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, String fieldName) {
		boolean resposta = false;
		Class<?> entityClazz = query.getQueryObject().getEntityClass();
		String field = StringUtils.trim(fieldName);
		String valorDefault = filtro.getValorDefault();
		// verifica se o IdnValorNull == 1 sem valor default cadastrado
		if ( (filtro.getIdnValorNull() == 1) && (StringUtils.isEmpty( valorDefault )) ) {
			System.out.println("Campo "+field+" em WsConfigPedidoFiltro com idnValorNull = 1, verifique o cadastro!");
		}

		if( StringUtils.isEmpty( valorDefault ) ) {
			System.out.println("WsConfigPedidoFiltro.valorDefault = ["+valorDefault+"] alterado para [true]");
			valorDefault = "true";
		}
		// Throws WSRuntimeException for any value other than 1, 0, true or false.
		Boolean logVal = getBoolean( field, valorDefault );

		// Valida se o operador é valido
		long operador = filtro.getOperador();
		switch (Long.valueOf( operador ).intValue()) {
		case IRestriction.EQ:
		case IRestriction.NE:
			resposta = true;
			System.out.println(entityClazz.getSimpleName() + "::" + getRestriction(field,  operador, logVal));
			query.getQueryObject().getGroup().add( new Restriction(Long.valueOf( operador ).intValue(), field, logVal.booleanValue() ? (byte) 1 : (byte) 0) );
			break;

		default:
			System.out.println("Problemas nas restrições da tabela "+entityClazz.getSimpleName()+" ["+ getRestriction( field, filtro.getOperador(), valorDefault)+"]");
			break;
		}

		return resposta;

	}

	/**
	 * Maps "1" or "true" to TRUE, and "0" or "false" to FALSE. The words are compared
	 * case-insensitively, the digits exactly. Null gives null, and anything else throws.
	 */
	public synchronized Boolean getBoolean(String nomeCampo,String valor){
		final Boolean result;
		if( valor==null ){
			result = null;
		}
		else if( valor.equals("1") || valor.equals("0") || valor.equalsIgnoreCase("true") || valor.equalsIgnoreCase("false") ){
			result = (valor.equals("1") || valor.equalsIgnoreCase("true") ? Boolean.TRUE : Boolean.FALSE );
		}
		else{
			throw new WSRuntimeException("Valor ("+valor+") setado para o parametro "+nomeCampo+" esta inconsistente, "
					+ "deve ser setado (0 ou 1) ou (false ou true)");
		}
		return result;
	}

	/**
	 * Formata a condição da restrição
	 * @param field
	 * @param operador
	 * @param termo
	 * @return
	 */
	@SuppressWarnings("boxing")
	String getRestriction(String field ,long operador, Object termo){
		// Builds only the text written to the log; the query itself is unaffected. Codes without a
		// case fall back to the ERestrictionOperadores description, or to "" when none is found.
		ComboTO comboTO = ERestrictionOperadores.getById(operador);
		String result=null;
		switch (Long.valueOf( operador ).intValue()) {
		// Code 0 is reported as an operation still to be registered.
		case 0: result = field + " ??? cadastrar a operação ??? " + termo;
		break;
		case IRestriction.IN: result = termo ==null ? field + " in (" +termo + " )" : field + " in (" +termo.toString() + " )";
		break;
		case IRestriction.NOT_IN: result = field + " not in ( " +termo + " )";
		break;
		case IRestriction.EQ: result = field +  " = " +termo;
		break;
		case IRestriction.NE: result = field +  " != " +termo;
		break;
		case IRestriction.CONTAINS: result = field +  " LIKE '%" +termo + "%'";
		break;
		case IRestriction.START_WITH: result = field +  " LIKE '%" +termo ;
		break;
		case IRestriction.GE: result = field +  " >= " +termo;
		break;
		case IRestriction.GT: result = field +  " > " +termo;
		break;
		case IRestriction.LE: result = field +  " <= " +termo;
		break;
		case IRestriction.LT: result = field +  " < " +termo;
		break;
		case IRestriction.EQ_IGNORE_CASE: result = "upper(" + field +  ") = upper(" +termo + ")";
		break;
		default: result = comboTO==null ? "" : comboTO.getDescricao();
		}
		return result;
	}


}
