/*
 * Carries a device record between the grid and the Dispositivo entity. The key comes from
 * ASlickGridKey. The user and the vehicle arrive as ComboTO selections. The last transmission is
 * kept as formatted text: the Date setter formats it through DateUtil, and toEntity parses it back
 * with a fixed pattern. toEntity writes every other field straight onto the entity. Each selected
 * combo becomes a reference entity that holds only its primary key.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.dispositivo;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Dispositivo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;

public class DispositivoTO extends ASlickGridKey implements Comparable<DispositivoTO>{
	
	private String descricao;
	private String marca;
	private String modelo;
	private String identificador;
	private String numero;
	private ComboTO usuario;
	private ComboTO veiculo;
	private byte idnAtivo;
	/**
	 * Kept as text, not as a Date. Only the Date setter below writes it, so it stays null until
	 * that setter runs.
	 */
	private String ultimaTransmissao;
	private String sistemaOperacional;
	private String versaoSO;
	private String observacao;
	private byte idnBloqueioPermanente;
	
	public DispositivoTO(){}
	
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public String getMarca() {
		return marca;
	}
	public void setMarca(String marca) {
		this.marca = marca;
	}
	public String getModelo() {
		return modelo;
	}
	public void setModelo(String modelo) {
		this.modelo = modelo;
	}
	public String getIdentificador() {
		return identificador;
	}
	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}
	public String getNumero() {
		return numero;
	}
	public void setNumero(String numero) {
		this.numero = numero;
	}
	public ComboTO getUsuario() {
		return usuario;
	}
	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}
	public ComboTO getVeiculo() {
		return veiculo;
	}
	public void setVeiculo(ComboTO veiculo) {
		this.veiculo = veiculo;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	public String getUltimaTransmissao() {
		return ultimaTransmissao;
	}
	
	/**
	 * Takes a Date but stores the string from DateUtil.dateHourToString, so getUltimaTransmissao
	 * returns text rather than the Date passed in.
	 */
	public void setUltimaTransmissao(Date dataHora){
		ultimaTransmissao = DateUtil.dateHourToString(dataHora);
	}

	/**
	 * Every pair compares as equal. A stable sort such as Collections.sort therefore leaves a list
	 * of these objects in its existing order.
	 */
	@Override
	public int compareTo(DispositivoTO o) {
		return 0;
	}

	public String getSistemaOperacional() {
		return sistemaOperacional;
	}

	public void setSistemaOperacional(String sistemaOperacional) {
		this.sistemaOperacional = sistemaOperacional;
	}

	public String getVersaoSO() {
		return versaoSO;
	}

	public void setVersaoSO(String versaoSO) {
		this.versaoSO = versaoSO;
	}
	
	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	
	public byte getIdnBloqueioPermanente() {
		return idnBloqueioPermanente;
	}
	
	public void setIdnBloqueioPermanente(byte idnBloqueioPermanente) {
		this.idnBloqueioPermanente = idnBloqueioPermanente;
	}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new Dispositivo());
	}
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		Dispositivo d = (Dispositivo) entity;
		
		// Links a user only when a combo is present and its id is non-null. Otherwise the usuario
		// already on the entity is left untouched, which matters when filling an entity that was
		// already loaded. The vehicle block below follows the same rule.
		if (usuario != null && usuario.getId() != null) {
			Usuario u = new Usuario();
			// The reference Usuario carries only the primary key taken from the combo, with no
			// other fields filled.
			u.setPK(usuario.getIdLong());
			d.setUsuario(u);
		}
		
		if (veiculo != null && veiculo.getId() != null) {
			Veiculo v = new Veiculo();
			v.setPK(veiculo.getIdLong());
			d.setVeiculo(v);
		}
		
		// The device id is the grid key inherited from ASlickGridKey.
		d.setIdDispositivo(super.getId());
		d.setDescricao(descricao);
		d.setMarca(marca);
		d.setModelo(modelo);
		d.setIdentificador(identificador);
		d.setNumero(numero);
		d.setIdnAtivo(idnAtivo);
		// Parses the stored text with the pattern dd/MM/yyyy HH:mm:ss. Text in another layout will
		// not give the matching Date.
		d.setUltimaTransmissao(DateUtil.stringToDate(ultimaTransmissao, "dd/MM/yyyy HH:mm:ss", false));
		d.setIdnBloqueioPermanente(idnBloqueioPermanente);
		d.setSistemaOperacional(sistemaOperacional);
		d.setVersaoSO(versaoSO);
		d.setObservacao(observacao);
		return d;
	
	}
}
