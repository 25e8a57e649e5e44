/*
 * Holds one metric value of a planning entry, tied to its PlanejamentoItem and its
 * PlanejamentoMetrica. The value can be carried as a BigDecimal, a text or a date. Thirteen
 * dimension references place the value, and twelve PlanejamentoAgrupamento slots sit beside them;
 * grupoParceiro is the only dimension with no matching slot. Every accessor is a plain read or
 * write, so nothing here keeps the value fields or the dimension and slot pairs consistent.
 * PlanejamentoItemObs points back to this class for its observations.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;

/**
 * Envers records revisions of this class. The rawtypes suppression silences the compiler warning
 * for the untyped planejamentoVariavelList.
 */
@Audited
@SuppressWarnings("rawtypes")
public class PlanejamentoItemMetrica implements IPrimaryKey{
	
	private static final long serialVersionUID = 1L;

	/**
	 * Delegates to idPlanejamentoItemMetrica, so getPK and getIdPlanejamentoItemMetrica always
	 * agree because they share one field.
	 */
	@Override
	public long getPK() {
		return this.getIdPlanejamentoItemMetrica();
	}

	@Override
	public void setPK(long pk) {
		this.setIdPlanejamentoItemMetrica(pk);
	}

	/**
	 * Primary key backing field, 0 until assigned.
	 */
	private long idPlanejamentoItemMetrica;
	/**
	 * Three value holders of different types. Any of them may be set or null, because the class
	 * does not require exactly one.
	 */
	private BigDecimal valor;
	private String texto;
	private Date data;
	/**
	 * The item this value belongs to and the metric it measures; both are null until set.
	 */
	private PlanejamentoItem planejamentoItem;
	private PlanejamentoMetrica planejamentoMetrica;
	/**
	 * Dimension references: localFilial and local share the Local type, and parceiro and
	 * parceiroFabricante share Parceiro, yet each is a separate reference.
	 */
	private UnidadeFederativa unidadeFederativa;
	private Cidade cidade;
	private Local localFilial;
	private Usuario usuario;
	private GrupoParceiro grupoParceiro;
	private Parceiro parceiro;
	private Local local;
	private GrupoProduto grupoProduto;
	private Produto produto;
	private Regiao regiao;
	private Cultura cultura;
	private Safra safra;
	/**
	 * External code and version number, copied in and out unchanged; wsVersao defaults to 0.
	 */
	private String codigoERP;
	private long wsVersao;
	private Parceiro parceiroFabricante;
	/**
	 * Agrupamento slots, named after the dimension each stands beside. Each is an independent
	 * reference that no setter links to its dimension field.
	 */
	private PlanejamentoAgrupamento unidadeFederativaGrupo;
	private PlanejamentoAgrupamento cidadeGrupo;
	private PlanejamentoAgrupamento localFilialGrupo;
	private PlanejamentoAgrupamento usuarioGrupo;
	private PlanejamentoAgrupamento parceiroGrupo;
	private PlanejamentoAgrupamento grupoProdutoGrupo;
	private PlanejamentoAgrupamento produtoGrupo;
	private PlanejamentoAgrupamento regiaoGrupo;
	private PlanejamentoAgrupamento localGrupo;
	private PlanejamentoAgrupamento parceiroFabricanteGrupo;
	private PlanejamentoAgrupamento culturaGrupo;
	private PlanejamentoAgrupamento safraGrupo;
	/**
	 * Declared without an element type, so callers must cast what they read from it.
	 */
	private List planejamentoVariavelList;

	public long getIdPlanejamentoItemMetrica() {
		return idPlanejamentoItemMetrica;
	}

	/**
	 * The argument is stored as the primary key that getPK returns.
	 */
	public void setIdPlanejamentoItemMetrica(long idValorMetrica) {
		this.idPlanejamentoItemMetrica = idValorMetrica;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public PlanejamentoItem getPlanejamentoItem() {
		return planejamentoItem;
	}

	public void setPlanejamentoItem(PlanejamentoItem planejamentoItem) {
		this.planejamentoItem = planejamentoItem;
	}

	public PlanejamentoMetrica getPlanejamentoMetrica() {
		return planejamentoMetrica;
	}

	public void setPlanejamentoMetrica(PlanejamentoMetrica planejamentoMetrica) {
		this.planejamentoMetrica = planejamentoMetrica;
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

	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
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

	public Regiao getRegiao() {
		return regiao;
	}

	public void setRegiao(Regiao regiao) {
		this.regiao = regiao;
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

	public Parceiro getParceiroFabricante() {
		return parceiroFabricante;
	}

	public void setParceiroFabricante(Parceiro parceiroFabricante) {
		this.parceiroFabricante = parceiroFabricante;
	}

	public PlanejamentoAgrupamento getUnidadeFederativaGrupo() {
		return unidadeFederativaGrupo;
	}

	public void setUnidadeFederativaGrupo(PlanejamentoAgrupamento unidadeFederativaGrupo) {
		this.unidadeFederativaGrupo = unidadeFederativaGrupo;
	}

	public PlanejamentoAgrupamento getCidadeGrupo() {
		return cidadeGrupo;
	}

	public void setCidadeGrupo(PlanejamentoAgrupamento cidadeGrupo) {
		this.cidadeGrupo = cidadeGrupo;
	}

	public PlanejamentoAgrupamento getLocalFilialGrupo() {
		return localFilialGrupo;
	}

	public void setLocalFilialGrupo(PlanejamentoAgrupamento localFilialGrupo) {
		this.localFilialGrupo = localFilialGrupo;
	}

	public PlanejamentoAgrupamento getUsuarioGrupo() {
		return usuarioGrupo;
	}

	public void setUsuarioGrupo(PlanejamentoAgrupamento usuarioGrupo) {
		this.usuarioGrupo = usuarioGrupo;
	}

	public PlanejamentoAgrupamento getParceiroGrupo() {
		return parceiroGrupo;
	}

	public void setParceiroGrupo(PlanejamentoAgrupamento parceiroGrupo) {
		this.parceiroGrupo = parceiroGrupo;
	}

	public PlanejamentoAgrupamento getGrupoProdutoGrupo() {
		return grupoProdutoGrupo;
	}

	public void setGrupoProdutoGrupo(PlanejamentoAgrupamento grupoProdutoGrupo) {
		this.grupoProdutoGrupo = grupoProdutoGrupo;
	}

	public PlanejamentoAgrupamento getProdutoGrupo() {
		return produtoGrupo;
	}

	public void setProdutoGrupo(PlanejamentoAgrupamento produtoGrupo) {
		this.produtoGrupo = produtoGrupo;
	}

	public PlanejamentoAgrupamento getRegiaoGrupo() {
		return regiaoGrupo;
	}

	public void setRegiaoGrupo(PlanejamentoAgrupamento regiaoGrupo) {
		this.regiaoGrupo = regiaoGrupo;
	}

	public PlanejamentoAgrupamento getLocalGrupo() {
		return localGrupo;
	}

	public void setLocalGrupo(PlanejamentoAgrupamento localGrupo) {
		this.localGrupo = localGrupo;
	}

	public PlanejamentoAgrupamento getParceiroFabricanteGrupo() {
		return parceiroFabricanteGrupo;
	}

	public void setParceiroFabricanteGrupo(PlanejamentoAgrupamento parceiroFabricanteGrupo) {
		this.parceiroFabricanteGrupo = parceiroFabricanteGrupo;
	}

	public Cultura getCultura() {
		return cultura;
	}

	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

	public PlanejamentoAgrupamento getCulturaGrupo() {
		return culturaGrupo;
	}

	public void setCulturaGrupo(PlanejamentoAgrupamento culturaGrupo) {
		this.culturaGrupo = culturaGrupo;
	}

	public Safra getSafra() {
		return safra;
	}

	public void setSafra(Safra safra) {
		this.safra = safra;
	}

	public PlanejamentoAgrupamento getSafraGrupo() {
		return safraGrupo;
	}

	public void setSafraGrupo(PlanejamentoAgrupamento safraGrupo) {
		this.safraGrupo = safraGrupo;
	}

	/**
	 * Returns the stored list reference itself with no copy, so changes made through it alter this
	 * entity's list.
	 */
	public List getPlanejamentoVariavelList() {
		return planejamentoVariavelList;
	}

	public void setPlanejamentoVariavelList(List planejamentoVariavelList) {
		this.planejamentoVariavelList = planejamentoVariavelList;
	}

}
