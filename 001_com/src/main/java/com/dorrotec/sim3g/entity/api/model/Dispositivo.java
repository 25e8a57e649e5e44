/*
 * Describes one audited device record: block and active flags, descriptive fields such as marca,
 * modelo, identificador and OS version, links to a Veiculo and a Usuario, the time of the last
 * transmission and a list of PontoGps. All accessors store and return values without checks. The
 * PontoGps list is the only property here marked to stay out of audit history, so revisions record
 * the scalar fields and single references but not the points.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Dispositivo implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idDispositivo;

	/**
	 * idnBloqueioPermanente and idnAtivo are two separate byte flags stored independently; nothing
	 * here keeps them consistent with each other.
	 */
	private byte idnBloqueioPermanente;

	private byte idnAtivo;

	private String descricao;

	private String marca;

	private String modelo;

	private String identificador;

	private String sistemaOperacional;

	private String versaoSO;

	private String numero;

	private Veiculo veiculo;

	private Usuario usuario;

	private Date ultimaTransmissao;

	/**
	 * Held as a raw List; the getter returns it as List<PontoGps> through an unchecked conversion,
	 * so element types are not checked when the list is set.
	 */
	private List pontoGpsList;

	private String observacao;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Delegates to getIdDispositivo, so both accessor pairs use one stored key; the value is 0
	 * until assigned.
	 */
	public long getPK() {
		return getIdDispositivo();
	}

	public void setPK(long idDispositivo) {
		this.setIdDispositivo(idDispositivo);
	}

	public long getIdDispositivo() {
		return this.idDispositivo;
	}

	public void setIdDispositivo(long idDispositivo) {
		this.idDispositivo = idDispositivo;
	}

	public byte getIdnBloqueioPermanente() {
		return this.idnBloqueioPermanente;
	}

	public void setIdnBloqueioPermanente(byte idnBloqueioPermanente) {
		this.idnBloqueioPermanente = idnBloqueioPermanente;
	}

	@Override
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getMarca() {
		return this.marca;
	}

	public void setMarca(String marca) {
		this.marca = marca;
	}

	public String getModelo() {
		return this.modelo;
	}

	public void setModelo(String modelo) {
		this.modelo = modelo;
	}

	public String getIdentificador() {
		return this.identificador;
	}

	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	public String getSistemaOperacional() {
		return this.sistemaOperacional;
	}

	public void setSistemaOperacional(String sistemaOperacional) {
		this.sistemaOperacional = sistemaOperacional;
	}

	public String getVersaoSO() {
		return this.versaoSO;
	}

	public void setVersaoSO(String versaoSO) {
		this.versaoSO = versaoSO;
	}

	public String getNumero() {
		return this.numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public Veiculo getVeiculo() {
		return this.veiculo;
	}

	public void setVeiculo(Veiculo veiculo) {
		this.veiculo = veiculo;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Date getUltimaTransmissao() {
		return this.ultimaTransmissao;
	}

	public void setUltimaTransmissao(Date ultimaTransmissao) {
		this.ultimaTransmissao = ultimaTransmissao;
	}

	/**
	 * Envers leaves this list out of the audited history of the device.
	 */
	@NotAudited
	public List<PontoGps> getPontoGpsList() {
		return this.pontoGpsList;
	}

	/**
	 * Stores the given list reference as is, so later changes to that list are visible through the
	 * getter.
	 */
	public void setPontoGpsList(List pontoGpsList) {
		this.pontoGpsList = pontoGpsList;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
