/*
 * Holds the persistent state of one user record: login and name, password data and related limits,
 * contact and address fields, ERP and integration flags, anonymization data, and many raw List
 * associations to other entities. Behaviour is limited to a few links between members. getPK and
 * setPK read and write the same idUsuario as getIdUsuario and setIdUsuario. getDescricao returns
 * the name, and addVeiculo and addMensagem append to lists that must already be set. The
 * class-level Envers @Audited covers every property, while the @NotAudited getters keep most
 * collections out of revision history.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.chamado.Solicitante;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Usuário
 */
@Audited
public class Usuario implements IPrimaryKey, IIdnAtivo, Serializable, IDescricao {

	/**
	 * Fixed stream version so serialized instances stay readable while fields remain compatible;
	 * changing it makes earlier serialized forms fail with InvalidClassException on
	 * deserialization.
	 */
	private static final long serialVersionUID = -538305988008983194L;

	private Solicitante solicitante;
	
	/**
	 * Starts at 1, so a newly built instance returns 1 from getIdnAtivo until setIdnAtivo changes
	 * it, unlike the other byte flags, which start at 0.
	 */
	private byte idnAtivo = 1;
	
	private PerfilAcesso perfilAcesso;
	
	private String nome;	
	
	private Parceiro parceiroVinculo;
	
	private Departamento departamentoUsuario;
	
	private Idioma idioma;	
	
	/**
	 * The anonymization moment is split into a Date here and a String in horaAnonimizacao, and
	 * nothing in this class keeps the two consistent, so callers set both.
	 */
	private Date dataAnonimizacao;
	
	private String horaAnonimizacao;
	
	/**
	 * A reference to another instance of this same type; code that walks or copies the object
	 * graph follows this link as well.
	 */
	private Usuario usuarioAnonimizacao;
	
	private String senha;
	
	private Date dataVencimentoSenha;

	/**
	 * Collection fields are raw List, so nothing checks element types on insert; a wrong element
	 * only fails when a caller casts it, including through the typed getters such as
	 * getUsuarioLocalList.
	 */
	private List agendaList;

	private String departamento;

	private Date dataCadastro;

	private Date dataCadastroSenha;
	
	private Date dataExpiracaoSenha;	
	
	private List veiculoList;

	private Date dataNascimento;

	private String contaOutlook;

	private Date integracaoOutlook;

	private byte idnPermitirIntegracao;

	private TipoIdentificacao tipoIdentificacao;

	private String email;

	private String telefone;

	private String telefoneMovel;

	private List mensagemList;

	private List usuarioHierarquiaList;

	private List mensagemDestinatarioList;

	private MensagemUsuarioAssinatura mensagemUsuarioAssinatura;

	private List mensagemUsuarioPermissaoList;

	private List viagemList;

	private List usuarioFilialList;

	private List linhaList;

	private List cidadeList;

	private List usuarioLocalList;

	private List tabelaPrecoList;

	/**
	 * Single key value behind both getPK/setPK and getIdUsuario/setIdUsuario, so writing through
	 * either pair changes the other; it is 0 until assigned.
	 */
	private long idUsuario;

	private List pesquisaList;

	private List pesquisaVinculadaList;

	private List pesquisaAprovadaList;

	private String fax;

	private String endereco;

	private String cep;

	private Cidade cidade;

	private String bairro;
	
	private String logradouro;

	private String numeroLogradouro;

	private String caixaPostal;

	private String complemento;

	private List tabelaPrecoProdutoList;

	private List localTabelaPrecoList;

	private List localCondicaoPagamentoList;

	private List tipoPedidoList;

	private List operacaoUsuarioList;

	private List usuarioSuperiorList;

	/**
	 * Plain long starting at 0; only setWsVersao changes it, nothing here increments it.
	 */
	private long wsVersao;

	private List tipoUsuarioList;

	private List controleFlexList;

	private List bloqueioList;

	private List limiteCreditoList;

	private List parametroUsuarioList;

	private List itemConfiguracaoList;

	private List pedidoAprovacaoList;

	private List pedidoAutorizacaoList;

	/**
	 * Kept next to senha, but no method in this class checks senha against this flag,
	 * tamanhoSenhaMinimo or tempoExpiracaoSenha, so any such check is the caller's job.
	 */
	private byte idnExigeAlfanumerico;

	private long tamanhoSenhaMinimo;
	
	private long tempoExpiracaoSenha;

	private WSUsuarioSenha wsUsuarioSenha;

	private List usuarioEmailList;

	private List usuarioTelefoneList;

	private List usuarioTipoUsuarioList;

	private String codigoERP;

	private byte idnExportadoErp = 0;

	private List atendimentoList;
	
	/**
	 * Explicit 0 matching the Java default; only setIdnHabilitarLDAP changes it.
	 */
	private byte idnHabilitarLDAP=0;

	private List indicadorUsuarioPermissaoList;
	
	private List usuarioHorarioLaboralList;

	private List dashboardViewPermissaoList;
	
	private List usuarioImagemList;

	private List pontoGpsList;
	
	private List dispositivoList;

	private List relatorioBIUsuarioList;
	
	private List relatorioBIPastaUsuList;

	private List grupoUsuarioList;
	
	/**
	 * Independent of senha: setSenha does not copy into it, so the caller decides when this field
	 * is filled.
	 */
	private String senhaBackup;
	
	private String fusoHorario;
	
	/**
	 * Null until set; comparisons should use compareTo, because BigDecimal.equals also compares
	 * scale, so 2.0 and 2.00 are not equal.
	 */
	private BigDecimal valorMinimo;
	
	private List mixList;

	private String login;

	private String documentoIdentificacao;


    /**
     * Returns the raw byte as stored, 1 for a fresh instance, with no range check on what
     * setIdnAtivo accepted.
     */
    public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	/**
	 * Implements the IPrimaryKey key by returning idUsuario, the same value getIdUsuario gives.
	 */
	public long getPK() {
		return idUsuario;
	}
	
	public void setPK( long pkValue ) {
		idUsuario = pkValue;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public PerfilAcesso getPerfilAcesso() {
		return perfilAcesso;
	}
	
	@NotAudited
	public List getMixList() {
		return mixList;
	}

	public void setMixList(List mixList) {
		this.mixList = mixList;
	}
	
	public void setPerfilAcesso(PerfilAcesso perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
	}

	/**
	 * Implements IDescricao by returning the name, so the description follows setNome and is null
	 * when no name is set.
	 */
	@Override
	public String getDescricao() {
		return getNome(); 
	}
	
	public String getNome() {
		return nome;
	}

	public void setNome( String nome ) {
		this.nome = nome;
	}
	
	/**
	 * Returns exactly the string stored by setSenha; no transformation or check happens here.
	 */
	public String getSenha() {
		return senha;
	}

	public void setSenha( String senha ) {
		this.senha = senha;
	}
	
	public String getDepartamento() {
		return departamento;
	}

	public void setDepartamento( String departamento ) {
		this.departamento = departamento;
	}
	
	public Date getDataCadastroSenha() {
		return dataCadastroSenha;
	}

	public void setDataCadastroSenha( Date dataCadastroSenha ) {
		this.dataCadastroSenha = dataCadastroSenha;
	}
	
	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro( Date dataCadastro ) {
		this.dataCadastro = dataCadastro;
	}
	
	public String getEmail() {
		return email;
	}

	public void setEmail( String email ) {
		this.email = email;
	}
	
	public String getTelefone() {
		return telefone;
	}

	public void setTelefone( String telefone ) {
		this.telefone = telefone;
	}
	
	public String getTelefoneMovel() {
		return telefoneMovel;
	}

	public void setTelefoneMovel( String telefoneMovel ) {
		this.telefoneMovel = telefoneMovel;
	}	
	
	public Date getDataVencimentoSenha() {
		return dataVencimentoSenha;
	}

	public void setDataVencimentoSenha( Date dataVencimentoSenha ) {
		this.dataVencimentoSenha = dataVencimentoSenha;
	}
	
	public Date getDataExpiracaoSenha() {
		return dataExpiracaoSenha;
	}

	public void setDataExpiracaoSenha( Date dataExpiracaoSenha ) {
		this.dataExpiracaoSenha = dataExpiracaoSenha;
	}
	
	@NotAudited
	public List getVeiculoList() {
		return veiculoList;
	}
	
	public void setVeiculoList( List veiculoList ) {
		this.veiculoList = veiculoList;
	}
	
	/**
	 * veiculoList must already be set through setVeiculoList or by loading; while the field is
	 * null this throws NullPointerException. The list is changed in place, so any other holder of
	 * the same reference sees the new element.
	 */
	public void addVeiculo( Veiculo veiculo ) {
		this.veiculoList.add( veiculo );
	}
	
	@NotAudited
	public List getMensagemList() {
		return mensagemList;
	}
	
	public void setMensagemList( List mensagemList ) {
		this.mensagemList = mensagemList;
	}
	
	/**
	 * Same precondition as addVeiculo: with mensagemList still null the add throws
	 * NullPointerException.
	 */
	public void addMensagem( Mensagem mensagem ) {
		this.mensagemList.add( mensagem );
	}
	
	@NotAudited
	public List getUsuarioHierarquiaList() {
		return usuarioHierarquiaList;
	}
	
	public void setUsuarioHierarquiaList( List usuarioHierarquiaList ) {
		this.usuarioHierarquiaList = usuarioHierarquiaList;
	}
	
	@NotAudited
	public List getMensagemDestinatarioList() {
		return mensagemDestinatarioList;
	}
	
	public void setMensagemDestinatarioList( List mensagemDestinatarioList ) {
		this.mensagemDestinatarioList = mensagemDestinatarioList;
	}
	
	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP( String codigoERP ) {
		this.codigoERP = codigoERP;
	}
	
	public String getSenhaBackup() {
		return senhaBackup;
	}

	public void setSenhaBackup( String senhaBackup ) {
		this.senhaBackup = senhaBackup;
	}
	
	@NotAudited
	public List getMensagemUsuarioPermissaoList() {
		return mensagemUsuarioPermissaoList;
	}
	
	public void setMensagemUsuarioPermissaoList( List mensagemUsuarioPermissaoList ) {
		this.mensagemUsuarioPermissaoList = mensagemUsuarioPermissaoList;
	}
	
	@NotAudited
	public List getAgendaList() {
		return agendaList;
	}
	
	public void setAgendaList( List agendaList ) {
		this.agendaList = agendaList;
	}
	
	@NotAudited
	public List getViagemList() {
		return viagemList;
	}
	
	public void setViagemList( List viagemList ) {
		this.viagemList = viagemList;
	}
	
	public MensagemUsuarioAssinatura getMensagemUsuarioAssinatura() {
		return mensagemUsuarioAssinatura;
	}

	public void setMensagemUsuarioAssinatura( MensagemUsuarioAssinatura mensagemUsuarioAssinatura ) {
		this.mensagemUsuarioAssinatura = mensagemUsuarioAssinatura;
	}	
	
	@NotAudited
	public List getUsuarioFilialList() {
		return usuarioFilialList;
	}
	
	public void setUsuarioFilialList( List usuarioFilialList ) {
		this.usuarioFilialList = usuarioFilialList;
	}
	
	@NotAudited
	public List getLinhaList() {
		return linhaList;
	}
	
	public void setLinhaList( List linhaList ) {
		this.linhaList = linhaList;
	}
	
	@NotAudited
	public List getCidadeList() {
		return cidadeList;
	}
	
	public void setCidadeList( List cidadeList ) {
		this.cidadeList = cidadeList;
	}
	
	/**
	 * Returns the raw field under a typed signature through unchecked conversion, so the
	 * UsuarioLocal element type is promised but not checked.
	 */
	@NotAudited
	public List<UsuarioLocal> getUsuarioLocalList() {
		return usuarioLocalList;
	}
	
	public void setUsuarioLocalList( List usuarioLocalList ) {
		this.usuarioLocalList = usuarioLocalList;
	}
	
	@NotAudited
	public List getTabelaPrecoList() {
		return tabelaPrecoList;
	}
	
	public void setTabelaPrecoList( List tabelaPrecoList ) {
		this.tabelaPrecoList = tabelaPrecoList;
	}
	
	/**
	 * Reads the same field as getPK, so the key seen through IPrimaryKey and through this property
	 * always agree.
	 */
	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario( long idUsuario ) {
		this.idUsuario = idUsuario;
	}
	
	@NotAudited
	public List getPesquisaVinculadaList() {
		return pesquisaVinculadaList;
	}
	
	public void setPesquisaVinculadaList( List pesquisaVinculadaList ) {
		this.pesquisaVinculadaList = pesquisaVinculadaList;
	}
	
	@NotAudited
	public List getPesquisaList() {
		return pesquisaList;
	}
	
	public void setPesquisaList( List pesquisaList ) {
		this.pesquisaList = pesquisaList;
	}
	
	@NotAudited
	public List getPesquisaAprovadaList() {
		return pesquisaAprovadaList;
	}
	
	public void setPesquisaAprovadaList( List pesquisaAprovadaList ) {
		this.pesquisaAprovadaList = pesquisaAprovadaList;
	}
	
	public String getFax() {
		return fax;
	}

	public void setFax( String fax ) {
		this.fax = fax;
	}
	
	public String getEndereco() {
		return endereco;
	}

	public void setEndereco( String endereco ) {
		this.endereco = endereco;
	}
	
	public String getCep() {
		return cep;
	}

	public void setCep( String cep ) {
		this.cep = cep;
	}
	
	/**
	 * A single Cidade kept apart from the cidadeList collection; setting one does not touch the
	 * other.
	 */
	public Cidade getCidade() {
		return cidade;
	}

	public Idioma getIdioma() {
		return idioma;
	}

	public void setIdioma(Idioma idioma) {
		this.idioma = idioma;
	}

	public void setCidade( Cidade cidade ) {
		this.cidade = cidade;
	}
	
	public String getBairro() {
		return bairro;
	}

	public void setBairro( String bairro ) {
		this.bairro = bairro;
	}
	
	@NotAudited
	public List getTabelaPrecoProdutoList() {
		return tabelaPrecoProdutoList;
	}
	
	public void setTabelaPrecoProdutoList( List tabelaPrecoProdutoList ) {
		this.tabelaPrecoProdutoList = tabelaPrecoProdutoList;
	}
	
	/**
	 * Typed return over a raw field; the LocalTabelaPreco element type is not checked here.
	 */
	@NotAudited
	public List<LocalTabelaPreco> getLocalTabelaPrecoList() {
		return localTabelaPrecoList;
	}
	
	public void setLocalTabelaPrecoList( List localTabelaPrecoList ) {
		this.localTabelaPrecoList = localTabelaPrecoList;
	}
	
	@NotAudited
	public List<LocalCondicaoPagamento> getLocalCondicaoPagamentoList() {
		return localCondicaoPagamentoList;
	}
	
	public void setLocalCondicaoPagamentoList( List localCondicaoPagamentoList ) {
		this.localCondicaoPagamentoList = localCondicaoPagamentoList;
	}

	@NotAudited
	public List getTipoPedidoList() {
		return tipoPedidoList;
	}

	public void setTipoPedidoList( List tipoPedidoList ) {
		this.tipoPedidoList = tipoPedidoList;
	}
	
	@NotAudited
	public List getOperacaoUsuarioList() {
		return operacaoUsuarioList;
	}

	public void setOperacaoUsuarioList( List operacaoUsuarioList ) {
		this.operacaoUsuarioList = operacaoUsuarioList;
	}
	
	@NotAudited
	public List getUsuarioSuperiorList() {
		return usuarioSuperiorList;
	}

	public void setUsuarioSuperiorList( List usuarioSuperiorList ) {
		this.usuarioSuperiorList = usuarioSuperiorList;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao( long wsVersao ) {
		this.wsVersao = wsVersao;
	}

	public Solicitante getSolicitante() {
		return solicitante;
	}

	public void setSolicitante(Solicitante solicitante) {
		this.solicitante = solicitante;
	}
	
	@NotAudited
	public List getTipoUsuarioList() {
		return tipoUsuarioList;
	}

	public void setTipoUsuarioList( List tipoUsuarioList ) {
		this.tipoUsuarioList = tipoUsuarioList;
	}

	@NotAudited
	public List getControleFlexList() {
		return controleFlexList;
	}

	public void setControleFlexList( List controleFlexList ) {
		this.controleFlexList = controleFlexList;
	}

	@NotAudited
	public List getBloqueioList() {
		return bloqueioList;
	}

	public void setBloqueioList( List bloqueioList ) {
		this.bloqueioList = bloqueioList;
	}
	
	@NotAudited
	public List getLimiteCreditoList() {
		return limiteCreditoList;
	}

	public void setLimiteCreditoList( List limiteCreditoList ) {
		this.limiteCreditoList = limiteCreditoList;
	}

	@NotAudited
	public List getParametroUsuarioList() {
		return parametroUsuarioList;
	}

	public void setParametroUsuarioList( List parametroUsuarioList ) {
		this.parametroUsuarioList = parametroUsuarioList;
	}
	
	@NotAudited
	public List getItemConfiguracaoList() {
		return itemConfiguracaoList;
	}

	public void setItemConfiguracaoList( List itemConfiguracaoList ) {
		this.itemConfiguracaoList = itemConfiguracaoList;
	}

	/**
	 * Same unchecked typed view as the other generic getters: elements are cast to PedidoAprovacao
	 * only when read.
	 */
	@NotAudited
	public List<PedidoAprovacao> getPedidoAprovacaoList() {
		return pedidoAprovacaoList;
	}

	public void setPedidoAprovacaoList( List pedidoAprovacaoList ) {
		this.pedidoAprovacaoList = pedidoAprovacaoList;
	}
	
	@NotAudited
	public List getPedidoAutorizacaoList() {
		return pedidoAutorizacaoList;
	}

	public void setPedidoAutorizacaoList( List pedidoAutorizacaoList ) {
		this.pedidoAutorizacaoList = pedidoAutorizacaoList;
	}

	@NotAudited
	public List getIndicadorUsuarioPermissaoList() {
		return indicadorUsuarioPermissaoList;
	}

	public void setIndicadorUsuarioPermissaoList(List indicadorUsuarioPermissaoList) {
		this.indicadorUsuarioPermissaoList = indicadorUsuarioPermissaoList;
	}

	public List getUsuarioImagemList() {
		return usuarioImagemList;
	}

	public void setUsuarioImagemList(List usuarioImagemList) {
		this.usuarioImagemList = usuarioImagemList;
	}

	/**
	 * Typed as PontoGps through unchecked conversion of the raw field, with no element check.
	 */
	public List<PontoGps> getPontoGpsList() {
		return pontoGpsList;
	}

	public void setPontoGpsList(List pontoGpsList) {
		this.pontoGpsList = pontoGpsList;
	}



	@NotAudited
	public List getUsuarioHorarioLaboralList() {
		return usuarioHorarioLaboralList;
	}

	public void setUsuarioHorarioLaboralList(List usuarioHorarioLaboralList) {
		this.usuarioHorarioLaboralList = usuarioHorarioLaboralList;
	}

	@NotAudited
	public List<DashboardViewPermissao> getDashboardViewPermissaoList() {
		return dashboardViewPermissaoList;
	}

	public void setDashboardViewPermissaoList(List dashboardViewPermissaoList) {
		this.dashboardViewPermissaoList = dashboardViewPermissaoList;
	}

	public List getDispositivoList() {
		return dispositivoList;
	}

	public void setDispositivoList(List dispositivoList) {
		this.dispositivoList = dispositivoList;
	}

	public List getRelatorioBIUsuarioList() {
		return relatorioBIUsuarioList;
	}

	public void setRelatorioBIUsuarioList(List relatorioBIUsuarioList) {
		this.relatorioBIUsuarioList = relatorioBIUsuarioList;
	}

	public List getRelatorioBIPastaUsuList() {
		return relatorioBIPastaUsuList;
	}

	public void setRelatorioBIPastaUsuList(List relatorioBIPastaUsuList) {
		this.relatorioBIPastaUsuList = relatorioBIPastaUsuList;
	}

	public List getGrupoUsuarioList() {
		return grupoUsuarioList;
	}

	public void setGrupoUsuarioList(List grupoUsuarioList) {
		this.grupoUsuarioList = grupoUsuarioList;
	}

	public String getLogradouro() {
		return logradouro;
	}

	public void setLogradouro(String logradouro) {
		this.logradouro = logradouro;
	}

	public String getNumeroLogradouro() {
		return numeroLogradouro;
	}

	public void setNumeroLogradouro(String numeroLogradouro) {
		this.numeroLogradouro = numeroLogradouro;
	}

	public String getCaixaPostal() {
		return caixaPostal;
	}

	public void setCaixaPostal(String caixaPostal) {
		this.caixaPostal = caixaPostal;
	}

	public String getComplemento() {
		return complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	public Departamento getDepartamentoUsuario() {
		return departamentoUsuario;
	}

	public void setDepartamentoUsuario(Departamento departamentoUsuario) {
		this.departamentoUsuario = departamentoUsuario;
	}

	/**
	 * Byte flag returned as stored; any byte value passes through setIdnExigeAlfanumerico
	 * unchecked.
	 */
	public byte getIdnExigeAlfanumerico() {
		return idnExigeAlfanumerico;
	}

	public void setIdnExigeAlfanumerico( byte idnExigeAlfanumerico ) {
		this.idnExigeAlfanumerico = idnExigeAlfanumerico;
	}

	/**
	 * 0 until set; this class fixes no unit and applies no lower bound.
	 */
	public long getTamanhoSenhaMinimo() {
		return tamanhoSenhaMinimo;
	}

	public void setTamanhoSenhaMinimo( long tamanhoSenhaMinimo ) {
		this.tamanhoSenhaMinimo = tamanhoSenhaMinimo;
	}

	public long getTempoExpiracaoSenha() {
		return tempoExpiracaoSenha;
	}

	public void setTempoExpiracaoSenha( long tempoExpiracaoSenha ) {
		this.tempoExpiracaoSenha = tempoExpiracaoSenha;
	}

	public byte getIdnHabilitarLDAP() {
		return idnHabilitarLDAP;
	}

	public void setIdnHabilitarLDAP(byte idnHabilitarLDAP) {
		this.idnHabilitarLDAP = idnHabilitarLDAP;
	}
	
	public WSUsuarioSenha getWsUsuarioSenha() {
		return wsUsuarioSenha;
	}

	public void setWsUsuarioSenha(WSUsuarioSenha wsUsuarioSenha) {
		this.wsUsuarioSenha = wsUsuarioSenha;
	}
	
	public String getContaOutlook() {
		return contaOutlook;
	}

	public void setContaOutlook( String contaOutlook ) {
		this.contaOutlook = contaOutlook;
	}
	
	/**
	 * A Date, kept apart from the byte idnPermitirIntegracao; setting one does not change the
	 * other.
	 */
	public Date getIntegracaoOutlook() {
		return integracaoOutlook;
	}

	public void setIntegracaoOutlook( Date integracaoOutlook ) {
		this.integracaoOutlook = integracaoOutlook;
	}
	
	public byte getIdnPermitirIntegracao() {
		return idnPermitirIntegracao;
	}

	public void setIdnPermitirIntegracao( byte idnPermitirIntegracao ) {
		this.idnPermitirIntegracao = idnPermitirIntegracao;
	}

	@NotAudited 
	public List getUsuarioEmailList() {
		return usuarioEmailList;
	}

	public void setUsuarioEmailList(List usuarioEmailList) {
		this.usuarioEmailList = usuarioEmailList;
	}

	@NotAudited 
	public List getUsuarioTelefoneList() {
		return usuarioTelefoneList;
	}

	public void setUsuarioTelefoneList(List usuarioTelefoneList) {
		this.usuarioTelefoneList = usuarioTelefoneList;
	}
	
	@NotAudited 
	public List getUsuarioTipoUsuarioList() {
		return usuarioTipoUsuarioList;
	}

	public void setUsuarioTipoUsuarioList(List usuarioTipoUsuarioList) {
		this.usuarioTipoUsuarioList = usuarioTipoUsuarioList;
	}
	
	public Parceiro getParceiroVinculo() {
		return parceiroVinculo;
	}

	public void setParceiroVinculo(Parceiro parceiroVinculo) {
		this.parceiroVinculo = parceiroVinculo;
	}
	
	/**
	 * Starts at 0 from the field initializer until setIdnExportadoErp is called.
	 */
	public byte getIdnExportadoErp() {
		return idnExportadoErp;
	}

	public void setIdnExportadoErp( byte idnExportadoErp ) {
		this.idnExportadoErp = idnExportadoErp;
	}

	@NotAudited
	public List getAtendimentoList() {
		return atendimentoList;
	}

	public void setAtendimentoList( List atendimentoList ) {
		this.atendimentoList = atendimentoList;
	}

	public Date getDataNascimento() {
		return dataNascimento;
	}

	public void setDataNascimento( Date dataNascimento ) {
		this.dataNascimento = dataNascimento;
	}

	/**
	 * Returned as a plain String; nothing here checks that it names a valid time zone.
	 */
	public String getFusoHorario() {
		return this.fusoHorario;
	}

	public void setFusoHorario(String fusoHorario) {
		this.fusoHorario = fusoHorario;
	}

	/**
	 * BigDecimal is immutable, so callers cannot change the stored amount through the returned
	 * value, only replace it with setValorMinimo.
	 */
	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	public TipoIdentificacao getTipoIdentificacao() {
		return tipoIdentificacao;
	}

	public void setTipoIdentificacao(TipoIdentificacao tipoIdentificacao) {
		this.tipoIdentificacao = tipoIdentificacao;
	}

	public Date getDataAnonimizacao() {
		return dataAnonimizacao;
	}

	public void setDataAnonimizacao(Date dataAnonimizacao) {
		this.dataAnonimizacao = dataAnonimizacao;
	}

	/**
	 * Returns the linked Usuario as stored, possibly null.
	 */
	public Usuario getUsuarioAnonimizacao() {
		return usuarioAnonimizacao;
	}

	public void setUsuarioAnonimizacao(Usuario usuarioAnonimizacao) {
		this.usuarioAnonimizacao = usuarioAnonimizacao;
	}

    /**
     * A String rather than a Date, so no format or time zone is enforced; read it together with
     * getDataAnonimizacao.
     */
    public String getHoraAnonimizacao() {
        return horaAnonimizacao;
    }

    public void setHoraAnonimizacao(String horaAnonimizacao) {
        this.horaAnonimizacao = horaAnonimizacao;
    }

	/**
	 * Stored next to tipoIdentificacao, but no check ties this document string to that type.
	 */
	public String getDocumentoIdentificacao() {
		return documentoIdentificacao;
	}

	public void setDocumentoIdentificacao(String documentoIdentificacao) {
		this.documentoIdentificacao = documentoIdentificacao;
	}

}
