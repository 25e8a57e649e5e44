/*
 * Describes a unit of measure as an Envers-audited Hibernate bean. It holds codes, a description,
 * the sigla of the unit and of its type, the idnAtivo and idnDisponivelParaCota flags, and lists
 * of packagings and of conversions in which the unit is the origin or the destination. Two sets of
 * string constants sit beside the data: unit siglas at class level, and type siglas in a nested
 * holder. getPK and setPK go through the idUnidadeMedida accessors. The three list getters are
 * marked @NotAudited, so Envers leaves those lists out of its revisions.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class UnidadeMedida implements IPrimaryKey, IIdnAtivo, IDescricao {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Unit sigla constants at class level, such as HECTARES = "HA". Nothing in this class checks
	 * sglUnidadeMedida against them.
	 */
	public static final String HECTARES = "HA";
	public static final String LITROS = "LT";
	public static final String METROS = "MT";
	public static final String SACAS = "SC";
	
	private String codigo;
	
	private String codigoERP;
	
	/**
	 * ConversaoUnidadeMedida entries are kept in two separate lists, one for destino and one for
	 * origem. Each list has its own getter and setter, and nothing here merges them.
	 */
	private List<ConversaoUnidadeMedida> conversaoUnidadeMedidaDestinoList;

	private List<ConversaoUnidadeMedida> conversaoUnidadeMedidaOrigemList;
	
	private String descricao;
	
	private List<Embalagem> embalagemList;
	
	private long idUnidadeMedida;
	
	/**
	 * idnAtivo defaults to 1 while idnDisponivelParaCota defaults to 0, so a new unit reports 1
	 * and 0 for the two flags until they are set.
	 */
	private byte idnAtivo = 1;
	
	private byte idnDisponivelParaCota;
	
	private String sglTipoUnidadeMedida;
	
	private String sglUnidadeMedida;
	
	private long wsVersao;
	
	@Override
	public long getPK() {
		return getIdUnidadeMedida();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdUnidadeMedida(pkValue);
	}
	
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	
	public String getDescricao() {
		return descricao;
	}

	public long getIdUnidadeMedida() {
		return idUnidadeMedida;
	}

	public void setIdUnidadeMedida(long idUnidadeMedida) {
		this.idUnidadeMedida = idUnidadeMedida;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getSglUnidadeMedida() {
		return sglUnidadeMedida;
	}

	public void setSglUnidadeMedida(String sglUnidadeMedida) {
		this.sglUnidadeMedida = sglUnidadeMedida;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	public byte getIdnDisponivelParaCota() {
		return idnDisponivelParaCota;
	}

	public void setIdnDisponivelParaCota(byte idnDisponivelParaCota) {
		this.idnDisponivelParaCota = idnDisponivelParaCota;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	@NotAudited
	public List<ConversaoUnidadeMedida> getConversaoUnidadeMedidaOrigemList() {
		return conversaoUnidadeMedidaOrigemList;
	}

	public void setConversaoUnidadeMedidaOrigemList(List<ConversaoUnidadeMedida> conversaoUnidadeMedidaOrigemList) {
		this.conversaoUnidadeMedidaOrigemList = conversaoUnidadeMedidaOrigemList;
	}
	
	@NotAudited
	public List<ConversaoUnidadeMedida> getConversaoUnidadeMedidaDestinoList() {
		return conversaoUnidadeMedidaDestinoList;
	}

	public void setConversaoUnidadeMedidaDestinoList(List<ConversaoUnidadeMedida> conversaoUnidadeMedidaDestinoList) {
		this.conversaoUnidadeMedidaDestinoList = conversaoUnidadeMedidaDestinoList;
	}

	@NotAudited
	public List<Embalagem> getEmbalagemList() {
		return embalagemList;
	}

	public void setEmbalagemList(List<Embalagem> embalagemList) {
		this.embalagemList = embalagemList;
	}

	public String getSglTipoUnidadeMedida() {
		return sglTipoUnidadeMedida;
	}

	public void setSglTipoUnidadeMedida(String sglTipoUnidadeMedida) {
		this.sglTipoUnidadeMedida = sglTipoUnidadeMedida;
	}
	
	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Inner holder of type siglas. The constant names differ from their values, for example VOLUME
	 * is "TMV", so sglTipoUnidadeMedida has to be compared with the values, not the names.
	 */
	public class SglTipoUnidadeMedida {
		public static final String METRICA = "TMM";
		public static final String TEMPORAL = "UMT";
		public static final String VOLUME = "TMV";
	}	
}
