package com.dorrotec.entity.util.api;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaObject;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.jpath.JPath;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Conversao de entidades de acordo com as regras de serializacao
 * em JSON
 *
 */
public class EntityJSONUtils {
	
	
		
	/**
	 * Writes [{ "id" : "<pk>", name: {val, format}, ... }] from the attribute map. A non-null map
	 * value is an IRetornaObject that yields the field; a null one means the field is read through
	 * its getter.
	 */
	public static String serializeAttributes(List objetos, Map attributes, String pkName) throws Exception {

		StringBuffer buffer = new StringBuffer();
		buffer.append("[");
		// A null pkName falls back to the path "PK", as in the other serializers.
		if (pkName == null) {
			pkName = "PK";
		}
		int cont = objetos.size();
		for (int iObj = 0; iObj < cont; iObj++) {
			Object objeto = objetos.get(iObj);
			Class classObj = objeto.getClass();
			
			JPath jPath = new JPath();
			// Here the id is quoted, unlike serialize(Object, String, ...), which writes it bare.
			buffer.append("{ \"id\" : \"").append(jPath.getByPath(pkName , objeto)).append("\",");
			
			Iterator it = attributes.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				Object retornaValor = entry.getValue();
				if (retornaValor != null) {
					Object valor = ((IRetornaObject) retornaValor).getObject(objeto);
					// A null value still gets an entry; Object.class sends it to the null branch
					// of serializeValue, which writes it empty.
					Class c = valor != null ? valor.getClass() : Object.class; 
					serializeValue((String) entry.getKey(), valor, c, buffer);
				} else {
					Class clazz = List.class;
					//Recupera o getter do campo
					Method meth = classObj.getDeclaredMethod("get" + entry.getKey().toString().substring(0,1).toUpperCase() + entry.getKey().toString().substring(1), null);
					Class classRetorno = meth.getReturnType();
					// List-typed getters are skipped before they are invoked.
					if (clazz.isAssignableFrom(classRetorno)) {
						//se for um list entao nao serializa
						continue;
					}
					Object valor = meth.invoke(objeto, null);
					serializeValue(entry.getKey().toString(), valor, classRetorno, buffer);
				}
				// The object's closing brace is normally written after its last attribute; when the
				// last attributes were skipped, or there are none, it is written after the loop.
				if (it.hasNext()) {
					buffer.append(",");
				} else {
					buffer.append("}");
				}
				
			}
			if (buffer.charAt(buffer.length() - 1) == ',') {
				buffer.setCharAt(buffer.length() - 1, '}');
			}
			
			// Every object is followed by a comma; the trailing one is dropped after the loop.
			buffer.append(",");
		}
		
		// Only when at least one object was written; an empty list yields "[]".
		if (cont > 0) {
			//remove a última virgula
			buffer.replace(buffer.length() - 1, buffer.length(), "");
		}
		
		buffer.append("]");
		return buffer.toString();
	}
	
	/**
	 * Converte uma lista para o formato de map onde o id é a chave e a descricao é o valor
	 * @param lista
	 * @return
	 * @throws WSException
	 */
	public static String serializeToMap(List lista) throws WSException {
		StringBuffer buffer = new StringBuffer();
		buffer.append("{");
		Class classe = null;
		for (int i = 0; i < lista.size(); i++) {
			IPrimaryKey ipk = (IPrimaryKey) lista.get(i);
			// The class is resolved from the first element only, so the list is expected to hold
			// one entity type. An empty list yields "{}".
			if (classe == null) {
				classe = Clazz.getEntityClass(ipk);
			}
			if (i > 0) {
				buffer.append(",");
			}
			buffer.append("\"").append(ipk.getPK()).append("\":")
					.append("\"").append(sanitize(getEntityDescription(classe, ipk))).append("\"");
		}
		
		buffer.append("}");
		return buffer.toString();
	}
	
	/**
	 * These overloads default to no extra paths, no IRetornaObject map and the "PK" id path.
	 */
	public static String serialize(List lista, String pk) throws Exception {
		return serialize(lista, new String[]{}, pk);
	}
	
	public static String serialize(List lista) throws Exception {
		return serialize(lista, "PK");
	}

	public static String serialize(List lista, Map objs) throws Exception {
		return serialize(lista, new String[]{}, objs);
	}
	
	public static String serialize(List lista, String[] camposAdicionais, String pkName) throws Exception {
		return serialize(lista, camposAdicionais, (Map)null, pkName);
	}
	
	public static String serialize(List lista, String[] camposAdicionais) throws Exception {
		return serialize(lista, camposAdicionais,"PK");
	}
	
	public static String serialize(List lista, String[] camposAdicionais, Map objs) throws Exception {
		return serialize(lista, camposAdicionais, objs,"PK");
	}	
	
	/**
	 * Gera pseudo-JSON no formato:
	 * [ {id:"", prop1 : {val:"", format:""}, ...} ]
	 * 
	 * @param lista
	 * @return
	 * @throws Exception
	 */
	public static String serialize(List lista, String[] camposAdicionais, Map objs, String pkName) throws Exception {
		StringBuffer buffer = new StringBuffer();
		buffer.append("[");
		// Objects are comma-separated as they are written, so no trailing comma needs removal.
		for (int i = 0; i < lista.size(); i++) {
			if (i > 0) {
				buffer.append(",");
			}
			Object ipk = lista.get(i);
			serialize(ipk, pkName, buffer, camposAdicionais, objs);
		}
		
		buffer.append("]");
		return buffer.toString();
	}
	
	/**
	 * Serializa apenas um objeto ipk para o formato:
	 * {campo: {val: "1234", format: "R$ 1.000,00"}}
	 * 
	 * @param ipk
	 * @throws Exception 
	 */
	public static String serialize(Object ipk) throws Exception {
		return serialize(ipk, new String[]{});	
	}

	/**
	 * Serializa apenas um objeto ipk para o formato:
	 * {campo: {val: "1234", format: "R$ 1.000,00"}}
	 * 
	 * @param ipk
	 * @throws Exception
	 */
	public static String serialize(Object ipk, String[] camposAdicionais) throws Exception {
		StringBuffer buffer = new StringBuffer();
		serialize(ipk, buffer, camposAdicionais, null);
		return buffer.toString();	
	}
	
	/**
	 * @param objeto
	 * @param objetos
	 * @param buffer
	 * @throws Exception
	 */
	public static void serialize(Object objeto, Map objetos, StringBuffer buffer) throws Exception {
		serialize(objeto, buffer, new String[]{}, objetos);
	}
	
	/**
	 * Serializa o ipk para o json no formato:
	 * { id: 0, cpf: {val:"..", format:".."}, cnpj: {val: "..", format:".."} , ...}
	 * OBS: não inclui os campos que sejam List
	 * @param ipk
	 * @param buffer
	 * @throws Exception
	 */
	public static void serialize(Object ipk, StringBuffer buffer) throws Exception {
		serialize(ipk, buffer, new String[]{}, null);
	}

	/**
	 * @param ipk
	 * @param buffer
	 * @param camposAdicionais : caminhos adicionais, ex.: parceiro.pk
	 * @param objetos
	 */
	public static void serialize(Object ipk, StringBuffer buffer, String[] camposAdicionais, Map objetos) throws Exception {
		serialize(ipk, "PK", buffer, camposAdicionais, objetos);
	}
		
	/**
	 * Writes the id bare, then each declared getter, then the extra paths, then the non-null map
	 * entries. Getter order follows getDeclaredMethods, which guarantees none.
	 */
	public static void serialize(Object ipk, String pkName, StringBuffer buffer, String[] camposAdicionais, Map objetos) throws Exception {

		if (pkName == null) {
			pkName = "PK";
		}
		Class classe = ipk.getClass();
		// For IPrimaryKey instances, reflection runs on the entity class from Clazz, not on the
		// runtime class.
		if (IPrimaryKey.class.isAssignableFrom(classe)) {
			classe = Clazz.getEntityClass((IPrimaryKey) ipk);
		}
		JPath jPath = new JPath();
		
		buffer.append("{ \"id\" : ").append(jPath.getByPath(pkName, ipk));
		String prefixoGetPK = "getId" + Clazz.getSimpleName(classe);
		Method[] metodos = classe.getDeclaredMethods();
		for (int j = 0; j < metodos.length; j++) {
			Method meth = metodos[j];
			String nomeMetodo = meth.getName();
			// getPK and getId<SimpleName> are left out because the id is already written.
			if (!nomeMetodo.startsWith("get") || nomeMetodo.equals("getPK") || nomeMetodo.equals(prefixoGetPK)) {
				continue;
			}
			
			Object valor = meth.invoke(ipk, null);
			
			Class clazz = List.class;
			Class classRetorno = meth.getReturnType();
			if (clazz.isAssignableFrom(classRetorno)) {
				continue;
			}
			buffer.append(",");
			// Example: getValorTotal becomes the key "valorTotal".
			serializeValue(StringUtil.lcfirst(nomeMetodo.substring(3)), valor, classRetorno, buffer);
		}
		
		// Each path, e.g. parceiro.pk, is read through JPath. Its key is the name of the getter
		// JPath resolves for the path, without "get" and with the first letter lower-cased.
		if (camposAdicionais.length > 0) {
			
			JPath jPath2 = new JPath();
			for (int i = 0; i < camposAdicionais.length; i++) {
				Object o = jPath2.getByPath(camposAdicionais[i], ipk);
				Method m = jPath2.getMethod(camposAdicionais[i], classe);
				
				buffer.append(",");	
				String nome = StringUtil.lcfirst(m.getName().substring(3));
				serializeValue(nome, 
						o, 
						m.getReturnType(),
						buffer);
				
			}
		} 
		

		
		if (objetos != null) {
			
			Iterator it = objetos.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				Object v =  ((IRetornaObject) entry.getValue()).getObject(ipk);
					
				// Null map values are omitted here, unlike serializeAttributes, which writes them
				// empty.
				if (v != null) {
					buffer.append(",");
					serializeValue((String) entry.getKey(), v, v.getClass(), buffer);
				}
			}
			
		}
		
		
		buffer.append("}");
	}

	/**
	 * Recupera a descricao da entidade:
	 * Quando for IDescricao recupera usando o getDescricao
	 * Quando IPrimaryKey, tenta tratar algumas entidades conhecidas
	 * @param classe
	 * @param value
	 * @return
	 * @throws WSException
	 */
	private static String getEntityDescription(Class classe, Object value) throws WSException {
		try {
			// Stays "--" unless the class is IDescricao or one of the entity names below. Any
			// reflection error is wrapped in WSException.
			String descricao = "--";
			
			// The test is on the given class, but the cast is applied to the value.
			if (IDescricao.class.isAssignableFrom(classe)) {
				descricao = ((IDescricao) value).getDescricao();
			} else if (value instanceof IPrimaryKey) {
				
				String entityClassName = Clazz.getEntityClassName((IPrimaryKey) value);
				if (entityClassName.equals("com.dorrotec.sim3g.entity.api.model.Parceiro")) {
					descricao = (String) value.getClass().getMethod("getNomeParceiro").invoke(value);
				} else if (entityClassName.equals("com.dorrotec.sim3g.entity.api.model.Usuario")) {
					descricao = (String) value.getClass().getMethod("getNome").invoke(value);
				} else if (entityClassName.equals("com.dorrotec.sim3g.entity.api.model.ContatoPessoa")) {
					descricao = (String) value.getClass().getMethod("getNome").invoke(value);
				} else if (entityClassName.equals("com.dorrotec.sim3g.entity.api.model.PessoaFisica")) {
					descricao = (String) value.getClass().getMethod("getCpf").invoke(value);
				} else if (entityClassName.equals("com.dorrotec.sim3g.entity.api.model.PessoaJuridica")) {
					descricao = (String) value.getClass().getMethod("getCnpjPrincipal").invoke(value);
				} 
				
			}
			return descricao;
		} catch (Exception e) {
			throw new WSException("Erro ao recuperar descrição de objeto", e);
		}
		
	}
	
	/**
	 * @param name
	 * @param value
	 * @param classe
	 * @param buffer
	 * @throws WSException
	 */
	private static void serializeValue(String name, Object value, Class classe, StringBuffer buffer) throws WSException {
		
		// Always writes "name": {"val":"...","format":"..."}; a type matching no branch gets empty
		// val and format.
		String val = "";
		String format = "";
		
		if (value == null) {
			val = "";
			format = "";
		} else if (IPrimaryKey.class.isAssignableFrom(classe)) {
			val = String.valueOf(((IPrimaryKey) value).getPK());
			format = sanitize(getEntityDescription(classe, value));
		} else if (Date.class.isAssignableFrom(classe)) {
			Date dt = (Date) value;
			val = String.valueOf(dt.getTime());
			format = DateUtil.dateToString(dt);
		} else if (String.class.isAssignableFrom(classe)) {
			// The string is escaped once and used for both fields.
			val = sanitize(value);
			format = val;
		} else if (Byte.class.isAssignableFrom(classe) || byte.class.isAssignableFrom(classe)) {
		
			// Tested before Number, so a Byte becomes a flag. Example: byte 1 gives val "true",
			// format "1"; byte 2 gives val "false", format "2".
			val = String.valueOf(((Byte) value).intValue() == 1);
			format = value.toString();
		} else if (Number.class.isAssignableFrom(classe) || int.class == classe || double.class == classe
				|| float.class == classe || short.class == classe) {
			// Boxed types, Long included, and primitive int, double, float and short match here;
			// primitive long reaches the branch below.
			val = value.toString();
			format = DecimalUtils.formatar((Number) value, 0);
		} else if (Long.class.isAssignableFrom(classe) || long.class.isAssignableFrom(classe)) {
			val = ((Long) value).toString();
			format = ((Long) value).toString();
		} else if (Boolean.class.isAssignableFrom(classe) || boolean.class.isAssignableFrom(classe)) {
			val = ((Boolean) value).toString();
			format = ((Boolean) value).toString();
		}
		
		buffer.append("\"").append(name).append("\"");
		// Only val is trimmed; format is written as built.
		buffer.append(": {\"val\":\"").append(val.trim()).append("\",");
		buffer.append("\"format\":\"").append(format).append("\"}");
		
	}

	/**
	 * The value must be a String. Backslashes are doubled before quotes are escaped; otherwise the
	 * backslash added for a quote would itself be doubled. Example: a"b becomes a\"b, not a\\"b.
	 * Whatever nlToBr inserts is escaped too.
	 */
	private static String sanitize(Object value) {
		//OBS: A ordem eh importante!!!
		return StringUtil.nlToBr((String) value)
				.replaceAll("\\\\", "\\\\\\\\")
				.replaceAll("\"", "\\\\\"")
				.replaceAll("\t", "\\\\t");
	}

	
}
