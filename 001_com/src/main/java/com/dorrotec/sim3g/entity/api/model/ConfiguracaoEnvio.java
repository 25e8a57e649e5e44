/*
 * Holds a sending configuration: a description; a header, body and footer as raw bytes; a context
 * code, subject, send-condition code, recipients text and approval type; a ContaEmail reference;
 * an active flag; days and hours text; a start and an end date; a report in bytes with its file
 * name; and a Conexao. Each accessor only reads or writes its field. getPK/setPK forward to the
 * id, while getDescricao and getIdnAtivo satisfy IDescricao and IIdnAtivo. Envers audits the
 * entity.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class ConfiguracaoEnvio implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idConfiguracaoEnvio;

	private String descricao;

	/**
	 * The three byte arrays are kept and returned as the same arrays, so a caller that changes one
	 * changes the entity; nothing here joins them or sets their encoding.
	 */
	private byte[] cabecalho;

	private byte[] corpo;

	private byte[] rodape;

	private String sglContexto;

	private String assunto;

	private String sglCondicaoParaEnvio;

	/**
	 * Stored as given, with no parsing and no address check in this class.
	 */
	private String enviarPara;

	private String tipoAprovacao;

	private ContaEmail contaEmail;

	/**
	 * Byte flag behind IIdnAtivo; it is 0 on a new instance and any byte is accepted.
	 */
	private byte idnAtivo;

	/**
	 * dias and horarios are plain strings stored as given; the class neither parses them nor
	 * checks them against dataInicio and dataFim.
	 */
	private String dias;

	private String horarios;

	/**
	 * Nullable period bounds with no check that dataInicio comes before dataFim; the getters
	 * return the same mutable Date objects.
	 */
	private Date dataInicio;

	private Date dataFim;

	/**
	 * The report bytes and nomeArquivo are separate fields, and setting one does not update the
	 * other, so a filled relatorio with a null nomeArquivo is accepted.
	 */
	private byte[] relatorio;

	private String nomeArquivo;

	private Conexao conexao;

	private String codigoERP;

	private long wsVersao;

	/**
	 * getPK and setPK forward to the id accessors, so a new instance reports 0 until either setter
	 * assigns an id.
	 */
	public long getPK() {
		return getIdConfiguracaoEnvio();
	}

	public void setPK(long idConfiguracaoEnvio) {
		this.setIdConfiguracaoEnvio(idConfiguracaoEnvio);
	}

	public long getIdConfiguracaoEnvio() {
		return this.idConfiguracaoEnvio;
	}

	public void setIdConfiguracaoEnvio(long idConfiguracaoEnvio) {
		this.idConfiguracaoEnvio = idConfiguracaoEnvio;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte[] getCabecalho() {
		return this.cabecalho;
	}

	public void setCabecalho(byte[] cabecalho) {
		this.cabecalho = cabecalho;
	}

	public byte[] getCorpo() {
		return this.corpo;
	}

	public void setCorpo(byte[] corpo) {
		this.corpo = corpo;
	}

	public byte[] getRodape() {
		return this.rodape;
	}

	public void setRodape(byte[] rodape) {
		this.rodape = rodape;
	}

	public String getSglContexto() {
		return this.sglContexto;
	}

	public void setSglContexto(String sglContexto) {
		this.sglContexto = sglContexto;
	}

	public String getAssunto() {
		return this.assunto;
	}

	public void setAssunto(String assunto) {
		this.assunto = assunto;
	}

	public String getSglCondicaoParaEnvio() {
		return this.sglCondicaoParaEnvio;
	}

	public void setSglCondicaoParaEnvio(String sglCondicaoParaEnvio) {
		this.sglCondicaoParaEnvio = sglCondicaoParaEnvio;
	}

	public String getEnviarPara() {
		return this.enviarPara;
	}

	public void setEnviarPara(String enviarPara) {
		this.enviarPara = enviarPara;
	}

	public String getTipoAprovacao() {
		return this.tipoAprovacao;
	}

	public void setTipoAprovacao(String tipoAprovacao) {
		this.tipoAprovacao = tipoAprovacao;
	}

	public ContaEmail getContaEmail() {
		return this.contaEmail;
	}

	public void setContaEmail(ContaEmail contaEmail) {
		this.contaEmail = contaEmail;
	}

	@Override
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getDias() {
		return this.dias;
	}

	public void setDias(String dias) {
		this.dias = dias;
	}

	public String getHorarios() {
		return this.horarios;
	}

	public void setHorarios(String horarios) {
		this.horarios = horarios;
	}

	public Date getDataInicio() {
		return this.dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public Date getDataFim() {
		return this.dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public byte[] getRelatorio() {
		return this.relatorio;
	}

	public void setRelatorio(byte[] relatorio) {
		this.relatorio = relatorio;
	}

	public String getNomeArquivo() {
		return this.nomeArquivo;
	}

	public void setNomeArquivo(String nomeArquivo) {
		this.nomeArquivo = nomeArquivo;
	}

	public Conexao getConexao() {
		return this.conexao;
	}

	public void setConexao(Conexao conexao) {
		this.conexao = conexao;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
