package com.dorrotec.validation.api;

import com.dorrotec.validation.api.exception.ValidationException;

/**
 * Extende a classe ValidationException e adiciona o atributo row que aponta
 * para a linha onde o erro foi detectado.
 * 
 */
public class ValidationErrorItem extends ValidationException {

	private static final long serialVersionUID = 1L;
	/**
	 * Row and key may be null and can be replaced after construction.
	 */
	private Long row;
	private String chave;

	public ValidationErrorItem(String message, ValidationError[] errors, Long row, String chave) {
		super(message, errors);
		this.row = row;
		this.chave = chave;
	}

	public Long getRow() {
		return row;
	}

	public void setRow(Long row) {
		this.row = row;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

}
