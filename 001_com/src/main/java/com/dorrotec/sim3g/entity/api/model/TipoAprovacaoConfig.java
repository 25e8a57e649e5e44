/*
 * Holds one TipoAprovacaoConfig record as a plain mutable bean. It carries a numeric key, an
 * idnAtivo flag, a wsVersao counter, an ordem value, two BigDecimal bounds, two strings and 28
 * references that link it to other model objects. Every method is a direct getter or setter with
 * no validation, so any consistency between fields is up to the code that fills the object. The
 * class is marked @Audited, so Hibernate Envers keeps a revision history of its persisted changes.
 * The key is reached both through getPK/setPK and through the named id accessors, which all share
 * one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@SuppressWarnings("serial")
@Audited
public class TipoAprovacaoConfig
implements IPrimaryKey, IIdnAtivo{

	private static final long serialVersionUID = 1L;
	/**
	 * Key field shared by getPK, setPK, getIdTipoAprovacaoConfig and setIdTipoAprovacaoConfig; it
	 * is 0 on a new instance until one of the setters runs.
	 */
	private long idTipoAprovacaoConfig;
	/**
	 * Starts at 1 on every new instance, so a record built without calling setIdnAtivo already
	 * carries 1; the setter stores any byte with no range check.
	 */
	private byte idnAtivo = 1;
	/**
	 * Defaults to 0 and changes only through setWsVersao, so any increment is done by callers.
	 */
	private long wsVersao;
    /**
     * This and the other reference fields below start as null, and no constructor fills them;
     * callers must handle null for each one they read.
     */
    private Operacao operacao;
    private GrupoProduto grupoProduto;    
    private Produto produto;
    /**
     * Cidade, UnidadeFederativa and Regiao each appear twice, with Destino and Origem suffixes, as
     * independent fields; setting one never touches its pair.
     */
    private Cidade cidadeDestino;
    private Cidade cidadeOrigem;
    /**
     * Plain long defaulting to 0; nothing here compares it across records or keeps it unique.
     */
    private long ordem;
    private Parceiro parceiro;
    /**
     * Three separate Local references (local, localCobranca, localFilial) share one type, so a
     * value passed to the wrong setter still compiles.
     */
    private Local local;    
    private Local localCobranca;    
    private TipoPedido tipoPedido;    
    private TipoAprovacao tipoAprovacao;    
    private Usuario usuario;
    private GrupoUsuario grupoUsuario;
    private TabelaPreco tabelaPreco;
    private UnidadeFederativa unidadeFedDestino;
    private UnidadeFederativa unidadeFedOrigem;
    private Regiao regiaoDestino;
    private Regiao regiaoOrigem;
    private GrupoParceiro grupoParceiro;
    private ClassificacaoParceiro classificacaoParceiro;
    private Local localFilial;
    private Segmento segmento;
    private TipoEstoque tipoEstoque;
    /**
     * Also the same type as tipoEstoque, yet independent of it; mixing up the two setters compiles
     * without warning.
     */
    private TipoEstoque itemTipoEstoque;
    private ControleFlex controleFlex;
    private Tipologia tipologia;
    private String codigoERP;
    private PerfilAcesso perfilAcesso;
    private CondicaoPagamento condicaoPagamento;
    private TipoCobranca tipoCobranca;
    /**
     * Both bounds are null until set and are stored exactly as passed; no check relates
     * faixapercentualinicial to faixapercentualfinal, so readers must handle either one being
     * null.
     */
    private BigDecimal faixapercentualinicial; 
    private BigDecimal faixapercentualfinal;
    /**
     * Free text stored as given, null until set.
     */
    private String observacao;

	/**
	 * Empty constructor: every field keeps its declared default (key 0, idnAtivo 1, ordem and
	 * wsVersao 0, references and strings null).
	 */
	public TipoAprovacaoConfig() {
	}

	@Override
	public long getPK() {
		return this.idTipoAprovacaoConfig;
	}

	@Override
	public void setPK(long pkValue) {
		// Writes the same field as setIdTipoAprovacaoConfig, so the two setters are
		// interchangeable and the last call wins.
		this.idTipoAprovacaoConfig = pkValue;
		
	}

	public long getIdTipoAprovacaoConfig() {
		return idTipoAprovacaoConfig;
	}

	public void setIdTipoAprovacaoConfig(long idTipoAprovacaoConfig) {
		this.idTipoAprovacaoConfig = idTipoAprovacaoConfig;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public TipoAprovacao getTipoAprovacao() {
		return tipoAprovacao;
	}

	public void setTipoAprovacao(TipoAprovacao tipoAprovacao) {
		this.tipoAprovacao = tipoAprovacao;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public PerfilAcesso getPerfilAcesso() {
		return perfilAcesso;
	}

	public void setPerfilAcesso(PerfilAcesso perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
	}

	public GrupoUsuario getGrupoUsuario() {
		return grupoUsuario;
	}

	public void setGrupoUsuario(GrupoUsuario grupoUsuario) {
		this.grupoUsuario = grupoUsuario;
	}

	public Segmento getSegmento() {
		return segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public Cidade getCidadeOrigem() {
		return cidadeOrigem;
	}

	public void setCidadeOrigem(Cidade cidadeOrigem) {
		this.cidadeOrigem = cidadeOrigem;
	}

	public Regiao getRegiaoOrigem() {
		return regiaoOrigem;
	}

	public void setRegiaoOrigem(Regiao regiaoOrigem) {
		this.regiaoOrigem = regiaoOrigem;
	}

	public UnidadeFederativa getUnidadeFedOrigem() {
		return unidadeFedOrigem;
	}

	public void setUnidadeFedOrigem(UnidadeFederativa unidadeFedOrigem) {
		this.unidadeFedOrigem = unidadeFedOrigem;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public GrupoParceiro getGrupoParceiro() {
		return grupoParceiro;
	}

	public void setGrupoParceiro(GrupoParceiro grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}

	public ClassificacaoParceiro getClassificacaoParceiro() {
		return classificacaoParceiro;
	}

	public void setClassificacaoParceiro(ClassificacaoParceiro classificacaoParceiro) {
		this.classificacaoParceiro = classificacaoParceiro;
	}

	public Local getLocal() {
		return local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Cidade getCidadeDestino() {
		return cidadeDestino;
	}

	public void setCidadeDestino(Cidade cidadeDestino) {
		this.cidadeDestino = cidadeDestino;
	}

	public Regiao getRegiaoDestino() {
		return regiaoDestino;
	}

	public void setRegiaoDestino(Regiao regiaoDestino) {
		this.regiaoDestino = regiaoDestino;
	}

	public UnidadeFederativa getUnidadeFedDestino() {
		return unidadeFedDestino;
	}

	public void setUnidadeFedDestino(UnidadeFederativa unidadeFedDestino) {
		this.unidadeFedDestino = unidadeFedDestino;
	}

	public Local getLocalCobranca() {
		return localCobranca;
	}

	public void setLocalCobranca(Local localCobranca) {
		this.localCobranca = localCobranca;
	}

	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}

	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public TabelaPreco getTabelaPreco() {
		return tabelaPreco;
	}

	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}

	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	public TipoCobranca getTipoCobranca() {
		return tipoCobranca;
	}

	public void setTipoCobranca(TipoCobranca tipoCobranca) {
		this.tipoCobranca = tipoCobranca;
	}

	public ControleFlex getControleFlex() {
		return controleFlex;
	}

	public void setControleFlex(ControleFlex controleFlex) {
		this.controleFlex = controleFlex;
	}

	public Tipologia getTipologia() {
		return tipologia;
	}

	public void setTipologia(Tipologia tipologia) {
		this.tipologia = tipologia;
	}

	public Operacao getOperacao() {
		return operacao;
	}

	public void setOperacao(Operacao operacao) {
		this.operacao = operacao;
	}

	public GrupoProduto getGrupoProduto() {
		return grupoProduto;
	}

	public void setGrupoProduto(GrupoProduto grupoProduto) {
		this.grupoProduto = grupoProduto;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public BigDecimal getFaixapercentualinicial() {
		return faixapercentualinicial;
	}

	public void setFaixapercentualinicial(BigDecimal faixapercentualinicial) {
		// Stores the reference as given; BigDecimal is immutable, so sharing the instance with the
		// caller cannot let later changes leak in.
		this.faixapercentualinicial = faixapercentualinicial;
	}

	public BigDecimal getFaixapercentualfinal() {
		return faixapercentualfinal;
	}

	public void setFaixapercentualfinal(BigDecimal faixapercentualfinal) {
		this.faixapercentualfinal = faixapercentualfinal;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public TipoEstoque getTipoEstoque() {
		return tipoEstoque;
	}

	public void setTipoEstoque(TipoEstoque tipoEstoque) {
		this.tipoEstoque = tipoEstoque;
	}

	public TipoEstoque getItemTipoEstoque() {
		return itemTipoEstoque;
	}

	public void setItemTipoEstoque(TipoEstoque itemTipoEstoque) {
		this.itemTipoEstoque = itemTipoEstoque;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
