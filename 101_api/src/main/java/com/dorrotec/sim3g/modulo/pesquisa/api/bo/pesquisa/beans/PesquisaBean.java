/*
 * Wraps a Pesquisa entity for display and forwards its accessors to that wrapped instance, so
 * changes made through the bean land directly on the entity. The only state of its own is an image
 * file name, picked once in the constructor from the entity's approval-situation code.
 * PesquisaBeanBO builds these beans from a list of Pesquisa objects and sorts them by description.
 * Equality, hash code and text form are all taken from the wrapped entity.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa.beans;

import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class PesquisaBean {

	/**
	 * The wrapped entity; it is set only in the constructor, and every accessor except getImage
	 * reads or writes it.
	 */
	private Pesquisa pesquisa;
	/**
	 * Image file name chosen by setImagem and never recomputed, so a later
	 * setTipoSituacaoAprovacao leaves it showing the situation the entity had at construction.
	 */
	private String image;
	
	/**
	 * Requires a non-null Pesquisa whose TipoSituacaoAprovacao and situation code are non-null,
	 * since setImagem dereferences all of them immediately.
	 */
	public PesquisaBean(Pesquisa pesquisa) {
		super();
		this.pesquisa = pesquisa;
		setImagem();
	}

	/**
	 * Maps the situation code to an image: PD gives pendente.png, AP gives aprovado.png, and any
	 * other code, not only a rejected one, falls through to reprovado.png.
	 */
	private void setImagem(){
		if (pesquisa.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao().equals("PD")){
			image = "pendente.png";			
		}
		else if (pesquisa.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao().equals("AP")){
			image = "aprovado.png";
		}
		else image = "reprovado.png";
	}
	
	public String getImage() {
		return image;
	}
	
	public Pesquisa getPesquisa() {
		return pesquisa;
	}

	public String getCodigoERP() {
		return pesquisa.getCodigoERP();
	}

	public Date getDataAprovacao() {
		return pesquisa.getDataAprovacao();
	}

	public Date getDataFimVigencia() {
		return pesquisa.getDataFimVigencia();
	}

	public Date getDataInicioVigencia() {
		return pesquisa.getDataInicioVigencia();
	}

	public String getDescricao() {
		return pesquisa.getDescricao();
	}

	public long getIdPesquisa() {
		return pesquisa.getIdPesquisa();
	}

	public byte getIdnCadastroFinalizado() {
		return pesquisa.getIdnCadastroFinalizado();
	}

	public String getObservacao() {
		return pesquisa.getObservacao();
	}

	public String getObservacaoAprovacao() {
		return pesquisa.getObservacaoAprovacao();
	}

	public long getPK() {
		return pesquisa.getPK();
	}

	public List getPesquisaPerguntaList() {
		return pesquisa.getPesquisaPerguntaList();
	}

	public List getPesquisaResultadoList() {
		return pesquisa.getPesquisaResultadoList();
	}

	public TipoAprovacao getTipoAprovacao() {
		return pesquisa.getTipoAprovacao();
	}

	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		return pesquisa.getTipoSituacaoAprovacao();
	}

	/**
	 * Shortcut to the same situation code that setImagem tests; it fails with a
	 * NullPointerException if the situation is missing.
	 */
	public String getSglTipoSituacaoAprovacao() {
		return pesquisa.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();
	}
	
	public Usuario getUsuario() {
		return pesquisa.getUsuario();
	}

	public Usuario getUsuarioAprovacao() {
		return pesquisa.getUsuarioAprovacao();
	}

	public List getUsuarioVinculadoList() {
		return pesquisa.getUsuarioVinculadoList();
	}

	public long getWsVersao() {
		return pesquisa.getWsVersao();
	}

	public boolean isAprovado() {
		return pesquisa.isAprovado();
	}

	public boolean isFinalizada() {
		return pesquisa.isFinalizada();
	}

	public boolean isPendente() {
		return pesquisa.isPendente();
	}

	public boolean isReprovado() {
		return pesquisa.isReprovado();
	}

	public void setCodigoERP(String codigoERP) {
		pesquisa.setCodigoERP(codigoERP);
	}

	public void setDataAprovacao(Date dataAprovacao) {
		pesquisa.setDataAprovacao(dataAprovacao);
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		pesquisa.setDataFimVigencia(dataFimVigencia);
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		pesquisa.setDataInicioVigencia(dataInicioVigencia);
	}

	public void setDescricao(String descricao) {
		pesquisa.setDescricao(descricao);
	}

	public void setIdPesquisa(long idPesquisa) {
		pesquisa.setIdPesquisa(idPesquisa);
	}

	public void setIdnCadastroFinalizado(byte idnCadastroFinalizado) {
		pesquisa.setIdnCadastroFinalizado(idnCadastroFinalizado);
	}

	public void setObservacao(String observacao) {
		pesquisa.setObservacao(observacao);
	}

	public void setObservacaoAprovacao(String observacaoAprovacao) {
		pesquisa.setObservacaoAprovacao(observacaoAprovacao);
	}

	public void setPK(long pkValue) {
		pesquisa.setPK(pkValue);
	}

	public void setPesquisaPerguntaList(List pesquisaPerguntaList) {
		pesquisa.setPesquisaPerguntaList(pesquisaPerguntaList);
	}

	public void setPesquisaResultadoList(List pesquisaResultadoList) {
		pesquisa.setPesquisaResultadoList(pesquisaResultadoList);
	}

	public void setTipoAprovacao(TipoAprovacao tipoAprovacao) {
		pesquisa.setTipoAprovacao(tipoAprovacao);
	}

	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao) {
		pesquisa.setTipoSituacaoAprovacao(tipoSituacaoAprovacao);
	}

	public void setUsuario(Usuario usuario) {
		pesquisa.setUsuario(usuario);
	}

	public void setUsuarioAprovacao(Usuario usuarioAprovacao) {
		pesquisa.setUsuarioAprovacao(usuarioAprovacao);
	}

	public void setUsuarioVinculadoList(List usuarioVinculadoList) {
		pesquisa.setUsuarioVinculadoList(usuarioVinculadoList);
	}

	public void setWsVersao(long wsVersao) {
		pesquisa.setWsVersao(wsVersao);
	}

	/**
	 * Unwraps a PesquisaBean argument before comparing, so two beans over equal entities are
	 * equal, and comparing a bean with a bare Pesquisa compares against the entity directly.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof PesquisaBean) {
			obj = ((PesquisaBean) obj).pesquisa;
		}
		return pesquisa.equals(obj);
	}

	/**
	 * Delegates to the entity so beans that are equal under equals share a hash code in hash-based
	 * collections.
	 */
	public int hashCode() {
		return pesquisa.hashCode();
	}

	public String toString() {
		return pesquisa.toString();
	}
}
