package com.dorrotec.entity.api;

import java.lang.reflect.Field;
import java.sql.SQLException;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.LongType;

/**
 * Persister do ORMLite para atributos que referenciam outra entidade (IPrimaryKey): a coluna guarda
 * apenas o PK (long) e, na leitura, e' criada uma instancia do tipo do atributo com esse PK.
 */
public class IPrimaryKeyLongType extends LongType {

	private static final IPrimaryKeyLongType singleton = new IPrimaryKeyLongType();

	public static IPrimaryKeyLongType getSingleton() {
		return singleton;
	}

	protected IPrimaryKeyLongType() {
		super(SqlType.LONG, new Class<?>[0]);
	}

	@Override
	public boolean isValidForField(Field field) {
		return IPrimaryKey.class.isAssignableFrom(field.getType());
	}

	@Override
	public boolean isPrimitive() {
		return false;
	}

	@Override
	public Object javaToSqlArg(FieldType fieldType, Object javaObject) {
		return ((IPrimaryKey) javaObject).getPK();
	}

	@Override
	public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
		try {
			IPrimaryKey entidade = (IPrimaryKey) fieldType.getType().newInstance();
			entidade.setPK(((Number) sqlArg).longValue());
			return entidade;
		} catch (InstantiationException e) {
			throw new SQLException("Nao foi possivel criar " + fieldType.getType().getName(), e);
		} catch (IllegalAccessException e) {
			throw new SQLException("Nao foi possivel criar " + fieldType.getType().getName(), e);
		}
	}
}
