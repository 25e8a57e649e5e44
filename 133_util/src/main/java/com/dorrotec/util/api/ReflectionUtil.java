package com.dorrotec.util.api;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.jpath.JPath;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Stack;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ReflectionUtil {

	/**
	 * @param obj
	 * @param field
	 * @return
	 * @throws Exception
	 */
	public static Object getFieldValue(final Object obj, final String field) throws Exception {
		return new JPath().getByPath(field, obj);
	}

	/**
	 * @param obj
	 * @param field
	 * @param classType
	 * @return
	 * @throws Exception
	 */
	public static Object getFieldValue(final Object obj, final String field, final Class classType) throws Exception {
		Object value = getFieldValue(obj, field);
		// isInstance is false for null, so a missing value and a value of another type both come
		// back as null.
		if (!classType.isInstance(value)) {
			value = null;
		}
		return value;
	}	

	public static Class getFieldType(final Class clazz, final String field) throws Exception {
		// The type comes from the return type of the getter JPath resolves for the path, not from
		// a field.
		Class type = new JPath().getMethod(field, clazz).getReturnType();
		return type;
	}

	// For a dotted path such as "a.b", this sets b on obj's current a, then calls obj.setA with
	// that same a, using a's entity class as the parameter type. Each value read along the path
	// must implement IPrimaryKey because of the cast below.
	public static Object setFieldValue(final Object obj, String field, Object params, Class typeClass) throws Exception {
		if (field.indexOf(".") != -1) {
			String[] fields = StringUtil.split(field, ".");
			int indiceSet = fields.length - 1;
			Object temp;
			Stack objetos = new Stack();
			Object atual = obj;
			int i;
			for (i = 0; i < fields.length; i++) {
				if (i != indiceSet) {
					// Each segment is read from the previous segment's value, starting at obj.
					temp = getObjectValue(atual, fields[i]);
					if (temp == null) {
						throw new RuntimeException("Valor nulo no caminho:" + field + ", Campo:" + fields[i]);
					}
					objetos.push(temp);
					atual = temp;
				}
			}
			for (i = objetos.size(); i > 0; i--) {
				Object base = objetos.pop();
				setFieldValue(base, fields[i], params, typeClass);
				temp = params = base;
				typeClass = Clazz.getEntityClass((IPrimaryKey) temp);
			}
			field = fields[0];
		}

		Method m;
		final Class clazz = obj.getClass();
		m = null;
		final String methodName = "set" + StringUtil.ucfirst(field);
		// getMethod needs an exact parameter type, so a setter declared with a supertype or a
		// primitive is not found and NoSuchMethodException is thrown.
		if (typeClass != null) {
			m = clazz.getMethod(methodName, typeClass);
		} else {
			// With no type given, this takes a public setter of that name whose first parameter is
			// not primitive. If several match, the last one in getMethods order wins.
			Method[] methods = clazz.getMethods();
			for (int i = 0; i < methods.length; i++) {
				Method method = methods[i];
				if (method.getName().equals(methodName)) {
					if (method.getParameterTypes()[0].isPrimitive() == false) {
						m = method;
					}
				}
			}
		}

		// A missing setter is reported with the entity and method name.
		if (m == null) {
			throw new RuntimeException("Método não encontrado na entidade:" + clazz.getSimpleName() + ", Método:" + methodName);
		}
		// Returns whatever the setter returns, which is null for a void setter.
		return m.invoke(obj, params);
	}


	/**
	 * @param clazz
	 * @param field
	 * @return
	 * @throws Exception
	 */
	public static Method getGetter(final Class clazz, final String field) throws Exception {
		// Looks up a public no-argument getter, such as getNome for "nome".
		return clazz.getMethod("get" + StringUtil.ucfirst(field), null);
	}

	/**
	 * @param obj
	 * @param field
	 * @param value
	 * @throws Exception
	 */
	public static void setStringValue(final Object obj, final String field, final String value) throws Exception {
		setFieldValue(obj, field, value, String.class);
	}

	/**
	 * @param obj
	 * @param field
	 * @return
	 * @throws Exception
	 */
	public static String getStringValue(final Object obj, final String field) throws Exception {
		final Object value = getFieldValue(obj, field);
		return value != null ? value.toString() : null;
	}

	/**
	 * @param obj
	 * @param field
	 * @param value
	 * @param EntityClass
	 * @throws Exception
	 */
	public static void setIPrimaryKeyValue(final Object obj, final String field, final IPrimaryKey value, final String EntityClass) throws Exception {
		// The entity class is loaded by name, so a wrong name throws ClassNotFoundException before
		// any setter is looked up.
		setFieldValue(obj, field, value, Class.forName(EntityClass));
	}

	/**
	 * @param obj
	 * @param field
	 * @param value
	 * @param EntityClass
	 * @throws Exception
	 */
	public static void setIPrimaryKeyValue(final Object obj, final String field, final IPrimaryKey value, final Class EntityClass) throws Exception {
		setFieldValue(obj, field, value, EntityClass);
	}

	/**
	 * @param obj
	 * @param field
	 * @return
	 * @throws Exception
	 */
	public static IPrimaryKey getIPrimaryKeyValue(final Object obj, final String field) throws Exception {
		Object value = getFieldValue(obj, field);
		// Like the other typed getters, this returns null when the type does not match instead of
		// throwing.
		if (value != null && value instanceof IPrimaryKey) {
			value = (IPrimaryKey) value;
		} else {
			value = null;
		}
		return (IPrimaryKey) value;
	}

	/**
	 * @param obj
	 * @param field
	 * @return
	 * @throws Exception
	 */
	public static Object getObjectValue(final Object obj, final String field) throws Exception {
		// Same lookup as getFieldValue. It is kept as a separate name so the setter path can read
		// intermediate values.
		return getFieldValue(obj, field);
	}

	/**
	 * @param value
	 * @param field
	 * @param type
	 * @return
	 * @throws Exception
	 */
	public static Object getObjectValue(final Object value, final String field, final Class type) throws Exception {
		return getFieldValue(value, field, type);
	}

	/**
	 * @param obj
	 * @param field
	 * @param value
	 * @throws Exception
	 */
	public static void setListValue(final Object obj, final String field, final List value) throws Exception {
		setFieldValue(obj, field, value, List.class);
	}

	/**
	 * @param obj
	 * @param field
	 * @return
	 * @throws Exception
	 */
	public static List getListValue(final Object obj, final String field) throws Exception {
		Object value = getFieldValue(obj, field);
		if (value != null && value instanceof List) {
			value = (List) value;
		} else {
			value = null;
		}
		return (List) value;
	}

	/**
	 * @param obj
	 * @param field
	 * @param value
	 * @throws Exception
	 */
	public static void setDateValue(final Object obj, final String field, final Date value) throws Exception {
		setFieldValue(obj, field, value, Date.class);
	}

	/**
	 * @param obj
	 * @param field
	 * @return
	 * @throws Exception
	 */
	public static Date getDateValue(final Object obj, final String field) throws Exception {
		Object value = getFieldValue(obj, field);
		if (value != null && value instanceof Date) {
			value = (Date) value;
		} else {
			value = null;
		}
		return (Date) value;
	}

	/**
	 * @param obj
	 * @param field
	 * @return
	 * @throws Exception
	 */
	public static Boolean getBooleanValue(final Object obj, final String field) throws Exception {
		Object value = getFieldValue(obj, field);
		if (value != null && value instanceof Boolean) {
			value = (Boolean) value;
		} else {
			value = null;
		}
		return (Boolean) value;
	}

	/**
	 * @param obj
	 * @param field
	 * @param value
	 * @throws Exception
	 */
	public static void setBooleanValue(final Object obj, final String field, final Boolean value) throws Exception {
		setFieldValue(obj, field, value, Boolean.class);
	}

	/**
	 * @param obj
	 * @param field
	 * @param value
	 * @throws Exception
	 */
	public static void setByteValue(final Object obj, final String field, final Byte value) throws Exception {
		setFieldValue(obj, field, value, Byte.class);
	}

	/**
	 * @param obj
	 * @param field
	 * @return
	 * @throws Exception
	 */
	public static Long getLongValue(final Object obj, final String field) throws Exception {
		Object value = getFieldValue(obj, field);
		if (value != null && value instanceof Long) {
			value = (Long) value;
		} else {
			value = null;
		}
		return (Long) value;
	}

	/**
	 *
	 * @param value
	 * @param field
	 * @param val
	 * @throws Exception
	 */
	public static void setLongValue(final Object value, final String field, final Long val) throws Exception {
		setFieldValue(value, field, val, Long.class);
	}

	/**
	 *
	 * @param value
	 * @param field
	 * @param val
	 * @throws Exception
	 */
	public static void setBigDecimalValue(final Object value, final String field, final BigDecimal val) throws Exception {
		setFieldValue(value, field, val, BigDecimal.class);
	}

	/**
	 * @param obj
	 * @param field
	 * @return
	 * @throws Exception
	 */
	public static BigDecimal getBigDecimalValue(final Object obj, final String field) throws Exception {
		Object value = getFieldValue(obj, field);
		if (value != null && value instanceof BigDecimal) {
			value = (BigDecimal) value;
		} else {
			value = null;
		}
		return (BigDecimal) value;
	}
}
