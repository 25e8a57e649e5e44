/*
 * Holds the data of one Pesquisa: text fields, byte flags, validity and registration dates,
 * approval data, links to Usuario, PesqTemplate, TipoAprovacao, TipoSituacaoAprovacao and
 * PesquisaEmail, and untyped child lists. Most members are plain getters and setters. The logic
 * sits in isAprovado, isReprovado and isPendente, which read the code of tipoSituacaoAprovacao; in
 * isFinalizada, which reads idnCadastroFinalizado; and in getClone, which copies the object and
 * may reset groups of fields. Envers keeps a revision history of the class, and the child lists
 * are marked NotAudited on their getters.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Pesquisa implements IPrimaryKey, IIdnAtivo, IDescricao, Cloneable {

	private static final long serialVersionUID = 1L;
	private long idPesquisa;
	private String titulo;
	private String descricao;
	/**
	 * The setter accepts any string; no code here checks it against the codes in
	 * SglModeloPesquisa.
	 */
	private	String sglModeloPesquisa;
	/**
	 * The idn fields are byte flags. Only isFinalizada interprets one, and there only the value 1
	 * counts as set.
	 */
	private byte idnPermiteVariasResp;
	private byte idnFormularioAnonimo;
	private byte idnEnumerarPergunta;
	private byte idnOrdenarAleatorio;
	private byte idnCertificarGps;
	private String observacao;
	/**
	 * When configuracao is false, getClone sets this to an empty string rather than null, so a
	 * reset copy reads "".
	 */
	private String dispararAutomatico;
	private Date dataInicioVigencia;
	private Date dataFimVigencia;
	private Date dataCadastro;
	private String horaCadastro;
	private Date dataAprovacao;
	private String observacaoAprovacao;
	private byte idnEnviaEmail;
	private String sglTipoCampoObsAprovacao;
	private String sglTipoCampoObsAprovacao2;
	private byte idnHabilitaObsAprovacao;
	private Usuario usuario;
	/**
	 * Raw List with no element type. Callers must cast the elements they read, and nothing here
	 * restricts what is added.
	 */
	private List usuarioPesquisaList;
	private PesqTemplate template;
	/**
	 * Among the flags, only idnAtivo starts non-zero. This one and idnCadastroFinalizado start
	 * explicitly at 0, so isFinalizada is false for a new instance until that flag is set to
	 * exactly 1.
	 */
	private byte idnDispGravaCliente = 0;
	private Usuario usuarioAprovacao;
	private String codigoERP;
	private long wsVersao;
	private byte idnCadastroFinalizado = 0;
	private byte idnAtivo = (byte) 1;
	private TipoAprovacao tipoAprovacao;
	private TipoSituacaoAprovacao tipoSituacaoAprovacao;
	private PesquisaEmail pesquisaEmail;
	private List pesquisaPerguntaList;
	private List pesquisaResultadoList;
	private List usuarioVinculadoList;
	
	/**
	 * getPK and setPK map the IPrimaryKey key onto idPesquisa, so both names read and write the
	 * same field.
	 */
	public long getPK() {
		return this.getIdPesquisa();
	}

	public void setPK(long pkValue) {
		this.setIdPesquisa(pkValue);
	}
	
	public long getIdPesquisa() {
		return idPesquisa;
	}
	public void setIdPesquisa(long idPesquisa) {
		this.idPesquisa = idPesquisa;
	}
	public String getTitulo() {
		return titulo;
	}
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public String getSglModeloPesquisa() {
		return sglModeloPesquisa;
	}
	public void setSglModeloPesquisa(String sglModeloPesquisa) {
		this.sglModeloPesquisa = sglModeloPesquisa;
	}
	public byte getIdnPermiteVariasResp() {
		return idnPermiteVariasResp;
	}
	public void setIdnPermiteVariasResp(byte idnPermiteVariasResp) {
		this.idnPermiteVariasResp = idnPermiteVariasResp;
	}
	public byte getIdnFormularioAnonimo() {
		return idnFormularioAnonimo;
	}
	public void setIdnFormularioAnonimo(byte idnFormularioAnonimo) {
		this.idnFormularioAnonimo = idnFormularioAnonimo;
	}
	public byte getIdnEnumerarPergunta() {
		return idnEnumerarPergunta;
	}
	public void setIdnEnumerarPergunta(byte idnEnumerarPergunta) {
		this.idnEnumerarPergunta = idnEnumerarPergunta;
	}
	public byte getIdnOrdenarAleatorio() {
		return idnOrdenarAleatorio;
	}
	public void setIdnOrdenarAleatorio(byte idnOrdenarAleatorio) {
		this.idnOrdenarAleatorio = idnOrdenarAleatorio;
	}
	public byte getIdnCertificarGps() {
		return idnCertificarGps;
	}
	public void setIdnCertificarGps(byte idnCertificarGps) {
		this.idnCertificarGps = idnCertificarGps;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}
	
	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}
	
	public Date getDataCadastro() {
		return dataCadastro;
	}
	
	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}
	
	public String getHoraCadastro() {
		return horaCadastro;
	}

	public void setHoraCadastro(String horaCadastro) {
		this.horaCadastro = horaCadastro;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	/**
	 * NotAudited takes this list out of the class-wide Envers auditing. The other lists with the
	 * same annotation follow the same rule.
	 */
	@NotAudited
	public List getPesquisaResultadoList() {
		return pesquisaResultadoList;
	}

	public void setPesquisaResultadoList(List pesquisaResultadoList) {
		this.pesquisaResultadoList = pesquisaResultadoList;
	}

	@NotAudited
	public List getUsuarioPesquisaList() {
		return usuarioPesquisaList;
	}

	public void setUsuarioPesquisaList(List usuarioPesquisaList) {
		this.usuarioPesquisaList = usuarioPesquisaList;
	}

	@NotAudited
	public List getPesquisaPerguntaList() {
		return pesquisaPerguntaList;
	}

	public void setPesquisaPerguntaList(List pesquisaPerguntaList) {
		this.pesquisaPerguntaList = pesquisaPerguntaList;
	}

	public Usuario getUsuarioAprovacao() {
		return usuarioAprovacao;
	}

	public void setUsuarioAprovacao(Usuario usuarioAprovacao) {
		this.usuarioAprovacao = usuarioAprovacao;
	}

	public Date getDataAprovacao() {
		return dataAprovacao;
	}

	public void setDataAprovacao(Date dataAprovacao) {
		this.dataAprovacao = dataAprovacao;
	}

	public String getObservacaoAprovacao() {
		return observacaoAprovacao;
	}

	public void setObservacaoAprovacao(String observacaoAprovacao) {
		this.observacaoAprovacao = observacaoAprovacao;
	}
	
	public TipoAprovacao getTipoAprovacao() {
		return tipoAprovacao;
	}

	public void setTipoAprovacao(TipoAprovacao tipoAprovacao) {
		this.tipoAprovacao = tipoAprovacao;
	}
	
	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		return tipoSituacaoAprovacao;
	}

	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao) {
		this.tipoSituacaoAprovacao = tipoSituacaoAprovacao;
	}
	
	/**
	 * Returns false when tipoSituacaoAprovacao is null. Otherwise it calls equals on that object's
	 * code, so the code must be non-null or a NullPointerException follows. isReprovado and
	 * isPendente repeat these steps with "RP" and "PD". At most one of the three is true, and all
	 * are false when no situation is set.
	 */
	public boolean isAprovado() {
		return (this.getTipoSituacaoAprovacao() != null) ? this.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao().equals("AP") : false;
	}
	
	public boolean isReprovado() {
		return (this.getTipoSituacaoAprovacao() != null) ? this.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao().equals("RP") : false;
	}
	
	public boolean isPendente() {
		return (this.getTipoSituacaoAprovacao() != null) ? this.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao().equals("PD") : false;
	}
	
	/**
	 * Only exactly 1 counts; with 0, 2 or any other byte this returns false.
	 */
	public boolean isFinalizada() {
		return (this.getIdnCadastroFinalizado() == (byte) 1);
	}

	public byte getIdnCadastroFinalizado() {
		return idnCadastroFinalizado;
	}

	public void setIdnCadastroFinalizado(byte idnCadastroFinalizado) {
		this.idnCadastroFinalizado = idnCadastroFinalizado;
	}
	
	@NotAudited
	public List getUsuarioVinculadoList() {
		return usuarioVinculadoList;
	}

	public void setUsuarioVinculadoList(List usuarioVinculadoList) {
		this.usuarioVinculadoList = usuarioVinculadoList;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public PesqTemplate getTemplate() {
		return template;
	}

	public void setTemplate(PesqTemplate template) {
		this.template = template;
	}

	public byte getIdnDispGravaCliente() {
		return idnDispGravaCliente;
	}

	public void setIdnDispGravaCliente(byte idnDispGravaCliente) {
		this.idnDispGravaCliente = idnDispGravaCliente;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public PesquisaEmail getPesquisaEmail() {
		return pesquisaEmail;
	}

	public void setPesquisaEmail(PesquisaEmail pesquisaEmail) {
		this.pesquisaEmail = pesquisaEmail;
	}
	
	/**
	 * Retorna uma cópia do objeto Pesquisa a partir desta instância.
	 * @param formulario se falso, limpa os campos do formulário na cópia
	 * @param configuracao se falso, restaura os campos de configuração na cópia
	 */
	public Pesquisa getClone(boolean formulario, boolean configuracao) {
		Pesquisa objClone;
		try {
			// Object.clone makes a shallow copy. Every field, including idPesquisa, codigoERP,
			// wsVersao, the Usuario links, pesquisaEmail and the child lists, is copied by
			// reference. The clone therefore keeps the same primary key and shares the lists with
			// this instance.
			objClone = (Pesquisa) super.clone();
			
			// The flags only choose resets on the copy; this instance is never changed. Example:
			// getClone(true, false) keeps descricao and the numbering and random-order flags. It
			// clears both validity dates and the template, sets idnAtivo to 1, and sets
			// idnCertificarGps, idnPermiteVariasResp and idnFormularioAnonimo to 0.
			if(!formulario) {
				//campos para formulario
				objClone.setDescricao(null);
				objClone.setIdnEnumerarPergunta((byte)0);
				objClone.setIdnOrdenarAleatorio((byte)0);
			}
			
			// idnAtivo is forced to 1, not 0, so a reset copy has idnAtivo 1 even when this
			// instance has 0.
			if(!configuracao) {
				//campos para configuracao
				objClone.setDataInicioVigencia(null);
				objClone.setDataFimVigencia(null);
				objClone.setIdnCertificarGps((byte)0);
				objClone.setIdnAtivo((byte)1);
				objClone.setIdnPermiteVariasResp((byte)0);
				objClone.setIdnFormularioAnonimo((byte)0);
				objClone.setTemplate(null);
				objClone.setDispararAutomatico("");
			}
			
		} catch (CloneNotSupportedException e) {
			//-- problema no codigo ao declarar que implementa Cloneable
			objClone = this;
		}
		// If super.clone threw, objClone is this same instance and no resets were applied.
		return objClone;
	}

	public String getDispararAutomatico() {
		return dispararAutomatico;
	}

	public void setDispararAutomatico(String dispararAutomatico) {
		this.dispararAutomatico = dispararAutomatico;
	}

	public byte getIdnEnviaEmail() {
		return idnEnviaEmail;
	}

	public void setIdnEnviaEmail(byte idnEnviaEmail) {
		this.idnEnviaEmail = idnEnviaEmail;
	}

	public byte getIdnHabilitaObsAprovacao() {
		return idnHabilitaObsAprovacao;
	}

	public void setIdnHabilitaObsAprovacao(byte idnHabilitaObsAprovacao) {
		this.idnHabilitaObsAprovacao = idnHabilitaObsAprovacao;
	}

	public String getSglTipoCampoObsAprovacao() {
		return sglTipoCampoObsAprovacao;
	}

	public void setSglTipoCampoObsAprovacao(String sglTipoCampoObsAprovacao) {
		this.sglTipoCampoObsAprovacao = sglTipoCampoObsAprovacao;
	}

	public String getSglTipoCampoObsAprovacao2() {
		return sglTipoCampoObsAprovacao2;
	}

	public void setSglTipoCampoObsAprovacao2(String sglTipoCampoObsAprovacao2) {
		this.sglTipoCampoObsAprovacao2 = sglTipoCampoObsAprovacao2;
	}

	/**
	 * As a non-static inner class it can still hold static final String constants, which are read
	 * as Pesquisa.SglModeloPesquisa.LOCAL without any instance.
	 */
	public class SglModeloPesquisa {
		public static final String LOCAL = "LOC";
		public static final String USUARIO = "USU";
		public static final String PARCEIRO = "PAR";
	}
	
	/**
	 * Same pattern as SglModeloPesquisa, with six constant codes reached as
	 * Pesquisa.SglPesquisaDispararAuto.CAD_CLI and so on.
	 */
	public class SglPesquisaDispararAuto {
		public static final String CAD_CLI = "CLI";
		public static final String CAD_PRO = "PRO";
		public static final String FIN_PED = "PED";
		public static final String FIN_ATE = "ATE";
		public static final String FIN_VIA = "VIA";
		public static final String FIN_CHA = "CHA";
	}
}
