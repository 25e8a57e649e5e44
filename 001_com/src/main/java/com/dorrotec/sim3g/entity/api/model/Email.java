/*
 * Carries one e-mail message: sender, recipient, cc and bcc strings, a subject and a byte-array
 * body. It also keeps send and registration dates and times, and optional links to Pesquisa,
 * Oportunidade, Pedido, PedidoAprovacao, Desconto, DescontoAprovacao, PesquisaResultado and
 * ConfiguracaoEnvio. EmailAnexo and EmailEnviado each hold a reference to an Email, and a raw List
 * named emailAnexoList sits alongside. Every accessor reads or writes a single field, and
 * getPK/setPK delegate to the idEmail accessors. @Audited places the state under Hibernate Envers
 * revisions, and @NotAudited leaves the list out.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Email implements IPrimaryKey {
    private static final long serialVersionUID = -6510713487333426613L;
    private long idEmail;
    private String emailRemetente;
    private String nomeRemetente;
    /**
     * destinatario, comCopia and comCopiaOculta are each a single String; the class neither splits
     * nor validates them, so any multi-address format is up to callers.
     */
    private String destinatario;
    private String comCopia;
    private String comCopiaOculta;
    /**
     * The body is kept as raw bytes, and getTexto and setTexto pass the same array reference, so
     * changing the array after either call changes this entity's body too; the character encoding
     * is whatever the writer used.
     */
    private byte[] texto;
    /**
     * Dates and times are split: dataEnvio and dataCadastro are Date objects, while horaEnvio and
     * horaCadastro are separate Strings, so a full moment needs both fields of a pair set
     * together.
     */
    private Date dataEnvio;
    private List emailAnexoList;
    private String assunto;
    private Pesquisa pesquisa;
    private ConfiguracaoEnvio configuracaoEnvio;
    private String horaEnvio;
    private Oportunidade oportunidade;
    private Date dataCadastro;
    private String horaCadastro;
    /**
     * The explicit 0 matches the byte default, so a new Email starts with idnRecorrencia at 0
     * either way.
     */
    private byte idnRecorrencia = 0;
    private String codigoERP;
    private long wsVersao;
    private Pedido pedido;
    /**
     * These three byte flags have no initialiser and start at 0; their setters store any byte
     * value given.
     */
    private byte idnSubsTemplate;
    private byte idnCopiaUsuario;
    private byte idnExibeObsPed;
    private PesquisaResultado pesquisaResultado;
    private PedidoAprovacao pedidoAprovacao;
    private Desconto desconto;
    private DescontoAprovacao descontoAprovacao;
    
    
    public long getIdEmail() {
        return idEmail;
    }
    public void setIdEmail(long idEmail) {
        this.idEmail = idEmail;
    }
    
    public String getEmailRemetente() {
        return emailRemetente;
    }
    public void setEmailRemetente(String emailRemetente) {
        this.emailRemetente = emailRemetente;
    }
    
    public String getNomeRemetente() {
        return nomeRemetente;
    }
    public void setNomeRemetente(String nomeRemetente) {
        this.nomeRemetente = nomeRemetente;
    }
    
    public String getDestinatario() {
        return destinatario;
    }
    public void setDestinatario(String destinatario) {
        this.destinatario = destinatario;
    }
    
    public String getComCopia() {
        return comCopia;
    }
    public void setComCopia(String comCopia) {
        this.comCopia = comCopia;
    }
    
    public String getComCopiaOculta() {
        return comCopiaOculta;
    }
    public void setComCopiaOculta(String comCopiaOculta) {
        this.comCopiaOculta = comCopiaOculta;
    }
    
    public Date getDataEnvio() {
        return dataEnvio;
    }
    public void setDataEnvio(Date dataEnvio) {
        this.dataEnvio = dataEnvio;
    }
    
    public byte[] getTexto() {
        return texto;
    }
    public void setTexto(byte[] texto) {
        this.texto = texto;
    }
    
    @NotAudited
    public List getEmailAnexoList() {
        return emailAnexoList;
    }
    public void setEmailAnexoList(List emailAnexoList) {
        this.emailAnexoList = emailAnexoList;
    }
    
    public long getPK() {
        return getIdEmail();
    }
    /**
     * Writes the same idEmail field as setIdEmail, so either can be used to assign the key.
     */
    public void setPK(long pkValue) {
        this.setIdEmail(pkValue);
    }
    public String getAssunto() {
        return assunto;
    }
    public void setAssunto(String assunto) {
        this.assunto = assunto;
    }
    public Pesquisa getPesquisa() {
        return pesquisa;
    }
    public void setPesquisa(Pesquisa pesquisa) {
        this.pesquisa = pesquisa;
    }
    public ConfiguracaoEnvio getConfiguracaoEnvio() {
        return configuracaoEnvio;
    }
    public void setConfiguracaoEnvio(ConfiguracaoEnvio configuracaoEnvio) {
        this.configuracaoEnvio = configuracaoEnvio;
    }
    public String getHoraEnvio() {
        return horaEnvio;
    }
    public void setHoraEnvio(String horaEnvio) {
        this.horaEnvio = horaEnvio;
    }
    public Oportunidade getOportunidade() {
        return oportunidade;
    }
    public void setOportunidade(Oportunidade oportunidade) {
        this.oportunidade = oportunidade;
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
    public byte getIdnRecorrencia() {
        return idnRecorrencia;
    }
    public void setIdnRecorrencia(byte idnRecorrencia) {
        this.idnRecorrencia = idnRecorrencia;
    }
    public String getCodigoERP() {
        return codigoERP;
    }
    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }
    public long getWsVersao() {
        return wsVersao;
    }
    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
    
    public Pedido getPedido() {
        return pedido;
    }
    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }
    
    public byte getIdnSubsTemplate() {
        return idnSubsTemplate;
    }
    public void setIdnSubsTemplate(byte idnSubsTemplate) {
        this.idnSubsTemplate = idnSubsTemplate;
    }
    
    public byte getIdnCopiaUsuario() {
        return idnCopiaUsuario;
    }
    public void setIdnCopiaUsuario(byte idnCopiaUsuario) {
        this.idnCopiaUsuario = idnCopiaUsuario;
    }
    public byte getIdnExibeObsPed() {
        return idnExibeObsPed;
    }
    public void setIdnExibeObsPed(byte idnExibeObsPed) {
        this.idnExibeObsPed = idnExibeObsPed;
    }
    
    public PesquisaResultado getPesquisaResultado() {
        return pesquisaResultado;
    }
    public void setPesquisaResultado(PesquisaResultado pesquisaResultado) {
        this.pesquisaResultado = pesquisaResultado;
    }
    
    public PedidoAprovacao getPedidoAprovacao() {
        return pedidoAprovacao;
    }
    public void setPedidoAprovacao(PedidoAprovacao pedidoAprovacao) {
        this.pedidoAprovacao = pedidoAprovacao;
    }
    public Desconto getDesconto() {
        return desconto;
    }
    public void setDesconto(Desconto desconto) {
        this.desconto = desconto;
    }
    public DescontoAprovacao getDescontoAprovacao() {
        return descontoAprovacao;
    }
    public void setDescontoAprovacao(DescontoAprovacao descontoAprovacao) {
        this.descontoAprovacao = descontoAprovacao;
    }
	
}
