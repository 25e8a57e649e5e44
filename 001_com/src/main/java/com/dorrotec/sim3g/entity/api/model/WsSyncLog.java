/*
 * Holds one audited record tied to a WsDvId and a Usuario, made of paired inicio/fim Date fields
 * for several stages, BigDecimal byte counts and rates, byte flags, and strings for paths,
 * addresses and a serial. Every accessor stores or returns its field unchanged, so keeping the
 * timestamps, counts and flags consistent is up to the code that fills the record. getPK and setPK
 * route through the idWsSyncLog accessors, which makes that id the single key. The @Audited
 * annotation asks Hibernate Envers to record revisions of the entity's state.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class WsSyncLog implements IPrimaryKey{

	private static final long serialVersionUID = 1L;	
	/**
	 * Key returned by getPK; as a primitive long it reads 0 until assigned, so 0 cannot be told
	 * apart from an unset key here.
	 */
	private long idWsSyncLog;	
	/**
	 * Owning WsDvId of this record; null until setDvid is called.
	 */
	private WsDvId dvid;	
	/**
	 * Each inicio/fim Date pair below is stored independently; setters accept any value, including
	 * null, with no check that the fim value comes after its inicio.
	 */
	private Date inicioConexao;		
	private Date fimConexao;		
	private Date inicioAtualizacaoVersao;		
	private Date fimAtualizacaoVersao;		
	private Date inicioEnvio;		
	private Date fimEnvio;		
	private Date inicioProcessamento;		
	private Date fimProcessamento;
	private Date inicioRecebimento;		
	private Date fimRecebimento;
	/**
	 * Fields with the idn prefix are bytes explicitly initialized to 0, the same as the byte
	 * default, and their setters accept any byte, not only 0 and 1.
	 */
	private byte idnAtualizouVersao = 0;		
	private String versaoAtual;		
	/**
	 * Byte counts and transfer rates use BigDecimal and start null, unlike the long fields, so
	 * readers must handle null before any arithmetic.
	 */
	private BigDecimal bytesEnviados;		
	private BigDecimal bytesRecebidos;		
	private BigDecimal taxaTransferenciaInicial;		
	private BigDecimal taxaTransferenciaFinal;		
	private byte idnFinalizado = 0;
	private String observacao;		
	private Usuario usuario;
	private byte idnDeviceRegistrado = 0;		
	private String caminhoLog;
	private String ipOrigem;	
	private String serial;
	private String ipServidor;	
	/**
	 * Stored as a long with no range limit; a value such as 70000 is accepted as given.
	 */
	private long portaServidor;	
	private Date inicioDescompactacao;		
	private Date fimDescompactacao;
	private String caminhoLogTransacao;
	private String arquivosRestantes;
	/**
	 * Unbounded long; nothing here confines it to 0 through 100.
	 */
	private long percentualBateria;
	private String tipoConexao;
	private byte idnUtilizaSsl = 0;
	private long tamanhoDats;	
	private byte idnImagenseMidias = 0;	
	
	@Override
	public long getPK() {
		return getIdWsSyncLog();
	}

	@Override
	public void setPK(long pkValue) {
		setIdWsSyncLog(pkValue);
	}

	public long getIdWsSyncLog() {
		return idWsSyncLog;
	}

	public void setIdWsSyncLog(long idWsSyncLog) {
		this.idWsSyncLog = idWsSyncLog;
	}

	public WsDvId getDvid() {
		return dvid;
	}

	public void setDvid(WsDvId dvid) {
		this.dvid = dvid;
	}

	/**
	 * Date getters return the stored instance itself, so mutating the returned Date changes this
	 * record's timestamp without any setter call.
	 */
	public Date getInicioConexao() {
		return inicioConexao;
	}

	/**
	 * Setters keep the caller's Date object rather than a copy, so later changes the caller makes
	 * to it show up in this record.
	 */
	public void setInicioConexao(Date inicioConexao) {
		this.inicioConexao = inicioConexao;
	}

	public Date getFimConexao() {
		return fimConexao;
	}

	public void setFimConexao(Date fimConexao) {
		this.fimConexao = fimConexao;
	}

	public Date getInicioAtualizacaoVersao() {
		return inicioAtualizacaoVersao;
	}

	public void setInicioAtualizacaoVersao(Date inicioAtualizacaoVersao) {
		this.inicioAtualizacaoVersao = inicioAtualizacaoVersao;
	}

	public Date getFimAtualizacaoVersao() {
		return fimAtualizacaoVersao;
	}

	public void setFimAtualizacaoVersao(Date fimAtualizacaoVersao) {
		this.fimAtualizacaoVersao = fimAtualizacaoVersao;
	}

	public Date getInicioEnvio() {
		return inicioEnvio;
	}

	public void setInicioEnvio(Date inicioEnvio) {
		this.inicioEnvio = inicioEnvio;
	}

	public Date getFimEnvio() {
		return fimEnvio;
	}

	public void setFimEnvio(Date fimEnvio) {
		this.fimEnvio = fimEnvio;
	}

	public Date getInicioProcessamento() {
		return inicioProcessamento;
	}

	public void setInicioProcessamento(Date inicioProcessamento) {
		this.inicioProcessamento = inicioProcessamento;
	}

	public Date getFimProcessamento() {
		return fimProcessamento;
	}

	public void setFimProcessamento(Date fimProcessamento) {
		this.fimProcessamento = fimProcessamento;
	}
	
	public Date getInicioRecebimento() {
		return inicioRecebimento;
	}

	public void setInicioRecebimento(Date inicioRecebimento) {
		this.inicioRecebimento = inicioRecebimento;
	}

	public Date getFimRecebimento() {
		return fimRecebimento;
	}

	public void setFimRecebimento(Date fimRecebimento) {
		this.fimRecebimento = fimRecebimento;
	}

	public byte getIdnAtualizouVersao() {
		return idnAtualizouVersao;
	}

	public void setIdnAtualizouVersao(byte idnAtualizouVersao) {
		this.idnAtualizouVersao = idnAtualizouVersao;
	}

	public String getVersaoAtual() {
		return versaoAtual;
	}

	public void setVersaoAtual(String versaoAtual) {
		this.versaoAtual = versaoAtual;
	}

	public BigDecimal getBytesEnviados() {
		return bytesEnviados;
	}

	public void setBytesEnviados(BigDecimal bytesEnviados) {
		this.bytesEnviados = bytesEnviados;
	}

	public BigDecimal getBytesRecebidos() {
		return bytesRecebidos;
	}

	public void setBytesRecebidos(BigDecimal bytesRecebidos) {
		this.bytesRecebidos = bytesRecebidos;
	}

	public BigDecimal getTaxaTransferenciaInicial() {
		return taxaTransferenciaInicial;
	}

	public void setTaxaTransferenciaInicial(BigDecimal taxaTransferenciaInicial) {
		this.taxaTransferenciaInicial = taxaTransferenciaInicial;
	}

	public BigDecimal getTaxaTransferenciaFinal() {
		return taxaTransferenciaFinal;
	}

	public void setTaxaTransferenciaFinal(BigDecimal taxaTransferenciaFinal) {
		this.taxaTransferenciaFinal = taxaTransferenciaFinal;
	}

	public byte getIdnFinalizado() {
		return idnFinalizado;
	}

	public void setIdnFinalizado(byte idnFinalizado) {
		this.idnFinalizado = idnFinalizado;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public byte getIdnDeviceRegistrado() {
		return idnDeviceRegistrado;
	}

	public void setIdnDeviceRegistrado(byte idnDeviceRegistrado) {
		this.idnDeviceRegistrado = idnDeviceRegistrado;
	}

	public String getCaminhoLog() {
		return caminhoLog;
	}

	public void setCaminhoLog(String caminhoLog) {
		this.caminhoLog = caminhoLog;
	}

	public String getIpOrigem() {
		return ipOrigem;
	}

	public void setIpOrigem(String ipOrigem) {
		this.ipOrigem = ipOrigem;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getIpServidor() {
		return ipServidor;
	}

	public void setIpServidor(String ipServidor) {
		this.ipServidor = ipServidor;
	}

	public long getPortaServidor() {
		return portaServidor;
	}

	public void setPortaServidor(long portaServidor) {
		this.portaServidor = portaServidor;
	}

	public Date getInicioDescompactacao() {
		return inicioDescompactacao;
	}

	public void setInicioDescompactacao(Date inicioDescompactacao) {
		this.inicioDescompactacao = inicioDescompactacao;
	}

	public Date getFimDescompactacao() {
		return fimDescompactacao;
	}

	public void setFimDescompactacao(Date fimDescompactacao) {
		this.fimDescompactacao = fimDescompactacao;
	}

	public void setCaminhoLogTransacao(String caminhoLogTransacao) {
		this.caminhoLogTransacao = caminhoLogTransacao;
	}

	public String getCaminhoLogTransacao() {
		return caminhoLogTransacao;
	}

	/**
	 * Remaining files are held as one String; any list format inside it is defined by whatever
	 * code writes it.
	 */
	public void setArquivosRestantes(String arquivosRestantes) {
		this.arquivosRestantes = arquivosRestantes;
	}

	public String getArquivosRestantes() {
		return arquivosRestantes;
	}

	public long getPercentualBateria() {
		return percentualBateria;
	}

	public void setPercentualBateria(long percentualBateria) {
		this.percentualBateria = percentualBateria;
	}

	public String getTipoConexao() {
		return tipoConexao;
	}

	public void setTipoConexao(String tipoConexao) {
		this.tipoConexao = tipoConexao;
	}

	public byte getIdnUtilizaSsl() {
		return idnUtilizaSsl;
	}

	public void setIdnUtilizaSsl(byte idnUtilizaSsl) {
		this.idnUtilizaSsl = idnUtilizaSsl;
	}

	public long getTamanhoDats() {
		return tamanhoDats;
	}

	public void setTamanhoDats(long tamanhoDats) {
		this.tamanhoDats = tamanhoDats;
	}

	public byte getIdnImagenseMidias() {
		return idnImagenseMidias;
	}

	public void setIdnImagenseMidias(byte idnImagenseMidias) {
		this.idnImagenseMidias = idnImagenseMidias;
	}

	
}
