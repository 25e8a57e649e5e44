/*
 * Validates an object by reflecting over the fields declared by the given class and turning each
 * recognised annotation into a field validator. The validators are registered on a fresh
 * EmptyEntityValidator, which is then run once. Field values and range bounds are read from obj
 * before anything is checked. A bound string either names another field of the same class, whose
 * current value is used, or is parsed as a literal. Failures surface as a single
 * ValidationException with at most one error per field.
 */
package com.dorrotec.validation.api;

import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.annotation.Cep;
import com.dorrotec.validation.api.annotation.Cnpj;
import com.dorrotec.validation.api.annotation.Cpf;
import com.dorrotec.validation.api.annotation.Email;
import com.dorrotec.validation.api.annotation.FutureDate;
import com.dorrotec.validation.api.annotation.Length;
import com.dorrotec.validation.api.annotation.NotEmpty;
import com.dorrotec.validation.api.annotation.NotNegative;
import com.dorrotec.validation.api.annotation.NotNull;
import com.dorrotec.validation.api.annotation.NotZero;
import com.dorrotec.validation.api.annotation.PastDate;
import com.dorrotec.validation.api.annotation.RangeDate;
import com.dorrotec.validation.api.annotation.RangeNumber;
import com.dorrotec.validation.api.annotation.Renavam;
import com.dorrotec.validation.api.annotation.Telefone;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.list.FieldValidatorList;
import com.dorrotec.validation.api.type.CEPValidator;
import com.dorrotec.validation.api.type.CnpjValidator;
import com.dorrotec.validation.api.type.CpfValidator;
import com.dorrotec.validation.api.type.EmailValidator;
import com.dorrotec.validation.api.type.FutureDateValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNegativeValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.PastDateValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;
import com.dorrotec.validation.api.type.RenavamValidator;
import com.dorrotec.validation.api.type.TelefoneValidator;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Date;

public class Validator {

	/**
	 * Only fields declared directly on objectClass are visited, so inherited fields go unchecked.
	 * Each visited field gets an entry and its value even when it carries no annotation.
	 */
	public static void validate(Class<?> objectClass, Object obj) throws ValidationException {

		// Created per call, so registrations never carry over between validations.
		EmptyEntityValidator entityValidator = new EmptyEntityValidator();

		Field[] fields = objectClass.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];

			FieldValidatorList fieldValidator = entityValidator.get(field.getName());
			fieldValidator.value(getvalue(obj, field));

			Annotation[] annotations = field.getAnnotations();
			for (int j = 0; j < annotations.length; j++) {
				Annotation ann = annotations[j];

				// Each annotation is tested against the branches in turn; an annotation type not
				// tested here adds no validator.
				if (ann instanceof NotNull) {
					fieldValidator.add(new NotNullValidator());
				} else if (ann instanceof NotEmpty) {
					fieldValidator.add(new NotEmptyStringValidator());
				} else if (ann instanceof Length) {
					Length lngAnn = (Length) ann;
					fieldValidator.add(new LengthValidator().max(lngAnn.max()).min(lngAnn.min()));
				} else if (ann instanceof RangeDate) {
					RangeDate rd = (RangeDate) ann;
					// Bounds are resolved per call against obj; an empty bound string resolves to
					// null.
					Date max = parseDate(objectClass, obj, rd.max());
					Date min = parseDate(objectClass, obj, rd.min());
					fieldValidator.add(new RangeDateValidator().max(max).min(min));
				} else if (ann instanceof RangeNumber) {
					RangeNumber rn = (RangeNumber) ann;
					// Resolved the same way as dates but to BigDecimal: a bound naming a field
					// takes that field's current number, otherwise the text is parsed.
					BigDecimal max = parseNumber(objectClass, obj, rn.max());
					BigDecimal min = parseNumber(objectClass, obj, rn.min());
					fieldValidator.add(new RangeDecimalValidator().max(max).min(min));
					// Tipos pre definidos da API de Util
				} else if (ann instanceof Cep) {
					fieldValidator.add(new CEPValidator());
				} else if (ann instanceof Cnpj) {
					fieldValidator.add(new CnpjValidator());
				} else if (ann instanceof Cpf) {
					fieldValidator.add(new CpfValidator());
				} else if (ann instanceof Renavam) {
					fieldValidator.add(new RenavamValidator());
				} else if (ann instanceof PastDate) {
					fieldValidator.add(new PastDateValidator());
				} else if (ann instanceof FutureDate) {
					fieldValidator.add(new FutureDateValidator());
				} else if (ann instanceof Email) {
					fieldValidator.add(new EmailValidator());
				} else if (ann instanceof Telefone) {
					fieldValidator.add(new TelefoneValidator());
				} else if (ann instanceof NotZero) {
					fieldValidator.add(new NotZeroValidator());
				} else if (ann instanceof NotNegative) {
					fieldValidator.add(new NotNegativeValidator());
				}
			}

		}

		// configure does nothing here, so only the validators registered above run; obj is passed
		// so errors carry it when it is an IPrimaryKey.
		entityValidator.isValid(obj);
	}

	/**
	 * Read failures, such as obj not being an instance of the declaring class, are swallowed and
	 * yield null, so the field is then validated as if it held null.
	 */
	private static Object getvalue(Object obj, Field field) {
		try {
			field.setAccessible(true);
			return field.get(obj);
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		}
		return null;
	}

	private static Date parseDate(Class<?> objectClass, Object obj, String strDate) {

		try {
			// A field name takes priority over a literal. For example, max = "dataFim" on a class
			// with such a field yields that field's Date value, while a string naming no field
			// goes to DateUtil.stringToDate.
			if (strDate.length() > 0) {
				// Sem campo com esse nome, o valor e tratado como data literal
				Field field;
				try {
					field = objectClass.getDeclaredField(strDate);
				} catch (NoSuchFieldException e) {
					field = null;
				}
				if (field != null) {
					field.setAccessible(true);
					return (Date) getvalue(obj, field);
				} else {
					return DateUtil.stringToDate(strDate);
				}
			}
		} catch (SecurityException e) {
		} catch (IllegalArgumentException e1) {
		}
		return null;
	}
	
	private static BigDecimal parseNumber(Class<?> objectClass, Object obj, String value) {

		try {
			if (value == null){
				return null;
			}
			if (value.length() > 0) {
				// Sem campo com esse nome, o valor e tratado como numero literal
				Field field;
				try {
					field = objectClass.getDeclaredField(value);
				} catch (NoSuchFieldException e) {
					field = null;
				}
				if (field != null) {
					field.setAccessible(true);
					// BigDecimal fields are returned as they are; other numeric fields go through
					// double. So an Integer 5 becomes 5, but a Float 0.1f becomes the exact binary
					// value 0.100000001490116119384765625 instead of 0.1.
					if (BigDecimal.class.isAssignableFrom(field.getType())){
						return (BigDecimal) getvalue(obj, field);
					}
					else{
						Number number = (Number) getvalue(obj, field);
						return number == null ? null : new BigDecimal(number.doubleValue());
					}
				} else {
					return DecimalUtils.parse(value);
				}
			}
		} catch (SecurityException e) {
		} catch (IllegalArgumentException e1) {
		}
		// Empty strings and the swallowed security or argument exceptions all end here with a null
		// bound.
		return null;
	}
}
