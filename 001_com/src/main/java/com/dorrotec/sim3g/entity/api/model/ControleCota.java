/*
 * Holds one ControleCota record as a plain bean, audited as a whole by Envers. It links a product,
 * product grade, product group, partner, two users, two locals, a Cota, a segment and a price
 * table, and carries balances, prices and a percentage as BigDecimal values that no method here
 * computes or checks. getPK and setPK route the IPrimaryKey contract to the idControleCota
 * accessors, and the movement list is kept out of auditing.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class ControleCota implements IPrimaryKey, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key; as a primitive it reads 0 on a fresh instance until setIdControleCota or setPK
	 * assigns it.
	 */
	private long idControleCota;
	/**
	 * Active flag exposed through IIdnAtivo as a byte; no method here restricts which byte values
	 * are stored.
	 */
	private byte idnAtivo;
	private ProdutoGrade produtoGrade;
	private GrupoProduto grupoProduto;
	private Produto produto;
	private Parceiro parceiro;
	private Usuario usuario;
	/**
	 * local and localFilial are independent references of the same type; setting one never changes
	 * the other, and both may point to the same Local.
	 */
	private Local local;
	private Local localFilial;
	private Cota cota;
	private Segmento segmento;
	private TabelaPreco tabelaPreco;
	/**
	 * saldoCota, saldoInicio and saldoDisponivel are stored as given and stay null until set; no
	 * method derives one from another, so keeping them consistent is up to callers.
	 */
	private BigDecimal saldoCota;
	private BigDecimal saldoInicio;
	private BigDecimal saldoDisponivel;
	private BigDecimal precoOriginal;
	private BigDecimal preco;

	private BigDecimal percentual;

	private String codigoERP;
	private long wsVersao;
	
	/**
	 * Raw List whose getter returns List<ControleCotaMovimento>; elements are expected to be
	 * ControleCotaMovimento, and one of another type only fails with ClassCastException when read
	 * through the typed list.
	 */
	private List controleCotaMovimentoList;

	private Usuario usuarioSuperior;
	
	public long getIdControleCota() {
		return this.idControleCota;
	}

	public void setIdControleCota(long idControleCota) {
		this.idControleCota = idControleCota;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public BigDecimal getSaldoCota() {
		return this.saldoCota;
	}

	public void setSaldoCota(BigDecimal saldoCota) {
		this.saldoCota = saldoCota;
	}

	public BigDecimal getSaldoDisponivel() {
		return this.saldoDisponivel;
	}

	public void setSaldoDisponivel(BigDecimal saldoDisponivel) {
		this.saldoDisponivel = saldoDisponivel;
	}

	public BigDecimal getPrecoOriginal() {
		return this.precoOriginal;
	}

	public void setPrecoOriginal(BigDecimal precoOriginal) {
		this.precoOriginal = precoOriginal;
	}

	public BigDecimal getPreco() {
		return this.preco;
	}

	public void setPreco(BigDecimal preco) {
		this.preco = preco;
	}

	public Cota getCota() {
		return this.cota;
	}

	public void setCota(Cota cota) {
		this.cota = cota;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Produto getProduto() {
		return this.produto;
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

	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Delegating to the id accessors means the key read through IPrimaryKey and through
	 * getIdControleCota is always the same field.
	 */
	public long getPK() {
		return getIdControleCota();
	}

	public void setPK(long pkValue) {
		setIdControleCota(pkValue);
	}

	/**
	 * Excluded from Envers auditing, so changes to the movement list are not recorded in this
	 * entity's revisions; each ControleCotaMovimento holds its own back reference through
	 * setControleCota, and neither setter updates the other side.
	 */
	@NotAudited
	public List<ControleCotaMovimento> getControleCotaMovimentoList() {
		return controleCotaMovimentoList;
	}

	public void setControleCotaMovimentoList(List controleCotaMovimentoList) {
		this.controleCotaMovimentoList = controleCotaMovimentoList;
	}

	public Segmento getSegmento() {
		return segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public TabelaPreco getTabelaPreco() {
		return tabelaPreco;
	}

	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}

	public ProdutoGrade getProdutoGrade() {
		return produtoGrade;
	}

	public void setProdutoGrade(ProdutoGrade produtoGrade) {
		this.produtoGrade = produtoGrade;
	}

	public BigDecimal getSaldoInicio() {
		return saldoInicio;
	}

	public void setSaldoInicio(BigDecimal saldoInicio) {
		this.saldoInicio = saldoInicio;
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

	public BigDecimal getPercentual() {
		return percentual;
	}

	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}

	public Usuario getUsuarioSuperior() {
		return usuarioSuperior;
	}

	public void setUsuarioSuperior(Usuario usuarioSuperior) {
		this.usuarioSuperior = usuarioSuperior;
	}
}
