/*
 * Audited entity for a contact person linked to a Parceiro, a Local and a TipoContato. It carries
 * personal data such as name, role, department, birth date and an identity document with its type.
 * It also holds child lists of agenda entries, e-mails, phones, images, atendimentos and
 * ContatoIdentificacao records. Every list getter is marked @NotAudited, so Envers revisions
 * record the person's own fields but not changes to those collections. Anonymization is kept in
 * three separate fields (date, time string and the Usuario responsible), and three deprecated day,
 * month and year fields sit beside dataNascimento.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class ContatoPessoa implements IPrimaryKey, IIdnAtivo {

    private static final long serialVersionUID = 1L;

    private long idContatoPessoa;
    private String nome;
    private Parceiro parceiro;
    private Local local;
    private TipoContato tipoContato;
    /**
     * All six collections are raw List fields. Only the e-mail, phone and image getters narrow
     * them to a typed List, which is an unchecked conversion, so an element of the wrong type only
     * fails when it is read through one of those typed getters.
     */
    private List agendaList;
    private List contatoPessoaEmailList;
    private List contatoPessoaTelefoneList;
    private List contatoPessoaImagemList;
    private List atendimentoList;
    private List contatoIdentificacaoList;
    private String cargo;
    private String departamento;
    private String observacao;
    /**
     * This document number and tipoIdentificacao describe a single document held directly on the
     * person. They are separate from the ContatoIdentificacao rows in contatoIdentificacaoList,
     * and nothing here keeps the two in step.
     */
    private String documentoIdentificacao;
    private String codigoERP;
    private Date dataAtualizacao;
    /**
     * New contacts start active (idnAtivo 1), not exported to the ERP (idnExportadoERP 0) and not
     * the default contact (idnPadrao 0).
     */
    private byte idnAtivo = 1;
    private byte idnExportadoERP = 0;
    private Date dataNascimento;
    private byte idnPadrao = 0;
    /**
     * The anonymization date is a Date, but its time of day is kept separately as an unvalidated
     * String in horaAnonimizacao, next to the Usuario who performed it. The three fields are set
     * independently, with no check that they are filled together.
     */
    private Date dataAnonimizacao;
    private Usuario usuarioAnonimizacao;
    private String horaAnonimizacao;
    private TipoIdentificacao tipoIdentificacao;
    private long wsVersao;
    
    /**
     * The deprecated year, day and month fields still have working accessors but are not linked to
     * dataNascimento. For example, setting dataNascimento leaves diaNascimento at 0, and setting
     * the three parts leaves dataNascimento unchanged.
     */
    @Deprecated
    private long anoNascimento;
    @Deprecated
    private byte diaNascimento;
    @Deprecated
    private byte mesNascimento;

    @Override
    public long getPK() {
        return getIdContatoPessoa();
    }

    @Override
    public void setPK(long pkValue) {
        setIdContatoPessoa(pkValue);
    }

    public long getIdContatoPessoa() {
        return this.idContatoPessoa;
    }

    public void setIdContatoPessoa(long idContatoPessoa) {
        this.idContatoPessoa = idContatoPessoa;
    }

    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getCargo() {
        return this.cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public String getDepartamento() {
        return this.departamento;
    }

    public void setDepartamento(String departamento) {
        this.departamento = departamento;
    }

    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Date getDataAtualizacao() {
        return this.dataAtualizacao;
    }

    public void setDataAtualizacao(Date dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public byte getIdnAtivo() {
        return this.idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public byte getDiaNascimento() {
        return diaNascimento;
    }

    public void setDiaNascimento(byte diaNascimento) {
        this.diaNascimento = diaNascimento;
    }

    public byte getMesNascimento() {
        return mesNascimento;
    }

    public void setMesNascimento(byte mesNascimento) {
        this.mesNascimento = mesNascimento;
    }

    public long getAnoNascimento() {
        return anoNascimento;
    }

    public void setAnoNascimento(long anoNascimento) {
        this.anoNascimento = anoNascimento;
    }

    public String getDocumentoIdentificacao() {
        return documentoIdentificacao;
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

    public Parceiro getParceiro() {
        return this.parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public Local getLocal() {
        return this.local;
    }

    public void setLocal(Local local) {
        this.local = local;
    }

    public TipoContato getTipoContato() {
        return this.tipoContato;
    }

    public void setTipoContato(TipoContato tipoContato) {
        this.tipoContato = tipoContato;
    }

    @NotAudited
    public List getAgendaList() {
        return this.agendaList;
    }

    public void setAgendaList(List agendaList) {
        this.agendaList = agendaList;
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

    /**
     * The return type is List<ContatoPessoaEmail> while the field is a raw List, so callers get
     * typed elements only as long as setters were given lists of ContatoPessoaEmail.
     */
    @NotAudited
    public List<ContatoPessoaEmail> getContatoPessoaEmailList() {
        return contatoPessoaEmailList;
    }

    public void setContatoPessoaEmailList(List contatoPessoaEmailList) {
        this.contatoPessoaEmailList = contatoPessoaEmailList;
    }

    @NotAudited
    public List<ContatoPessoaTelefone> getContatoPessoaTelefoneList() {
        return contatoPessoaTelefoneList;
    }

    public void setContatoPessoaTelefoneList(List contatoPessoaTelefoneList) {
        this.contatoPessoaTelefoneList = contatoPessoaTelefoneList;
    }

    @NotAudited
    public List<ContatoPessoaImagem> getContatoPessoaImagemList() {
        return contatoPessoaImagemList;
    }

    public void setContatoPessoaImagemList(List contatoPessoaImagemList) {
        this.contatoPessoaImagemList = contatoPessoaImagemList;
    }

    @NotAudited
    public List getAtendimentoList() {
        return atendimentoList;
    }

    public void setAtendimentoList(List atendimentoList) {
        this.atendimentoList = atendimentoList;
    }

    @NotAudited
    public List getContatoIdentificacaoList() {
        return contatoIdentificacaoList;
    }

    /**
     * The parameter is named list, but it is assigned directly to contatoIdentificacaoList like
     * the other collection setters, with no copy or type check.
     */
    public void setContatoIdentificacaoList(List list) {
        this.contatoIdentificacaoList = list;
    }

    public byte getIdnPadrao() {
        return idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }

    /**
     * Byte flag that starts at 0 for new contacts; this class only stores it and never changes it.
     */
    public byte getIdnExportadoERP() {
        return idnExportadoERP;
    }

    public void setIdnExportadoERP(byte idnExportadoERP) {
        this.idnExportadoERP = idnExportadoERP;
    }

    public Date getDataNascimento() {
        return dataNascimento;
    }

    public void setDataNascimento(Date dataNascimento) {
        this.dataNascimento = dataNascimento;
    }
    
    public Date getDataAnonimizacao() {
        return dataAnonimizacao;
    }
    
    public void setDataAnonimizacao(Date dataAnonimizacao) {
        this.dataAnonimizacao = dataAnonimizacao;
    }
    
    public String getHoraAnonimizacao() {
        return horaAnonimizacao;
    }
    
    public void setHoraAnonimizacao(String horaAnonimizacao) {
        this.horaAnonimizacao = horaAnonimizacao;
    }
    
    public Usuario getUsuarioAnonimizacao() {
        return usuarioAnonimizacao;
    }
    
    public void setUsuarioAnonimizacao(Usuario usuarioAnonimizacao) {
        this.usuarioAnonimizacao = usuarioAnonimizacao;
    }

}
