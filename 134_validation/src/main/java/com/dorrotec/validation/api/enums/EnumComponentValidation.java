/*
 * Each constant pairs a display mask with its own pair of methods that strip a value to its digits
 * and rebuild it in mask format. aplicaMascara always calls removeMascara first and formats only
 * when the digit count matches the mask; otherwise the input comes back unchanged. EMAIL has no
 * mask and passes values through untouched.
 */
package com.dorrotec.validation.api.enums;

import com.dorrotec.util.api.StringUtil;

public enum EnumComponentValidation {
	CEP("99.999-999") {
		@Override
		public String aplicaMascara(String value) {
			// Non-digits are stripped first, so input that is already masked, such as
			// "01.310-100", is reformatted the same way as "01310100".
			String semMascara = removeMascara(value);
			
			// Exactly 8 digits are split 2/3/3, so "01310100" becomes "01.310-100"; any other
			// count returns the original argument, not the stripped digits.
			if (semMascara.length() == 8) {
				StringBuffer buffer = new StringBuffer();
				buffer.append(semMascara.substring(0, 2));
				buffer.append(".");
				buffer.append(semMascara.substring(2, 5));
				buffer.append("-");
				buffer.append(semMascara.substring(5, 8));
				
				value = buffer.toString();
			} 
			
			return value;
		}
		
		@Override
		public String removeMascara(String value) {
			return StringUtil.replaceAll(value, "[^0-9]","");
		}
	},
	CNPJ("99.999.999/9999-99") {
		@Override
		public String aplicaMascara(String value) {
			String semMascara = removeMascara(value);
			
			// Exactly 14 digits are split 2/3/3/4/2, so "12345678000190" becomes
			// "12.345.678/0001-90".
			if (semMascara.length() == 14) {
				StringBuffer buffer = new StringBuffer();
				
				buffer.append(semMascara.substring(0, 2));
				buffer.append(".");
				buffer.append(semMascara.substring(2, 5));
				buffer.append(".");
				buffer.append(semMascara.substring(5, 8));
				buffer.append("/");
				buffer.append(semMascara.substring(8, 12));
				buffer.append("-");
				buffer.append(semMascara.substring(12, 14));
				
				value = buffer.toString();
			}
			
			return value;
		}
		
		@Override
		public String removeMascara(String value) {
			return StringUtil.replaceAll(value, "[^0-9]","");
		}
	},
	CPF("999.999.999-99") {
		@Override
		public String aplicaMascara(String value) {
			String semMascara = removeMascara(value);
			
			// Exactly 11 digits are split 3/3/3/2, so "12345678901" becomes "123.456.789-01".
			if (semMascara.length() == 11) {
				StringBuffer buffer = new StringBuffer();
				
				buffer.append(semMascara.substring(0, 3));
				buffer.append(".");
				buffer.append(semMascara.substring(3, 6));
				buffer.append(".");
				buffer.append(semMascara.substring(6, 9));
				buffer.append("-");
				buffer.append(semMascara.substring(9, 11));
				
				value = buffer.toString();
			}
			
			return value;
		}
		
		@Override
		public String removeMascara(String value) {
			return StringUtil.replaceAll(value, "[^0-9]","");
		}
	},
	
	/**
	 * getMask returns null for this constant, so callers reading masks must allow for it.
	 */
	EMAIL(null) {
		@Override
		public String aplicaMascara(String value) {
			return value;
		}
		
		@Override
		public String removeMascara(String value) {
			return value;
		}
	},
	
	TELEFONE("(99) 9999-9999") {
		@Override
		public String aplicaMascara(String value) {
			String semMascara = removeMascara(value);
			
			// The null check is needed because removeMascara returns null for null input; only
			// exactly 10 digits are formatted 2/4/4, so "1133334444" becomes "(11) 3333-4444".
			if(semMascara != null && semMascara.length() == 10) {
				StringBuffer buffer = new StringBuffer();
				
				buffer.append("(");
				buffer.append(semMascara.substring(0, 2));
				buffer.append(") ");
				buffer.append(semMascara.substring(2, 6));
				buffer.append("-");
				buffer.append(semMascara.substring(6, 10));
				
				value = buffer.toString();
			}
			
			return value;
		}
		
		@Override
		public String removeMascara(String value) {
			String telefone;
			if(value == null) {
				telefone = null;
			} else {
				telefone = StringUtil.replaceAll(value, "[^0-9]","");
				
				// Digits past the eleventh are dropped, so a 12-digit input shrinks to 11, and
				// aplicaMascara then leaves it unformatted because it needs exactly 10.
				if(telefone.length() >= 11) {
					telefone = telefone.substring(0, 11);
				}
			}
			
			return telefone;
		}
	},
	
	TELEFONE_9("(99) 99999-9999") {
		@Override
		public String aplicaMascara(String value) {
			String semMascara = removeMascara(value);
			
			// Any count of 10 or more is formatted: 2 area digits, then 5, then the rest, so
			// "11987654321" becomes "(11) 98765-4321". Since removeMascara caps the count at 11,
			// the last group has at most 4 digits.
			if(semMascara != null && semMascara.length() >= 10) {
				StringBuffer buffer = new StringBuffer();
				
				buffer.append("(");
				buffer.append(semMascara.substring(0, 2));
				buffer.append(") ");
				buffer.append(semMascara.substring(2, 7));
				buffer.append("-");
				buffer.append(semMascara.substring(7, semMascara.length()));
				
				value = buffer.toString();
			}
			
			return value;
		}
		
		@Override
		public String removeMascara(String value) {
			String telefone;
			if(value == null) {
				telefone = null;
			} else {
				telefone = StringUtil.replaceAll(value, "[^0-9]","");
				
				if(telefone.length() >= 11) {
					telefone = telefone.substring(0, 11);
				}
			}
			
			return telefone;
		}
	};
	
	/**
	 * Set once per constant by the constructor; null for EMAIL.
	 */
	private String mask;
	
	private EnumComponentValidation(String mask) {
		this.mask = mask;
	}
	
	public String getMask() {
		return mask;
	}
	
	public String toString() {
		return name().toUpperCase();
	}
	
	public abstract String aplicaMascara(String value);
	public abstract String removeMascara(String value);
	
	/**
	 * Matches the constant name regardless of case, so "cpf" matches CPF; a null argument yields
	 * false.
	 */
	public boolean isEquals(String value) {
		return name().equalsIgnoreCase(value);
	}
}
