/*
 * Maps one row of the Produto table to a Java object for ORMLite and puts the class under
 * Hibernate Envers auditing. Plain columns hold codes, texts, byte flags and BigDecimal measures
 * and prices. Each single related row (units of measure, group, manufacturer partner, agricultural
 * and medical companions, default image, brand and parent product) is stored through
 * IPrimaryKeyLongType under its own id column. Every List field is marked persisted = false, so
 * ORMLite never loads or saves it, and code that needs those lists must fill them through the
 * setters. getPK and setPK expose idProduto through IPrimaryKey, so generic code keyed on that
 * interface reads and writes the same field as getIdProduto.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.j256.ormlite.field.DatabaseField;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.j256.ormlite.table.DatabaseTable;
import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IPrimaryKeyLongType;
import com.dorrotec.sim3g.entity.api.IProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto;
import com.dorrotec.sim3g.entity.api.model.medicamento.WMedProduto;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesProduto;

import java.math.BigDecimal;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@DatabaseTable(tableName = "Produto")
@Audited
public class Produto implements IPrimaryKey, IDescricao, IIdnAtivo, ICodigo, IProduto {

	private static final long serialVersionUID = 1L;

	/**
	 * Delegates to getIdProduto so the IPrimaryKey view and the entity's own accessor read one
	 * field. For an unsaved instance this is 0, the long default.
	 */
	public long getPK() {
		return getIdProduto();
	}

	/**
	 * Writes through setIdProduto. Setting a non-zero value before creation makes ORMLite insert
	 * that id instead of generating one, because the id field allows generated-id insert.
	 */
	public void setPK(long pk) {
		setIdProduto(pk);
	}

	/**
	 * ORMLite generates this key on create, and allowGeneratedIdInsert lets a caller supply its
	 * own id instead, with 0 counting as unset. For example, a product created with id 0 gets a
	 * database-generated key, while one created with id 42 is inserted as 42.
	 */
	@DatabaseField(allowGeneratedIdInsert = true, generatedId = true)
	private long idProduto;
	@DatabaseField
	private String codigoERP;
	/**
	 * Declared canBeNull = false, so a table created by ORMLite has this column NOT NULL, and
	 * inserting a product whose description is null fails in the database.
	 */
	@DatabaseField(canBeNull = false)
	private String descricao;
	@DatabaseField
	private String codigo;
	@DatabaseField
	private String codigoDeBarra;
	@DatabaseField
	private String complemento;
	@DatabaseField
	private String observacao;
	@DatabaseField
	private String codigoAdicional;
	@DatabaseField
	private String linkVideo;
	@DatabaseField
	private String comentario;
	/**
	 * Byte flag columns like this one start at 0 in a new instance, so an unsaved product reads 0
	 * until the matching setter is called.
	 */
	@DatabaseField
	private byte idnAtivo;
	/**
	 * Stored through IPrimaryKeyLongType in column idUnidadeMedidaPadrao. Every related-row field
	 * here that carries persisterClass follows the same pattern, each with its own explicit column
	 * name.
	 */
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idUnidadeMedidaPadrao")
	private UnidadeMedida unidadeMedidaPadrao;
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idUnidadeMedidaVenda")
	private UnidadeMedida unidadeMedidaVenda;
	/**
	 * With persisted = false, ORMLite neither creates a column for this list nor reads or writes
	 * it. The same holds for every List field in this class, and each one stays null until its
	 * setter is called.
	 */
	@DatabaseField(persisted = false)
	private List linhaList;
	@DatabaseField(persisted = false)
	private List produtoImagemList;
	@DatabaseField(persisted = false)
	private List tipoProdutoList;
	@DatabaseField(persisted = false)
	private List produtoEmbalagemList;
	@DatabaseField(persisted = false)
	private List produtoRecomendadoList;
	@DatabaseField(persisted = false)
	private List filialList;
	@DatabaseField(persisted = false)
	private List jalveRixList;
	@DatabaseField(persisted = false)
	private List estoqueList;
	@DatabaseField(persisted = false)
	private List tabelaPrecoProdutoList;
	@DatabaseField(persisted = false)
	private List produtoConcorrenteList;
	@DatabaseField(persisted = false)
	private List produtoAreaVendaList;
	@DatabaseField(persisted = false)
	private List controleCotaList;
	@DatabaseField(columnName = "idGrupoProduto", persisterClass = IPrimaryKeyLongType.class)
	private GrupoProduto grupoProduto;
	/**
	 * Unlike the related rows stored through IPrimaryKeyLongType, mix is persisted = false, so it
	 * lives only in memory and setMix never reaches the table.
	 */
	@DatabaseField(persisted = false)
	private Mix mix;
	@DatabaseField(persisted = false)
	private List usuarioList;
	@DatabaseField(persisted = false)
	private List prodLancUsuarioList;
	/**
	 * BigDecimal columns such as this one are null when no value was stored, so callers that
	 * compare or add them must handle null rather than assume zero.
	 */
	@DatabaseField
	private BigDecimal qtdeMaximaVenda;
	@DatabaseField
	private BigDecimal pesoMaximo;
	@DatabaseField
	private BigDecimal pesoMinimo;
	@DatabaseField
	private byte idnUtilizaCota;
	@DatabaseField
	private byte idnPermiteVendaFracionada;
	@DatabaseField
	private BigDecimal pesoMedio;
	@DatabaseField
	private byte idnLancamento;
	@DatabaseField
	private String codigoFabrica;
	@DatabaseField
	private String numeroOriginal;
	/**
	 * largura, altura and comprimento are independent nullable columns, and nothing in this class
	 * derives a value from them.
	 */
	@DatabaseField
	private BigDecimal largura;
	@DatabaseField
	private BigDecimal altura;
	@DatabaseField
	private BigDecimal comprimento;
	@DatabaseField
	private BigDecimal pesoBruto;

	@DatabaseField
	private BigDecimal quantidadeApresentacao;
	@DatabaseField
	private BigDecimal precoCusto;
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idParceiroFabricante")
	private Parceiro parceiroFabricante;
	/**
	 * The field has the same name as its type. Inside expressions that name resolves to this
	 * field, which is why getWAgrProduto can return it without this.
	 */
	@DatabaseField(columnName = "idWAgrProduto", persisterClass = IPrimaryKeyLongType.class)
	private WAgrProduto WAgrProduto;
	
	/**
	 * Unlike WAgrProduto and WMedProduto, this companion is persisted = false. It has no id column
	 * and is only present when code sets it after loading.
	 */
	@DatabaseField(persisted = false)
	private WVesProduto WVesProduto;
	
	@DatabaseField(persisted = false)
	private List produtoSaldoRetirarList;
	@DatabaseField(persisted = false)
	private List produtoGradeList;
	@DatabaseField
	private byte idnRequerQtdMultipla;
	@DatabaseField(persisted = false)
	private List notaFiscalProdutoList;
	@DatabaseField(persisted = false)
	private List usuarioProdutoList;
	@DatabaseField(persisted = false)
	private List operacaoProdutoList;
	@DatabaseField(persisted = false)
	private List operacaoProdutoUFList;
	@DatabaseField(persisted = false)
	private List impostoProdutoUFList;
	@DatabaseField(persisted = false)
	private List comissaoList;
	@DatabaseField(persisted = false)
	private List produtoImpostoList;
	@DatabaseField
	private byte idnPermiteDevolucao;
	@DatabaseField(persisted = false)
	private List licencaList;
	@DatabaseField
	private long wsVersao;
	@DatabaseField(persisted = false)
	private List mixProdutoList;
	@DatabaseField(persisted = false)
	private List pacoteProdutoList;
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idWMedProduto")
	private WMedProduto WMedProduto;
	@DatabaseField(persisted = false)
	private List produtoFornecedorList;

	@DatabaseField(persisted = false)
	private List mixPremiacaoList;

	@DatabaseField(persisted = false)
	private List produtoCatalogoList;
	@DatabaseField(persisted = false)
	private List prodLancLocalFilialList;
	@DatabaseField(persisted = false)
	private List prodLancParceiroList;
	@DatabaseField(persisted = false)
	private List prodLancLocalList;
	@DatabaseField(persisted = false)
	private List prodLancGrupoParcList;
	@DatabaseField(persisted = false)
	private List prodLancTipoPedidoList;
	@DatabaseField(persisted = false)
	private List lancamentoVinculoList;
	/**
	 * imagemPadrao is a persisted reference in idImagemPadrao and is separate from the in-memory
	 * produtoImagemList. Setting one does not update the other.
	 */
	@DatabaseField(columnName = "idImagemPadrao"
			, persisterClass = IPrimaryKeyLongType.class)
	private ProdutoImagemFile imagemPadrao;
	@DatabaseField
	private byte idnServico;
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class
			, columnName = "idMarca")
	private Marca marca;
	/**
	 * Self-reference: the parent product is stored in idProdutoSuperior through the same
	 * persister. The field stays null until setProdutoSuperior is called.
	 */
	@DatabaseField(columnName = "idProdutoSuperior"
			, persisterClass = IPrimaryKeyLongType.class)
	private Produto produtoSuperior;
	@DatabaseField
	private byte idnUtilizaGrade;
	@DatabaseField
	private byte idnConfigurado;
	@DatabaseField(persisted = false)
	private List visitaRespostaList;
	@DatabaseField
	private byte idnBonificacao;

	public long getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	/**
	 * Backs IDescricao. It can return null for an instance that was never loaded or given a
	 * description, even though the column is NOT NULL.
	 */
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String val) {
		this.descricao = val;
	}

	/**
	 * Backs ICodigo. codigo is stored separately from codigoERP, codigoDeBarra, codigoAdicional
	 * and codigoFabrica, and none of these is derived from another.
	 */
	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String val) {
		this.codigo = val;
	}

	public String getCodigoDeBarra() {
		return codigoDeBarra;
	}

	public void setCodigoDeBarra(String val) {
		this.codigoDeBarra = val;
	}

	public String getComplemento() {
		return this.complemento;
	}

	public void setComplemento(String val) {
		this.complemento = val;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String val) {
		this.observacao = val;
	}

	public String getCodigoAdicional() {
		return this.codigoAdicional;
	}

	public void setCodigoAdicional(String val) {
		this.codigoAdicional = val;
	}

	public String getLinkVideo() {
		return this.linkVideo;
	}

	public void setLinkVideo(String val) {
		this.linkVideo = val;
	}

	public String getComentario() {
		return this.comentario;
	}

	public void setComentario(String val) {
		this.comentario = val;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	@NotAudited
	public List getUsuarioList() {
		return usuarioList;
	}

	public void setUsuarioList(List usuarioList) {
		this.usuarioList = usuarioList;
	}

	public byte getIdnRequerQtdMultipla() {
		return this.idnRequerQtdMultipla;
	}

	public void setIdnRequerQtdMultipla(byte val) {
		this.idnRequerQtdMultipla = val;
	}

	public byte getIdnLancamento() {
		return this.idnLancamento;
	}

	public void setIdnLancamento(byte val) {
		this.idnLancamento = val;
	}

	public byte getIdnUtilizaCota() {
		return this.idnUtilizaCota;
	}

	@NotAudited
	public List getProdutoSaldoRetirarList() {
		return produtoSaldoRetirarList;
	}

	public void setProdutoSaldoRetirarList(List produtoSaldoRetirarList) {
		this.produtoSaldoRetirarList = produtoSaldoRetirarList;
	}

	@NotAudited
	public List getNotaFiscalProdutoList() {
		return notaFiscalProdutoList;
	}

	@NotAudited
	public List getUsuarioProdutoList() {
		return usuarioProdutoList;
	}

	public void setUsuarioProdutoList(List usuarioProdutoList) {
		this.usuarioProdutoList = usuarioProdutoList;
	}

	public void setNotaFiscalProdutoList(List notaFiscalProdutoList) {
		this.notaFiscalProdutoList = notaFiscalProdutoList;
	}

	public void setIdnUtilizaCota(byte val) {
		this.idnUtilizaCota = val;
	}

	public byte getIdnPermiteVendaFracionada() {
		return this.idnPermiteVendaFracionada;
	}

	public void setIdnPermiteVendaFracionada(byte val) {
		this.idnPermiteVendaFracionada = val;
	}

	/**
	 * pesoMinimo and pesoMaximo are set independently, and no check here keeps the minimum at or
	 * below the maximum.
	 */
	public BigDecimal getPesoMinimo() {
		return this.pesoMinimo;
	}

	public void setPesoMinimo(BigDecimal val) {
		this.pesoMinimo = val;
	}

	public BigDecimal getPesoMaximo() {
		return this.pesoMaximo;
	}

	public void setPesoMaximo(BigDecimal val) {
		this.pesoMaximo = val;
	}

	public BigDecimal getQtdeMaximaVenda() {
		return this.qtdeMaximaVenda;
	}

	public void setQtdeMaximaVenda(BigDecimal qtdeMaximaVenda) {
		this.qtdeMaximaVenda = qtdeMaximaVenda;
	}

	public BigDecimal getPesoMedio() {
		return this.pesoMedio;
	}

	public void setPesoMedio(BigDecimal pesoMedio) {
		this.pesoMedio = pesoMedio;
	}

	public BigDecimal getQuantidadeApresentacao() {
		return this.quantidadeApresentacao;
	}

	public void setQuantidadeApresentacao(BigDecimal quantidadeApresentacao) {
		this.quantidadeApresentacao = quantidadeApresentacao;
	}

	public BigDecimal getPrecoCusto() {
		return this.precoCusto;
	}

	public void setPrecoCusto(BigDecimal precoCusto) {
		this.precoCusto = precoCusto;
	}

	public Parceiro getParceiroFabricante() {
		return this.parceiroFabricante;
	}

	public void setParceiroFabricante(Parceiro parceiroFabricante) {
		this.parceiroFabricante = parceiroFabricante;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Accepts any byte: nothing in this class restricts the flag to 0 or 1, and getIdnAtivo
	 * returns the stored value unchanged.
	 */
	public void setIdnAtivo(byte val) {
		this.idnAtivo = val;
	}

	public GrupoProduto getGrupoProduto() {
		return this.grupoProduto;
	}

	public void setGrupoProduto(GrupoProduto grupoProduto) {
		this.grupoProduto = grupoProduto;
	}

	public Mix getMix() {
		return this.mix;
	}

	public void setMix(Mix mix) {
		this.mix = mix;
	}

	public UnidadeMedida getUnidadeMedidaPadrao() {
		return unidadeMedidaPadrao;
	}

	public void setUnidadeMedidaPadrao(UnidadeMedida unidadeMedidaPadrao) {
		this.unidadeMedidaPadrao = unidadeMedidaPadrao;
	}

	public UnidadeMedida getUnidadeMedidaVenda() {
		return unidadeMedidaVenda;
	}

	public void setUnidadeMedidaVenda(UnidadeMedida unidadeMedidaVenda) {
		this.unidadeMedidaVenda = unidadeMedidaVenda;
	}

	@NotAudited
	public List getLinhaList() {
		return this.linhaList;
	}

	public void setLinhaList(List linhaList) {
		this.linhaList = linhaList;
	}

	@NotAudited
	public List getProdutoImagemList() {
		return this.produtoImagemList;
	}

	public void setProdutoImagemList(List produtoImagemList) {
		this.produtoImagemList = produtoImagemList;
	}

	@NotAudited
	public List getTipoProdutoList() {
		return this.tipoProdutoList;
	}

	public void setTipoProdutoList(List val) {
		// Stores the caller's list reference itself, so later changes the caller makes to that
		// list show through getTipoProdutoList. Every list setter in this class works the same
		// way.
		this.tipoProdutoList = val;
	}

	@NotAudited
	public List getProdutoEmbalagemList() {
		return this.produtoEmbalagemList;
	}

	public void setProdutoEmbalagemList(List produtoEmbalagemList) {
		this.produtoEmbalagemList = produtoEmbalagemList;
	}

	/**
	 * The field is a raw List, so this getter returns it through an unchecked conversion.
	 * setProdutoRecomendadoList accepts a list of any elements, and a wrong element type only
	 * surfaces as a ClassCastException when a caller reads an element as ProdutoRecomendado.
	 * getControleCotaList, getMixProdutoList and getProdutoCatalogoList work the same way.
	 */
	@NotAudited
	public List<ProdutoRecomendado> getProdutoRecomendadoList() {
		return this.produtoRecomendadoList;
	}

	public void setProdutoRecomendadoList(List produtoRecomendadoList) {
		this.produtoRecomendadoList = produtoRecomendadoList;
	}

	@NotAudited
	public List getFilialList() {
		return this.filialList;
	}

	public void setFilialList(List val) {
		this.filialList = val;
	}

	@NotAudited
	public List getJalveRixList() {
		return this.jalveRixList;
	}

	public void setJalveRixList(List jalveRixList) {
		this.jalveRixList = jalveRixList;
	}

	@NotAudited
	public List getEstoqueList() {
		return this.estoqueList;
	}

	public void setEstoqueList(List estoqueList) {
		this.estoqueList = estoqueList;
	}

	@NotAudited
	public List getTabelaPrecoProdutoList() {
		return this.tabelaPrecoProdutoList;
	}

	public void setTabelaPrecoProdutoList(List tabelaPrecoProdutoList) {
		this.tabelaPrecoProdutoList = tabelaPrecoProdutoList;
	}

	@NotAudited
	public List getProdutoConcorrenteList() {
		return this.produtoConcorrenteList;
	}

	public void setProdutoConcorrenteList(List val) {
		this.produtoConcorrenteList = val;
	}

	@NotAudited
	public List getProdutoAreaVendaList() {
		return this.produtoAreaVendaList;
	}

	public void setProdutoAreaVendaList(List produtoAreaVendaList) {
		this.produtoAreaVendaList = produtoAreaVendaList;
	}

	@NotAudited
	public List<ControleCota> getControleCotaList() {
		return this.controleCotaList;
	}

	public void setControleCotaList(List controleCotaList) {
		this.controleCotaList = controleCotaList;
	}

	public WAgrProduto getWAgrProduto() {
		return WAgrProduto;
	}

	/**
	 * The parameter is named agrProduto, so the assignment still targets the field whose name
	 * matches the WAgrProduto type.
	 */
	public void setWAgrProduto(WAgrProduto agrProduto) {
		this.WAgrProduto = agrProduto;
	}
	
	public WVesProduto getWVesProduto() {
		return WVesProduto;
	}
	
	public void setWVesProduto(WVesProduto vesProduto) {
		this.WVesProduto = vesProduto;
	}

	@NotAudited
	public List getOperacaoProdutoList() {
		return operacaoProdutoList;
	}

	public void setOperacaoProdutoList(List operacaoProdutoList) {
		this.operacaoProdutoList = operacaoProdutoList;
	}

	@NotAudited
	public List getOperacaoProdutoUFList() {
		return operacaoProdutoUFList;
	}

	public void setOperacaoProdutoUFList(List operacaoProdutoUFList) {
		this.operacaoProdutoUFList = operacaoProdutoUFList;
	}

	@NotAudited
	public List getComissaoList() {
		return comissaoList;
	}

	public void setComissaoList(List comissaoList) {
		this.comissaoList = comissaoList;
	}

	public byte getIdnPermiteDevolucao() {
		return idnPermiteDevolucao;
	}

	public void setIdnPermiteDevolucao(byte val) {
		this.idnPermiteDevolucao = val;
	}

	@NotAudited
	public List getLicencaList() {
		return licencaList;
	}

	public void setLicencaList(List licencaList) {
		this.licencaList = licencaList;
	}

	/**
	 * Returns whatever value callers stored. Nothing in this class sets or increments it by
	 * itself, and a new instance holds 0.
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	@NotAudited
	public List<MixProduto> getMixProdutoList() {
		return mixProdutoList;
	}

	public void setMixProdutoList(List mixProdutoList) {
		this.mixProdutoList = mixProdutoList;
	}

	@NotAudited
	public List getPacoteProdutoList() {
		return pacoteProdutoList;
	}

	public void setPacoteProdutoList(List pacoteProdutoList) {
		this.pacoteProdutoList = pacoteProdutoList;
	}

	public WMedProduto getWMedProduto() {
		return WMedProduto;
	}

	/**
	 * The assignment names the field without this. It resolves to the field only because the
	 * parameter wMedProduto differs in case; renaming the parameter to WMedProduto would turn the
	 * line into a self-assignment of the parameter.
	 */
	public void setWMedProduto(WMedProduto wMedProduto) {
		WMedProduto = wMedProduto;
	}

	@NotAudited
	public List getProdutoFornecedorList() {
		return produtoFornecedorList;
	}

	public void setProdutoFornecedorList(List produtoFornecedorList) {
		this.produtoFornecedorList = produtoFornecedorList;
	}

	@NotAudited
	public List getProdutoGradeList() {
		return produtoGradeList;
	}

	public void setProdutoGradeList(List produtoGradeList) {
		this.produtoGradeList = produtoGradeList;
	}

	@NotAudited
	public List getMixPremiacaoList() {
		return mixPremiacaoList;
	}

	public void setMixPremiacaoList(List mixPremiacaoList) {
		this.mixPremiacaoList = mixPremiacaoList;
	}

	@NotAudited
	public List getImpostoProdutoUFList() {
		return impostoProdutoUFList;
	}

	public void setImpostoProdutoUFList(List impostoProdutoUFList) {
		this.impostoProdutoUFList = impostoProdutoUFList;
	}

	@NotAudited
	public List getProdutoImpostoList() {
		return produtoImpostoList;
	}

	public void setProdutoImpostoList(List produtoImpostoList) {
		this.produtoImpostoList = produtoImpostoList;
	}

	@NotAudited
	public List<ProdutoCatalogo> getProdutoCatalogoList() {
		return produtoCatalogoList;
	}

	public void setProdutoCatalogoList(List produtoCatalogoList) {
		this.produtoCatalogoList = produtoCatalogoList;
	}

	@NotAudited
	public List getProdLancUsuarioList() {
		return prodLancUsuarioList;
	}

	public void setProdLancUsuarioList(List prodLancUsuarioList) {
		this.prodLancUsuarioList = prodLancUsuarioList;
	}

	@NotAudited
	public List getProdLancLocalFilialList() {
		return prodLancLocalFilialList;
	}

	public void setProdLancLocalFilialList(List prodLancLocalFilialList) {
		this.prodLancLocalFilialList = prodLancLocalFilialList;
	}

	@NotAudited
	public List getProdLancParceiroList() {
		return prodLancParceiroList;
	}

	public void setProdLancParceiroList(List prodLancParceiroList) {
		this.prodLancParceiroList = prodLancParceiroList;
	}

	@NotAudited
	public List getProdLancLocalList() {
		return prodLancLocalList;
	}

	public void setProdLancLocalList(List prodLancLocalList) {
		this.prodLancLocalList = prodLancLocalList;
	}

	@NotAudited
	public List getProdLancGrupoParcList() {
		return prodLancGrupoParcList;
	}

	public void setProdLancGrupoParcList(List prodLancGrupoParcList) {
		this.prodLancGrupoParcList = prodLancGrupoParcList;
	}

	@NotAudited
	public List getProdLancTipoPedidoList() {
		return prodLancTipoPedidoList;
	}

	public void setProdLancTipoPedidoList(List prodLancTipoPedidoList) {
		this.prodLancTipoPedidoList = prodLancTipoPedidoList;
	}

	public List getLancamentoVinculoList() {
		return lancamentoVinculoList;
	}

	public void setLancamentoVinculoList(List lancamentoVinculoList) {
		this.lancamentoVinculoList = lancamentoVinculoList;
	}

	public ProdutoImagemFile getImagemPadrao() {
		return imagemPadrao;
	}

	public void setImagemPadrao(ProdutoImagemFile imagemPadrao) {
		this.imagemPadrao = imagemPadrao;
	}

	public byte getIdnServico() {
		return idnServico;
	}

	public void setIdnServico(byte idnServico) {
		this.idnServico = idnServico;
	}

	public Marca getMarca() {
		return marca;
	}

	public void setMarca(Marca marca) {
		this.marca = marca;
	}

	public Produto getProdutoSuperior() {
		return produtoSuperior;
	}

	/**
	 * No check runs here, so passing this same instance makes a product its own parent.
	 */
	public void setProdutoSuperior(Produto produtoSuperior) {
		this.produtoSuperior = produtoSuperior;
	}

	public byte getIdnUtilizaGrade() {
		return idnUtilizaGrade;
	}

	public void setIdnUtilizaGrade(byte idnUtilizaGrade) {
		this.idnUtilizaGrade = idnUtilizaGrade;
	}

	public byte getIdnConfigurado() {
		return idnConfigurado;
	}

	public void setIdnConfigurado(byte idnConfigurado) {
		this.idnConfigurado = idnConfigurado;
	}

	public List getVisitaRespostaList() {
		return visitaRespostaList;
	}

	public void setVisitaRespostaList(List visitaRespostaList) {
		this.visitaRespostaList = visitaRespostaList;
	}

	public byte getIdnBonificacao() {
		return idnBonificacao;
	}

	public void setIdnBonificacao(byte val) {
		this.idnBonificacao = val;
	}

	public BigDecimal getComprimento() {
		return comprimento;
	}

	public void setComprimento(BigDecimal comprimento) {
		this.comprimento = comprimento;
	}

	public BigDecimal getLargura() {
		return largura;
	}

	public void setLargura(BigDecimal largura) {
		this.largura = largura;
	}

	public BigDecimal getAltura() {
		return altura;
	}

	public void setAltura(BigDecimal altura) {
		this.altura = altura;
	}

	public String getCodigoFabrica() {
		return codigoFabrica;
	}

	public void setCodigoFabrica(String codigoFabrica) {
		this.codigoFabrica = codigoFabrica;
	}

	public String getNumeroOriginal() {
		return numeroOriginal;
	}

	public void setNumeroOriginal(String numeroOriginal) {
		this.numeroOriginal = numeroOriginal;
	}

	/**
	 * Returns the stored column as it is. It is not derived from pesoMedio, pesoMinimo, pesoMaximo
	 * or the three dimension fields.
	 */
	public BigDecimal getPesoBruto() {
		return pesoBruto;
	}

	public void setPesoBruto(BigDecimal pesoBruto) {
		this.pesoBruto = pesoBruto;
	}

}
