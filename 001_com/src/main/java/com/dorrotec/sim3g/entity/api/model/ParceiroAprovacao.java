/*
 * Records one approval request for a partner: when it was sent and decided, who approved it, the
 * source channel, an optional credit amount and a set of check flags. It is an Envers-audited bean
 * whose accessors only read and write fields. getPK/setPK delegate to the idParceiroAprovacao
 * accessors. The nested SglOrigemAprovacao class lists the codes used for sglOrigemAprovacao.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Classe de Parceiro Aprovação.
 *
 */
@Audited
public class ParceiroAprovacao implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private long idParceiroAprovacao;
	
	private Date dataNotificacao;
	
	private Date dataAprovacao;
	
	private String chave;
	
	/**
	 * Times are kept as Strings apart from the matching Date fields (horaAprovacao with
	 * dataAprovacao, horaNotificacao with dataNotificacao), and each is set on its own.
	 */
	private String horaAprovacao;
	
	private String horaNotificacao;
	
	private String observacao;
	
	/**
	 * Expected to hold one of the SglOrigemAprovacao codes. The setter stores any String without
	 * checking it.
	 */
	private String sglOrigemAprovacao;
	
	private Parceiro parceiro;
	
	private TipoSituacaoAprovacao tipoSituacaoAprovacao;
	
	private TipoAprovacao tipoAprovacao;
	
	private Usuario usuarioAprovador;
	
	private Local local;

	/**
	 * Kept as BigDecimal, so the amount stays exact and keeps its scale. It is null until it is
	 * set.
	 */
	private BigDecimal valorCredito;
	
	/**
	 * Each validation flag starts at 1, so a new approval has every check set until a setter
	 * changes it. Each flag has its own plain byte setter with no boxed overload.
	 */
	private byte idnValidaRestricaoSerasa = 1;
	private byte idnValidaAlteracoesContratuais = 1;
	private byte idnValidaMovimentacaoFinanceira = 1;
	private byte idnValidaDocumentacao = 1;
	private byte idnValidaCapitalSocial = 1;
	private byte idnValidaIdadeSocios = 1;
	private byte idnValidaTempoDeMercado = 1;
	private byte idnValidacaoFisicaCliente = 1;
	private byte idnValidaRepresentacao = 1;
	
	private String codigoERP; 
	
	public long getIdParceiroAprovacao() {
		return idParceiroAprovacao;
	}
	
	public void setIdParceiroAprovacao(long idParceiroAprovacao) {
		this.idParceiroAprovacao = idParceiroAprovacao;
	}
	
	public Date getDataNotificacao() {
		return dataNotificacao;
	}
	
	public void setDataNotificacao(Date dataNotificacao) {
		this.dataNotificacao = dataNotificacao;
	}
	
	public Date getDataAprovacao() {
		return dataAprovacao;
	}
	
	public void setDataAprovacao(Date dataAprovacao) {
		this.dataAprovacao = dataAprovacao;
	}
	
	public String getChave() {
		return chave;
	}
	
	public void setChave(String chave) {
		this.chave = chave;
	}
	
	public String getHoraAprovacao() {
		return horaAprovacao;
	}
	
	public void setHoraAprovacao(String horaAprovacao) {
		this.horaAprovacao = horaAprovacao;
	}
	
	public String getHoraNotificacao() {
		return horaNotificacao;
	}
	
	public void setHoraNotificacao(String horaNotificacao) {
		this.horaNotificacao = horaNotificacao;
	}
	
	public String getObservacao() {
		return observacao;
	}
	
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	
	public String getSglOrigemAprovacao() {
		return sglOrigemAprovacao;
	}
	
	public void setSglOrigemAprovacao(String sglOrigemAprovacao) {
		this.sglOrigemAprovacao = sglOrigemAprovacao;
	}
	
	public Parceiro getParceiro() {
		return parceiro;
	}
	
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}
	
	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		return tipoSituacaoAprovacao;
	}
	
	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao) {
		this.tipoSituacaoAprovacao = tipoSituacaoAprovacao;
	}
	
	public TipoAprovacao getTipoAprovacao() {
		return tipoAprovacao;
	}
	
	public void setTipoAprovacao(TipoAprovacao tipoAprovacao) {
		this.tipoAprovacao = tipoAprovacao;
	}
	
	public Usuario getUsuarioAprovador() {
		return usuarioAprovador;
	}
	
	public void setUsuarioAprovador(Usuario usuarioAprovador) {
		this.usuarioAprovador = usuarioAprovador;
	}
	
	public Local getLocal() {
		return local;
	}
	
	public void setLocal(Local local) {
		this.local = local;
	}

	public BigDecimal getValorCredito() {
		return valorCredito;
	}

	public void setValorCredito(BigDecimal valorCredito) {
		this.valorCredito = valorCredito;
	}

	public byte getIdnValidaRestricaoSerasa() {
		return idnValidaRestricaoSerasa;
	}

	public void setIdnValidaRestricaoSerasa(byte idnValidaRestricaoSerasa) {
		this.idnValidaRestricaoSerasa = idnValidaRestricaoSerasa;
	}

	public byte getIdnValidaAlteracoesContratuais() {
		return idnValidaAlteracoesContratuais;
	}

	public void setIdnValidaAlteracoesContratuais(byte idnValidaAlteracoesContratuais) {
		this.idnValidaAlteracoesContratuais = idnValidaAlteracoesContratuais;
	}

	public byte getIdnValidaMovimentacaoFinanceira() {
		return idnValidaMovimentacaoFinanceira;
	}

	public void setIdnValidaMovimentacaoFinanceira(byte idnValidaMovimentacaoFinanceira) {
		this.idnValidaMovimentacaoFinanceira = idnValidaMovimentacaoFinanceira;
	}

	public byte getIdnValidaDocumentacao() {
		return idnValidaDocumentacao;
	}

	public void setIdnValidaDocumentacao(byte idnValidaDocumentacao) {
		this.idnValidaDocumentacao = idnValidaDocumentacao;
	}

	public byte getIdnValidaCapitalSocial() {
		return idnValidaCapitalSocial;
	}

	public void setIdnValidaCapitalSocial(byte idnValidaCapitalSocial) {
		this.idnValidaCapitalSocial = idnValidaCapitalSocial;
	}

	public byte getIdnValidaIdadeSocios() {
		return idnValidaIdadeSocios;
	}

	public void setIdnValidaIdadeSocios(byte idnValidaIdadeSocios) {
		this.idnValidaIdadeSocios = idnValidaIdadeSocios;
	}

	public byte getIdnValidaTempoDeMercado() {
		return idnValidaTempoDeMercado;
	}

	public void setIdnValidaTempoDeMercado(byte idnValidaTempoDeMercado) {
		this.idnValidaTempoDeMercado = idnValidaTempoDeMercado;
	}

	public byte getIdnValidacaoFisicaCliente() {
		return idnValidacaoFisicaCliente;
	}

	public void setIdnValidacaoFisicaCliente(byte idnValidacaoFisicaCliente) {
		this.idnValidacaoFisicaCliente = idnValidacaoFisicaCliente;
	}

	public byte getIdnValidaRepresentacao() {
		return idnValidaRepresentacao;
	}

	public void setIdnValidaRepresentacao(byte idnValidaRepresentacao) {
		this.idnValidaRepresentacao = idnValidaRepresentacao;
	}

	/**
	 * @return the codigoERP
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * @param codigoERP the codigoERP to set
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * 
	 * Tipos de origens de aprovação.
	 *
	 */
	public static class SglOrigemAprovacao {
		
		/**
		 * Each constant is a short code that is stored in sglOrigemAprovacao, one per channel
		 * through which an approval can arrive.
		 */
		public static final String SIM_WINDOWS = "SIM3GWIN";
		
		public static final String SIM_ANDROID = "SIM3GAND";
		
		public static final String EMAIL = "EMAIL";
		
		public static final String SIM_WEB = "SIM3GWEB";
		
	}
	
    /**
     * Declared near the end with its accessors. It works like the wsVersao field on Parceiro and
     * defaults to 0.
     */
    private long wsVersao;
    
    public long getWsVersao() {
		return wsVersao;
    }

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Goes through getIdParceiroAprovacao, so the key read through IPrimaryKey matches the named
	 * accessor.
	 */
	@Override
	public long getPK() {
		return this.getIdParceiroAprovacao();
	}

	/**
	 * Writes through setIdParceiroAprovacao, so there is only one place where the id field is
	 * assigned.
	 */
	@Override
	public void setPK(long pkValue) {
		this.setIdParceiroAprovacao(pkValue);
		
	}

}
