/*
 * Holds one email sending configuration as edited in the grid: subject, message parts as byte
 * arrays, recipients, schedule, report attachment, and the selected account and connection.
 * toEntity maps part of this state onto a ConfiguracaoEnvio, either new or supplied by the caller.
 * Along the way it rewrites weekly day lists through changeDias and turns the account and
 * connection selections into new entities that hold only an id. The recipient, condition, approval
 * and user id sets, the contexto and conexoes selections, and the list and map helpers are not
 * copied by toEntity.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.envioemail.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;
import com.dorrotec.sim3g.entity.api.model.ContaEmail;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfiguracaoEnvioTO extends ASlickGridKey {

	private String descricao;
	private String assunto;
	private String sglContexto;
	private String condicaoEnvio;

	private ComboTO contaEmail;
	/**
	 * Header, body and footer start as the bytes of an AppMessages lookup, encoded with the
	 * platform default charset by getBytes(). They are therefore non-null after construction
	 * unless a setter replaces them.
	 */
	private byte[] cabecalho = AppMessages.get("").getBytes();
	private byte[] corpo = AppMessages.get("").getBytes();
	private byte[] rodape = AppMessages.get("").getBytes();
	/**
	 * New configurations start with the active flag set to 1.
	 */
	private byte idnAtivo = 1;

	private String enviarPara;
	private Set<Long> cc;
	private Set<Long> cco;
	private Set<Long> to;
	private Set<Long> enviar;
	private ComboTO contexto;

	private String tipoAprovacao;
	private Set<Long> aprovacao;

	private Set<Long> condicao;

	private Set<Long> usuarios;

	/**
	 * When condicaoEnvio is SEMANAL this holds comma-separated day indexes, which toEntity
	 * rewrites through changeDias.
	 */
	private String dias;
	/**
	 * This field is package-private, as is horariosList, and toEntity reads neither of them.
	 */
	Map<String, String> diaSemana;

	private String horarios;

	private Date dataInicio;
	private Date dataFim;
	private byte[] relatorio;
	private String nomeArquivo;

	List<String> horariosList;
	
	private List<ComboTO> conexoes;
	/**
	 * Only this id reaches the entity; the conexoes list does not.
	 */
	private Long conexaoId;

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new ConfiguracaoEnvio());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// Throws ClassCastException unless the entity is a ConfiguracaoEnvio.
		ConfiguracaoEnvio ce = (ConfiguracaoEnvio) entity;
		ce.setDescricao(descricao);
		ce.setSglContexto(sglContexto);
		ce.setSglCondicaoParaEnvio(condicaoEnvio);
		ce.setIdnAtivo(idnAtivo);
		ce.setEnviarPara(enviarPara);
		ce.setTipoAprovacao(tipoAprovacao);
		ce.setRodape(rodape);
		ce.setCorpo(corpo);
		ce.setCabecalho(cabecalho);
		ce.setRelatorio(relatorio);
		ce.setDataFim(dataFim);
		ce.setDataInicio(dataInicio);
		ce.setHorarios(horarios);
		ce.setNomeArquivo(nomeArquivo);
		// condicaoEnvio must be set before this call, because changeDias calls equalsIgnoreCase on
		// it.
		ce.setDias(changeDias(dias));
		ce.setAssunto(assunto);
		
		// A null conexaoId leaves the entity's connection unchanged; otherwise a new Conexao
		// carrying only that id is attached.
		if(conexaoId != null) {
			Conexao conexao = new Conexao();
			conexao.setIdConexao(conexaoId);
			ce.setConexao(conexao);
		}

		// The account works the same way: only the ComboTO id, read as a long, is placed into a
		// new ContaEmail.
		if (contaEmail != null) {
			ContaEmail email = new ContaEmail();
			email.setPK(contaEmail.getIdLong());
			ce.setContaEmail(email);
		}
		// The primary key comes from the grid key id.
		ce.setPK(getId());
		return ce;
	}

	// For weekly sends, turns comma-separated day indexes (0 = Sunday) into "#"-separated day abbreviations
	private String changeDias(String auxDias) {
		String result = "";
		// Any other condition value returns dias unchanged.
		if (condicaoEnvio.equalsIgnoreCase("SEMANAL")) {
			// For example, "1,3,5" gives "SEG#QUA#SEX". Each entry must parse as an integer with
			// no surrounding spaces, or Integer.valueOf throws NumberFormatException.
			for (String string : auxDias.split(",")) {

				// The separator is appended before each entry after the first, so the output never
				// starts with #.
				if (!result.isEmpty()) {
					result += "#";
				}

				switch (Integer.valueOf(string)) {
				case 0:
					result += "DOM";
					break;
				case 1:
					result += "SEG";
					break;

				case 2:
					result += "TER";
					break;

				case 3:
					result += "QUA";
					break;

				case 4:
					result += "QUI";
					break;

				case 5:
					result += "SEX";
					break;

				case 6:
					result += "SAB";
					break;

				// An index outside 0 to 6 adds no abbreviation, but its separator has already been
				// written, so "1,9,2" gives "SEG##TER".
				default:
					break;
				}

			}
			return result;
		}
		return auxDias;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglContexto() {
		return sglContexto;
	}

	public void setSglContexto(String sglContexto) {
		this.sglContexto = sglContexto;
	}

	public String getCondicaoEnvio() {
		return condicaoEnvio;
	}

	public void setCondicaoEnvio(String condicaoEnvio) {
		this.condicaoEnvio = condicaoEnvio;
	}

	public ComboTO getContaEmail() {
		return contaEmail;
	}

	public void setContaEmail(ComboTO contaEmail) {
		this.contaEmail = contaEmail;
	}

	public byte[] getCabecalho() {
		// Returns the stored array itself rather than a copy, so changes made through it show up
		// in this object.
		return cabecalho;
	}

	public void setCabecalho(byte[] cabecalho) {
		this.cabecalho = cabecalho;
	}

	public byte[] getCorpo() {
		return corpo;
	}

	public void setCorpo(byte[] corpo) {
		this.corpo = corpo;
	}

	public byte[] getRodape() {
		return rodape;
	}

	public void setRodape(byte[] rodape) {
		this.rodape = rodape;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getEnviarPara() {
		return enviarPara;
	}

	public void setEnviarPara(String enviarPara) {
		this.enviarPara = enviarPara;
	}

	public String getTipoAprovacao() {
		return tipoAprovacao;
	}

	public void setTipoAprovacao(String tipoAprovacao) {
		this.tipoAprovacao = tipoAprovacao;
	}

	public Set<Long> getTo() {
		return to;
	}

	public void setTo(Set<Long> to) {
		this.to = to;
	}

	public Set<Long> getCc() {
		return cc;
	}

	public void setCc(Set<Long> cc) {
		this.cc = cc;
	}

	public Set<Long> getCco() {
		return cco;
	}

	public void setCco(Set<Long> cco) {
		this.cco = cco;
	}

	public Set<Long> getCondicao() {
		return condicao;
	}

	public void setCondicao(Set<Long> condicao) {
		this.condicao = condicao;
	}

	public Set<Long> getAprovacao() {
		return aprovacao;
	}

	public void setAprovacao(Set<Long> aprovacao) {
		this.aprovacao = aprovacao;
	}

	public Set<Long> getEnviar() {
		return enviar;
	}

	public void setEnviar(Set<Long> enviar) {
		this.enviar = enviar;
	}

	public ComboTO getContexto() {
		return contexto;
	}

	public void setContexto(ComboTO contexto) {
		this.contexto = contexto;
	}

	public Set<Long> getUsuarios() {
		return usuarios;
	}

	public void setUsuarios(Set<Long> usuarios) {
		this.usuarios = usuarios;
	}

	public String getDias() {
		return dias;
	}

	public void setDias(String dias) {
		this.dias = dias;
	}

	public Map<String, String> getDiaSemana() {
		return diaSemana;
	}

	public void setDiaSemana(Map<String, String> diaSemana) {
		this.diaSemana = diaSemana;
	}

	public String getHorarios() {
		return horarios;
	}

	public void setHorarios(String horarios) {
		this.horarios = horarios;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public byte[] getRelatorio() {
		return relatorio;
	}

	public void setRelatorio(byte[] relatorio) {
		this.relatorio = relatorio;
	}

	public String getNomeArquivo() {
		return nomeArquivo;
	}

	public void setNomeArquivo(String nomeArquivo) {
		this.nomeArquivo = nomeArquivo;
	}

	public List<String> getHorariosList() {
		return horariosList;
	}

	public void setHorariosList(List<String> horariosList) {
		this.horariosList = horariosList;
	}

	public List<ComboTO> getConexoes() {
		return conexoes;
	}

	public void setConexoes(List<ComboTO> conexoes) {
		this.conexoes = conexoes;
	}

	public Long getConexaoId() {
		return conexaoId;
	}

	public void setConexaoId(Long conexaoId) {
		this.conexaoId = conexaoId;
	}

	public String getAssunto() {
		return assunto;
	}

	public void setAssunto(String assunto) {
		this.assunto = assunto;
	}

	
}
