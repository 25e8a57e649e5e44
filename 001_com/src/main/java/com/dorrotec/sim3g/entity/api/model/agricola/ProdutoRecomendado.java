/*
 * Models one product recommendation: BigDecimal amounts such as dosagem, doseBomba,
 * capacidadePulverizador, vazao, stock, purchase and budgeted price, two dates, and references to
 * Produto, ProjetoAgricolaArea, Usuario, Vistoria and PontoGpsArea. It meets IContemPontoGpsArea
 * through the pontoGpsArea accessors and IProjetoAgricolaCache through getKey, which returns the
 * owning ProjetoAgricolaArea. ProdutoRecomendaImagem.getKey returns an instance of this class, so
 * the key chain runs from image to recommendation to area. getClone copies the scalar and
 * single-reference fields into a new instance with id 0 and leaves the child lists behind.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IContemPontoGpsArea;
import com.dorrotec.sim3g.entity.api.IProjetoAgricolaCache;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class ProdutoRecomendado implements IPrimaryKey, IContemPontoGpsArea, IProjetoAgricolaCache, Cloneable {

	private static final long serialVersionUID = 1L;

	private Atendimento atendimento;
	private BigDecimal capacidadePulverizador;
	private String codigoERP;
	private Date data;
	private Date dataSugestaoAplicacao;
	private String descricao;
	private BigDecimal dosagem;
	private BigDecimal doseBomba;
	/**
	 * Kept as a String apart from the Date in data; getClone does not copy it, so a clone starts
	 * with hora null.
	 */
	private String hora;
	private long idProdutoRecomendado;
	/**
	 * Byte flag that getClone copies as it stands, so a clone keeps the source's value rather than
	 * starting again from 0.
	 */
	private byte idnExportadoERP;
	private String modoAplicacao;
	private String observacao;
	private String observacaoIntegracao;
	private OcorrenciaIdentificada ocorrenciaIdentificada;
	private PontoGpsArea pontoGpsArea;
	private BigDecimal precoVendaOrcado;
	private Produto produto;
	private ProdutoCompendio produtoCompendio;
	private List produtoReOIdentificadaList;
	private List produtoRecProAplicacaoList;
	private List produtoRecomendaImagemList;
	private ProjetoAgricolaArea projetoAgricolaArea;
	private BigDecimal quantidadeCompra;
	private BigDecimal quantidadeEstoque;
	private BigDecimal tamanhoArea;
	private UnidadeMedida unidadeMedida;
	private Usuario usuario;
	private BigDecimal vazao;
	private Vistoria vistoria;
	private long wsVersao;

	public long getIdProdutoRecomendado() {
		return idProdutoRecomendado;
	}

	public void setIdProdutoRecomendado(final long idProdutoRecomendado) {
		this.idProdutoRecomendado = idProdutoRecomendado;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(final Produto produto) {
		this.produto = produto;
	}

	public Atendimento getAtendimento() {
		return atendimento;
	}

	public void setAtendimento(final Atendimento atendimento) {
		this.atendimento = atendimento;
	}

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public void setTamanhoArea(final BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	public BigDecimal getQuantidadeEstoque() {
		return quantidadeEstoque;
	}

	/**
	 * Observação de integração
	 */
	public String getObservacaoIntegracao() {
		return observacaoIntegracao;
	}

	public void setObservacaoIntegracao(final String observacaoIntegracao) {
		this.observacaoIntegracao = observacaoIntegracao;
	}

	public void setQuantidadeEstoque(final BigDecimal quantidadeEstoque) {
		this.quantidadeEstoque = quantidadeEstoque;
	}

	public BigDecimal getQuantidadeCompra() {
		return quantidadeCompra;
	}

	public void setQuantidadeCompra(final BigDecimal quantidadeCompra) {
		this.quantidadeCompra = quantidadeCompra;
	}

	public BigDecimal getPrecoVendaOrcado() {
		return precoVendaOrcado;
	}

	public void setPrecoVendaOrcado(final BigDecimal precoVendaOrcado) {
		this.precoVendaOrcado = precoVendaOrcado;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(final String observacao) {
		this.observacao = observacao;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(final Usuario usuario) {
		this.usuario = usuario;
	}

	@NotAudited
	public List getProdutoRecomendaImagemList() {
		return produtoRecomendaImagemList;
	}

	public void setProdutoRecomendaImagemList(final List produtoRecomendaImagemList) {
		this.produtoRecomendaImagemList = produtoRecomendaImagemList;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * getPK and setPK forward to the idProdutoRecomendado accessors, so the key seen through
	 * IPrimaryKey and the named id are one stored value.
	 */
	public long getPK() {
		return getIdProdutoRecomendado();
	}

	public void setPK(final long pkValue) {
		setIdProdutoRecomendado(pkValue);
	}

	@NotAudited
	public List getProdutoRecProAplicacaoList() {
		return produtoRecProAplicacaoList;
	}

	public void setProdutoRecProAplicacaoList(final List produtoRecProAplicacaoList) {
		this.produtoRecProAplicacaoList = produtoRecProAplicacaoList;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public ProjetoAgricolaArea getProjetoAgricolaArea() {
		return projetoAgricolaArea;
	}

	public void setProjetoAgricolaArea(final ProjetoAgricolaArea projetoAgricolaArea) {
		this.projetoAgricolaArea = projetoAgricolaArea;
	}

	@Deprecated
	public OcorrenciaIdentificada getOcorrenciaIdentificada() {
		return ocorrenciaIdentificada;
	}

	public void setOcorrenciaIdentificada(final OcorrenciaIdentificada ocorrenciaIdentificada) {
		this.ocorrenciaIdentificada = ocorrenciaIdentificada;
	}

	public Date getData() {
		return data;
	}

	public void setData(final Date data) {
		this.data = data;
	}

	public Date getDataSugestaoAplicacao() {
		return dataSugestaoAplicacao;
	}

	public void setDataSugestaoAplicacao(final Date dataSugestaoAplicacao) {
		this.dataSugestaoAplicacao = dataSugestaoAplicacao;
	}

	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(final byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	public Vistoria getVistoria() {
		return vistoria;
	}

	public void setVistoria(final Vistoria vistoria) {
		this.vistoria = vistoria;
	}

	public ProdutoCompendio getProdutoCompendio() {
		return produtoCompendio;
	}

	public void setProdutoCompendio(final ProdutoCompendio produtoCompendio) {
		this.produtoCompendio = produtoCompendio;
	}

	/**
	 * Required by IContemPontoGpsArea; getClone passes this same PontoGpsArea object to the clone,
	 * so source and clone refer to one point.
	 */
	@Override
	public PontoGpsArea getPontoGpsArea() {
		return pontoGpsArea;
	}

	@Override
	public void setPontoGpsArea(final PontoGpsArea pontoGpsArea) {
		this.pontoGpsArea = pontoGpsArea;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getDosagem() {
		return dosagem;
	}

	public void setDosagem(final BigDecimal dosagem) {
		this.dosagem = dosagem;
	}

	public BigDecimal getCapacidadePulverizador() {
		return capacidadePulverizador;
	}

	public void setCapacidadePulverizador(final BigDecimal capacidadePulverizador) {
		this.capacidadePulverizador = capacidadePulverizador;
	}

	public BigDecimal getDoseBomba() {
		return doseBomba;
	}

	public void setDoseBomba(final BigDecimal doseBomba) {
		this.doseBomba = doseBomba;
	}

	public BigDecimal getVazao() {
		return vazao;
	}

	public void setVazao(final BigDecimal vazao) {
		this.vazao = vazao;
	}

	public String getModoAplicacao() {
		return modoAplicacao;
	}

	public void setModoAplicacao(final String modoAplicacao) {
		this.modoAplicacao = modoAplicacao;
	}

	@NotAudited
	public List getProdutoReOIdentificadaList() {
		return produtoReOIdentificadaList;
	}

	public void setProdutoReOIdentificadaList(final List produtoReOIdentificadaList) {
		this.produtoReOIdentificadaList = produtoReOIdentificadaList;
	}

	/**
	 * Returns the ProjetoAgricolaArea rather than this recommendation's own id, so every
	 * recommendation pointing at one area yields that same area object; it returns null while the
	 * area is unset.
	 */
	@Override
	public IPrimaryKey getKey() {
		return getProjetoAgricolaArea();
	}

	public UnidadeMedida getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(final UnidadeMedida unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	/**
	 * Shallow copy field by field: BigDecimal, Date and entity references are shared with the
	 * source, not duplicated, so calling setTime on the shared data Date changes both objects.
	 * idProdutoRecomendado becomes 0, and hora, ocorrenciaIdentificada and the three lists stay at
	 * their defaults. For a source with id 10, hora "08:00" and dosagem 1.5, the clone gives getPK
	 * 0, getHora null and the same BigDecimal 1.5 object from getDosagem.
	 */
	public ProdutoRecomendado getClone() {
		final ProdutoRecomendado clone = new ProdutoRecomendado();
		clone.setAtendimento(getAtendimento());
		clone.setCapacidadePulverizador(getCapacidadePulverizador());
		clone.setCodigoERP(getCodigoERP());
		clone.setData(getData());
		clone.setDataSugestaoAplicacao(getDataSugestaoAplicacao());
		clone.setDescricao(getDescricao());
		clone.setDosagem(getDosagem());
		clone.setDoseBomba(getDoseBomba());
		clone.setIdnExportadoERP(getIdnExportadoERP());
		clone.setIdProdutoRecomendado(0l);
		clone.setModoAplicacao(getModoAplicacao());
		clone.setObservacao(getObservacao());
		clone.setObservacaoIntegracao(getObservacaoIntegracao());
		clone.setPontoGpsArea(getPontoGpsArea());
		clone.setPrecoVendaOrcado(getPrecoVendaOrcado());
		clone.setProduto(getProduto());
		clone.setProdutoCompendio(getProdutoCompendio());
		clone.setProjetoAgricolaArea(getProjetoAgricolaArea());
		clone.setQuantidadeCompra(getQuantidadeCompra());
		clone.setQuantidadeEstoque(getQuantidadeEstoque());
		clone.setTamanhoArea(getTamanhoArea());
		clone.setUnidadeMedida(getUnidadeMedida());
		clone.setUsuario(getUsuario());
		clone.setVazao(getVazao());
		clone.setVistoria(getVistoria());
		clone.setWsVersao(getWsVersao());
		return clone;
	}

	public String getHora() {
		return hora;
	}

	public void setHora(final String hora) {
		this.hora = hora;
	}
}
