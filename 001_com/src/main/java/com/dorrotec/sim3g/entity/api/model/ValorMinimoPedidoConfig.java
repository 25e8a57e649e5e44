/*
 * Associates one ValorMinimoPedido with sixteen further entity references, ranging from Segmento,
 * Regiao and Cidade through Parceiro and Produto to TabelaPreco and TipoFrete, together with an
 * idnAtivo byte, a codigoERP string and a wsVersao number. Every field is a plain value set by its
 * own setter, and nothing here checks which references are filled or how they combine. Which
 * combinations are meaningful is not decided by this class. Hibernate Envers keeps its revision
 * history.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ValorMinimoPedidoConfig implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	/**
	 * getPK and setPK delegate to the named accessors of this field, so both routes read and write
	 * the same key.
	 */
	private long idValorMinimoPedidoConfig;
	/**
	 * Starts at the byte default 0 and changes only through setIdnAtivo, which accepts any byte.
	 */
	private byte idnAtivo;
	/**
	 * The amounts themselves, valorMinimo and quantidadeMinima, are reached through this
	 * reference; this class holds no amounts of its own.
	 */
	private ValorMinimoPedido valorMinimoPedido;
	/**
	 * Every reference field starts null and its setter accepts null, so a caller reading one must
	 * check for null before following it.
	 */
	private Segmento segmento;
	/**
	 * filial and local are both of type Local but are separate fields with separate accessors.
	 * Setting one never changes the other, and a row may point them at different Local objects or
	 * at the same one.
	 */
	private Local filial;
	private Regiao regiao;
	/**
	 * unidadeFederativa, grupoProduto, condicaoPagamento and tipoFrete also exist on
	 * ValorMinimoPedido. The copies here are stored separately, and nothing keeps them equal to
	 * the linked object's values.
	 */
	private UnidadeFederativa unidadeFederativa;
	private Cidade cidade;
	private Usuario usuario;
	private GrupoParceiro grupoParceiro;
	private Parceiro parceiro;
	private Local local;
	private Tipologia tipologia;
	private Produto produto;
	private GrupoProduto grupoProduto;
	private TabelaPreco tabelaPreco;
	private CondicaoPagamento condicaoPagamento;
	private TipoPedido tipoPedido;
	private TipoFrete tipoFrete;
	private String codigoERP;
	private long wsVersao;

	@Override
	public long getPK() {
		return getIdValorMinimoPedidoConfig();
	}

	@Override
	public void setPK(long pkValue) {
		setIdValorMinimoPedidoConfig(pkValue);
	}
	
	public long getIdValorMinimoPedidoConfig() {
		return idValorMinimoPedidoConfig;
	}

	public void setIdValorMinimoPedidoConfig(long idValorMinimoPedidoConfig) {
		this.idValorMinimoPedidoConfig = idValorMinimoPedidoConfig;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public ValorMinimoPedido getValorMinimoPedido() {
		return valorMinimoPedido;
	}

	public void setValorMinimoPedido(ValorMinimoPedido valorMinimoPedido) {
		this.valorMinimoPedido = valorMinimoPedido;
	}

	public Segmento getSegmento() {
		return segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public Local getFilial() {
		return filial;
	}

	public void setFilial(Local filial) {
		this.filial = filial;
	}

	public Regiao getRegiao() {
		return regiao;
	}

	public void setRegiao(Regiao regiao) {
		this.regiao = regiao;
	}

	public UnidadeFederativa getUnidadeFederativa() {
		return unidadeFederativa;
	}

	public void setUnidadeFederativa(UnidadeFederativa unidadeFederativa) {
		this.unidadeFederativa = unidadeFederativa;
	}

	public Cidade getCidade() {
		return cidade;
	}

	public void setCidade(Cidade cidade) {
		this.cidade = cidade;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public GrupoParceiro getGrupoParceiro() {
		return grupoParceiro;
	}

	public void setGrupoParceiro(GrupoParceiro grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public Local getLocal() {
		return local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Tipologia getTipologia() {
		return tipologia;
	}

	public void setTipologia(Tipologia tipologia) {
		this.tipologia = tipologia;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public GrupoProduto getGrupoProduto() {
		return grupoProduto;
	}

	public void setGrupoProduto(GrupoProduto grupoProduto) {
		this.grupoProduto = grupoProduto;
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

	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}

	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public TipoFrete getTipoFrete() {
		return tipoFrete;
	}

	public void setTipoFrete(TipoFrete tipoFrete) {
		this.tipoFrete = tipoFrete;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
}// end ValorMinimoPedidoConfig
