package com.dorrotec.validation.api.type;

/**
 * Valida um e-mail, ou vários separados por vírgula e espaço ("a@b.com, c@d.com").
 */
public class EmailValidator extends RegexValidator {

	public EmailValidator() {
		super("^[\\w-]+(\\.[\\w-]+)*@([\\w-]+\\.)+[a-zA-Z]{2,7}(\\,\\s[\\w-]+(\\.[\\w-]+)*@([\\w-]+\\.)+[a-zA-Z]{2,7})*$", "validation.emailinvalido");
	}
}
