/*
 * Plain transfer object for one phone entry: carrier, number, default flag, notes, a ComboTO type
 * and ERP integration fields. Four constructors fill progressively more fields, and every field
 * also has a getter and setter. Any field a constructor does not take stays null or false. The
 * number is the only field marked @NotNull, and toString shows only the number.
 */
package com.dorrotec.sim3g.modulo.usuario.api.usuario.to;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.annotation.NotNull;

public class TelefoneTO {

	/**
	 * Boxed Long, so a phone entry with no pk holds null here, unlike EmailTO, whose pk reads 0.
	 */
	private Long pk;
	private String chave;
	private String operadora;
	@NotNull
	private String telefone;
	private boolean idnPadrao;
	private String observacao;
	private ComboTO tipoTelefone;
	private String codigoERP;
	/**
	 * Accessed through getObservacarIntegracao and setObservacarIntegracao, spelled as they stand;
	 * only the ten-argument constructor sets it.
	 */
	private String observacarIntegracao;
	/**
	 * Plain boolean, while EmailTO stores its export flag as a byte.
	 */
	private boolean idnExportadoErp;

	public TelefoneTO() {
	}

	/**
	 * Sets neither pk nor tipoTelefone nor the ERP fields, so all of them stay null.
	 */
	public TelefoneTO(String chave, String operadora, String telefone, boolean idnPadrao, String observacao, boolean idnExportadoErp) {
		this.chave = chave;
		this.operadora = operadora;
		this.telefone = telefone;
		this.idnPadrao = idnPadrao;
		this.observacao = observacao;
		this.idnExportadoErp = idnExportadoErp;
	}
	
	/**
	 * Same as the six-argument form plus the phone type; pk and the ERP fields remain null.
	 */
	public TelefoneTO(String chave, String operadora, String telefone, boolean idnPadrao, String observacao, ComboTO tipoTelefone, boolean idnExportadoErp) {
		this.chave = chave;
		this.operadora = operadora;
		this.telefone = telefone;
		this.idnPadrao = idnPadrao;
		this.observacao = observacao;
		this.tipoTelefone = tipoTelefone;
		this.idnExportadoErp = idnExportadoErp;
	}

	/**
	 * Takes pk and codigoERP but not observacarIntegracao, which stays null; use the next
	 * constructor to set it.
	 */
	public TelefoneTO(Long pk, String chave, String operadora, String telefone, boolean idnPadrao, String observacao, ComboTO tipoTelefone, String codigoERP, boolean idnExportadoErp) {
		this.pk = pk;
		this.chave = chave;
		this.operadora = operadora;
		this.telefone = telefone;
		this.idnPadrao = idnPadrao;
		this.observacao = observacao;
		this.tipoTelefone = tipoTelefone;
		this.codigoERP = codigoERP;
		this.idnExportadoErp = idnExportadoErp;
	}
	
	/**
	 * The only constructor that fills every field.
	 */
	public TelefoneTO(Long pk, String chave, String operadora, String telefone, boolean idnPadrao, String observacao, ComboTO tipoTelefone, String codigoERP, String observacarIntegracao, boolean idnExportadoErp) {
		this.pk = pk;
		this.chave = chave;
		this.operadora = operadora;
		this.telefone = telefone;
		this.idnPadrao = idnPadrao;
		this.observacao = observacao;
		this.tipoTelefone = tipoTelefone;
		this.codigoERP = codigoERP;
		this.observacarIntegracao = observacarIntegracao;
		this.idnExportadoErp = idnExportadoErp;
	}

	public ComboTO getTipoTelefone() {
		return tipoTelefone;
	}

	public void setTipoTelefone(ComboTO tipoTelefone) {
		this.tipoTelefone = tipoTelefone;
	}

	public String getOperadora() {
		return operadora;
	}

	public void setOperadora(String operadora) {
		this.operadora = operadora;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public boolean isIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(boolean idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public Long getPk() {
		return pk;
	}
	
	public void setPk(Long pk) {
		this.pk = pk;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public String getObservacarIntegracao() {
		return observacarIntegracao;
	}

	public void setObservacarIntegracao(String observacarIntegracao) {
		this.observacarIntegracao = observacarIntegracao;
	}

	public boolean isIdnExportadoErp() {
		return idnExportadoErp;
	}

	public void setIdnExportadoErp(boolean idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}

	/**
	 * Returns the number alone, so an entry without a number prints as null.
	 */
	@Override
	public String toString() {
		return telefone;
	}
}
