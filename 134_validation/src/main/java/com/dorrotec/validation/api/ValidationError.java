/*
 * Holds one validation failure: the entity, property name, message, offending value and optional
 * message-formatting parameters, and renders them as text for logs.
 */
package com.dorrotec.validation.api;

import com.dorrotec.entity.api.IPrimaryKey;

public class ValidationError {

	private String field;

	private String message;

	private Object obj;

	private Object value;
	
	private Object[] parametros;

	/**
	 * Leaves the formatting parameters null.
	 */
	public ValidationError(Object ipk, String field, String msg, Object value) {
		this(ipk,field,msg,value,null);
	}

	public ValidationError(Object ipk, String field, String msg, Object value, Object[] parametros) {
		this.field = field;
		this.message = msg;
		this.obj = ipk;
		this.value = value;
		this.parametros = parametros;
	}

	public String getField() {
		return field;
	}

	public String getMessage() {
		return message;
	}

	public Object getObject() {
		return this.obj;
	}

	public void setObject(Object object) {
		this.obj = object;
	}

	public Object getValue() {
		return value;
	}

	/**
	 * Retorna os parametros para formatacao da mensagem
	 */
	public Object[] getParametros() {
		return parametros;
	}

	/**
	 * The entity class is printed only when an entity is set, and its primary key only for
	 * IPrimaryKey entities; the property line always prints, showing null for a missing name or
	 * value.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer("\n[ValidationError]");
		sb.append("\n  Menssage: ").append(getMessage());
		if(getObject() != null){
			sb.append("\n  Entity: ").append(getObject().getClass().getName());
			if(getObject() instanceof IPrimaryKey){
				sb.append("\n    PK = ").append((((IPrimaryKey)getObject())).getPK());
			}
		}

		sb.append("\n    Property: ").append(getField()).append(" = ").append(getValue()).append("\n");

		return sb.toString();
	}

}
