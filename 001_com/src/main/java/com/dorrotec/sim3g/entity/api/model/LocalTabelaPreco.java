package com.dorrotec.sim3g.entity.api.model;

import com.j256.ormlite.field.DatabaseField;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IPrimaryKeyLongType;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Envers audits this entity. Through IIdnPadrao and IOrdem, idnPadrao and ordem are also reachable
 * by code that knows only those interfaces.
 */
@Audited
public class LocalTabelaPreco implements IPrimaryKey, IIdnPadrao, IOrdem {

	private static final long serialVersionUID = 1L;
	/**
	 * Defaults to 0 until assigned by setPK or setIdLocalTabelaPreco.
	 */
	private long idLocalTabelaPreco;
	private Local local;
	private TabelaPreco tabelaPreco;
	private CondicaoPagamento condicaoPagamento;
	private Parceiro parceiro;
	private TipoPedido tipoPedido;
	private Tipologia tipologia;
	private Usuario usuario;
	private Segmento segmento;
	/**
	 * Ordering value exposed through IOrdem. It is a plain long that stays 0 when never set, so
	 * unset entries all share 0.
	 */
	private long ordem;
	/**
	 * Null until set, and no scale or range is checked here, so code reading it must handle null.
	 */
	private BigDecimal percentualPrecoMaximo;
	/**
	 * Starts at 0, and setIdnPadrao stores any byte without checking its range.
	 */
	private byte idnPadrao = 0;
	/**
	 * localFilial is independent of local, and no setter ties the two together.
	 */
	private Local localFilial;
	private GrupoParceiro grupoParceiro;
	/**
	 * regiao, regiaoEntrega and regiaoCliente are three separate Regiao references, and setting
	 * one never fills the others.
	 */
	private Regiao regiao;
	private Regiao regiaoEntrega;
	private Regiao regiaoCliente;
	/**
	 * The three UF fields are likewise independent UnidadeFederativa references, all null until
	 * set.
	 */
	private UnidadeFederativa ufOrigemPedido;
	private UnidadeFederativa ufDestinoPedido;
	private UnidadeFederativa ufFilialPedido;
	/**
	 * This is the only field here with an ORMLite mapping. It is stored in column idUFTipoFrete,
	 * not a column named after the field, and converted by the IPrimaryKeyLongType persister.
	 * Renaming the column in only the annotation or only the schema breaks reads of existing rows.
	 */
	@DatabaseField(columnName="idUFTipoFrete", persisterClass = IPrimaryKeyLongType.class)
	private TipoFrete tipoFrete;
	private String codigoERP;
	private GrupoUsuario grupoUsuario;
	private Cidade cidadeDestinoPedido;
	private long wsVersao;

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * @return the idLocalTabelaPreco
	 */
	public long getIdLocalTabelaPreco() {
		return idLocalTabelaPreco;
	}

	/**
	 * @param idLocalTabelaPreco
	 *            the idLocalTabelaPreco to set
	 */
	public void setIdLocalTabelaPreco(long idLocalTabelaPreco) {
		this.idLocalTabelaPreco = idLocalTabelaPreco;
	}

	/**
	 * @return the local
	 */
	public Local getLocal() {
		return local;
	}

	/**
	 * @param local
	 *            the local to set
	 */
	public void setLocal(Local local) {
		this.local = local;
	}

	/**
	 * @return the tabelaPreco
	 */
	public TabelaPreco getTabelaPreco() {
		return tabelaPreco;
	}

	/**
	 * @param tabelaPreco
	 *            the tabelaPreco to set
	 */
	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}

	@Override
	public long getPK() {
		// Delegates to getIdLocalTabelaPreco, so an override of that getter also changes the key.
		return this.getIdLocalTabelaPreco();
	}

	@Override
	public void setPK(long pkValue) {
		// Delegates to setIdLocalTabelaPreco, so both setters end at the same field.
		this.setIdLocalTabelaPreco(pkValue);
	}

	/**
	 * @return the condicaoPagamento
	 */
	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}

	/**
	 * @param condicaoPagamento
	 *            the condicaoPagamento to set
	 */
	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	/**
	 * @return the parceiro
	 */
	public Parceiro getParceiro() {
		return parceiro;
	}

	/**
	 * @param parceiro the parceiro to set
	 */
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	/**
	 * @return the tipoPedido
	 */
	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}

	/**
	 * @param tipoPedido the tipoPedido to set
	 */
	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	/**
	 * @return the tipologia
	 */
	public Tipologia getTipologia() {
		return tipologia;
	}

	/**
	 * @param tipologia the tipologia to set
	 */
	public void setTipologia(Tipologia tipologia) {
		this.tipologia = tipologia;
	}

	/**
	 * @return the usuario
	 */
	public Usuario getUsuario() {
		return usuario;
	}

	/**
	 * @param usuario the usuario to set
	 */
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	/**
	 * @return the segmento
	 */
	public Segmento getSegmento() {
		return segmento;
	}

	/**
	 * @param segmento the segmento to set
	 */
	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	/**
	 * @return the ordem
	 */
	public long getOrdem() {
		return ordem;
	}

	/**
	 * @param ordem the ordem to set
	 */
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	/**
	 * @return the percentualPrecoMaximo
	 */
	public BigDecimal getPercentualPrecoMaximo() {
		return percentualPrecoMaximo;
	}

	/**
	 * @param percentualPrecoMaximo the percentualPrecoMaximo to set
	 */
	public void setPercentualPrecoMaximo(BigDecimal percentualPrecoMaximo) {
		this.percentualPrecoMaximo = percentualPrecoMaximo;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	@Override
	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = 	idnPadrao;
	}

	/**
	 * @return the localFilial
	 */
	public Local getLocalFilial() {
		return localFilial;
	}

	/**
	 * @param localFilial the localFilial to set
	 */
	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	/**
	 * @return the grupoParceiro
	 */
	public GrupoParceiro getGrupoParceiro() {
		return grupoParceiro;
	}

	/**
	 * @param grupoParceiro the grupoParceiro to set
	 */
	public void setGrupoParceiro(GrupoParceiro grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}

	/**
	 * @return the regiao
	 */
	public Regiao getRegiao() {
		return regiao;
	}

	/**
	 * @param regiao the regiao to set
	 */
	public void setRegiao(Regiao regiao) {
		this.regiao = regiao;
	}

	/**
	 * @return the regiaoCliente
	 */
	public Regiao getRegiaoCliente() {
		return regiaoCliente;
	}

	/**
	 * @param regiaoCliente the regiaoCliente to set
	 */
	public void setRegiaoCliente(Regiao regiaoCliente) {
		this.regiaoCliente = regiaoCliente;
	}

	public Regiao getRegiaoEntrega() {
		return regiaoEntrega;
	}

	public void setRegiaoEntrega(Regiao regiaoEntrega) {
		this.regiaoEntrega = regiaoEntrega;
	}

	public UnidadeFederativa getUfOrigemPedido() {
		return ufOrigemPedido;
	}

	public void setUfOrigemPedido(UnidadeFederativa ufOrigemPedido) {
		this.ufOrigemPedido = ufOrigemPedido;
	}

	public UnidadeFederativa getUfDestinoPedido() {
		return ufDestinoPedido;
	}

	public void setUfDestinoPedido(UnidadeFederativa ufDestinoPedido) {
		this.ufDestinoPedido = ufDestinoPedido;
	}

	public UnidadeFederativa getUfFilialPedido() {
		return ufFilialPedido;
	}

	public void setUfFilialPedido(UnidadeFederativa ufFilialPedido) {
		this.ufFilialPedido = ufFilialPedido;
	}

	public TipoFrete getTipoFrete() {
		return tipoFrete;
	}

	public void setTipoFrete(TipoFrete tipoFrete) {
		this.tipoFrete = tipoFrete;
	}

	public GrupoUsuario getGrupoUsuario() {
		return grupoUsuario;
	}

	public void setGrupoUsuario(GrupoUsuario grupoUsuario) {
		this.grupoUsuario = grupoUsuario;
	}

	public Cidade getCidadeDestinoPedido() {
		return cidadeDestinoPedido;
	}

	public void setCidadeDestinoPedido(Cidade cidadeDestinoPedido) {
		this.cidadeDestinoPedido = cidadeDestinoPedido;
	}

}
