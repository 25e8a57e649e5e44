// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: the common part
// of a report parameter: name, value type, whether it is mandatory, and its attributes.
package org.pentaho.reporting.engine.classic.core.parameters;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractParameter implements ParameterDefinitionEntry {

	private final String name;
	private final Class<?> valueType;
	private final boolean mandatory;
	private final Map<String, String> attributes = new HashMap<String, String>();

	protected AbstractParameter(String name, Class<?> valueType, boolean mandatory) {
		this.name = name;
		this.valueType = valueType;
		this.mandatory = mandatory;
	}

	public String getName() {
		return name;
	}

	/**
	 * The "role" attribute (user, system...); user when the bundle gives none.
	 */
	public String getRole() {
		String role = attributes.get("role");
		return role != null ? role : "user";
	}

	public Class<?> getValueType() {
		return valueType;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public void setParameterAttribute(String namespace, String name, String value) {
		attributes.put(namespace + "#" + name, value);
		attributes.put(name, value);
	}

	public String getParameterAttribute(String namespace, String name) {
		return attributes.get(namespace + "#" + name);
	}

	public String getParameterAttribute(String namespace, String name, ParameterContext context) {
		return getParameterAttribute(namespace, name);
	}
}
