/*
 * Describes one measure of a cube as a mutable bean audited by Envers, with scalar settings, a
 * back reference to its CuboProfile and a raw list of access links. Accessors only read or assign
 * fields. Setting cuboProfile here does not add this measure to the profile's cuboMedidaList.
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
public class CuboMedida implements IPrimaryKey, IDescricao, IIdnAtivo, IOrdem {

	private static final long serialVersionUID = 1L;
	private long idCuboMedida;
	/**
	 * Starts at 1 for every new instance until setIdnAtivo changes it.
	 */
	private byte idnAtivo = (byte) 1;
	private long ordem;
	private String descricao;
	/**
	 * A free String: nothing here limits it to the SglTipoCalculo constants below.
	 */
	private String sglTipoCalculo;
	private String campoChave;
	private String mascara;
	private String script;
	private CuboProfile cuboProfile;
	private List perfilAcessoList;
	private String codigoERP;
	private long wsVersao;

	public CuboMedida() {
	}

	@Override
	public long getPK() {
		// Forwards to idCuboMedida so IPrimaryKey users see the same key, which is 0 on a fresh
		// instance.
		return getIdCuboMedida();
	}

	@Override
	public void setPK(final long pkValue) {
		setIdCuboMedida(pkValue);
	}

	public long getIdCuboMedida() {
		return this.idCuboMedida;
	}

	public void setIdCuboMedida(final long idCuboMedida) {
		this.idCuboMedida = idCuboMedida;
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

	public String getSglTipoCalculo() {
		return this.sglTipoCalculo;
	}

	public void setSglTipoCalculo(final String sglTipoCalculo) {
		this.sglTipoCalculo = sglTipoCalculo;
	}

	public String getCampoChave() {
		return this.campoChave;
	}

	public void setCampoChave(final String campoChave) {
		this.campoChave = campoChave;
	}

	public String getMascara() {
		return this.mascara;
	}

	public void setMascara(final String mascara) {
		this.mascara = mascara;
	}

	public String getScript() {
		return this.script;
	}

	public void setScript(final String script) {
		this.script = script;
	}

	public CuboProfile getCuboProfile() {
		return this.cuboProfile;
	}

	public void setCuboProfile(final CuboProfile cuboProfile) {
		this.cuboProfile = cuboProfile;
	}

	@NotAudited
	public List getPerfilAcessoList() {
		return this.perfilAcessoList;
	}

	public void setPerfilAcessoList(final List perfilAcessoList) {
		this.perfilAcessoList = perfilAcessoList;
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
	 * An inner class holding only String constants. Each value matches its constant name, such as
	 * SUM equal to "SUM", and they are read statically as CuboMedida.SglTipoCalculo.SUM.
	 */
	public class SglTipoCalculo {
		public static final String AVERAGE = "AVERAGE";
		public static final String BY_SCRIPT = "BY_SCRIPT";
		public static final String COUNT = "COUNT";
		public static final String SUM = "SUM";
	}

}
