/*
 * Holds one RelatorioBIPasta record as plain fields: its id, its parent id, and its child
 * RelatorioBIPastaTO and RelatorioBITO objects nested as lists, plus count and state fields that
 * no constructor fills. The entity constructor first chains to the no-argument one, so every
 * instance starts with two empty, non-null lists and newFolder false. Callers fill the lists and
 * counts afterwards through the setters.
 */
package com.dorrotec.sim3g.modulo.relatorio.api.to;

import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RelatorioBIPastaTO {

	private Long idRelatorioBIPasta;
	private String nome;
	private Date dataCriacao;
	private Long idRelatorioBIPastaSuperior;
	private Long qtdPastas;
	private Long qtdRelatorios;
	/**
	 * Child entries of the same type, so instances nest into a tree of any depth.
	 */
	private List<RelatorioBIPastaTO> pastas;
	private List<RelatorioBITO> relatorios;
	private boolean newFolder;
	private String state;
	private Long qtdPerfilAcesso;
	private Long qtdGrupoUsuario;
	private Long qtdUsuario;
	
	/**
	 * The empty lists are not null, so callers can add children without a null check; the qtd
	 * fields and state stay null.
	 */
	public RelatorioBIPastaTO()
	{
		setPastas(new ArrayList<RelatorioBIPastaTO>());
		setRelatorios(new ArrayList<RelatorioBITO>());
		newFolder = false;
	}
	
	public RelatorioBIPastaTO(RelatorioBIPasta pasta)
	{
		this();
		// The key is cast to Long, so a primary key of another type throws ClassCastException
		// here.
		this.idRelatorioBIPasta = (Long)pasta.getPK();
		this.nome = pasta.getNome();
		this.dataCriacao = pasta.getDataCriacao();
		// When there is no superior, idRelatorioBIPastaSuperior stays null, which is how a
		// top-level entry looks in this object.
		if (pasta.getRelatorioBIPastaSuperior() != null)
			this.idRelatorioBIPastaSuperior = (Long)pasta.getRelatorioBIPastaSuperior().getPK();
	}
	
	public Long getIdRelatorioBIPasta() {
		return idRelatorioBIPasta;
	}

	public void setIdRelatorioBIPasta(Long idRelatorioBIPasta) {
		this.idRelatorioBIPasta = idRelatorioBIPasta;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Date getDataCriacao() {
		return dataCriacao;
	}

	public void setDataCriacao(Date dataCriacao) {
		this.dataCriacao = dataCriacao;
	}

	public Long getIdRelatorioBIPastaSuperior() {
		return idRelatorioBIPastaSuperior;
	}

	public void setIdRelatorioBIPastaSuperior(Long idRelatorioBIPastaSuperior) {
		this.idRelatorioBIPastaSuperior = idRelatorioBIPastaSuperior;
	}

	public Long getQtdPastas() {
		return qtdPastas;
	}

	public void setQtdPastas(Long qtdPastas) {
		this.qtdPastas = qtdPastas;
	}

	public Long getQtdRelatorios() {
		return qtdRelatorios;
	}

	public void setQtdRelatorios(Long qtdRelatorios) {
		this.qtdRelatorios = qtdRelatorios;
	}

	public List<RelatorioBIPastaTO> getPastas() {
		return pastas;
	}

	/**
	 * Replaces the list set by the constructor; passing null makes getPastas return null.
	 */
	public void setPastas(List<RelatorioBIPastaTO> pastas) {
		this.pastas = pastas;
	}

	public List<RelatorioBITO> getRelatorios() {
		return relatorios;
	}

	public void setRelatorios(List<RelatorioBITO> relatorios) {
		this.relatorios = relatorios;
	}

	public boolean isNewFolder() {
		return newFolder;
	}

	public void setNewFolder(boolean newFolder) {
		this.newFolder = newFolder;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Long getQtdPerfilAcesso() {
		return qtdPerfilAcesso;
	}

	public void setQtdPerfilAcesso(Long qtdPerfilAcesso) {
		this.qtdPerfilAcesso = qtdPerfilAcesso;
	}

	public Long getQtdGrupoUsuario() {
		return qtdGrupoUsuario;
	}

	public void setQtdGrupoUsuario(Long qtdGrupoUsuario) {
		this.qtdGrupoUsuario = qtdGrupoUsuario;
	}

	public Long getQtdUsuario() {
		return qtdUsuario;
	}

	public void setQtdUsuario(Long qtdUsuario) {
		this.qtdUsuario = qtdUsuario;
	}
}
