/*
 * Holds the personal data of an individual linked to a Parceiro: identity documents, birth
 * details, family, schooling, work and income. Each getter and setter reads or writes one field
 * with no validation or side effect. getPK and setPK go through the id accessors, so the
 * IPrimaryKey key and idPessoaFisica stay one value. @Audited makes Hibernate Envers keep
 * revisions of changes, and SglSexo holds the code strings kept beside the sglSexo field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class PessoaFisica implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
    /**
     * The birth date is split into three independent fields: anoNascimento as a long, and
     * diaNascimento and mesNascimento as bytes. Nothing checks that they form a real date. A byte
     * holds -128 to 127, so a day such as 31 or a month such as 12 fits, and an unset part reads
     * as 0.
     */
    private long anoNascimento;
    private Cidade cidadeNascimento;
    private String codigoERP;
    private Conjuge conjuge;
    /**
     * cpf and documentoIdentificacao are separate strings stored as given, with no format check,
     * and tipoIdentificacao is held apart from documentoIdentificacao.
     */
    private String cpf;
    private Date dataAdmissaoTrabalho;
    private byte diaNascimento;
    private String documentoIdentificacao;
    private Escolaridade escolaridade;
    private EstadoCivil estadoCivil;
    private long idPessoaFisica;
    private String localTrabalho;
    private byte mesNascimento;
    private String nomeMae;
    private String nomePai;
    /**
     * numeroDependentes is a long that starts at 0 and accepts any value, negative ones included,
     * since the setter has no check.
     */
    private long numeroDependentes;
    private String observacaoIntegracao;
    private Pais paisNacionalidade;
    private Parceiro parceiro;
    private String profissao;
    /**
     * rendaMensal is a BigDecimal reference that is null until set, unlike the long and byte
     * fields, which start at 0.
     */
    private BigDecimal rendaMensal;
    private String sglSexo;
    private TipoIdentificacao tipoIdentificacao;
    private long wsVersao;
    /**
     * The explicit 0 matches the default a byte field gets anyway. The flag changes only through
     * setIdnExportadoERP.
     */
    private byte idnExportadoERP = 0;

    public long getIdPessoaFisica() {

        return this.idPessoaFisica;
    }

    public void setIdPessoaFisica(long idPessoaFisica) {

        this.idPessoaFisica = idPessoaFisica;
    }

    public long getNumeroDependentes() {

        return this.numeroDependentes;
    }

    public void setNumeroDependentes(long numeroDependentes) {

        this.numeroDependentes = numeroDependentes;
    }

    public Date getDataAdmissaoTrabalho() {

        return this.dataAdmissaoTrabalho;
    }

    public void setDataAdmissaoTrabalho(Date dataAdmissaoTrabalho) {

        this.dataAdmissaoTrabalho = dataAdmissaoTrabalho;
    }

    public BigDecimal getRendaMensal() {

        return this.rendaMensal;
    }

    public void setRendaMensal(BigDecimal rendaMensal) {

        this.rendaMensal = rendaMensal;
    }

    public String getLocalTrabalho() {

        return this.localTrabalho;
    }

    public void setLocalTrabalho(String localTrabalho) {

        this.localTrabalho = localTrabalho;
    }

    public String getProfissao() {

        return this.profissao;
    }

    public void setProfissao(String profissao) {

        this.profissao = profissao;
    }

    public String getNomePai() {

        return this.nomePai;
    }

    public void setNomePai(String nomePai) {

        this.nomePai = nomePai;
    }

    public String getNomeMae() {

        return this.nomeMae;
    }

    public void setNomeMae(String nomeMae) {

        this.nomeMae = nomeMae;
    }

    public String getSglSexo() {

        return this.sglSexo;
    }

    public void setSglSexo(String sglSexo) {

        this.sglSexo = sglSexo;
    }

    public String getObservacaoIntegracao() {
        return observacaoIntegracao;
    }

    public void setObservacaoIntegracao(String observacaoIntegracao) {
        this.observacaoIntegracao = observacaoIntegracao;
    }

    public byte getIdnExportadoERP() {
        return idnExportadoERP;
    }

    public void setIdnExportadoERP(byte idnExportadoERP) {
        this.idnExportadoERP = idnExportadoERP;
    }

    public byte getDiaNascimento() {

        return this.diaNascimento;
    }

    public void setDiaNascimento(byte diaNascimento) {

        this.diaNascimento = diaNascimento;
    }

    public byte getMesNascimento() {

        return this.mesNascimento;
    }

    public void setMesNascimento(byte mesNascimento) {

        this.mesNascimento = mesNascimento;
    }

    public long getAnoNascimento() {

        return this.anoNascimento;
    }

    public void setAnoNascimento(long anoNascimento) {

        this.anoNascimento = anoNascimento;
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

    public Pais getPaisNacionalidade() {

        return this.paisNacionalidade;
    }

    public void setPaisNacionalidade(Pais paisNacionalidade) {

        this.paisNacionalidade = paisNacionalidade;
    }

    public Escolaridade getEscolaridade() {

        return this.escolaridade;
    }

    public void setEscolaridade(Escolaridade escolaridade) {

        this.escolaridade = escolaridade;
    }

    public EstadoCivil getEstadoCivil() {

        return this.estadoCivil;
    }

    public void setEstadoCivil(EstadoCivil estadoCivil) {

        this.estadoCivil = estadoCivil;
    }

    public Cidade getCidadeNascimento() {

        return this.cidadeNascimento;
    }

    public void setCidadeNascimento(Cidade cidadeNascimento) {

        this.cidadeNascimento = cidadeNascimento;
    }

    public Parceiro getParceiro() {

        return this.parceiro;
    }

    public void setParceiro(Parceiro parceiro) {

        this.parceiro = parceiro;
    }

    public Conjuge getConjuge() {

        return this.conjuge;
    }

    public void setConjuge(Conjuge conjuge) {

        this.conjuge = conjuge;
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

    /**
     * Delegates to the id accessors, so reading or writing the key is the same as using
     * idPessoaFisica.
     */
    public long getPK() {

        return getIdPessoaFisica();
    }

    public void setPK(long pkValue) {

        setIdPessoaFisica(pkValue);
    }

    public String getCpf() {

        return cpf;
    }

    public void setCpf(String cpf) {

        this.cpf = cpf;
    }

    /**
     * Non-static inner class holding two compile-time constants, SF and SM, which can be read as
     * PessoaFisica.SglSexo.FEMININO without any instance. setSglSexo doesn't check that its
     * argument is one of them.
     */
    public class SglSexo {

        public static final String FEMININO = "SF";
        public static final String MASCULINO = "SM";

        /**
         * Being an inner class, creating one needs an enclosing PessoaFisica instance, as in
         * pessoa.new SglSexo().
         */
        public SglSexo() {
        }
    }

}
