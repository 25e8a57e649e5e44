/*
 * Carries the grid row for a vehicle (descricao, placa, renavam, ano, two flags and a combo
 * selection for the vehicle type) and writes it onto a Veiculo entity. toEntity() creates a new
 * Veiculo and hands it to toEntity(IPrimaryKey), which does all the copying, so both paths fill
 * the same fields.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class VeiculoTO extends ASlickGridKey {

	private String descricao;
	private byte idnAtivo;
	private String placa;
	private String renavam;
	private long ano;
	private byte idnVeiculoDaEmpresa;
	/**
	 * Combo selection for the vehicle type; only its id reaches the entity.
	 */
	private ComboTO sglTipoVeiculo;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getPlaca() {
		return placa;
	}

	public void setPlaca(String placa) {
		this.placa = placa;
	}

	public String getRenavam() {
		return renavam;
	}

	public void setRenavam(String renavam) {
		this.renavam = renavam;
	}

	public long getAno() {
		return ano;
	}

	public void setAno(long ano) {
		this.ano = ano;
	}

	public byte getIdnVeiculoDaEmpresa() {
		return idnVeiculoDaEmpresa;
	}

	public void setIdnVeiculoDaEmpresa(byte idnVeiculoDaEmpresa) {
		this.idnVeiculoDaEmpresa = idnVeiculoDaEmpresa;
	}

	public ComboTO getSglTipoVeiculo() {
		return sglTipoVeiculo;
	}

	public void setSglTipoVeiculo(ComboTO sglTipoVeiculo) {
		this.sglTipoVeiculo = sglTipoVeiculo;
	}

	@Override
	public Veiculo toEntity() { return toEntity(new Veiculo()); }

	@Override
	public Veiculo toEntity(IPrimaryKey entity) {
		Veiculo v = (Veiculo) entity;
		v.setPK(getId());
		v.setDescricao(descricao);
		v.setPlaca(placa);
		v.setRenavam(renavam);
		v.setAno(ano);
		v.setIdnVeiculoDaEmpresa(idnVeiculoDaEmpresa);
		v.setIdnAtivo(getIdnAtivo());
		// When no type is selected the setter is skipped, so a fresh entity keeps its default and
		// an existing entity passed in keeps its earlier type.
		if (sglTipoVeiculo != null)
			v.setSglTipoVeiculo(sglTipoVeiculo.getId());
		return v;
	}
}
