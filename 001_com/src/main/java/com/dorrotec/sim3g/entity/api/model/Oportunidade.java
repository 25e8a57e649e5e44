/*
 * Holds one Oportunidade aggregate, audited by Hibernate Envers. It has scalar attributes, byte
 * flags, and references to two Usuario, a Parceiro, a Lead, a Local and the current Etapa. It also
 * holds ten raw List fields of child records. Every accessor stores or returns its field as is.
 * Four add methods build a list on first use and append to it, while the other lists must be
 * supplied whole through their setters. getPK and setPK alias idOportunidade for IPrimaryKey. The
 * tipoEtapa and oportunidadeEtapaList members are marked deprecated, yet they are still stored and
 * exposed.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class Oportunidade implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long key, 0 on a new instance until setIdOportunidade or setPK assigns it.
	 */
	private long              idOportunidade;
	private TipoOportunidade  tipoOportunidade;

	private String            titulo;
	private String            descricao;
	private String            observacao;
	/**
	 * Stored as given; no method here sums the product list or any other values into it.
	 */
	private BigDecimal        valorTotal;

	/**
	 * Flag bytes with initial values: a new instance starts with idnAtivo 1 and idnPrivacidade,
	 * idnPerdida and idnExportadoErp 0. Setters accept any byte, so nothing limits them to 0 and
	 * 1.
	 */
	private byte              idnPrivacidade = 0;
	private byte              idnAtivo = 1;
	private byte              idnPerdida = 0;
	private byte              idnExportadoErp = 0;
	
	private Date              dataCadastro;
	/**
	 * A free String kept apart from the dataCadastro Date; no format is enforced.
	 */
	private String            horaCadastro;
    
	private Usuario           usuarioCadastro;
	private Usuario           usuarioResponsavel;
	private Parceiro          parceiro;
	private Lead              lead;
	private Local             local;
	private Etapa			  etapa;

	private Date              dataInicioPrevista;
	private Date              dataFimPrevista;
	
	/**
	 * All child lists are raw, start null, and are stored and returned by reference, so a caller
	 * mutating a returned list changes this entity's contents; element types are not checked.
	 */
	private List              oportunidadeAprovacaoList;

	private List              oportunidadeUsuarioList;
	private List              oportunidadeProdutoList;
    private List              oportunidadeContatoList;
	
	private List              oportunidadeAnexoCadList;
	private List              oportunidadeAnexoList;
	private List              oportunidadeComentarioList;
	private List              oportunidadeUnidMedList;
	private List              oportEtapaHistoricoList;	
	private List              oportunidadeHistoricoList;
	
    /**
     * quantidade, valorGanho, quantidadeEstimada and quantidadeGanha are independent fields;
     * nothing here derives one from another or from the product list.
     */
    private BigDecimal        quantidade;
    private BigDecimal        valorGanho;

    private BigDecimal        quantidadeEstimada;
    private BigDecimal        quantidadeGanha;

	private String            codigoErp;

	private long wsVersao;
	
	// deprecated
	@Deprecated
	private TipoEtapa         tipoEtapa;
	/**
	 * Still fed by addOportunidadeEtapa and its setter, so removing it means removing those
	 * accessors too.
	 */
	@Deprecated
	private List              oportunidadeEtapaList;
	
	public long getIdOportunidade() {
		return idOportunidade;
	}
	public void setIdOportunidade(long idOportunidade) {
		this.idOportunidade = idOportunidade;
	}
	/**
	 * Delegates to getIdOportunidade, and setPK to setIdOportunidade, so both key paths touch the
	 * same field.
	 */
	public long getPK() {
		return this.getIdOportunidade();
	}
	public void setPK(long pkValue) {
		this.setIdOportunidade(pkValue);		
	}
	public String getTitulo() {
		return titulo;
	}
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
	public BigDecimal getValorTotal() {
		return valorTotal;
	}
	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}
	public Date getDataCadastro() {
		return dataCadastro;
	}
	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}
	public String getHoraCadastro() {
		return horaCadastro;
	}
	public void setHoraCadastro(String horaCadastro) {
		this.horaCadastro = horaCadastro;
	}
	public Date getDataInicioPrevista() {
		return dataInicioPrevista;
	}
	public void setDataInicioPrevista(Date dataInicioPrevista) {
		this.dataInicioPrevista = dataInicioPrevista;
	}
	public Date getDataFimPrevista() {
		return dataFimPrevista;
	}
	
	
	public BigDecimal getQuantidadeEstimada() {
		return quantidadeEstimada;
	}
	public void setQuantidadeEstimada(BigDecimal quantidadeEstimada) {
		this.quantidadeEstimada = quantidadeEstimada;
	}
	public BigDecimal getQuantidadeGanha() {
		return quantidadeGanha;
	}
	public void setQuantidadeGanha(BigDecimal quantidadeGanha) {
		this.quantidadeGanha = quantidadeGanha;
	}
	/**
	 * Nothing checks this date against dataInicioPrevista; null is stored as null.
	 */
	public void setDataFimPrevista(Date dataFimPrevista) {
		this.dataFimPrevista = dataFimPrevista;
	}
	public List getOportunidadeAprovacaoList() {
		return oportunidadeAprovacaoList;
	}
	public void setOportunidadeAprovacaoList(
			List oportunidadeAprovacaoList) {
		this.oportunidadeAprovacaoList = oportunidadeAprovacaoList;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public byte getIdnPrivacidade() {
		return idnPrivacidade;
	}
	public void setIdnPrivacidade(byte idnPrivacidade) {
		this.idnPrivacidade = idnPrivacidade;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
    public BigDecimal getQuantidade() {
		return quantidade;
	}
	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}
	public BigDecimal getValorGanho() {
		return valorGanho;
	}
	public void setValorGanho(BigDecimal valorGanho) {
		this.valorGanho = valorGanho;
	}
	public Parceiro getParceiro() {
		return parceiro;
	}
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}
	public Usuario getUsuarioResponsavel() {
		return usuarioResponsavel;
	}
	public void setUsuarioResponsavel(Usuario usuarioResponsavel) {
		this.usuarioResponsavel = usuarioResponsavel;
	}
	public Usuario getUsuarioCadastro() {
		return usuarioCadastro;
	}
	public void setUsuarioCadastro(Usuario usuarioCadastro) {
		this.usuarioCadastro = usuarioCadastro;
	}
	public Local getLocal() {
		return local;
	}
	public void setLocal(Local local) {
		this.local = local;
	}
	public TipoOportunidade getTipoOportunidade() {
		return tipoOportunidade;
	}
	public void setTipoOportunidade(TipoOportunidade tipoOportunidade) {
		this.tipoOportunidade = tipoOportunidade;
	}
	@Deprecated
	public TipoEtapa getTipoEtapa() {
		return tipoEtapa;
	}
	@Deprecated
	public void setTipoEtapa(TipoEtapa tipoEtapa) {
		this.tipoEtapa = tipoEtapa;
	}
	@Deprecated
	public List getOportunidadeEtapaList() {
		return oportunidadeEtapaList;
	}
	@Deprecated
	public void setOportunidadeEtapaList(List oportunidadeEtapaList) {
		this.oportunidadeEtapaList = oportunidadeEtapaList;
	}
	/**
	 * Lazily creates the list with capacity 1 on the first call, then appends; for example, three
	 * calls on a fresh instance leave a three-element ArrayList. No duplicate or null check is
	 * made.
	 */
	@Deprecated
	public void addOportunidadeEtapa(
			OportunidadeEtapa oportunidadeEtapa) {
		if (this.getOportunidadeEtapaList() == null)
			this.setOportunidadeEtapaList(new ArrayList(1));
		this.getOportunidadeEtapaList().add(oportunidadeEtapa);
	}
	public List getOportunidadeUsuarioList() {
		return oportunidadeUsuarioList;
	}
	public void setOportunidadeUsuarioList(List oportunidadeUsuarioList) {
		this.oportunidadeUsuarioList = oportunidadeUsuarioList;
	}
	/**
	 * Same lazy pattern as the other adders. If a list was installed through
	 * setOportunidadeUsuarioList, the element goes into that very list, so an unmodifiable list
	 * makes add throw UnsupportedOperationException.
	 */
	public void addOportunidadeUsuario(OportunidadeUsuario oportunidadeUsuario) {
		if (this.getOportunidadeUsuarioList() == null)
			this.setOportunidadeUsuarioList(new ArrayList(1));
		this.getOportunidadeUsuarioList().add(oportunidadeUsuario);
	}
	public List getOportunidadeProdutoList() {
		return oportunidadeProdutoList;
	}
	public void setOportunidadeProdutoList(List oportunidadeProdutoList) {
		this.oportunidadeProdutoList = oportunidadeProdutoList;
	}
	
	
	public List getOportunidadeHistoricoList() {
		return oportunidadeHistoricoList;
	}
	public void setOportunidadeHistoricoList(List oportunidadeHistoricoList) {
		this.oportunidadeHistoricoList = oportunidadeHistoricoList;
	}
	public List getOportEtapaHistoricoList() {
		return oportEtapaHistoricoList;
	}
	public void setOportEtapaHistoricoList(List oportEtapaHistoricoList) {
		this.oportEtapaHistoricoList = oportEtapaHistoricoList;
	}
	public List getOportunidadeAnexoList() {
		return oportunidadeAnexoList;
	}
	public void setOportunidadeAnexoList(List oportunidadeAnexoList) {
		this.oportunidadeAnexoList = oportunidadeAnexoList;
	}
	public List getOportunidadeAnexoCadList() {
		return oportunidadeAnexoCadList;
	}
	public void setOportunidadeAnexoCadList(List oportunidadeAnexoCadList) {
		this.oportunidadeAnexoCadList = oportunidadeAnexoCadList;
	}
	public List getOportunidadeComentarioList() {
		return oportunidadeComentarioList;
	}
	public void setOportunidadeComentarioList(List oportunidadeComentarioList) {
		this.oportunidadeComentarioList = oportunidadeComentarioList;
	}
	/**
	 * Returns the raw field typed as List<OportunidadeUnidMed>, while the setter takes a raw List.
	 * The element type holds only if callers store OportunidadeUnidMed items; otherwise a
	 * ClassCastException appears when an element is read as that type.
	 */
	public List<OportunidadeUnidMed> getOportunidadeUnidMedList() {
		return oportunidadeUnidMedList;
	}
	public void setOportunidadeUnidMedList(List oportunidadeUnidMedList) {
		this.oportunidadeUnidMedList = oportunidadeUnidMedList;
	}
	public List getOportunidadeContatoList() {
		return oportunidadeContatoList;
	}
	public void setOportunidadeContatoList(List oportunidadeContatoList) {
		this.oportunidadeContatoList = oportunidadeContatoList;
	}
	/**
	 * Builds a list only when the getter returns null; an empty list already present is reused,
	 * not replaced.
	 */
	public void addOportunidadeContato(
			OportunidadeContato oportunidadeContato) {
		if (this.getOportunidadeContatoList()== null)
			this.setOportunidadeContatoList(new ArrayList(1));
		this.getOportunidadeContatoList().add(oportunidadeContato);
	}
	/**
	 * Appends without comparing to existing entries, so adding the same OportunidadeProduto twice
	 * lists it twice.
	 */
	public void addOportunidadeProduto(
			OportunidadeProduto oportunidadeProduto) {
		if (this.getOportunidadeProdutoList()== null)
			this.setOportunidadeProdutoList(new ArrayList(1));
		this.getOportunidadeProdutoList().add(oportunidadeProduto);
	}
	/**
	 * idnExportadoErp and codigoErp are separate fields; no code here sets one when the other
	 * changes.
	 */
	public byte getIdnExportadoErp() {
		return idnExportadoErp;
	}
	public void setIdnExportadoErp(byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}
	
	public String getCodigoErp() {
		return codigoErp;
	}
	public void setCodigoErp(String codigoErp) {
		this.codigoErp = codigoErp;
	}
	
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	/**
	 * idnPerdida is independent of idnAtivo; setting either leaves the other as it was.
	 */
	public byte getIdnPerdida() {
		return idnPerdida;
	}
	public void setIdnPerdida(byte idnPerdida) {
		this.idnPerdida = idnPerdida;
	}
	public Etapa getEtapa() {
		return etapa;
	}
	/**
	 * Replaces the current Etapa only; no OportEtapaHistorico entry is added and
	 * oportEtapaHistoricoList is left untouched.
	 */
	public void setEtapa(Etapa etapa) {
		this.etapa = etapa;
	}
	public Lead getLead() {
		return lead;
	}
	public void setLead(Lead lead) {
		this.lead = lead;
	}

}
