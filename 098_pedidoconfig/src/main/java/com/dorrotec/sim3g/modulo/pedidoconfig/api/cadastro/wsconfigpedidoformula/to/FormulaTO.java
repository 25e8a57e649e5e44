/*
 * Carries one formula record between the WsConfigPedidoFormula entity and the grid. The entity
 * constructor copies the entity's key and fields in, and toEntity copies them back out, so the two
 * directions mirror each other field by field.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoformula.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFormula;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class FormulaTO extends ASlickGridKey {

	private String identificador;
	private String formula;
	private String descricao;
	private String contexto;
	/**
	 * Active flag, kept as a byte just as the entity stores it.
	 */
	private byte idnAtivo;

	/**
	 * The cast means this constructor accepts only WsConfigPedidoFormula instances, and any other
	 * IPrimaryKey fails with ClassCastException after setId has already run.
	 */
	public FormulaTO(IPrimaryKey entity) {
		super();
		setId(entity.getPK());
		WsConfigPedidoFormula wsConfigPedidoFormula = (WsConfigPedidoFormula) entity;
		this.identificador = wsConfigPedidoFormula.getIdentificador();
		this.formula = wsConfigPedidoFormula.getFormula();
		this.descricao = wsConfigPedidoFormula.getDescricao();
		this.contexto = wsConfigPedidoFormula.getContexto();
		this.idnAtivo = wsConfigPedidoFormula.getIdnAtivo();
	}

	public FormulaTO() {
	}

	public String getIdentificador() {
		return identificador;
	}

	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getContexto() {
		return contexto;
	}

	public void setContexto(String contexto) {
		this.contexto = contexto;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	/**
	 * Fills a fresh WsConfigPedidoFormula, so the result holds only what this object carries.
	 */
	public IPrimaryKey toEntity() {
		return toEntity(new WsConfigPedidoFormula());
	}

	/**
	 * Overwrites every mapped field on the given entity, including its primary key, with this
	 * object's values, nulls included; the entity must be a WsConfigPedidoFormula or the cast
	 * fails.
	 */
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		WsConfigPedidoFormula wCPF = (WsConfigPedidoFormula) entity;
		wCPF.setPK(getId());
		wCPF.setIdentificador(getIdentificador());
		wCPF.setFormula(getFormula());
		wCPF.setDescricao(getDescricao());
		wCPF.setContexto(getContexto());
		wCPF.setIdnAtivo(getIdnAtivo());
		return wCPF;
	}

}
