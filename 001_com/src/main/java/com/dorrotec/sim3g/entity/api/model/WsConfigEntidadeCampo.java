/*
 * A mutable bean for one field-level configuration row, linked upward by a WsConfigEntidade
 * reference. It carries name and label strings, two component code strings, byte flags, an order
 * value, WsAmbiente and PerfilAcesso references, a version and a raw list. It implements
 * IPrimaryKey through getPK and setPK, which share the idWsConfigEntidadeCampo field with its
 * named accessors, and it also declares IOrdem. The whole class is @Audited for Envers, and unlike
 * WsConfigEntidade's list getter, nothing here is marked @NotAudited. The setters store values as
 * given, with no checks.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class WsConfigEntidadeCampo implements IPrimaryKey, IOrdem {
	
	private static final long serialVersionUID = 1L;
	private long idWsConfigEntidadeCampo;
	/**
	 * Back reference to the owning entity row. Setting it does not add this object to that row's
	 * wsConfigEntidadeCampoList, so the caller must keep both sides in step.
	 */
	private WsConfigEntidade wsConfigEntidade;
	private String nomeCampo;
	private String labelCampo;
	private String sglComponente;
	private String sglComponenteValidacao;
	private byte idnObrigatorio;
	/**
	 * Order value held as a long. Instances that never had setOrdem called all hold 0, so they tie
	 * with each other when compared by this value.
	 */
	private long ordem;
	private byte idnPermiteVisualizar;
	private byte idnPermiteEditar;
	private byte idnPermiteCadastrar;
	private WsAmbiente wsAmbiente;
	private PerfilAcesso perfilAcesso;
	private long wsVersao;
	private List configDadoPessoalList;
	
	@Override
	public long getPK() {
		return idWsConfigEntidadeCampo;
	}

	@Override
	public void setPK(long pkValue) {
		idWsConfigEntidadeCampo = pkValue;
	}


	public long getIdWsConfigEntidadeCampo() {
		return idWsConfigEntidadeCampo;
	}

	public void setIdWsConfigEntidadeCampo(long idWsConfigEntidadeCampo) {
		this.idWsConfigEntidadeCampo = idWsConfigEntidadeCampo;
	}

	public String getNomeCampo() {
		return nomeCampo;
	}

	public void setNomeCampo(String nomeCampo) {
		this.nomeCampo = nomeCampo;
	}

	public byte getIdnPermiteCadastrar() {
		return idnPermiteCadastrar;
	}

	public void setIdnPermiteCadastrar(byte idnPermiteCadastrar) {
		this.idnPermiteCadastrar = idnPermiteCadastrar;
	}

	public byte getIdnPermiteEditar() {
		return idnPermiteEditar;
	}

	public void setIdnPermiteEditar(byte idnPermiteEditar) {
		this.idnPermiteEditar = idnPermiteEditar;
	}

	public byte getIdnObrigatorio() {
		return idnObrigatorio;
	}

	public void setIdnObrigatorio(byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public WsConfigEntidade getWsConfigEntidade() {
		return wsConfigEntidade;
	}

	public void setWsConfigEntidade(WsConfigEntidade wsConfigEntidade) {
		this.wsConfigEntidade = wsConfigEntidade;
	}

	public byte getIdnPermiteVisualizar() {
		return idnPermiteVisualizar;
	}

	public void setIdnPermiteVisualizar(byte idnPermiteVisualizar) {
		this.idnPermiteVisualizar = idnPermiteVisualizar;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public String getLabelCampo() {
		return labelCampo;
	}

	public void setLabelCampo(String labelCampo) {
		this.labelCampo = labelCampo;
	}

	public String getSglComponente() {
		return sglComponente;
	}

	public void setSglComponente(String sglComponente) {
		this.sglComponente = sglComponente;
	}
	public String getSglComponenteValidacao() {
		return sglComponenteValidacao;
	}

	public void setSglComponenteValidacao(String sglComponenteValidacao) {
		this.sglComponenteValidacao = sglComponenteValidacao;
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

	public List getConfigDadoPessoalList() {
		return configDadoPessoalList;
	}

	public void setConfigDadoPessoalList(List configDadoPessoalList) {
		this.configDadoPessoalList = configDadoPessoalList;
	}
	

}
