/*
 * A bean of thirteen AtividadeItemLog fields, one per activity attribute, each reached through its
 * own getter and setter pair with no logic beyond assignment. Every field is typed on String
 * except the other-professionals entry, which is typed on a String array. Even dates and the
 * importance flag are therefore carried as text here, rather than as the Date and byte used by
 * AtividadeTO. Fields start null and stay null until their setter is called.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.atividade;

public class AtividadeLogJsonModel {

	private AtividadeItemLog<String> titulo;	
	private AtividadeItemLog<String> tipoAtividade;
	private AtividadeItemLog<String> profissionalResponsavel;
	/**
	 * The only multi-valued attribute: a String array rather than a String, so consumers must
	 * handle an array, including an empty or null one.
	 */
	private AtividadeItemLog<String[]> outrosProfissionais;
	private AtividadeItemLog<String> cliente;
	private AtividadeItemLog<String> local;
	private AtividadeItemLog<String> pedido;
	private AtividadeItemLog<String> contato;
	private AtividadeItemLog<String> situacao;
	/**
	 * Typed on String here, while AtividadeTO keeps importance as a byte, so any mapping between
	 * the two must convert.
	 */
	private AtividadeItemLog<String> importante;
	private AtividadeItemLog<String> dataHoraFim;
	/**
	 * Start and end date-times are text here, while AtividadeTO splits each into a Date plus a
	 * separate hour string.
	 */
	private AtividadeItemLog<String> dataHoraInicio;
	private AtividadeItemLog<String> observacao;
	
	public AtividadeItemLog<String> getTitulo() {
		return titulo;
	}
	
	public void setTitulo(AtividadeItemLog<String> titulo) {
		this.titulo = titulo;
	}	
	
	public AtividadeItemLog<String> getTipoAtividade() {
		return tipoAtividade;
	}
	public void setTipoAtividade(AtividadeItemLog<String> tipoAtividade) {
		this.tipoAtividade = tipoAtividade;
	}
	
	public AtividadeItemLog<String> getProfissionalResponsavel() {
		return profissionalResponsavel;
	}
	public void setProfissionalResponsavel(AtividadeItemLog<String> profissionalResponsavel) {
		this.profissionalResponsavel = profissionalResponsavel;
	}
	public AtividadeItemLog<String[]> getOutrosProfissionais() {
		return outrosProfissionais;
	}
	public void setOutrosProfissionais(AtividadeItemLog<String[]> outrosProfissionais) {
		this.outrosProfissionais = outrosProfissionais;
	}
	
	public AtividadeItemLog<String> getCliente() {
		return cliente;
	}
	public void setCliente(AtividadeItemLog<String> cliente) {
		this.cliente = cliente;
	}
	
	public AtividadeItemLog<String> getLocal() {
		return local;
	}
	public void setLocal(AtividadeItemLog<String> local) {
		this.local = local;
	}
		
	public AtividadeItemLog<String> getPedido() {
		return pedido;
	}
	public void setPedido(AtividadeItemLog<String> pedido) {
		this.pedido = pedido;
	}
		
	public AtividadeItemLog<String> getContato() {
		return contato;
	}
	public void setContato(AtividadeItemLog<String> contato) {
		this.contato = contato;
	}
	
	public AtividadeItemLog<String> getSituacao() {
		return situacao;
	}
	public void setSituacao(AtividadeItemLog<String> situacao) {
		this.situacao = situacao;
	}
	
	public AtividadeItemLog<String> getImportante() {
		return importante;
	}
	public void setImportante(AtividadeItemLog<String> importante) {
		this.importante = importante;
	}
	
	public AtividadeItemLog<String> getDataHoraFim() {
		return dataHoraFim;
	}
	public void setDataHoraFim(AtividadeItemLog<String> dataHoraFim) {
		this.dataHoraFim = dataHoraFim;
	}
	public AtividadeItemLog<String> getDataHoraInicio() {
		return dataHoraInicio;
	}
	public void setDataHoraInicio(AtividadeItemLog<String> dataHoraInicio) {
		this.dataHoraInicio = dataHoraInicio;
	}
	
	public AtividadeItemLog<String> getObservacao() {
		return observacao;
	}
	public void setObservacao(AtividadeItemLog<String> observacao) {
		this.observacao = observacao;
	}
	
}
