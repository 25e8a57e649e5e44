/*
 * Carries the personal data of an individual client and converts it to and from two other shapes:
 * a PessoaFisica entity and a DadosCadastroTO keyed under "pessoafisica". The altera methods never
 * mutate; each rebuilds the object through the full constructor with one argument replaced, so
 * callers must keep the returned instance. createFrom and toPessoaFisica form a pair that store
 * the birth date on the entity as separate day, month and year, with 0/0/0 meaning no date.
 * toPessoaFisicoVO and toDadosCadastro pair the same way over the registration data.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.tipocliente;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Escolaridade;
import com.dorrotec.sim3g.entity.api.model.EstadoCivil;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.escolaridade.EscolaridadeEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.estadocivil.EstadoCivilEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.IdentificacaoEntity;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

public class ClienteFisicoVO {

    protected Long numeroDependentes;
    
    protected Date dataNascimento;
    
    protected Date dataAdmissao;
    
    protected BigDecimal rendaMensal;
    
    /**
     * Received as documentoPrincipal in the constructor and returned by getDocumentoPrincipal; no
     * getter carries this field's own name.
     */
    protected String documentoIdentificacao;
    
    protected String sexo;
    
    protected String nomePai;
    
    protected String nomeMae;

    protected String profissao;
    
    protected String localTrabalho;
    
    /**
     * These three relations are held as Identity references rather than entities, and
     * toPessoaFisica resolves them with ModelUtil.fromIdentity into Escolaridade, EstadoCivil and
     * TipoIdentificacao.
     */
    protected Identity<EscolaridadeEntity> escolaridade;
    
    protected Identity<EstadoCivilEntity> estadoCivil;
    
    protected Identity<IdentificacaoEntity> identificacao;
    
    /**
     * Leaves every field null; createFrom and toPessoaFisicoVO start from this and then assign the
     * protected fields directly.
     */
    public ClienteFisicoVO() {    
    }
    
    /**
     * Every altera method passes all thirteen values positionally, so this order must stay fixed;
     * swapping two same-typed parameters such as nomePai and nomeMae would silently exchange their
     * values in every copy.
     */
    public ClienteFisicoVO(Long numeroDependentes, Date dataNascimento, Date dataAdmissao, BigDecimal rendaMensal,
            String documentoPrincipal, String sexo, String nomePai, String nomeMae,
            String profissao, String localTrabalho, Identity<EscolaridadeEntity> escolaridade, Identity<EstadoCivilEntity> estadoCivil,
            Identity<IdentificacaoEntity> identificacao) {
        super();
        this.numeroDependentes = numeroDependentes;
        this.dataNascimento = dataNascimento;
        this.dataAdmissao = dataAdmissao;
        this.rendaMensal = rendaMensal;
        this.documentoIdentificacao = documentoPrincipal;
        this.sexo = sexo;
        this.nomePai = nomePai;
        this.nomeMae = nomeMae;
        this.profissao = profissao;
        this.localTrabalho = localTrabalho;
        this.escolaridade = escolaridade;
        this.estadoCivil = estadoCivil;
        this.identificacao = identificacao;
    }

    public Long getNumeroDependentes() {
        return numeroDependentes;
    }

    public Date getDataNascimento() {
        return dataNascimento;
    }

    public Date getDataAdmissao() {
        return dataAdmissao;
    }

    public BigDecimal getRendaMensal() {
        return rendaMensal;
    }

    public String getDocumentoPrincipal() {
        return this.documentoIdentificacao;
    }

    public String getSexo() {
        return sexo;
    }

    public String getNomePai() {
        return nomePai;
    }

    public String getNomeMae() {
        return nomeMae;
    }
    
    public String getProfissao() {
        return profissao;
    }
    
    public String getLocalTrabalho() {
        return localTrabalho;
    }
    
    public Identity<EscolaridadeEntity> getEscolaridade() {
        return escolaridade;
    }
    
    public Identity<EstadoCivilEntity> getEstadoCivil() {
        return estadoCivil;
    }
    
    public Identity<IdentificacaoEntity> getIdentificacao() {
        return this.identificacao;
    }
    
    /**
     * Takes a primitive long, so this path cannot set the count to null; the value is boxed into
     * the new instance's Long field.
     */
    public ClienteFisicoVO alteraNumeroDependentes(long numeroDependentes) {
        return new ClienteFisicoVO(numeroDependentes, dataNascimento, dataAdmissao, rendaMensal, documentoIdentificacao, sexo, nomePai, nomeMae, profissao,
            localTrabalho, escolaridade, estadoCivil, identificacao);
    }
    
    /**
     * Like every altera method, this returns a fresh copy and leaves the current object untouched;
     * the other fields are handed over by reference, so mutable Date values end up shared between
     * the two objects.
     */
    public ClienteFisicoVO alteraDocumentoIdentificacao(String documentoIdentificacao) {
        return new ClienteFisicoVO(numeroDependentes, dataNascimento, dataAdmissao, rendaMensal, documentoIdentificacao, sexo, nomePai, nomeMae, profissao,
            localTrabalho, escolaridade, estadoCivil, identificacao);
    }

    public ClienteFisicoVO alteraSexo(String sexo) {
        return new ClienteFisicoVO(numeroDependentes, dataNascimento, dataAdmissao, rendaMensal, documentoIdentificacao, sexo, nomePai, nomeMae, profissao,
            localTrabalho, escolaridade, estadoCivil, identificacao);
    }

    public ClienteFisicoVO alteraDataNascimento(Date dataNascimento) {
        return new ClienteFisicoVO(numeroDependentes, dataNascimento, dataAdmissao, rendaMensal, documentoIdentificacao, sexo, nomePai, nomeMae, profissao,
            localTrabalho, escolaridade, estadoCivil, identificacao);
    }

    public ClienteFisicoVO alteraEscolaridade(Identity<EscolaridadeEntity> escolaridade) {
        return new ClienteFisicoVO(numeroDependentes, dataNascimento, dataAdmissao, rendaMensal, documentoIdentificacao, sexo, nomePai, nomeMae, profissao,
            localTrabalho, escolaridade, estadoCivil, identificacao);
    }
    
    public ClienteFisicoVO alteraEstadoCivil(Identity<EstadoCivilEntity> estadoCivil) {
        return new ClienteFisicoVO(numeroDependentes, dataNascimento, dataAdmissao, rendaMensal, documentoIdentificacao, sexo, nomePai, nomeMae, profissao,
            localTrabalho, escolaridade, estadoCivil, identificacao);
    }
    
    public ClienteFisicoVO alteraNomePai(String nomePai) {
        return new ClienteFisicoVO(numeroDependentes, dataNascimento, dataAdmissao, rendaMensal, documentoIdentificacao, sexo, nomePai, nomeMae, profissao,
            localTrabalho, escolaridade, estadoCivil, identificacao);
    }
    
    public ClienteFisicoVO alteraNomeMae(String nomeMae) {
        return new ClienteFisicoVO(numeroDependentes, dataNascimento, dataAdmissao, rendaMensal, documentoIdentificacao, sexo, nomePai, nomeMae, profissao,
            localTrabalho, escolaridade, estadoCivil, identificacao);
    }
    
    public ClienteFisicoVO alteraProfissao(String profissao) {
        return new ClienteFisicoVO(numeroDependentes, dataNascimento, dataAdmissao, rendaMensal, documentoIdentificacao, sexo, nomePai, nomeMae, profissao,
            localTrabalho, escolaridade, estadoCivil, identificacao);
    }
    
    public ClienteFisicoVO alteraLocalTrabalho(String localTrabalho) {
        return new ClienteFisicoVO(numeroDependentes, dataNascimento, dataAdmissao, rendaMensal, documentoIdentificacao, sexo, nomePai, nomeMae, profissao,
            localTrabalho, escolaridade, estadoCivil, identificacao);
    }
    
    public ClienteFisicoVO alteraDataAdmissaoTrabalho(Date dataAdmissao) {
        return new ClienteFisicoVO(numeroDependentes, dataNascimento, dataAdmissao, rendaMensal, documentoIdentificacao, sexo, nomePai, nomeMae, profissao,
            localTrabalho, escolaridade, estadoCivil, identificacao);
    }
    
    public ClienteFisicoVO alteraRendaMensal(BigDecimal rendaMensal) {
        return new ClienteFisicoVO(numeroDependentes, dataNascimento, dataAdmissao, rendaMensal, documentoIdentificacao, sexo, nomePai, nomeMae, profissao,
            localTrabalho, escolaridade, estadoCivil, identificacao);
    }
    
    public ClienteFisicoVO alteraIdentificacao(Identity<IdentificacaoEntity> identificacao) {
        return new ClienteFisicoVO(numeroDependentes, dataNascimento, dataAdmissao, rendaMensal, documentoIdentificacao, sexo, nomePai, nomeMae, profissao,
            localTrabalho, escolaridade, estadoCivil, identificacao);
    }
    
    /**
     * Reads each field from the entity; the birth date is rebuilt from its three stored parts.
     */
    public static ClienteFisicoVO createFrom(PessoaFisica fisica) {
        ClienteFisicoVO vo = new ClienteFisicoVO();
        vo.numeroDependentes = fisica.getNumeroDependentes();
        Integer diaNascimento = (int) fisica.getDiaNascimento();
        Integer mesNascimento = (int) fisica.getMesNascimento();
        Long anoNascimento = fisica.getAnoNascimento();
        // Only the all-zero triple means no date, which matches what toPessoaFisica writes for a
        // null date; for example day 15, month 3, year 1990 becomes DateUtil.newDate(15, 3, 1990),
        // while 0, 0, 1990 still goes to DateUtil.newDate.
        if (diaNascimento == 0 && mesNascimento == 0 && anoNascimento == 0) {
            vo.dataNascimento = null;
        } else {
            vo.dataNascimento = DateUtil.newDate(diaNascimento, mesNascimento, anoNascimento.intValue());
        }
        vo.dataAdmissao = fisica.getDataAdmissaoTrabalho();
        vo.rendaMensal = fisica.getRendaMensal();
        vo.documentoIdentificacao = fisica.getDocumentoIdentificacao();
        vo.sexo = fisica.getSglSexo();
        vo.nomePai = fisica.getNomePai();
        vo.nomeMae = fisica.getNomeMae();
        vo.profissao = fisica.getProfissao();
        vo.localTrabalho = fisica.getLocalTrabalho();
        // Identity.createFrom wraps the related entities, and the entity's TipoIdentificacao
        // becomes the identificacao reference.
        vo.escolaridade = Identity.createFrom(fisica.getEscolaridade());
        vo.estadoCivil = Identity.createFrom(fisica.getEstadoCivil());
        vo.identificacao = Identity.createFrom(fisica.getTipoIdentificacao());
        return vo;
    }
    
    /**
     * Writes into the caller's entity instead of returning a new one, overwriting every mapped
     * field including the relations; a null Identity is handed to ModelUtil.fromIdentity as is.
     */
    public void toPessoaFisica(PessoaFisica fisica) {
        // A null count is stored as 0.
        fisica.setNumeroDependentes(numeroDependentes != null ? numeroDependentes : 0);
        // The document passes through StringUtil.retiraAcentoCarEspeciais before it is stored, so
        // the entity may hold a different string than this object does; null stays null.
        fisica.setDocumentoIdentificacao(documentoIdentificacao == null ? null : StringUtil.retiraAcentoCarEspeciais(documentoIdentificacao));
        fisica.setSglSexo(sexo);
        // A null date is split into 0, 0 and 0L, which createFrom reads back as null; otherwise
        // the parts come from DateUtil.getDay, getMonth and getAno, with day and month narrowed to
        // byte.
        fisica.setDiaNascimento((byte) (dataNascimento != null ? DateUtil.getDay(dataNascimento) : 0));
        fisica.setMesNascimento((byte) (dataNascimento != null ? DateUtil.getMonth(dataNascimento) : 0));
        fisica.setAnoNascimento(dataNascimento != null ? DateUtil.getAno(dataNascimento) : 0L);
        fisica.setEscolaridade(ModelUtil.fromIdentity(escolaridade, Escolaridade.class));
        fisica.setEstadoCivil(ModelUtil.fromIdentity(estadoCivil, EstadoCivil.class));
        fisica.setNomePai(nomePai);
        fisica.setNomeMae(nomeMae);
        fisica.setProfissao(profissao);
        fisica.setLocalTrabalho(localTrabalho);
        fisica.setDataAdmissaoTrabalho(dataAdmissao);
        fisica.setRendaMensal(rendaMensal);
        fisica.setTipoIdentificacao(ModelUtil.fromIdentity(identificacao, TipoIdentificacao.class));
    }

    /**
     * Ignores this instance and builds a new one from the registration data under the key
     * "pessoafisica". Each value is cast to the field's type, so a stored value of another type,
     * such as an Integer for numerodependentes, fails with ClassCastException. Only twelve keys
     * are read, so identificacao stays null in the result.
     */
    public ClienteFisicoVO toPessoaFisicoVO(DadosCadastroTO dados) {
        String entidade = "pessoafisica";
        ClienteFisicoVO vo = new ClienteFisicoVO();
        vo.dataNascimento = (Date)dados.getDado(entidade, "datanascimento").getValue();
        vo.dataAdmissao = (Date)dados.getDado(entidade, "dataadmissaotrabalho").getValue();
        vo.documentoIdentificacao = (String)dados.getDado(entidade, "documentoidentificacao").getValue();
        // The related records travel as String ids and are wrapped by Identity.createFrom(String).
        String idEscolaridade = (String)dados.getDado(entidade, "escolaridade").getValue();
        vo.escolaridade = Identity.createFrom(idEscolaridade);
        String idEstadoCivil = (String)dados.getDado(entidade, "estadocivil").getValue();
        vo.estadoCivil = Identity.createFrom(idEstadoCivil);
        vo.localTrabalho = (String)dados.getDado(entidade, "localtrabalho").getValue();
        vo.nomeMae = (String)dados.getDado(entidade, "nomemae").getValue();
        vo.nomePai = (String)dados.getDado(entidade, "nomepai").getValue();
        vo.numeroDependentes = (Long)dados.getDado(entidade, "numerodependentes").getValue();
        vo.profissao = (String)dados.getDado(entidade, "profissao").getValue();
        vo.rendaMensal = (BigDecimal)dados.getDado(entidade, "rendamensal").getValue();
        vo.sexo = (String)dados.getDado(entidade, "sglsexo").getValue();
        return vo;
    }
    
    /**
     * Writes the same twelve keys that toPessoaFisicoVO reads, each through alteraValue, with no
     * entry for identificacao.
     */
    public void toDadosCadastro(DadosCadastroTO dados) {
        String entidade = "pessoafisica";
        dados.alteraValue(entidade, "datanascimento", this.dataNascimento);
        dados.alteraValue(entidade, "dataadmissaotrabalho", this.dataAdmissao);
        dados.alteraValue(entidade, "documentoidentificacao", this.documentoIdentificacao);
        // Relations are written as the Identity's toString() text, the String form that
        // toPessoaFisicoVO hands back to Identity.createFrom; the null check avoids calling
        // toString() on a missing reference and writes null instead.
        if (this.escolaridade != null) {
            dados.alteraValue(entidade, "escolaridade", this.escolaridade.toString());
        } else {
            dados.alteraValue(entidade, "escolaridade", null);
        }
        if (this.estadoCivil != null) {
            dados.alteraValue(entidade, "estadocivil", this.estadoCivil.toString());
        } else {
            dados.alteraValue(entidade, "estadocivil", null);
        }
        dados.alteraValue(entidade, "localtrabalho", this.localTrabalho);
        dados.alteraValue(entidade, "nomemae", this.nomeMae);
        dados.alteraValue(entidade, "nomepai", this.nomePai);
        dados.alteraValue(entidade, "numerodependentes", this.numeroDependentes);
        dados.alteraValue(entidade, "profissao", this.profissao);
        dados.alteraValue(entidade, "rendamensal", this.rendaMensal);
        dados.alteraValue(entidade, "sglsexo", this.sexo);
    }
}
