/*
 * Copies data by reflection between persistence entities and XML transfer objects, in both
 * directions, and recurses into nested transfer objects and lists. Each subclass names its entity
 * and TO class pair through getEEntityXmlTO, which fills classEntity and classTO. createFrom walks
 * the TO's declared fields, reads the matching entity getters and calls the TO setters. toEntity
 * walks the same fields, reads the TO getters and calls the matching entity setters. A field's
 * XStreamAlias value, when present, is the entity property name, and the Java field name always
 * names the TO accessor.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.StringUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.ClassUtils;

public abstract class AEntityXmlTO<Entity extends IPrimaryKey, TO> {

	/**
	 * These two fields are left out of the XML, so they are not read back from it and must be
	 * recomputed before use.
	 */
	@XStreamOmitField
	private Class<?> classEntity;
	@XStreamOmitField
	private Class<?> classTO;

	public AEntityXmlTO() {
		// getEEntityXmlTO runs here before the subclass constructor body, so it must not depend on
		// subclass instance state.
		setClasses(getEEntityXmlTO());
	}

	public abstract EEntityXmlTO getEEntityXmlTO();

	public TO createFrom(Entity obj) throws Exception {
		return (TO) createFrom(classEntity, classTO, obj);
	}

	public List<TO> createFrom(List<Entity> list) throws Exception {
		return createFrom(classEntity, classTO, list);
	}

	/**
	 * Every declared field of toClass, static ones included, needs a public getter on entityClass
	 * and a public setter on toClass, or getMethod throws NoSuchMethodException out of this call.
	 */
	private Object createFrom(Class<?> entityClass, Class<?> toClass, Object obj) throws Exception {
		Object retorno;

		if (obj == null)
			retorno = null;
		else {
			retorno = toClass.newInstance();

			Field[] ts = toClass.getDeclaredFields();
			for (Field f : ts) {
				String tf; // Entity fieldName
				Class<?> vf;
				if (f.isAnnotationPresent(XStreamAlias.class))
					tf = f.getAnnotation(XStreamAlias.class).value();
				else
					tf = f.getName();
				vf = f.getType();

				Method getter = getter(entityClass, tf);
				Method setter = setter(toClass, f.getName(), vf);

				Object o = getter.invoke(obj);
				// A null or Void value leaves the TO field at its default.
				if (o != null && !(o instanceof Void)) {
					// A field counts as a nested TO only when its direct superclass is
					// AEntityXmlTO, and the entity side of the recursion is the getter's declared
					// return type.
					if (extendsFrom(vf, AEntityXmlTO.class))
						o = createFrom(getter.getReturnType(), vf, o);
					else if (implementsInterface(vf, Collection.class)) {
						List list = (List) o;
						if (list.isEmpty())
							continue;
						// The runtime class of the first element picks one mapping for the whole
						// list.
						Class<?> collectionClass = list.get(0).getClass();
						EEntityXmlTO ee = EEntityXmlTO.getByEntity(collectionClass);
						o = (List<?>) this.createFrom(ee.getEntity(), ee.getTo(), list);
					}

					// Class.cast on a primitive class such as int rejects every value, so the
					// wrapper, here Integer, is used instead. The setter was found with the
					// primitive type, so invoke unboxes the value.
					if (vf.isPrimitive())
						vf = ClassUtils.primitiveToWrapper(vf);

					setter.invoke(retorno, vf.cast(o));
				}
			}
		}

		return retorno;
	}

	private List<TO> createFrom(Class<?> entities, Class<?> tos, List<Entity> list) throws Exception {
		List<TO> retorno = new ArrayList(0);

		if (list != null && !list.isEmpty()) {
			for (Entity entity : list)
				retorno.add((TO) createFrom(entities, tos, entity));
		}

		return retorno;
	}

	public Entity toEntity() throws Exception {
		// An instance read from XML lacks classEntity and classTO, so they are set here before the
		// conversion starts.
		setClasses(getEEntityXmlTO());
		return (Entity) toEntity(classEntity, classTO, this);
	}

	private Object toEntity(Class<?> entityClass, Class<?> toClass, Object obj) throws Exception {
		Object retorno;

		if (obj == null)
			retorno = null;
		else {
			retorno = entityClass.newInstance();

			Field[] ts = toClass.getDeclaredFields();
			for (Field f : ts) {
				String tf; // Entity fieldName
				Class<?> vf;
				if (f.isAnnotationPresent(XStreamAlias.class))
					tf = f.getAnnotation(XStreamAlias.class).value();
				else
					tf = f.getName();
				vf = f.getType();

				Method getter = getter(toClass, f.getName());
				Method setter;

				Object o = getter.invoke(obj);
				if (o != null && !(o instanceof Void)) {
					if (o instanceof AEntityXmlTO) {
						AEntityXmlTO entityXmlTO = (AEntityXmlTO) o;
						entityXmlTO.setClasses(entityXmlTO.getEEntityXmlTO());
						vf = entityXmlTO.classEntity;
						setter = setter(entityClass, tf, vf);
						o = toEntity(entityXmlTO.classEntity, entityXmlTO.classTO, o);
					} else if (o instanceof List) {
						List list = (List) o;
						// Empty lists, and lists whose first element is not an AEntityXmlTO, are
						// not copied to the entity.
						if (list.isEmpty() || !(list.get(0) instanceof AEntityXmlTO))
							continue;
						AEntityXmlTO entityXmlTO = (AEntityXmlTO) list.get(0);
						entityXmlTO.setClasses(entityXmlTO.getEEntityXmlTO());
						// The entity setter must declare exactly List, because getMethod matches
						// parameter types exactly.
						vf = List.class;
						setter = setter(entityClass, tf, vf);
						o = (List<?>) toEntity(entityXmlTO.classEntity, entityXmlTO.classTO, list);
					} else
						setter = setter(entityClass, tf, vf);

					if (vf.isPrimitive())
						vf = ClassUtils.primitiveToWrapper(vf);

					setter.invoke(retorno, vf.cast(o));
				}
			}
		}

		return retorno;
	}

	private List<Entity> toEntity(Class<?> entity, Class<?> to, List<TO> list) throws Exception {
		List<Entity> retorno = new ArrayList(0);

		if (list != null && !list.isEmpty()) {
			for (TO entityXmlTO : list)
				retorno.add((Entity) toEntity(entity, to, entityXmlTO));
		}

		return retorno;
	}

	private void setClasses(EEntityXmlTO ee) {
		classEntity = ee.getEntity();
		classTO = ee.getTo();
	}

	public String getDescricao() {
		return "";
	}

	private Method getter(Class<?> c, String f) throws Exception {
		return getMethod(c, f, "get");
	}

	private Method setter(Class<?> c, String f, Class<?>... p) throws Exception {
		return getMethod(c, f, "set", p);
	}

	/**
	 * The method name is the prefix followed by StringUtil.ucfirst(f). For f = "nome" the setter
	 * looked up is "set" plus ucfirst("nome"). Only public methods, inherited ones included, are
	 * found.
	 */
	private Method getMethod(Class<?> c, String f, String type, Class<?>... p) throws Exception {
		Method m = c.getMethod(type + StringUtil.ucfirst(f), p);
		m.setAccessible(true);
		return m;
	}

	/**
	 * Only the immediate superclass is compared, so a TO that derives through an intermediate
	 * class is not treated as nested.
	 */
	private boolean extendsFrom(Class<?> clazz, Class<?> compare) {
		if (clazz.isPrimitive())
			clazz = ClassUtils.primitiveToWrapper(clazz);
		return clazz.getSuperclass() != null && clazz.getSuperclass().equals(compare);
	}

	private boolean implementsInterface(Class<?> clazz, Class<?> compare) {
		boolean retorno = false;
		for (Class<?> i : clazz.getInterfaces()) {
			if (i.equals(compare)) {
				retorno = true;
				break;
			}
		}
		return retorno;
	}

}
