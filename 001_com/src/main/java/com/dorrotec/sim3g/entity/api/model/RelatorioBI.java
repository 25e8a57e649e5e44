package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers, so each persisted change to a report is kept as a revision.
 */
@Audited
public class RelatorioBI implements IPrimaryKey {

	private static final long	serialVersionUID	= 1L;
	private long				idRelatorioBI;
	private String				nome;
	private String				descricao;
	/**
	 * This is a boxed Long, so it stays null until set. Unboxing it before any value is set throws
	 * NullPointerException.
	 */
	private Long				qtdVisualizacao;
	private Date				dataPublicacao;
	private byte[]				arquivo;
	private RelatorioBIIcone	relatorioBIIcone;
	private Conexao				conexao;
	private String				codigoERP;
	private RelatorioBIPasta	relatorioBIPasta;
	/**
	 * These are raw lists with no element type and are null until set. Each is stored and returned
	 * as the same instance, so changes made through a getter's result alter this entity's list.
	 */
	private List				relatorioBIPerfilAcessoList;
	private List				relatorioBIGrupoUsuarioList;
	private List				relatorioBIUsuarioList;
	private List				relatorioBISistemaList;
	private long				wsVersao;

	/**
	 * getPK and setPK use idRelatorioBI directly, the same field as getIdRelatorioBI and
	 * setIdRelatorioBI.
	 */
	@Override
	public long getPK() {
		return this.idRelatorioBI;
	}

	@Override
	public void setPK(long pkValue) {
		this.idRelatorioBI = pkValue;
	}

	/**
	 * @return the idRelatorioBI
	 */
	public long getIdRelatorioBI() {
		return idRelatorioBI;
	}

	/**
	 * @param idRelatorioBI
	 *            the idRelatorioBI to set
	 */
	public void setIdRelatorioBI(long idRelatorioBI) {
		this.idRelatorioBI = idRelatorioBI;
	}

	/**
	 * @return the nome
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * @param nome
	 *            the nome to set
	 */
	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * @param descricao
	 *            the descricao to set
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * @return the qtdVisualizacao
	 */
	public Long getQtdVisualizacao() {
		return qtdVisualizacao;
	}

	/**
	 * @param qtdVisualizacao
	 *            the qtdVisualizacao to set
	 */
	public void setQtdVisualizacao(Long qtdVisualizacao) {
		this.qtdVisualizacao = qtdVisualizacao;
	}

	/**
	 * @return the dataPublicacao
	 */
	public Date getDataPublicacao() {
		return dataPublicacao;
	}

	/**
	 * @param dataPublicacao
	 *            the dataPublicacao to set
	 */
	public void setDataPublicacao(Date dataPublicacao) {
		this.dataPublicacao = dataPublicacao;
	}

	/**
	 * @return the arquivo
	 */
	public byte[] getArquivo() {
		return arquivo;
	}

	/**
	 * @param arquivo
	 *            the arquivo to set
	 */
	public void setArquivo(byte[] arquivo) {
		// The file bytes are stored by reference, with no copy. Later changes to the caller's
		// array show up here.
		this.arquivo = arquivo;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * @return the relatorioBIIcone
	 */
	public RelatorioBIIcone getRelatorioBIIcone() {
		return relatorioBIIcone;
	}

	/**
	 * @param relatorioBIIcone
	 *            the relatorioBIIcone to set
	 */
	public void setRelatorioBIIcone(RelatorioBIIcone relatorioBIIcone) {
		// Only this side is set. The icon's relatorioBIList is not updated here.
		this.relatorioBIIcone = relatorioBIIcone;
	}

	/**
	 * @return the relatorioBIPasta
	 */
	public RelatorioBIPasta getRelatorioBIPasta() {
		return relatorioBIPasta;
	}

	/**
	 * @param relatorioBIPasta
	 *            the relatorioBIPasta to set
	 */
	public void setRelatorioBIPasta(RelatorioBIPasta relatorioBIPasta) {
		this.relatorioBIPasta = relatorioBIPasta;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * @return the conexao
	 */
	public Conexao getConexao() {
		return conexao;
	}

	/**
	 * @param conexao
	 *            the conexao to set
	 */
	public void setConexao(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * @return the relatorioBIPerfilAcessoList
	 */
	public List getRelatorioBIPerfilAcessoList() {
		return relatorioBIPerfilAcessoList;
	}

	/**
	 * @param relatorioBIPerfilAcessoList
	 *            the relatorioBIPerfilAcessoList to set
	 */
	public void setRelatorioBIPerfilAcessoList(List relatorioBIPerfilAcessoList) {
		// Keeps the caller's list instance as given, with no copy and no null check.
		this.relatorioBIPerfilAcessoList = relatorioBIPerfilAcessoList;
	}

	/**
	 * @return the relatorioBIGrupoUsuarioList
	 */
	public List getRelatorioBIGrupoUsuarioList() {
		return relatorioBIGrupoUsuarioList;
	}

	/**
	 * @param relatorioBIGrupoUsuarioList
	 *            the relatorioBIGrupoUsuarioList to set
	 */
	public void setRelatorioBIGrupoUsuarioList(List relatorioBIGrupoUsuarioList) {
		this.relatorioBIGrupoUsuarioList = relatorioBIGrupoUsuarioList;
	}

	/**
	 * @return the relatorioBIUsuarioList
	 */
	public List getRelatorioBIUsuarioList() {
		return relatorioBIUsuarioList;
	}

	/**
	 * @param relatorioBIUsuarioList
	 *            the relatorioBIUsuarioList to set
	 */
	public void setRelatorioBIUsuarioList(List relatorioBIUsuarioList) {
		this.relatorioBIUsuarioList = relatorioBIUsuarioList;
	}

	/**
	 * @return the relatorioBISistemaList
	 */
	public List getRelatorioBISistemaList() {
		return relatorioBISistemaList;
	}

	/**
	 * @param relatorioBISistemaList
	 *            the relatorioBISistemaList to set
	 */
	public void setRelatorioBISistemaList(List relatorioBISistemaList) {
		this.relatorioBISistemaList = relatorioBISistemaList;
	}

}
