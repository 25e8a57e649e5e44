package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@SuppressWarnings("serial")
@Audited
public class Safra implements IPrimaryKey, IDescricao, IIdnAtivo, IOrdem {

	/** Safra vigentes. */
	public static final long pkSomenteVigentes = -1000000000;

	/** Serial Version UID */
	private static final long serialVersionUID = 1L;

	/** Indica se a safra está ativa. */
	private byte idnAtivo = 1;

	/** Indica se a safra foi encerrada. */
	private byte idnSafraEncerrada = 0;

	/** Identificação. */
	private long idSafra;

	/** Ordem. */
	private long ordem;

	/** Descrição. */
	private String descricao;

	/** Data início. */
	private Date dataInicio;

	/** Data fim. */
	private Date dataFim;

	/** Data de encerramento. */
	private Date dataEncerramento;

	/** Cultura coleção. */
	private List culturaList;

	/** CodigoERP */
	private String codigoERP;

	/** Versão do registro. */
	private long wsVersao;

	/**
	 * Plain reference with no default, so it stays null until set.
	 */
	private TipoSafra tipoSafra;

	/** Construtor padrão. */
	public Safra() {
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @return long
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */
	public long getPK() {
		// Returns idSafra, the field also used by getIdSafra. Nothing in this class compares it
		// against the constant pkSomenteVigentes.
		return getIdSafra();
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @param pkValue
	 *            long
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	public void setPK(long pkValue) {
		this.setIdSafra(pkValue);
	}

	public long getIdSafra() {
		return idSafra;
	}

	public void setIdSafra(long idSafra) {
		this.idSafra = idSafra;
	}

	/**
	 * Descrição.
	 * 
	 * @return String
	 */
	@Override
	public String getDescricao() {
		return descricao;
	}

	@NotAudited
	public List getCulturaList() {
		return culturaList;
	}

	public void setCulturaList(List culturaList) {
		this.culturaList = culturaList;
	}

	/**
	 * Descrição.
	 * 
	 * @param descricao
	 *            String
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Data início.
	 * 
	 * @return Date
	 */
	public Date getDataInicio() {
		return dataInicio;
	}

	/**
	 * Data início.
	 * 
	 * @param data
	 *            Date
	 */
	public void setDataInicio(Date data) {
		// No check keeps dataInicio before dataFim, and either may be null.
		this.dataInicio = data;
	}

	/**
	 * Data fim.
	 * 
	 * @return Date
	 */
	public Date getDataFim() {
		return dataFim;
	}

	/**
	 * Data fim.
	 * 
	 * @param data
	 *            Date
	 */
	public void setDataFim(Date data) {
		this.dataFim = data;
	}

	/**
	 * Data encerramento.
	 * 
	 * @return Date
	 */
	public Date getDataEncerramento() {
		return dataEncerramento;
	}

	/**
	 * Data de encerramento.
	 * 
	 * @param data
	 *            Date
	 */
	public void setDataEncerramento(Date data) {
		// Nothing links this date to idnSafraEncerrada. Setting one leaves the other unchanged.
		this.dataEncerramento = data;
	}

	/** Getters/ Setters. */
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * Any byte is accepted. The default of 1 applies only to newly constructed instances.
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnSafraEncerrada() {
		return idnSafraEncerrada;
	}

	public void setIdnSafraEncerrada(byte idnSafraEncerrada) {
		this.idnSafraEncerrada = idnSafraEncerrada;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	/**
	 * Código ERP do registro.
	 * 
	 * @return String
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * Código ERP do registro.
	 * 
	 * @param codigoERP
	 *            String
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public TipoSafra getTipoSafra() {
		return tipoSafra;
	}

	public void setTipoSafra(TipoSafra tipoSafra) {
		this.tipoSafra = tipoSafra;
	}

}
