/*
 * Holds one audited lead record: names and contact data, an address split into logradouro, numero
 * and Pais, UnidadeFederativa and Cidade links, a LeadEtapa, the creating and responsible users,
 * identity documents, logo bytes, byte flags and four child lists. Accessors store and return
 * values as given, with no validation or cross-field checks. The four lists are kept out of Envers
 * history, so audited revisions cover the scalar fields and single references but not the attached
 * collections. getPK and setPK go through idLead, so both key views always match.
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
public class Lead implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idLead;

	private String nome;

	private String descricao;

	private String nomeFantasia;

	private String razaoSocial;

	private String contato;

	private String telefone;

	private String site;

	private String email;

	private String logradouro;

	/**
	 * Pais, UnidadeFederativa and Cidade are set independently; nothing here checks that the city
	 * belongs to the state or the state to the country.
	 */
	private Pais pais;

	private UnidadeFederativa unidadeFederativa;

	private Cidade cidade;

	private String numero;

	private String responsavelComercial;

	private String nomeLogotipo;

	private Date dataCadastro;

	private LeadEtapa leadEtapa;

	private Usuario usuario;

	private Usuario usuarioResponsavel;

	/**
	 * A plain long, not a Parceiro reference, so it is not resolved or checked here and defaults
	 * to 0 when unset.
	 */
	private long idParceiro;

	/**
	 * cnpj, and documentoIdentificacao with tipoIdentificacao, are separate fields;
	 * idnPessoaFisica does not choose between them here.
	 */
	private String cnpj;

	private String documentoIdentificacao;

	private TipoIdentificacao tipoIdentificacao;

	/**
	 * dataAnonimizacao, horaAnonimizacao and usuarioAnonimizacao are set one by one, and setting
	 * them does not clear or change any other field.
	 */
	private Date dataAnonimizacao;

	private Usuario usuarioAnonimizacao;

	/**
	 * The logo bytes are kept by reference alongside nomeLogotipo, and the two are set separately.
	 */
	private byte[] arquivoLogotipo;

	private String horaCadastro;

	/**
	 * Byte flags default to 0 and accept any byte value; no check here limits them.
	 */
	private byte idnPessoaFisica;

	private byte idnAtivo;

	/**
	 * Raw List fields: element types are not checked, and each setter keeps the caller's list
	 * reference.
	 */
	private List leadAnexoList;

	private List leadEtapaHistoricoList;

	private List leadHistoricoList;

	private List campoRespostaList;

	private String horaAnonimizacao;

	/**
	 * A stored flag only; setting codigoERP does not update it here.
	 */
	private byte idnExportadoERP;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Returns 0 until an id is assigned.
	 */
	public long getPK() {
		return getIdLead();
	}

	public void setPK(long idLead) {
		this.setIdLead(idLead);
	}

	public long getIdLead() {
		return this.idLead;
	}

	public void setIdLead(long idLead) {
		this.idLead = idLead;
	}

	/**
	 * nome and descricao are distinct fields; only descricao backs the IDescricao getter.
	 */
	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getNomeFantasia() {
		return this.nomeFantasia;
	}

	public void setNomeFantasia(String nomeFantasia) {
		this.nomeFantasia = nomeFantasia;
	}

	public String getRazaoSocial() {
		return this.razaoSocial;
	}

	public void setRazaoSocial(String razaoSocial) {
		this.razaoSocial = razaoSocial;
	}

	public String getContato() {
		return this.contato;
	}

	public void setContato(String contato) {
		this.contato = contato;
	}

	public String getTelefone() {
		return this.telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String getSite() {
		return this.site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getLogradouro() {
		return this.logradouro;
	}

	public void setLogradouro(String logradouro) {
		this.logradouro = logradouro;
	}

	public Pais getPais() {
		return this.pais;
	}

	public void setPais(Pais pais) {
		this.pais = pais;
	}

	public UnidadeFederativa getUnidadeFederativa() {
		return this.unidadeFederativa;
	}

	public void setUnidadeFederativa(UnidadeFederativa unidadeFederativa) {
		this.unidadeFederativa = unidadeFederativa;
	}

	public Cidade getCidade() {
		return this.cidade;
	}

	public void setCidade(Cidade cidade) {
		this.cidade = cidade;
	}

	public String getNumero() {
		return this.numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getResponsavelComercial() {
		return this.responsavelComercial;
	}

	public void setResponsavelComercial(String responsavelComercial) {
		this.responsavelComercial = responsavelComercial;
	}

	public String getNomeLogotipo() {
		return this.nomeLogotipo;
	}

	public void setNomeLogotipo(String nomeLogotipo) {
		this.nomeLogotipo = nomeLogotipo;
	}

	public Date getDataCadastro() {
		return this.dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public LeadEtapa getLeadEtapa() {
		return this.leadEtapa;
	}

	public void setLeadEtapa(LeadEtapa leadEtapa) {
		this.leadEtapa = leadEtapa;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	/**
	 * usuario and usuarioResponsavel are two independent references and may point to the same
	 * Usuario.
	 */
	public Usuario getUsuarioResponsavel() {
		return this.usuarioResponsavel;
	}

	public void setUsuarioResponsavel(Usuario usuarioResponsavel) {
		this.usuarioResponsavel = usuarioResponsavel;
	}

	public long getIdParceiro() {
		return this.idParceiro;
	}

	public void setIdParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public String getCnpj() {
		return this.cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public String getDocumentoIdentificacao() {
		return this.documentoIdentificacao;
	}

	public void setDocumentoIdentificacao(String documentoIdentificacao) {
		this.documentoIdentificacao = documentoIdentificacao;
	}

	public TipoIdentificacao getTipoIdentificacao() {
		return this.tipoIdentificacao;
	}

	public void setTipoIdentificacao(TipoIdentificacao tipoIdentificacao) {
		this.tipoIdentificacao = tipoIdentificacao;
	}

	public Date getDataAnonimizacao() {
		return this.dataAnonimizacao;
	}

	public void setDataAnonimizacao(Date dataAnonimizacao) {
		this.dataAnonimizacao = dataAnonimizacao;
	}

	public Usuario getUsuarioAnonimizacao() {
		return this.usuarioAnonimizacao;
	}

	public void setUsuarioAnonimizacao(Usuario usuarioAnonimizacao) {
		this.usuarioAnonimizacao = usuarioAnonimizacao;
	}

	public byte[] getArquivoLogotipo() {
		return this.arquivoLogotipo;
	}

	public void setArquivoLogotipo(byte[] arquivoLogotipo) {
		this.arquivoLogotipo = arquivoLogotipo;
	}

	/**
	 * horaCadastro is a String held apart from dataCadastro, with no format check.
	 */
	public String getHoraCadastro() {
		return this.horaCadastro;
	}

	public void setHoraCadastro(String horaCadastro) {
		this.horaCadastro = horaCadastro;
	}

	public byte getIdnPessoaFisica() {
		return this.idnPessoaFisica;
	}

	public void setIdnPessoaFisica(byte idnPessoaFisica) {
		this.idnPessoaFisica = idnPessoaFisica;
	}

	/**
	 * Backs IIdnAtivo; the byte starts at 0 in a new instance.
	 */
	@Override
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@NotAudited
	public List getLeadAnexoList() {
		return this.leadAnexoList;
	}

	public void setLeadAnexoList(List leadAnexoList) {
		this.leadAnexoList = leadAnexoList;
	}

	@NotAudited
	public List getLeadEtapaHistoricoList() {
		return this.leadEtapaHistoricoList;
	}

	public void setLeadEtapaHistoricoList(List leadEtapaHistoricoList) {
		this.leadEtapaHistoricoList = leadEtapaHistoricoList;
	}

	@NotAudited
	public List getLeadHistoricoList() {
		return this.leadHistoricoList;
	}

	public void setLeadHistoricoList(List leadHistoricoList) {
		this.leadHistoricoList = leadHistoricoList;
	}

	@NotAudited
	public List getCampoRespostaList() {
		return this.campoRespostaList;
	}

	public void setCampoRespostaList(List campoRespostaList) {
		this.campoRespostaList = campoRespostaList;
	}

	/**
	 * The time part of the anonymisation is kept as a String beside dataAnonimizacao.
	 */
	public String getHoraAnonimizacao() {
		return this.horaAnonimizacao;
	}

	public void setHoraAnonimizacao(String horaAnonimizacao) {
		this.horaAnonimizacao = horaAnonimizacao;
	}

	public byte getIdnExportadoERP() {
		return this.idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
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
