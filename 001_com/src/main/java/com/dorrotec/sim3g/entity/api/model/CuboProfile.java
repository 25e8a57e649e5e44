/*
 * Sits at the top of the cube definition as an Envers-audited bean. It refers to one Conexao,
 * holds a query stored as bytes, and keeps raw lists named for dimensions, measures and
 * parameters. CuboDimensao, CuboMedida and CuboProfileParametro point back to it through their own
 * cuboProfile field. Every accessor only reads or assigns, so nothing here keeps those back
 * references and these lists in agreement.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class CuboProfile implements IPrimaryKey, IDescricao, IIdnAtivo, IOrdem {

	private static final long serialVersionUID = 1L;
	private long idCuboProfile;
	/**
	 * New profiles start with the flag at 1.
	 */
	private byte idnAtivo = (byte) 1;
	private long ordem;
	private Conexao conexao;
	private List cuboDimensaoList;
	private List cuboMedidaList;
	private List cuboProfileParametroList;
	private String descricao;
	/**
	 * The getter returns the stored array itself, so writes to it alter this profile without a
	 * setter call.
	 */
	private byte[] query;
	private String sglTipoQuery;
	private String codigoERP;
	private long wsVersao;

	public CuboProfile() {
	}

	@Override
	public long getPK() {
		// getPK forwards to idCuboProfile, which is 0 until an id is set.
		return getIdCuboProfile();
	}

	@Override
	public void setPK(final long pkValue) {
		setIdCuboProfile(pkValue);
	}

	public long getIdCuboProfile() {
		return this.idCuboProfile;
	}

	public void setIdCuboProfile(final long idCuboProfile) {
		this.idCuboProfile = idCuboProfile;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public long getOrdem() {
		return this.ordem;
	}

	public void setOrdem(final long ordem) {
		this.ordem = ordem;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public byte[] getQuery() {
		return this.query;
	}

	public void setQuery(final byte[] query) {
		this.query = query;
	}

	public Conexao getConexao() {
		return this.conexao;
	}

	public void setConexao(final Conexao conexao) {
		this.conexao = conexao;
	}

	@NotAudited
	public List getCuboDimensaoList() {
		return this.cuboDimensaoList;
	}

	public void setCuboDimensaoList(final List cuboDimensaoList) {
		this.cuboDimensaoList = cuboDimensaoList;
	}

	@NotAudited
	public List getCuboMedidaList() {
		return this.cuboMedidaList;
	}

	public void setCuboMedidaList(final List cuboMedidaList) {
		this.cuboMedidaList = cuboMedidaList;
	}

	@NotAudited
	public List getCuboProfileParametroList() {
		return this.cuboProfileParametroList;
	}

	public void setCuboProfileParametroList(final List cuboProfileParametroList) {
		this.cuboProfileParametroList = cuboProfileParametroList;
	}

	public String getSglTipoQuery() {
		return this.sglTipoQuery;
	}

	public void setSglTipoQuery(final String sglTipoQuery) {
		this.sglTipoQuery = sglTipoQuery;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Only HQL and SQL are offered here, each equal to its own name. sglTipoQuery is a plain
	 * String and accepts other text too.
	 */
	public class SglTipoQuery {
		public static final String HQL = "HQL";
		public static final String SQL = "SQL";
	}

}
