/*
 * Logic exception for overlapping mappings. Besides the message, it can carry the list of
 * overlapping areas and an idSafra, both set through setters and null until then.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.exceptions;

import com.dorrotec.model.api.exception.LogicException;

import java.util.List;

public class SobreposicaoMapeamentoException extends LogicException {

	private static final long serialVersionUID = 1L;
	private List<String> areasSobrepostas;
	private Long idSafra;

	public SobreposicaoMapeamentoException(String message) {
		super(message);
	}

	public List<String> getAreasSobrepostas() {
		return areasSobrepostas;
	}

	public void setAreasSobrepostas(List<String> areasSobrepostas) {
		this.areasSobrepostas = areasSobrepostas;
	}

	public Long getIdSafra() {
		return idSafra;
	}

	public void setIdSafra(Long idSafra) {
		this.idSafra = idSafra;
	}
}
