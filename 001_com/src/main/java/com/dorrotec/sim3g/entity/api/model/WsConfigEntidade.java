/*
 * A mutable bean for one entity-level configuration row, holding an id, a nomeEntidade string,
 * four byte flags, references to WsAmbiente, PerfilAcesso and Segmento, a version number and a raw
 * list. getPK and setPK read and write the same field as getIdWsConfigEntidade and
 * setIdWsConfigEntidade, so either pair can be used. The class is marked @Audited for Hibernate
 * Envers, and the list getter is excluded through @NotAudited. No method checks or copies its
 * input.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class WsConfigEntidade implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	private long idWsConfigEntidade;
	private String nomeEntidade;
	private byte idnPermiteVisualizar;
	private byte idnPermiteEditar;
	private byte idnPermiteExcluir;
	private byte idnPermiteCadastrar;
	private WsAmbiente wsAmbiente;
	private PerfilAcesso perfilAcesso;
	private Segmento segmento;
	/**
	 * Raw List, so the element type is not enforced and readers must cast each item; it stays null
	 * until a setter runs.
	 */
	private List wsConfigEntidadeCampoList;
	private long wsVersao;
	
	
	/**
	 * Excludes this list from Envers revision data, so changes to it are not recorded in the audit
	 * while the other properties still are.
	 */
	@NotAudited
	public List getWsConfigEntidadeCampoList() {
		return wsConfigEntidadeCampoList;
	}

	public void setWsConfigEntidadeCampoList(List wsConfigEntidadeCampoList) {
		this.wsConfigEntidadeCampoList = wsConfigEntidadeCampoList;
	}

	@Override
	public long getPK() {
		return idWsConfigEntidade;
	}

	@Override
	public void setPK(long pkValue) {
		idWsConfigEntidade = pkValue;
		
	}

	public long getIdWsConfigEntidade() {
		return idWsConfigEntidade;
	}

	public void setIdWsConfigEntidade(long idWsConfigEntidade) {
		this.idWsConfigEntidade = idWsConfigEntidade;
	}

	public String getNomeEntidade() {
		return nomeEntidade;
	}

	public void setNomeEntidade(String nomeEntidade) {
		this.nomeEntidade = nomeEntidade;
	}

	public byte getIdnPermiteVisualizar() {
		return idnPermiteVisualizar;
	}

	public void setIdnPermiteVisualizar(byte idnPermiteVisualizar) {
		this.idnPermiteVisualizar = idnPermiteVisualizar;
	}

	public byte getIdnPermiteEditar() {
		return idnPermiteEditar;
	}

	public void setIdnPermiteEditar(byte idnPermiteEditar) {
		this.idnPermiteEditar = idnPermiteEditar;
	}

	public byte getIdnPermiteExcluir() {
		return idnPermiteExcluir;
	}

	public void setIdnPermiteExcluir(byte idnPermiteExcluir) {
		this.idnPermiteExcluir = idnPermiteExcluir;
	}

	public byte getIdnPermiteCadastrar() {
		return idnPermiteCadastrar;
	}

	public void setIdnPermiteCadastrar(byte idnPermiteCadastrar) {
		this.idnPermiteCadastrar = idnPermiteCadastrar;
	}

	public WsAmbiente getWsAmbiente() {
		return wsAmbiente;
	}

	public void setWsAmbiente(WsAmbiente wsAmbiente) {
		this.wsAmbiente = wsAmbiente;
	}

	public PerfilAcesso getPerfilAcesso() {
		return perfilAcesso;
	}

	public void setPerfilAcesso(PerfilAcesso perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
	}

	public Segmento getSegmento() {
		return segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
