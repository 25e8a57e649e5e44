/*
 * Holds one TipoAtendimento record as an audited bean. It carries a key, text fields, a set of
 * byte flags with fixed starting values, GPS-related settings, two long settings and a raw list
 * kept out of the audit history. The accessors hold no logic apart from one setIdnAtivo overload
 * that ignores null. getPK and setPK delegate to the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;


@SuppressWarnings("serial")
@Audited

public class TipoAtendimento
	implements IPrimaryKey, IIdnAtivo, IDescricao, IIdnPadrao {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Raw List, so elements are untyped and callers must cast on read; it is null until set.
	 */
	private List atendimentoList;
	/**
	 * idnPadrao, idnSolicitaJustificativa, idnCancela, idnAutenticarGps, idnJustSemPedido and both
	 * idnCertificacaoGPS flags start at 0, while idnAtivo and idnEditavel start at 1, without any
	 * setter call.
	 */
	private byte idnPadrao = 0;
 	private byte idnAtivo = 1;
	private long idTipoAtendimento;
	private String descricao;
	private String sglTipoAtendimento;
	private String profile;
	private long wsVersao;
	private byte idnSolicitaJustificativa = 0;
	private byte idnEditavel = 1;
	private byte idnCancela = 0;
	private byte idnAutenticarGps = 0;
	/**
	 * Null until set; nothing here links it to idnAutenticarGps, so that flag can be 1 while this
	 * is still null.
	 */
	private BigDecimal distanciaPermitidaGps;
	private String codigo;
	private String codigoERP;
	private byte idnJustSemPedido   	    = 0;
	private byte idnCertificacaoGPSInicial  = 0;
	private byte idnCertificacaoGPSFinal    = 0;	
	/**
	 * Plain longs defaulting to 0, only stored here with no range check.
	 */
	private long tipoAutenticacao;	
	private long quandoAutenticar;	

	@Override
	public long getPK() {
		// Goes through getIdTipoAtendimento rather than the field, so a subclass that overrides
		// the named accessors also changes what getPK and setPK see.
		return this.getIdTipoAtendimento();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdTipoAtendimento(pkValue);
	}

	public long getIdTipoAtendimento() {
		return idTipoAtendimento;
	}

	public void setIdTipoAtendimento(long idTipoAtendimento) {
		this.idTipoAtendimento = idTipoAtendimento;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * A null argument leaves the current value (1 on a new instance) in place instead of failing
	 * on unboxing. Calls with a primitive byte pick the overload further down, while a bare null
	 * literal resolves here, since only this version takes a reference.
	 */
	public void setIdnAtivo(Byte idnAtivo) {
		if (idnAtivo != null)
			this.idnAtivo = idnAtivo;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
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

	@NotAudited
	public List getAtendimentoList() {
		return atendimentoList;
	}

	public void setAtendimentoList(List atendimentoList) {
		this.atendimentoList = atendimentoList;
	}


	@Override
	public byte getIdnPadrao() {
		return this.idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte getIdnAutenticarGps() {
		return idnAutenticarGps;
	}

	public void setIdnAutenticarGps(byte idnAutenticarGps) {
		this.idnAutenticarGps = idnAutenticarGps;
	}

	public BigDecimal getDistanciaPermitidaGps() {
		return distanciaPermitidaGps;
	}

	public void setDistanciaPermitidaGps(BigDecimal distanciaPermitidaGps) {
		this.distanciaPermitidaGps = distanciaPermitidaGps;
	}

	public String getSglTipoAtendimento() {
		return sglTipoAtendimento;
	}

	public void setSglTipoAtendimento(String sglTipoAtendimento) {
		this.sglTipoAtendimento = sglTipoAtendimento;
	}

	public String getProfile() {
		return profile;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public byte getIdnSolicitaJustificativa() {
		return idnSolicitaJustificativa;
	}

	public void setIdnSolicitaJustificativa(byte idnSolicitaJustificativa) {
		this.idnSolicitaJustificativa = idnSolicitaJustificativa;
	}

	public byte getIdnCancela() {
		return idnCancela;
	}

	public void setIdnCancela(byte idnCancela) {
		this.idnCancela = idnCancela;
	}

	public byte getIdnJustSemPedido() {
		return idnJustSemPedido;
	}

	public void setIdnJustSemPedido(byte idnJustSemPedido) {
		this.idnJustSemPedido = idnJustSemPedido;
	}

	public byte getIdnCertificacaoGPSInicial() {
		return idnCertificacaoGPSInicial;
	}

	public void setIdnCertificacaoGPSInicial(byte idnCertificacaoGPSInicial) {
		this.idnCertificacaoGPSInicial = idnCertificacaoGPSInicial;
	}

	public byte getIdnCertificacaoGPSFinal() {
		return idnCertificacaoGPSFinal;
	}

	public void setIdnCertificacaoGPSFinal(byte idnCertificacaoGPSFinal) {
		this.idnCertificacaoGPSFinal = idnCertificacaoGPSFinal;
	}

	public long getTipoAutenticacao() {
		return tipoAutenticacao;
	}

	public void setTipoAutenticacao(long tipoAutenticacao) {
		this.tipoAutenticacao = tipoAutenticacao;
	}

	public long getQuandoAutenticar() {
		return quandoAutenticar;
	}

	public void setQuandoAutenticar(long quandoAutenticar) {
		this.quandoAutenticar = quandoAutenticar;
	}

	public byte getIdnEditavel() {
		return idnEditavel;
	}

	public void setIdnEditavel(byte idnEditavel) {
		this.idnEditavel = idnEditavel;
	}
	


}
