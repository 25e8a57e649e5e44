/*
 * Converts raw report parameter values, given as a String or an array of Strings, into typed Java
 * values, with one enum constant per target type. Each scalar constant reduces an array to its
 * first element, returns null for null or empty text, and otherwise parses the text. Each array
 * constant first checks isEmptyArray, then converts element by element through its scalar sibling,
 * so empty elements become null entries. Number and NumberArray delegate to the BigDecimal pair.
 */
package com.dorrotec.sim3g.modulo.relatorio.logic.api.facade;

import com.dorrotec.util.api.StringUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Enum dos tipos de parâmetro possíveis para um relatório
 * 
 * @see #convertValue(Object)
 */
public enum ERelatorioTipoParametro {
	
	/**
	 * A new SimpleDateFormat is made on each call with the day/month/year pattern using slashes;
	 * text whose start does not match the pattern throws ParseException.
	 */
	Date{
		public Object convertValue(Object value) throws Exception{
			Object trueValue = null;
			// Only the first element of an Object[] is used; a zero-length array throws
			// ArrayIndexOutOfBoundsException, and a non-String value fails the cast below with
			// ClassCastException.
			if (value instanceof Object[]) trueValue = ((Object[])value)[0];
			else trueValue = value;
			String sValue = (String)trueValue;
			return (sValue==null || sValue.equals("")) ? null : new SimpleDateFormat("dd/MM/yyyy").parse(sValue);
		}		
	},
	/**
	 * value must be a String[], or the cast throws ClassCastException. Inside these bodies,
	 * Date.convertValue resolves to the Date enum constant, because a variable name takes
	 * precedence over a type name, while the array type and the cast still mean java.util.Date.
	 */
	DateArray{
		public Object convertValue(Object value) throws Exception{
			String sValue[] = (String[])value; 
			// A single empty element means no parameter and yields null; any other array,
			// including a zero-length one, is converted and keeps its length.
			if (isEmptyArray(sValue)) return null;
			Date result[] = new Date[sValue.length];
			for (int i = 0; i < sValue.length; i++) result[i] = (Date)Date.convertValue(sValue[i]);
			return result;
		}		
	},
	Integer{
		public Object convertValue(Object value) throws Exception{
			Object trueValue = null;
			if (value instanceof Object[]) trueValue = ((Object[])value)[0];
			else trueValue = value;
			String sValue = (String)trueValue;
			// java.lang.Integer is written in full because the bare name Integer here means this
			// enum constant.
			return (sValue==null || sValue.equals("")) ? null : java.lang.Integer.valueOf(sValue);
		}		
	},
	IntegerArray{
		public Object convertValue(Object value) throws Exception{
			String sValue[] = (String[])value; 
			if (isEmptyArray(sValue)) return null;
			Integer result[] = new Integer[sValue.length];
			// Tracing {"7", ""}: isEmptyArray is false because the length is 2, so the result is
			// {7, null}.
			for (int i = 0; i < sValue.length; i++) result[i] = (Integer)Integer.convertValue(sValue[i]);
			return result;
		}		
	},
	Double{
		public Object convertValue(Object value) throws Exception{
			Object trueValue = null;
			if (value instanceof Object[]) trueValue = ((Object[])value)[0];
			else trueValue = value;
			String sValue = (String)trueValue;
			// Double.valueOf accepts forms such as "1e3" and "NaN"; a comma decimal separator, as
			// in "1,5", throws NumberFormatException.
			return (sValue==null || sValue.equals("")) ? null : java.lang.Double.valueOf(sValue);
		}		
	},
	DoubleArray{
		public Object convertValue(Object value) throws Exception{
			String sValue[] = (String[])value; 
			if (isEmptyArray(sValue)) return null;
			Double result[] = new Double[sValue.length];
			for (int i = 0; i < sValue.length; i++) result[i] = (Double)Double.convertValue(sValue[i]);
			return result;
		}		
	},
	BigDecimal{
		public Object convertValue(Object value) throws Exception{
			Object trueValue = null;
			if (value instanceof Object[]) trueValue = ((Object[])value)[0];
			else trueValue = value;
			String sValue = (String)trueValue;
			// stripTrailingZeros normalizes the scale, so "1.500" becomes 1.5 and "100" becomes
			// 1E+2 with scale -2; inputs "2.0" and "2.00" then give equal BigDecimal objects.
			return (sValue==null || sValue.equals("")) ? null : new BigDecimal(sValue).stripTrailingZeros();
		}		
	},
	BigDecimalArray{
		public Object convertValue(Object value) throws Exception{
			String sValue[] = (String[])value; 
			if (isEmptyArray(sValue)) return null;
			BigDecimal result[] = new BigDecimal[sValue.length];
			for (int i = 0; i < sValue.length; i++) result[i] = (BigDecimal)BigDecimal.convertValue(sValue[i]);
			return result;
		}		
	},
	/**
	 * Number yields a BigDecimal, with the same stripping of trailing zeros as the BigDecimal
	 * constant.
	 */
	Number{
		public Object convertValue(Object value) throws Exception{
			return BigDecimal.convertValue(value);
		}		
	},
	NumberArray{
		public Object convertValue(Object value) throws Exception{
			return BigDecimalArray.convertValue(value);
		}		
	},
	String{
		public Object convertValue(Object value) throws Exception{
			Object trueValue = null;
			if (value instanceof Object[]) trueValue = ((Object[])value)[0];
			else trueValue = value;
			String sValue = (String)trueValue;
			// Non-empty text is returned unchanged; surrounding whitespace is kept.
			return (sValue==null || sValue.equals("")) ? null : sValue;
		}		
	},
	StringArray{
		public Object convertValue(Object value) throws Exception{
			String sValue[] = (String[])value; 
			if (isEmptyArray(sValue)) return null;
			String result[] = new String[sValue.length];
			for (int i = 0; i < sValue.length; i++) result[i] = (String)String.convertValue(sValue[i]);
			return result;
		}		
	},
	Boolean{
		public Object convertValue(Object value) throws Exception{
			Object trueValue = null;
			if (value instanceof Object[]) trueValue = ((Object[])value)[0];
			else trueValue = value;
			String sValue = (String)trueValue;
			// Boolean.valueOf gives true only for "true" in any letter case; other non-empty text,
			// such as "1" or "yes", gives false rather than an error.
			return (sValue==null || sValue.equals("")) ? null : java.lang.Boolean.valueOf(sValue);
		}		
	},
	BooleanArray{
		public Object convertValue(Object value) throws Exception{
			String sValue[] = (String[])value; 
			if (isEmptyArray(sValue)) return null;
			Boolean result[] = new Boolean[sValue.length];
			for (int i = 0; i < sValue.length; i++) result[i] = (Boolean)Boolean.convertValue(sValue[i]);
			return result;
		}		
	},
	Float{
		public Object convertValue(Object value) throws Exception{
			Object trueValue = null;
			if (value instanceof Object[]) trueValue = ((Object[])value)[0];
			else trueValue = value;
			String sValue = (String)trueValue;
			return (sValue==null || sValue.equals("")) ? null : java.lang.Float.valueOf(sValue);
		}		
	},
	FloatArray{
		public Object convertValue(Object value) throws Exception{
			String sValue[] = (String[])value; 
			if (isEmptyArray(sValue)) return null;
			Float result[] = new Float[sValue.length];
			for (int i = 0; i < sValue.length; i++) result[i] = (Float)Float.convertValue(sValue[i]);
			return result;
		}		
	},
	Long{
		public Object convertValue(Object value) throws Exception{
			Object trueValue = null;
			if (value instanceof Object[]) trueValue = ((Object[])value)[0];
			else trueValue = value;
			String sValue = (String)trueValue;
			return (sValue==null || sValue.equals("")) ? null : java.lang.Long.valueOf(sValue);
		}		
	},
	LongArray{
		public Object convertValue(Object value) throws Exception{
			String sValue[] = (String[])value; 
			if (isEmptyArray(sValue)) return null;
			Long result[] = new Long[sValue.length];
			for (int i = 0; i < sValue.length; i++) result[i] = (Long)Long.convertValue(sValue[i]);
			return result;
		}		
	},
	Short{
		public Object convertValue(Object value) throws Exception{
			Object trueValue = null;
			if (value instanceof Object[]) trueValue = ((Object[])value)[0];
			else trueValue = value;
			String sValue = (String)trueValue;
			return (sValue==null || sValue.equals("")) ? null : java.lang.Short.valueOf(sValue);
		}		
	},
	ShortArray{
		public Object convertValue(Object value) throws Exception{
			String sValue[] = (String[])value; 
			if (isEmptyArray(sValue)) return null;
			Short result[] = new Short[sValue.length];
			for (int i = 0; i < sValue.length; i++) result[i] = (Short)Short.convertValue(sValue[i]);
			return result;
		}		
	},
	Byte{
		public Object convertValue(Object value) throws Exception{
			Object trueValue = null;
			if (value instanceof Object[]) trueValue = ((Object[])value)[0];
			else trueValue = value;
			String sValue = (String)trueValue;
			// Byte.valueOf rejects text outside -128 to 127, so "200" throws
			// NumberFormatException.
			return (sValue==null || sValue.equals("")) ? null : java.lang.Byte.valueOf(sValue);
		}		
	},
	ByteArray{
		public Object convertValue(Object value) throws Exception{
			String sValue[] = (String[])value; 
			if (isEmptyArray(sValue)) return null;
			Byte result[] = new Byte[sValue.length];
			for (int i = 0; i < sValue.length; i++) result[i] = (Byte)Byte.convertValue(sValue[i]);
			return result;
		}		
	},
	BigInteger{
		public Object convertValue(Object value) throws Exception{
			Object trueValue = null;
			if (value instanceof Object[]) trueValue = ((Object[])value)[0];
			else trueValue = value;
			String sValue = (String)trueValue;
			// BigInteger has no range limit but accepts only integer text, so "1.0" throws
			// NumberFormatException.
			return (sValue==null || sValue.equals("")) ? null : new java.math.BigInteger(sValue);
		}		
	},
	BigIntegerArray{
		public Object convertValue(Object value) throws Exception{
			String sValue[] = (String[])value; 
			if (isEmptyArray(sValue)) return null;
			BigInteger result[] = new BigInteger[sValue.length];
			for (int i = 0; i < sValue.length; i++) result[i] = (BigInteger)BigInteger.convertValue(sValue[i]);
			return result;
		}		
	};
	
	/**
	 * Every constant implements this, returning null for a missing value and otherwise the parsed
	 * value or array.
	 */
	public abstract Object convertValue(Object value) throws Exception;
	
	/**
	 * Only a one-element array with an empty first entry, as judged by StringUtil.isEmpty, counts
	 * as empty; a null array throws NullPointerException on the length check, and {"", ""}
	 * converts to {null, null}.
	 */
	public boolean isEmptyArray(String[] sValue){
		return (sValue.length==1 && StringUtil.isEmpty(sValue[0]));
	}

}
