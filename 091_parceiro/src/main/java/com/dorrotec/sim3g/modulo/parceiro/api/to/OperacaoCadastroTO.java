/*
 * Describes one field of a registration operation for the UI: id, label, required flag, maximum
 * length, and its component type in two forms, the resolved ESglTipoComponente constant and the
 * raw abbreviation string. createFrom is the entity conversion path. It resolves the enum by text
 * match and turns the numeric required indicator into a boolean; apart from setSglTipoComponente,
 * every field is fixed at construction.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.sim3g.entity.api.model.OperacaoCadastro;
import com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro.ESglTipoComponente;

import java.math.BigDecimal;

/*
Classe OperacaoCadastro que é um plain old Java object e contem todos os dados para ser usado pela UI
 */
public class OperacaoCadastroTO {
	private long id;
	private String descricao;
	private ESglTipoComponente tipoComponente;
	private boolean isObrigatorio;
	private String sglTipoComponente;
	private BigDecimal qtdMaxCaracteres;
	
	public OperacaoCadastroTO(long id, 
			String descricao, 
			ESglTipoComponente tipoComponente, 
			boolean isObrigatorio, 
			String sglTipoComponente, 
			BigDecimal qtdMaxCaracteres)
	{
		this.id = id;
		this.descricao = descricao;
		this.tipoComponente = tipoComponente;
		this.isObrigatorio = isObrigatorio;
		this.sglTipoComponente = sglTipoComponente;
		this.qtdMaxCaracteres = qtdMaxCaracteres;
	}
	
	public long getId() {
		return id;
	}

	public String getDescricao() {
		return descricao;
	}

	public ESglTipoComponente getTipoComponente() {
		return tipoComponente;
	}

	public boolean isObrigatorio() {
		return isObrigatorio;
	}
	
	public String getSglTipoComponente() {
		return sglTipoComponente;
	}
	
	/**
	 * Changes only the raw abbreviation; tipoComponente keeps the constant resolved at
	 * construction, so the two can then disagree.
	 */
	public void setSglTipoComponente(String sglTipoComponente) {
		this.sglTipoComponente = sglTipoComponente;
	}
	
	public BigDecimal getQtdMaxCaracteres() {
		return qtdMaxCaracteres;
	}

	public static OperacaoCadastroTO createFrom(OperacaoCadastro operacaoCadastro) {
		ESglTipoComponente tipoComponente = getComponentType(operacaoCadastro.getSglTipoComponente());
		// Only an indicator of exactly 1 marks the field required; 0, 2 or any other value gives
		// false.
		boolean obrigatorio = operacaoCadastro.getIdnObrigatorio() == 1;
		return new OperacaoCadastroTO(
				operacaoCadastro.getIdOperacaoCadastro(), operacaoCadastro.getDescricao(), 
				tipoComponente, obrigatorio, operacaoCadastro.getSglTipoComponente(), 
				operacaoCadastro.getQuantidadeMaxCaracteres());
	}
	
	/**
	 * Scans every constant and returns the first whose toString() equals the abbreviation. A null
	 * or unmatched abbreviation returns null, so callers must handle a null tipoComponente, while
	 * the raw string is still stored.
	 */
	private static ESglTipoComponente getComponentType(String sglTipoComponente) {
		for (ESglTipoComponente componente : ESglTipoComponente.values()) {
			if(componente.toString().equals(sglTipoComponente))
				return componente;
		}
		return null;
	}
}
