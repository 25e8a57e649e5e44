/*
 * A plain holder filled through setters after the no-argument constructor. Until they are set, the
 * object fields are null, editavel is false and ordem is 0. toString prints the fields as JSON
 * only when the sim3g.debug system property is set.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to;

import com.google.gson.GsonBuilder;

import java.math.BigDecimal;

/**
 * A discount type as the order screen lists it: its percentage for the order, whether it may be
 * edited, and its position in the list.
 */
public class CdaTipoDescontoTO {

	private Long idTipoDesconto;
	/**
	 * Has a setter but no getter, so apart from the debug JSON of toString nothing here reads it.
	 */
	private String codigo;
	private String descricao;
	private BigDecimal percentual;
	private boolean editavel;
	private int ordem;

	public CdaTipoDescontoTO() {
		super();
	}

	public Long getIdTipoDesconto() {
		return idTipoDesconto;
	}

	public void setIdTipoDesconto(Long idTipoDesconto) {
		this.idTipoDesconto = idTipoDesconto;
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

	public boolean isEditavel() {
		return editavel;
	}

	public void setEditavel(boolean editavel) {
		this.editavel = editavel;
	}

	public int getOrdem() {
		return ordem;
	}

	public void setOrdem(int ordem) {
		this.ordem = ordem;
	}

	@Override
	public String toString() {
		// serializeNulls keeps unset fields in the output, shown as null.
		return System.getProperty("sim3g.debug") == null ? super.toString()
				: new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls()
						.serializeSpecialFloatingPointValues().create().toJson(this);
	}
}
