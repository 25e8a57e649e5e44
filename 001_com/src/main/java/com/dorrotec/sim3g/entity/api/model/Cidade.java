/*
 * Holds a city as an Envers-audited entity. It has descriptive fields, links to UnidadeFederativa
 * and Regiao, GPS point and area references, and lists of usuarios, locais, frete and prazo de
 * entrega rows. The frete and prazo lists come in origem and destino pairs. All six list getters
 * are @NotAudited, so only the scalar fields and the single references reach the revision records.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Cidade implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private String codigo;

	private String codigoERP;

	private String ddd;

	private List freteDestinoList;

	private List freteOrigemList;

	private long idCidade;

	private List localList;

	private String naturalidade;

	private PontoGps pontoGps;

	private PontoGpsArea pontoGpsArea;

	private List prazoEntregaDestinoList;

	private List prazoEntregaOrigemList;

	private Regiao regiao;

	private UnidadeFederativa unidadeFederativa;

	private List usuarioList;

	private long wsVersao;

	/**
	 * Starts at 1 instead of the primitive 0. This initializer also runs for Cidade(String), so
	 * both constructors give idnAtivo 1.
	 */
	private byte idnAtivo = 1;

	private String descricao;

	/**
	 * An explicit no-argument constructor is needed because declaring Cidade(String) removes the
	 * one Java would supply implicitly, and Hibernate needs a no-argument constructor to create
	 * the entities it loads.
	 */
	public Cidade() {
	}

    /**
     * Sets only descricao, and every other field keeps its default: for example, idCidade is 0,
     * codigo is null and idnAtivo is 1.
     */
    public Cidade(String descricao) {
        this.descricao = descricao;
    }

	public String getCodigo() {
		return this.codigo;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public String getDdd() {
		return this.ddd;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public String getNaturalidade() {
		return this.naturalidade;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public void setDdd(String ddd) {
		this.ddd = ddd;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setNaturalidade(String naturalidade) {
		this.naturalidade = naturalidade;
	}

	/**
	 * Writes through setIdCidade, and getPK reads through getIdCidade, so the generic key and
	 * idCidade are the same field.
	 */
	public void setPK(long idCidade) {
		this.setIdCidade(idCidade);
	}

	public long getPK() {
		return getIdCidade();
	}

	public void setIdCidade(long idCidade) {
		this.idCidade = idCidade;
	}

	public long getIdCidade() {
		return this.idCidade;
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

	/**
	 * Like every list getter here, this is excluded from Envers auditing. The matching setter
	 * takes a raw List and checks no element type.
	 */
	@NotAudited
	public List getUsuarioList() {
		return this.usuarioList;
	}

	public void setUsuarioList(List usuarioList) {
		this.usuarioList = usuarioList;
	}

	public PontoGps getPontoGps() {
		return pontoGps;
	}

	public void setPontoGps(PontoGps pontoGps) {
		this.pontoGps = pontoGps;
	}

	@NotAudited
	public List getFreteDestinoList() {
		return freteDestinoList;
	}

	public void setFreteDestinoList(List freteDestinoList) {
		this.freteDestinoList = freteDestinoList;
	}

	@NotAudited
	public List getFreteOrigemList() {
		return freteOrigemList;
	}

	public void setFreteOrigemList(List freteOrigemList) {
		this.freteOrigemList = freteOrigemList;
	}

	@NotAudited
	public List getPrazoEntregaOrigemList() {
		return prazoEntregaOrigemList;
	}

	public void setPrazoEntregaOrigemList(List prazoEntregaOrigemList) {
		this.prazoEntregaOrigemList = prazoEntregaOrigemList;
	}

	@NotAudited
	public List getPrazoEntregaDestinoList() {
		return prazoEntregaDestinoList;
	}

	public void setPrazoEntregaDestinoList(List prazoEntregaDestinoList) {
		this.prazoEntregaDestinoList = prazoEntregaDestinoList;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	@NotAudited
	public List getLocalList() {
		return localList;
	}

	public void setLocalList(List localList) {
		this.localList = localList;
	}

	public PontoGpsArea getPontoGpsArea() {
		return pontoGpsArea;
	}

	public void setPontoGpsArea(PontoGpsArea pontoGpsArea) {
		this.pontoGpsArea = pontoGpsArea;
	}

}
