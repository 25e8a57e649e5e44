/*
 * Holds one GPS point as a mutable bean. It keeps a key, latitude, longitude and altitude as
 * BigDecimal, an order number and a source string, plus links to a Veiculo, a Dispositivo, a
 * Usuario and the PontoGpsArea it belongs to. Hibernate Envers audits its changes through
 * @Audited, and getPK and setPK expose idPontoGps through IPrimaryKey. getClone copies every field
 * onto a new instance but resets the key to 0. The nested SglOrigemPontoGps class holds string
 * constants named after the source field.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Dispositivo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Veiculo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class PontoGps implements IPrimaryKey, Serializable, Cloneable {

	/**
	 * Fixed version id for Java serialization. Because it is set by hand, adding or removing
	 * fields does not by itself make older serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stays 0 until a key is assigned. getPK and setPK read and write this same field, so
	 * setIdPontoGps and setPK are interchangeable.
	 */
	private long idPontoGps;	
	private BigDecimal latitude;	
	private BigDecimal longitude;	
	private BigDecimal altitude;	
	/**
	 * A plain long with no ordering check. getClone copies it unchanged, so a clone keeps the same
	 * position number as its source.
	 */
	private long ordemPonto;	
	private String sglOrigemPontoGps;
	
	private long wsVersao;
	private Date dataCadastro;
	private Date dataAtualizacao;
	private Veiculo veiculo;
	private Dispositivo dispositivo;
	private Usuario usuario;
	private PontoGpsArea pontoGpsArea;
	private String codigoERP;
	
	
	@Override
	public long getPK() {
		return idPontoGps;
	}
	
	@Override
	public void setPK(long pkValue) {
		idPontoGps = pkValue;		
	}

	public long getIdPontoGps() {
		return idPontoGps;
	}
	
	public void setIdPontoGps(long idPontoGps) {
		this.idPontoGps = idPontoGps;
	}
	
	public BigDecimal getLatitude() {
		return latitude;
	}
	
	public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}
	
	public BigDecimal getLongitude() {
		return longitude;
	}
	
	public void setLongitude(BigDecimal longitude) {
		this.longitude = longitude;
	}
	
	public BigDecimal getAltitude() {
		return altitude;
	}
	
	public void setAltitude(BigDecimal altitude) {
		this.altitude = altitude;
	}
	
	
	public long getOrdemPonto() {
		return ordemPonto;
	}

	public PontoGpsArea getPontoGpsArea() {
		return pontoGpsArea;
	}

	public void setPontoGpsArea(PontoGpsArea pontoGpsArea) {
		this.pontoGpsArea = pontoGpsArea;
	}
	
	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public void setOrdemPonto(long ordemPonto) {
		this.ordemPonto = ordemPonto;
	}
	
	
	public long getWsVersao() {
		return wsVersao;
	}
	
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public String getSglOrigemPontoGps() {
		return sglOrigemPontoGps;
	}

	public void setSglOrigemPontoGps(String sglOrigemPontoGps) {
		this.sglOrigemPontoGps = sglOrigemPontoGps;
	}
	
	public Veiculo getVeiculo() {
		return veiculo;
	}

	public void setVeiculo(Veiculo veiculo) {
		this.veiculo = veiculo;
	}

	public Dispositivo getDispositivo() {
		return dispositivo;
	}

	public void setDispositivo(Dispositivo dispositivo) {
		this.dispositivo = dispositivo;
	}
	
	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
	
	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public Date getDataAtualizacao() {
		return dataAtualizacao;
	}

	public void setDataAtualizacao(Date dataAtualizacao) {
		this.dataAtualizacao = dataAtualizacao;
	}

	/**
	 * Builds a shallow copy. References such as veiculo, pontoGpsArea and the mutable Date fields
	 * are shared, not duplicated, so changing a Date on one object also shows on the other. The
	 * key is set to 0, so the copy reads as a new, unkeyed point. Object.clone is not used, even
	 * though the class implements Cloneable.
	 */
	public PontoGps getClone(){
		PontoGps clone = new PontoGps();
		clone.setAltitude(getAltitude());
		clone.setCodigoERP(getCodigoERP());
		clone.setDataAtualizacao(getDataAtualizacao());
		clone.setDataCadastro(getDataCadastro());
		clone.setDispositivo(getDispositivo());
		clone.setIdPontoGps(0);
		clone.setLatitude(getLatitude());
		clone.setLongitude(getLongitude());
		clone.setOrdemPonto(getOrdemPonto());
		clone.setPontoGpsArea(getPontoGpsArea());
		clone.setSglOrigemPontoGps(getSglOrigemPontoGps());
		clone.setUsuario(getUsuario());
		clone.setVeiculo(getVeiculo());
		clone.setWsVersao(getWsVersao());
		return clone;
	}
	
	/**
	 * Compile-time String constants, which an inner class may declare, so they can be read as
	 * PontoGps.SglOrigemPontoGps.ERP without an instance. setSglOrigemPontoGps does not check its
	 * argument against them.
	 */
	public class SglOrigemPontoGps{
		public static final String ERP = "ERP";
		public static final String GOOGLE = "GOOGLE";
		public static final String SHAPE = "SHAPE";
		public static final String SIM_WINDOWS = "SIM3GWIN";
		public static final String SIM_ANDROID = "SIM3GAND";
		public static final String SIM_WEB = "SIM3GWEB";
	}
}
