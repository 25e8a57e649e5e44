/*
 * Collects the filters and display options for one attendance report run, and is passed into the
 * static create methods of the report objects. Most setters return this, so a context can be built
 * in one chained expression, e.g. new
 * ContextoRelatorioAtendimento().setDataInicio(d1).setDataFim(d2).setCliente(7L). Id filters are
 * plain longs where 0 means unset. The Identity getters turn 0 into null and any other value into
 * an Identity, and isExistsAtendimento tests idAtendimento the same way.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio;

import com.dorrotec.model.api.Identity;

import java.util.Date;
import java.util.Set;

public class ContextoRelatorioAtendimento {

	private Date dataInicio;
	private Date dataFim;
	/**
	 * A primitive long, so an unset type defaults to 0, which getTipoAtendimentoIdentity maps to
	 * null.
	 */
	private long tipoAtendimento;
	/**
	 * The only collection filter. It is stored as given without a copy, so later changes to the
	 * caller's set are seen here, and it stays null until setProfissionalList is called.
	 */
	private Set<Long> profissionais;
	private long cliente;

	/**
	 * finalizado and naoFinalizado are independent flags; nothing here stops both, or neither,
	 * from being set.
	 */
	private boolean finalizado;
	private boolean naoFinalizado;

	/**
	 * Each exibir flag and agrupadoPorCliente defaults to false as a Java boolean field, and is
	 * only stored and returned here.
	 */
	private boolean exibirJustificativas;
	private boolean exibirPedido;
	private boolean exibirProdutos;
	private boolean exibirProjetos;
	private boolean exibirEstimativas;
	private boolean exibirOcorrencias;
	private boolean exibirRecomendacao;
	private boolean exibirAplicacao;
	private boolean exibirServico;
	private boolean agrupadoPorCliente;
	private boolean exibirImagens;

	/**
	 * 0 doubles as no attendance selected; see isExistsAtendimento.
	 */
	private long idAtendimento;
	private boolean exibirCoordenadasGPSImagens;

	private boolean exibirImagensTamanhoOriginal;
	private boolean exibirObservacao;
	
	private String profissionalNome;
	/**
	 * A plain long; unlike cliente and tipoAtendimento, it has no Identity getter.
	 */
	private long usuarioLogado;

	public Date getDataInicio() {
		return dataInicio;
	}

	public ContextoRelatorioAtendimento setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
		return this;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public ContextoRelatorioAtendimento setDataFim(Date dataFim) {
		this.dataFim = dataFim;
		return this;
	}

	public long getTipoAtendimento() {
		return tipoAtendimento;
	}

	public Identity<?> getTipoAtendimentoIdentity() {
		// Returns null for 0 instead of an Identity, e.g. 0 gives null and 15 gives
		// Identity.createFrom(15), so callers must handle the null.
		return tipoAtendimento == 0L ? null : Identity.createFrom(tipoAtendimento);
	}

	public ContextoRelatorioAtendimento setTipoAtendimento(long tipoAtendimento) {
		this.tipoAtendimento = tipoAtendimento;
		return this;
	}

	/**
	 * These accessors use the ProfissionalList names, not the field name profissionais.
	 */
	public Set<Long> getProfissionalList() {
		return profissionais;
	}

	public ContextoRelatorioAtendimento setProfissionalList(Set<Long> profissionals) {
		this.profissionais = profissionals;
		return this;
	}

	public long getCliente() {
		return cliente;
	}

	/**
	 * Applies the same 0-to-null rule as getTipoAtendimentoIdentity, here to cliente.
	 */
	public Identity<?> getClienteIdentity() {
		return cliente == 0L ? null : Identity.createFrom(cliente);
	}

	public ContextoRelatorioAtendimento setCliente(long cliente) {
		this.cliente = cliente;
		return this;
	}

	public boolean isFinalizado() {
		return finalizado;
	}

	public ContextoRelatorioAtendimento setFinalizado(boolean finalizado) {
		this.finalizado = finalizado;
		return this;
	}

	public boolean isNaoFinalizado() {
		return naoFinalizado;
	}

	public ContextoRelatorioAtendimento setNaoFinalizado(boolean naoFinalizado) {
		this.naoFinalizado = naoFinalizado;
		return this;
	}

	public boolean isExibirJustificativas() {
		return exibirJustificativas;
	}

	public ContextoRelatorioAtendimento setExibirJustificativas(boolean exibirJustificativas) {
		this.exibirJustificativas = exibirJustificativas;
		return this;
	}

	public boolean isExibirPedido() {
		return exibirPedido;
	}

	public ContextoRelatorioAtendimento setExibirPedido(boolean exibirPedido) {
		this.exibirPedido = exibirPedido;
		return this;
	}

	public boolean isExibirProdutos() {
		return exibirProdutos;
	}

	public ContextoRelatorioAtendimento setExibirProdutos(boolean exibirProdutos) {
		this.exibirProdutos = exibirProdutos;
		return this;
	}

	public boolean isExibirProjetos() {
		return exibirProjetos;
	}

	public ContextoRelatorioAtendimento setExibirProjetos(boolean exibirProjetos) {
		this.exibirProjetos = exibirProjetos;
		return this;
	}

	public boolean isExibirEstimativas() {
		return exibirEstimativas;
	}

	public ContextoRelatorioAtendimento setExibirEstimativas(boolean exibirEstimativas) {
		this.exibirEstimativas = exibirEstimativas;
		return this;
	}

	public boolean isExibirOcorrencias() {
		return exibirOcorrencias;
	}

	public ContextoRelatorioAtendimento setExibirOcorrencias(boolean exibirOcorrencias) {
		this.exibirOcorrencias = exibirOcorrencias;
		return this;
	}

	public boolean isExibirRecomendacao() {
		return exibirRecomendacao;
	}

	public ContextoRelatorioAtendimento setExibirRecomendacao(boolean exibirRecomendacao) {
		this.exibirRecomendacao = exibirRecomendacao;
		return this;
	}

	public boolean isExibirAplicacao() {
		return exibirAplicacao;
	}

	public ContextoRelatorioAtendimento setExibirAplicacao(boolean exibirAplicacao) {
		this.exibirAplicacao = exibirAplicacao;
		return this;
	}

	public boolean isExibirServico() {
		return exibirServico;
	}

	public ContextoRelatorioAtendimento setExibirServico(boolean exibirServico) {
		this.exibirServico = exibirServico;
		return this;
	}

	public boolean isAgrupadoPorCliente() {
		return agrupadoPorCliente;
	}

	public ContextoRelatorioAtendimento setAgrupadoPorCliente(boolean agrupadoPorCliente) {
		this.agrupadoPorCliente = agrupadoPorCliente;
		return this;
	}

	public boolean isExibirCoordenadasGPSImagens() {
		return exibirCoordenadasGPSImagens;
	}

	public ContextoRelatorioAtendimento setExibirCoordenadasGPSImagens(boolean exibirCoordenadasGPSImagens) {
		this.exibirCoordenadasGPSImagens = exibirCoordenadasGPSImagens;
		return this;
	}

	public boolean isExibirImagensTamanhoOriginal() {
		return exibirImagensTamanhoOriginal;
	}

	/**
	 * Returns void, unlike most setters here, so it cannot sit inside a setter chain and must be
	 * called as a separate statement.
	 */
	public void setExibirImagensTamanhoOriginal(boolean exibirImagensTamanhoOriginal) {
		this.exibirImagensTamanhoOriginal = exibirImagensTamanhoOriginal;
	}

	public boolean isExibirObservacao() {
		return exibirObservacao;
	}

	public ContextoRelatorioAtendimento setExibirObservacao(boolean exibirObservacao) {
		this.exibirObservacao = exibirObservacao;
		return this;
	}

	public boolean isExibirImagens() {
		return exibirImagens;
	}

	public ContextoRelatorioAtendimento setExibirImagens(boolean exibirImagens) {
		this.exibirImagens = exibirImagens;
		return this;
	}

	public long getIdAtendimento() {
		return idAtendimento;
	}

	public ContextoRelatorioAtendimento setIdAtendimento(long idAtendimento) {
		this.idAtendimento = idAtendimento;
		return this;
	}

	/**
	 * True for any non-zero idAtendimento, negative values included; the default 0 gives false.
	 */
	public boolean isExistsAtendimento() {
		return idAtendimento != 0L;
	}

	public String getProfissionalNome() {
		return profissionalNome;
	}

	/**
	 * Returns void, as setUsuarioLogado does, so it also cannot be chained.
	 */
	public void setProfissionalNome(String nomeUsuarioFiltro) {
		this.profissionalNome = nomeUsuarioFiltro;
	}

	public long getUsuarioLogado() {
		return usuarioLogado;
	}

	public void setUsuarioLogado(long usuarioLogado) {
		this.usuarioLogado = usuarioLogado;
	}

}
