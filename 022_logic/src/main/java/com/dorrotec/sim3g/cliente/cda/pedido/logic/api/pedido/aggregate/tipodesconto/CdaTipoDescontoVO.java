/*
 * Holds one discount type's id, code, description, percentage and two flags, built either from a
 * TipoDesconto entity or field by field when copied, and turns it into the transfer object used
 * for listings.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.tipodesconto;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaTipoDescontoTO;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;

import java.math.BigDecimal;

public class CdaTipoDescontoVO {

	private Long idTipoDesconto;
	private String codigo;
	private String descricao;
	private BigDecimal percentual;
	private boolean aplicaMaximo;
	private boolean editavel;

	public CdaTipoDescontoVO(Long idTipoDesconto, String codigo, String descricao, BigDecimal percentual, boolean aplicaMaximo, boolean editavel) {
		this.idTipoDesconto = idTipoDesconto;
		this.codigo = codigo;
		this.descricao = descricao;
		this.percentual = percentual;
		this.aplicaMaximo = aplicaMaximo;
		this.editavel = editavel;
	}

	public Long getIdTipoDesconto() {
		return idTipoDesconto;
	}

	public void setIdTipoDesconto(Long idTipoDesconto) {
		this.idTipoDesconto = idTipoDesconto;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}

	public boolean isAplicaMaximo() {
		return aplicaMaximo;
	}
	
	public boolean isEditavel() {
		return editavel;
	}

	/**
	 * A flag is true only when the entity's indicator equals 1; any other value gives false.
	 */
	public static  CdaTipoDescontoVO createFrom(TipoDesconto tipoDesconto) {
		Long idTipoDesconto = tipoDesconto.getIdTipoDesconto();
		String codigo = tipoDesconto.getCodigo();
		String descricao = tipoDesconto.getDescricao();
		BigDecimal percentual = tipoDesconto.getPercentual();
		boolean aplicaMaximo = tipoDesconto.getIdnAplicaMaximo() == 1;
		boolean editavel = tipoDesconto.getIdnEditavel() == 1;

		return new CdaTipoDescontoVO(idTipoDesconto, codigo, descricao, percentual, aplicaMaximo, editavel);
	}

	/**
	 * The aplicaMaximo flag is not carried over, and the order number is left for the caller to
	 * set.
	 */
	public CdaTipoDescontoTO toTipoDescontoTO() {

		CdaTipoDescontoTO to = new CdaTipoDescontoTO();
		to.setIdTipoDesconto(idTipoDesconto);
		to.setCodigo(codigo);
		to.setDescricao(descricao);
		to.setPercentual(percentual);
		to.setEditavel(editavel);
		return to;
	}

	@Override
	public String toString() {
		// When the system property sim3g.debug is set to any value, prints the fields as pretty
		// JSON, nulls included. Otherwise it falls back to Object's default text.
		return System.getProperty("sim3g.debug") == null 
				? super.toString() 
				: new GsonBuilder()
		                .enableComplexMapKeySerialization()
		                .setPrettyPrinting()
		                .serializeNulls()
		                .serializeSpecialFloatingPointValues()
		                .create()
		                .toJson(this);
	}
}
