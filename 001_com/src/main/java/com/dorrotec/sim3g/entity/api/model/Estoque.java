/*
 * Holds one stock position row: a quantity of a product, with grade, segment and packaging
 * references, at a branch or logistics-operator location, plus position, last-entry and last-exit
 * timestamps. The class is mapped twice. ORMLite annotations map the fields to the Estoque table,
 * and the Envers @Audited marker records revisions when Hibernate handles the object. Each related
 * entity is held as an object but stored in its id column through IPrimaryKeyLongType, so that
 * persister decides what is written and read back. The accessors only read and write fields; no
 * method validates or derives values.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IPrimaryKeyLongType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Entidade que representa o estoque.
 * 
 */
@DatabaseTable(tableName = "Estoque")
@Audited
public class Estoque implements IPrimaryKey{
	
	/**
	 * Flagged not persisted, so ORMLite maps no column for the serialization constant.
	 */
	@DatabaseField(persisted= false)
	private static final long serialVersionUID = 1L;
	
	/* Atributos */
	/**
	 * Id Estoque (PK).
	 * (not-null)
	 */
	@DatabaseField (allowGeneratedIdInsert = true, generatedId = true)
	private long idEstoque;
	
	/**
	 * Quantidade.
	 */
	@DatabaseField
	private BigDecimal quantidade;
	
	/**
	 * Data posição.
	 */
	@DatabaseField
	private Date DataPosicao;
	
	/**
	 * Hora posição.
	 */
	@DatabaseField
	private String horaPosicao;
	
	/**
	 * idLocal.
	 */
	@DatabaseField (columnName = "idLocalFilial", persisterClass = IPrimaryKeyLongType.class)
	private Local localFilial;
	
	/**
	 * localOperadorLogistico.
	 */
	@DatabaseField (columnName = "idLocalOperadorLogistico", persisterClass = IPrimaryKeyLongType.class)
	private Local localOperadorLogistico;
	
	/**
	 * produto.
	 */
	@DatabaseField (columnName = "idProduto", persisterClass = IPrimaryKeyLongType.class)
	private Produto produto;
	
	/**
	 * tipoEstoque.
	 */
	@DatabaseField (columnName = "idTipoEstoque", persisterClass = IPrimaryKeyLongType.class, canBeNull = false)
	private TipoEstoque tipoEstoque;
	
	/**
	 * Id Código ERP.
	 */
	@DatabaseField
	private String codigoERP;	
	
	/**
	 * Versionamento para Webservice.
	 */
	@DatabaseField
	private long wsVersao;	
	
	@DatabaseField (persisted = false)
	private List loteList;
	
	@DatabaseField
	private String codigo;
	
	/**
	 * Usuário.
	 */
	@DatabaseField (columnName = "idUsuario", persisterClass = IPrimaryKeyLongType.class)
	private Usuario usuario;
	
	/**
	 * Grade reference. Like the other relation fields, it is written to its own id column,
	 * idProdutoGrade, through IPrimaryKeyLongType.
	 */
	@DatabaseField (columnName = "idProdutoGrade", persisterClass = IPrimaryKeyLongType.class)
	private ProdutoGrade produtoGrade;
	
	@DatabaseField (columnName = "idSegmento", persisterClass = IPrimaryKeyLongType.class)
	private Segmento segmento;
	
	@DatabaseField
	private BigDecimal pesoMedio;	
	
	/**
	 * Last entry and exit dates are Date values, while their times are kept separately as strings
	 * in horaUltimaEntrada and horaUltimaSaida, so a full moment needs both fields.
	 */
	@DatabaseField
	private Date dataUltimaEntrada;
	
	@DatabaseField
	private Date dataUltimaSaida;
	
	@DatabaseField
	private String horaUltimaEntrada;
	
	@DatabaseField
	private String horaUltimaSaida;
	
	@DatabaseField
	private BigDecimal precoCusto;
	
	/**
	 * Packaging reference stored in idEmbalagem. It sets no canBeNull flag, unlike tipoEstoque,
	 * which is declared canBeNull = false.
	 */
	@DatabaseField (columnName = "idEmbalagem", persisterClass = IPrimaryKeyLongType.class)
	private Embalagem embalagem;
	/* Metodos */
	
	/**
	 * PrimaryKey.
	 * @return getIdEstoque
	 */
	public long getPK() {
		// Delegates to the id getter, so generic key-based code and the idEstoque accessors read
		// the same field.
		return getIdEstoque();		
	}
	
	/**
	 * setPrimaryKey.
	 * @param pkValue
	 */
	public void setPK(long pkValue) {
		// The id field is generatedId with allowGeneratedIdInsert, so a nonzero key set here
		// before insert is kept, while leaving it at 0 lets ORMLite generate one.
		setIdEstoque(pkValue); 
	}

	/**
	 * Getter de idEstoque.
	 * @return	long
	 */
	public long getIdEstoque() {
		return idEstoque;
	}

	/**
	 * Setter para idEstoque.
	 * @param idEstoque
	 */
	public void setIdEstoque(long idEstoque) {
		this.idEstoque = idEstoque;
	}

	/**
	 * Getter de quantidade.
	 * @return	BigDecimal
	 */
	public BigDecimal getQuantidade() {
		return quantidade;
	}

	/**
	 * Setter para quantidade.
	 * @param quantidade
	 */
	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	/**
	 * Getter de DataPosicao.
	 * @return Date
	 */
	public Date getDataPosicao() {
		// The field is spelled DataPosicao, and ORMLite names a column after its field by default,
		// so renaming the field changes the column it maps to.
		return DataPosicao;
	}

	/**
	 * Setter para DataPosicao.
	 * @param DataPosicao
	 */
	public void setDataPosicao(Date DataPosicao) {
		this.DataPosicao = DataPosicao;
	}

	/**
	 * Getter de horaPosicao.
	 * @return String
	 */
	public String getHoraPosicao() {
		return horaPosicao;
	}

	/**
	 * Setter para horaPosicao.
	 * @param horaPosicao
	 */
	public void setHoraPosicao(String horaPosicao) {
		this.horaPosicao = horaPosicao;
	}
	
	/**
	 * Getter de localFilial.
	 * @return	Local
	 */
	public Local getLocalFilial() {
		return localFilial;
	}

	/**
	 * Setter para localFilial.
	 * @param localFilial
	 */
	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}
	
	/**
	 * Getter de produto.
	 * @return	Produto
	 */
	public Produto getProduto() {
		return produto;
	}

	/**
	 * Setter para produto.
	 * @param produto
	 */
	public void setProduto(Produto produto) {
		this.produto = produto;
	}
	
	/**
	 * Getter de tipoEstoque.
	 * @return	TipoEstoque
	 */
	public TipoEstoque getTipoEstoque() {
		return tipoEstoque;
	}

	/**
	 * Setter para tipoEstoque.
	 * @param tipoEstoque
	 */
	public void setTipoEstoque(TipoEstoque tipoEstoque) {
		this.tipoEstoque = tipoEstoque;
	}
	
	/**
	 * Getter de codigoERP.
	 * @return	String
	 */
	public String getCodigoERP() {
		return codigoERP;
	}
	
	/**
	 * Setter para codigoERP.
	 * @param codigoERP
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	/**
	 * Getter de wsVersao.
	 * @return long
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * Setter para wsVersao.
	 * @param wsVersao
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	@NotAudited
	public List getLoteList() {
		// Returns the stored list reference itself, so changes a caller makes to it show up in
		// this entity.
		return loteList;
	}

	public void setLoteList(List loteList) {
		this.loteList = loteList;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public Segmento getSegmento() {
		return segmento;
	}

	public ProdutoGrade getProdutoGrade() {
		return produtoGrade;
	}

	public void setProdutoGrade(ProdutoGrade produtoGrade) {
		this.produtoGrade = produtoGrade;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public BigDecimal getPesoMedio() {
		return pesoMedio;
	}

	public void setPesoMedio(BigDecimal pesoMedio) {
		this.pesoMedio = pesoMedio;
	}

	public Embalagem getEmbalagem() {
		return embalagem;
	}

	public void setEmbalagem(Embalagem embalagem) {
		this.embalagem = embalagem;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public Local getLocalOperadorLogistico() {
		return localOperadorLogistico;
	}

	public void setLocalOperadorLogistico(Local localOperadorLogistico) {
		this.localOperadorLogistico = localOperadorLogistico;
	}

	public Date getDataUltimaEntrada() {
		return dataUltimaEntrada;
	}

	public void setDataUltimaEntrada(Date dataUltimaEntrada) {
		this.dataUltimaEntrada = dataUltimaEntrada;
	}

	public Date getDataUltimaSaida() {
		return dataUltimaSaida;
	}

	public void setDataUltimaSaida(Date dataUltimaSaida) {
		this.dataUltimaSaida = dataUltimaSaida;
	}

	public String getHoraUltimaEntrada() {
		return horaUltimaEntrada;
	}

	public void setHoraUltimaEntrada(String horaUltimaEntrada) {
		this.horaUltimaEntrada = horaUltimaEntrada;
	}

	public String getHoraUltimaSaida() {
		return horaUltimaSaida;
	}

	public void setHoraUltimaSaida(String horaUltimaSaida) {
		this.horaUltimaSaida = horaUltimaSaida;
	}

	public BigDecimal getPrecoCusto() {
		return precoCusto;
	}

	/**
	 * Stored exactly as given; no scale, sign or null rule is applied to the cost price here.
	 */
	public void setPrecoCusto(BigDecimal precoCusto) {
		this.precoCusto = precoCusto;
	}
}
