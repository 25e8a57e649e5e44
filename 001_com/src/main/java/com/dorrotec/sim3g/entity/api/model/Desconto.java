/*
 * Defines the persistent discount record that ORMLite maps to the Desconto table and that
 * Hibernate Envers audits. Most fields are references to other entities, each written through the
 * IPrimaryKeyLongType persister into its own id-prefixed column. Alongside them sit BigDecimal
 * range pairs, a validity period, byte flags and text codes. The class only holds state: every
 * accessor reads or writes one field directly. getPK and setPK go through the idDesconto
 * accessors, so the generic key and the entity id are the same value. Nothing here validates
 * fields or relates them to each other.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IPrimaryKeyLongType;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * The class carries two mappings: ORMLite's table annotation with its per-field DatabaseField
 * columns, and Envers auditing. A new field meant for the Desconto table needs its own
 * DatabaseField annotation, or ORMLite does not store it.
 */
@Audited
@DatabaseTable(tableName = "Desconto")
public class Desconto implements IPrimaryKey, IDescricao {

	/**
	 * persisted = false keeps ORMLite from mapping this constant to a column.
	 */
	@DatabaseField(persisted = false)
    private static final long serialVersionUID = 1L;

	/**
	 * Reference fields like this one give an explicit columnName with an id prefix and use the
	 * IPrimaryKeyLongType persister. Renaming the Java field leaves the column name unchanged, but
	 * changing columnName breaks the link to data already stored under the old column.
	 */
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idCidade")
	private Cidade cidade;
	
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idClassificacaoParceiro")
	private ClassificacaoParceiro classificacaoParceiro;
	
	@DatabaseField
	private String codigoERP;
	
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idCondicaoPagamento")
	private CondicaoPagamento condicaoPagamento;
	
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idCor")
	private Cor cor;
	
	/**
	 * DATE_LONG makes ORMLite store the Date as a long count of milliseconds since the epoch
	 * rather than as a date type, so queries against this column compare numbers.
	 */
	@DatabaseField(dataType = DataType.DATE_LONG)
    private Date dataFimVigencia;
	
	/**
	 * Stored the same way as the end date, as long milliseconds; nothing in the class checks that
	 * the start comes before the end.
	 */
	@DatabaseField(dataType = DataType.DATE_LONG)
    private Date dataInicioVigencia;
	
	@DatabaseField
	private String descricao;
	
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idEmbalagem")
	private Embalagem embalagem;
	
	/**
	 * The range bounds come in pairs (percent, quantity, value) of BigDecimal. Setters accept any
	 * value, including null, and the class enforces no ordering between a minimum and its maximum.
	 */
	@DatabaseField
	private BigDecimal faixaPercentualFinal;
	
	@DatabaseField
	private BigDecimal faixaPercentualInicial;
	
	@DatabaseField
	private BigDecimal faixaQuantidadeMaxima;
	
	@DatabaseField
	private BigDecimal faixaQuantidadeMinima;
	
	@DatabaseField
	private BigDecimal faixaValorMaximo;
	
	@DatabaseField
	private BigDecimal faixaValorMinimo;
	
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idGrupoParceiro")
	private GrupoParceiro grupoParceiro;	

	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idGrupoProduto")
	private GrupoProduto grupoProduto;
	
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idGrupoUsuario")
	private GrupoUsuario grupoUsuario;
	
	/**
	 * generatedId lets the database assign the key while the field holds its default 0.
	 * allowGeneratedIdInsert makes ORMLite insert a non-zero value as given instead. So a record
	 * arriving with id 42 keeps 42, while a new one with 0 gets the next generated id.
	 */
	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
	private long idDesconto;

	/**
	 * Kept as a raw byte column, as is idnAtivo; this class does no boolean conversion, so callers
	 * compare byte values themselves.
	 */
	@DatabaseField
	private byte idnAplicaAutomatico;
	
	@DatabaseField
	private byte idnAtivo;
	
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idLinha")
	private Linha linha;	
	
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idLocal")
	private Local local;
	
	/**
	 * Second reference to Local, kept apart from local by its own column idLocalFilial; the two
	 * fields are set and read independently.
	 */
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idLocalFilial")
	private Local localFilial;
	
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idMarca")
	private Marca marca;	

	@DatabaseField
	private String observacao;

	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idParceiro")
	private Parceiro parceiro;	
	
	/**
	 * Second Parceiro reference with its own column, idParceiroFabricante; setParceiro does not
	 * touch it.
	 */
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idParceiroFabricante")
	private Parceiro parceiroFabricante;	
	
	@DatabaseField
	private BigDecimal percentual;	
	
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idPerfilAcesso")
	private PerfilAcesso perfilAcesso;

	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idProduto")
	private Produto produto;
	
	/**
	 * persisted = false keeps this reference out of the table. It lives only on the in-memory
	 * object, is not written on save, and is null on an object ORMLite builds from a query.
	 */
	@DatabaseField(persisted = false)
	private ProdutoGrade produtoGrade;
	
	/**
	 * A single quantity separate from the faixaQuantidade range pair; the class does not tie the
	 * two together.
	 */
	@DatabaseField
	private BigDecimal quantidade;
	
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idRegiao")
	private Regiao regiao;	

	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idSegmento")
	private Segmento segmento;	

	/**
	 * This and sglTipoDesconto are stored as free strings; the class checks no allowed values.
	 */
	@DatabaseField
	private String sglLogicaExceder;
	
	@DatabaseField
	private String sglTipoDesconto;
	
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idTabelaPreco")
	private TabelaPreco tabelaPreco;
	
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idTabelaPrecoProduto")
	private TabelaPrecoProduto tabelaPrecoProduto;
	
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idTamanho")
	private Tamanho tamanho;	
	
	/**
	 * Stored in idTipoDesconto, independent of the sglTipoDesconto text field; setting one does
	 * not update the other.
	 */
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idTipoDesconto")
	private TipoDesconto tipoDesconto;
	
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idTipoEstoque")
	private TipoEstoque tipoEstoque;

	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idTipoFrete")
	private TipoFrete tipoFrete;

	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idTipoJustificativaItem")
	private TipoJustificativaItem tipoJustificativaItem;

	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idTipoPedido")
	private TipoPedido tipoPedido;
	
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idTipoProduto")
	private TipoProduto tipoProduto;
	
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idTipologia")
	private Tipologia tipologia;
	
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idUnidadeFederativa")
	private UnidadeFederativa unidadeFederativa;
	
	@DatabaseField(persisterClass = IPrimaryKeyLongType.class, columnName = "idUsuario")
	private Usuario usuario;

	/**
	 * Separate from percentual; both may be set, or both null, at the same time, since nothing
	 * here makes them exclusive.
	 */
	@DatabaseField
	private BigDecimal valor;

	/**
	 * A plain long column that is 0 on a new instance; nothing in this class changes it except its
	 * setter.
	 */
	@DatabaseField
	private long wsVersao;

	/**
	 * ORMLite builds objects from rows through this no-argument constructor and then fills the
	 * fields, so it must stay. It sets nothing, which leaves references and BigDecimals null and
	 * primitives zero.
	 */
	public Desconto() {
		
	}

	/**
	 * Generic key accessor for IPrimaryKey. It delegates to getIdDesconto, so it returns 0 for an
	 * instance whose id was never set or generated.
	 */
	@Override
	public long getPK() {
		return this.getIdDesconto();
	}

	@Override
	public void setPK(long pk) {
		this.setIdDesconto(pk);
	}

	public long getIdDesconto() {
		return this.idDesconto;
	}
	
	public void setIdDesconto(long idDesconto) {
		this.idDesconto = idDesconto;
	}

	/**
	 * Implements IDescricao by returning the stored descricao column as it is, null included.
	 */
	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoDesconto() {
		return this.sglTipoDesconto;
	}

	public void setSglTipoDesconto(String sglTipoDesconto) {
		this.sglTipoDesconto = sglTipoDesconto;
	}

	public BigDecimal getValor() {
		return this.valor;
	}
	
	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getPercentual() {
		return this.percentual;
	}
	
	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}

	public BigDecimal getFaixaQuantidadeMinima() {
		return this.faixaQuantidadeMinima;
	}
	
	public void setFaixaQuantidadeMinima(BigDecimal faixaQuantidadeMinima) {
		this.faixaQuantidadeMinima = faixaQuantidadeMinima;
	}

	public BigDecimal getFaixaQuantidadeMaxima() {
		return this.faixaQuantidadeMaxima;
	}
	
	public void setFaixaQuantidadeMaxima(BigDecimal faixaQuantidadeMaxima) {
		this.faixaQuantidadeMaxima = faixaQuantidadeMaxima;
	}

	public BigDecimal getFaixaPercentualInicial() {
		return this.faixaPercentualInicial;
	}
	
	public void setFaixaPercentualInicial(BigDecimal faixaPercentualInicial) {
		this.faixaPercentualInicial = faixaPercentualInicial;
	}

	public BigDecimal getFaixaPercentualFinal() {
		return this.faixaPercentualFinal;
	}
	
	public void setFaixaPercentualFinal(BigDecimal faixaPercentualFinal) {
		this.faixaPercentualFinal = faixaPercentualFinal;
	}

	public BigDecimal getFaixaValorMinimo() {
		return this.faixaValorMinimo;
	}
	
	public void setFaixaValorMinimo(BigDecimal faixaValorMinimo) {
		this.faixaValorMinimo = faixaValorMinimo;
	}

	public BigDecimal getFaixaValorMaximo() {
		return this.faixaValorMaximo;
	}
	
	public void setFaixaValorMaximo(BigDecimal faixaValorMaximo) {
		this.faixaValorMaximo = faixaValorMaximo;
	}

	public Date getDataInicioVigencia() {
		return this.dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return this.dataFimVigencia;
	}

	/**
	 * Stores the caller's Date reference directly, so a later change to that Date object also
	 * changes this record's value.
	 */
	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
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
	 * Reference getters like this one return the stored object itself, or null when unset; no
	 * lookup happens here.
	 */
	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}
	
	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Tipologia getTipologia() {
		return this.tipologia;
	}

	public void setTipologia(Tipologia tipologia) {
		this.tipologia = tipologia;
	}

	public Produto getProduto() {
		return this.produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public TabelaPrecoProduto getTabelaPrecoProduto() {
		return this.tabelaPrecoProduto;
	}

	public void setTabelaPrecoProduto(TabelaPrecoProduto tabelaPrecoProduto) {
		this.tabelaPrecoProduto = tabelaPrecoProduto;
	}

	public GrupoProduto getGrupoProduto() {
		return this.grupoProduto;
	}

	public void setGrupoProduto(GrupoProduto grupoProduto) {
		this.grupoProduto = grupoProduto;
	}

	public GrupoParceiro getGrupoParceiro() {
		return this.grupoParceiro;
	}

	public void setGrupoParceiro(GrupoParceiro grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}

	public UnidadeFederativa getUnidadeFederativa() {
		return this.unidadeFederativa;
	}

	public void setUnidadeFederativa(UnidadeFederativa unidadeFederativa) {
		this.unidadeFederativa = unidadeFederativa;
	}

	public Regiao getRegiao() {
		return this.regiao;
	}

	public void setRegiao(Regiao regiao) {
		this.regiao = regiao;
	}

	public Segmento getSegmento() {
		return this.segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public Local getLocalFilial() {
		return this.localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public CondicaoPagamento getCondicaoPagamento() {
		return this.condicaoPagamento;
	}

	public void setCondicaoPagamento(CondicaoPagamento condicao) {
		this.condicaoPagamento = condicao;
	}

	public BigDecimal getQuantidade() {
		return this.quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public ProdutoGrade getProdutoGrade() {
		return this.produtoGrade;
	}

	public void setProdutoGrade(ProdutoGrade produtoGrade) {
		this.produtoGrade = produtoGrade;
	}

	public TabelaPreco getTabelaPreco() {
		return this.tabelaPreco;
	}

	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}

	public TipoProduto getTipoProduto() {
		return this.tipoProduto;
	}

	public GrupoUsuario getGrupoUsuario() {
		return this.grupoUsuario;
	}
	
	public void setGrupoUsuario(GrupoUsuario grupoUsuario) {
		this.grupoUsuario = grupoUsuario;
	}

	public void setTipoProduto(TipoProduto tipoProduto) {
		this.tipoProduto = tipoProduto;
	}

	public Tamanho getTamanho() {
		return this.tamanho;
	}

	public void setTamanho(Tamanho tamanho) {
		this.tamanho = tamanho;
	}

	public Cor getCor() {
		return this.cor;
	}

	public void setCor(Cor cor) {
		this.cor = cor;
	}

	public ClassificacaoParceiro getClassificacaoParceiro() {
		return this.classificacaoParceiro;
	}

	public void setClassificacaoParceiro(ClassificacaoParceiro classificacaoParceiro) {
		this.classificacaoParceiro = classificacaoParceiro;
	}

	public Linha getLinha() {
		return this.linha;
	}

	public void setLinha(Linha linha) {
		this.linha = linha;
	}

	public Marca getMarca() {
		return this.marca;
	}

	public void setMarca(Marca marca) {
		this.marca = marca;
	}

	public Embalagem getEmbalagem() {
		return this.embalagem;
	}

	public void setEmbalagem(Embalagem embalagem) {
		this.embalagem = embalagem;
	}

	public TipoFrete getTipoFrete() {
		return this.tipoFrete;
	}

	public void setTipoFrete(TipoFrete tipoFrete) {
		this.tipoFrete = tipoFrete;
	}

	public Cidade getCidade() {
		return this.cidade;
	}

	public void setCidade(Cidade cidade) {
		this.cidade = cidade;
	}

	public Parceiro getParceiroFabricante() {
		return this.parceiroFabricante;
	}

	public void setParceiroFabricante(Parceiro parceiroFabricante) {
		this.parceiroFabricante = parceiroFabricante;
	}

	public PerfilAcesso getPerfilAcesso() {
		return this.perfilAcesso;
	}

	public void setPerfilAcesso(PerfilAcesso perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
	}
	
	public TipoPedido getTipoPedido() {
		return this.tipoPedido;
	}

	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public TipoDesconto getTipoDesconto() {
		return this.tipoDesconto;
	}

	public void setTipoDesconto(TipoDesconto tipoDesconto) {
		this.tipoDesconto = tipoDesconto;
	}

	public TipoEstoque getTipoEstoque() {
		return this.tipoEstoque;
	}

	public void setTipoEstoque(TipoEstoque tipoEstoque) {
		this.tipoEstoque = tipoEstoque;
	}

	public String getObservacao() {
		return this.observacao;
	}
	
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	public byte getIdnAplicaAutomatico() {
		return this.idnAplicaAutomatico;
	}

	public void setIdnAplicaAutomatico(byte idnAplicaAutomatico) {
		this.idnAplicaAutomatico = idnAplicaAutomatico;
	}

	public String getSglLogicaExceder() {
		return this.sglLogicaExceder;
	}

	public void setSglLogicaExceder(String sglLogicaExceder) {
		this.sglLogicaExceder = sglLogicaExceder;
	}
	
	public TipoJustificativaItem getTipoJustificativaItem() {
		return this.tipoJustificativaItem;
	}

	public void setTipoJustificativaItem(TipoJustificativaItem tipoJustificativaItem) {
		this.tipoJustificativaItem = tipoJustificativaItem;
	}
}
