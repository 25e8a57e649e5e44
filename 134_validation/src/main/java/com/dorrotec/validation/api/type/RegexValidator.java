/*
 * Checks a string against a Perl5 regular expression from Jakarta ORO and throws
 * FieldValidationException when the trimmed input does not match the whole pattern.
 */
package com.dorrotec.validation.api.type;

import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.StringValidator;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;

/**
 * Classe de Validacao para um padrao de Regex.
 * 
 */
public class RegexValidator extends StringValidator {
	
	String regex;
	String errorMessage;
	
	public RegexValidator(String regex) {
		this(regex, "validation.formatoinvalido");
	}

	public RegexValidator(String regex, String message) {
		this.regex = regex;
		this.errorMessage = message;
	}
	
	@Override
	protected void validate(String string) throws FieldValidationException {
		try {
			if (string != null) {
				string = string.trim();
			}
			// Null, empty and all-whitespace input is accepted without matching.
			if (string == null || string.length() <= 0) {
				return;
			}
			// The pattern is compiled on every call, so a malformed regex is only detected here.
			// It surfaces as the generic error at 713.
			Perl5Compiler compiler = new Perl5Compiler();
			Pattern pattern = compiler.compile(regex);
			Perl5Matcher matcher = new Perl5Matcher();
			
			if (!matcher.matches(string, pattern)) {
				throw new FieldValidationException(getErrorMessage(), string);
			}
		} catch (MalformedPatternException e) {
			throw new FieldValidationException("Erro de Regex", null);
		}
	}

	/**
	 * Retorna a mensagem de erro caso a validacao nao seja bem sucedida.
	 * 
	 */
	public String getErrorMessage() {
		// The two-argument constructor may store a null message; this falls back to the default
		// key in that case.
		return errorMessage == null ? "validation.formatoinvalido" : errorMessage;
	}

}
