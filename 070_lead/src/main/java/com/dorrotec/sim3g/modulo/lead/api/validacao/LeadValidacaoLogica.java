/*
 * Adds configurable required-field checks for a Lead on top of the rules of LeadValidacao. init
 * must run first: it stores two configuration maps keyed by field name, one for lead fields and
 * one for identification types, and returns this so validation can follow in a chain. configure
 * keeps the base rules and then, for each field whose setting is both visible and mandatory,
 * registers a validator bound to the lead's current value. The lead's person-type flag decides
 * whether name and CPF or company name, trade name and CNPJ are checked. The remaining fields are
 * checked for either kind.
 */
package com.dorrotec.sim3g.modulo.lead.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastroCampoTO;
import com.dorrotec.sim3g.validation.api.entity.LeadValidacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotEntityNullValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.Map;

public class LeadValidacaoLogica extends LeadValidacao {

    /**
     * Keyed by lowercase field names such as "email" or "cidade"; configure reads every key it
     * uses without a null check.
     */
    private Map<String, ConfiguracaoCadastroCampoTO>  cfgCadLead;

    /**
     * Holds the identification-type settings; only "cpf" and "cnpj" are read.
     */
    private Map<String, ConfiguracaoCadastroCampoTO>  cfgCadTipoIdentLead;

    /**
     * Must be called before validation, since configure dereferences both maps.
     */
    public EntityValidatorTemplate init(Map<String, ConfiguracaoCadastroCampoTO>  cfgCadLead,
                                          Map<String, ConfiguracaoCadastroCampoTO>  cfgCadTipoIdentLead) {
        this.cfgCadLead = cfgCadLead;
        this.cfgCadTipoIdentLead = cfgCadTipoIdentLead;
        return this;
    }

    @Override
    protected void configure(Object obj) {
        // Runs first so the base class's rules stay registered and the configured checks are added
        // to them.
        super.configure(obj);

        // obj must be a Lead; any other type fails this cast.
        Lead lead = (Lead)obj;

        // Each key read must be present in the map, because a missing entry returns null and the
        // following isPermiteVisualizar call would throw.
        ConfiguracaoCadastroCampoTO cfgLogotipo = cfgCadLead.get("logotipo");
        // A field is enforced only when it is both visible and mandatory. For example,
        // visible=false with obrigatorio=true adds no validator, so hidden fields never block
        // validation.
        if (cfgLogotipo.isPermiteVisualizar() && cfgLogotipo.isObrigatorio())
            get("logotipo").add(new NotNullValidator()).value(lead.getArquivoLogotipo());

        ConfiguracaoCadastroCampoTO cfgIdnPessoaFisica = cfgCadLead.get("idnpessoafisica");
        if (cfgIdnPessoaFisica.isPermiteVisualizar() && cfgIdnPessoaFisica.isObrigatorio())
            get("idnpessoafisica").add(new NotNullValidator()).value(lead.getIdnPessoaFisica());

        ConfiguracaoCadastroCampoTO cfgIdnAtivo = cfgCadLead.get("idnativo");
        if (cfgIdnAtivo.isPermiteVisualizar() && cfgIdnAtivo.isObrigatorio())
            get("idnativo").add(new NotNullValidator()).value(lead.getIdnAtivo());

        ConfiguracaoCadastroCampoTO cfgIdnexportadoerp = cfgCadLead.get("idnexportadoerp");
        if (cfgIdnexportadoerp.isPermiteVisualizar() && cfgIdnexportadoerp.isObrigatorio())
            get("idnexportadoerp").add(new NotNullValidator()).value(lead.getIdnExportadoERP());

        // The value 1 selects the natural-person checks; any other value falls into the company
        // branch.
        if (lead.getIdnPessoaFisica() == 1) { // 1 - Pessoa Física

            ConfiguracaoCadastroCampoTO cfgNome = cfgCadLead.get("nome");
            if (cfgNome.isPermiteVisualizar() && cfgNome.isObrigatorio())
                get("nome").add(new NotEmptyStringValidator()).value(lead.getNome());

            // CPF and CNPJ both validate getDocumentoIdentificacao; the chosen branch decides
            // which identification-type setting and key govern the same document field.
            ConfiguracaoCadastroCampoTO cfgCpf = cfgCadTipoIdentLead.get("cpf");
            if (cfgCpf.isPermiteVisualizar() && cfgCpf.isObrigatorio())
                get("cpf").add(new NotEmptyStringValidator()).value(lead.getDocumentoIdentificacao());

        } else {

            ConfiguracaoCadastroCampoTO cfgRazaoSocial = cfgCadLead.get("razaosocial");
            if (cfgRazaoSocial.isPermiteVisualizar() && cfgRazaoSocial.isObrigatorio())
                get("razaosocial").add(new NotEmptyStringValidator()).value(lead.getRazaoSocial());

            ConfiguracaoCadastroCampoTO cfgNomeFantasia = cfgCadLead.get("nomefantasia");
            if (cfgNomeFantasia.isPermiteVisualizar() && cfgNomeFantasia.isObrigatorio())
                get("nomefantasia").add(new NotEmptyStringValidator()).value(lead.getNomeFantasia());

            ConfiguracaoCadastroCampoTO cfgCnpj = cfgCadTipoIdentLead.get("cnpj");
            if (cfgCnpj.isPermiteVisualizar() && cfgCnpj.isObrigatorio())
                get("cnpj").add(new NotEmptyStringValidator()).value(lead.getDocumentoIdentificacao());
        }

        // From here on the checks apply to leads of either kind.
        ConfiguracaoCadastroCampoTO cfgSite = cfgCadLead.get("site");
        if (cfgSite.isPermiteVisualizar() && cfgSite.isObrigatorio())
            get("site").add(new NotEmptyStringValidator()).value(lead.getSite());

        ConfiguracaoCadastroCampoTO cfgEmail = cfgCadLead.get("email");
        if (cfgEmail.isPermiteVisualizar() && cfgEmail.isObrigatorio())
            get("email").add(new NotEmptyStringValidator()).value(lead.getEmail());

        ConfiguracaoCadastroCampoTO cfgUsuarioresponsavel = cfgCadLead.get("usuarioresponsavel");
        if (cfgUsuarioresponsavel.isPermiteVisualizar() && cfgUsuarioresponsavel.isObrigatorio())
            get("usuarioresponsavel").add(new NotNullValidator()).value(lead.getUsuarioResponsavel());

        ConfiguracaoCadastroCampoTO cfgContato = cfgCadLead.get("contato");
        if (cfgContato.isPermiteVisualizar() && cfgContato.isObrigatorio())
            get("contato").add(new NotEmptyStringValidator()).value(lead.getContato());

        ConfiguracaoCadastroCampoTO cfgTelefone = cfgCadLead.get("telefone");
        if (cfgTelefone.isPermiteVisualizar() && cfgTelefone.isObrigatorio())
            get("telefone").add(new NotEmptyStringValidator()).value(lead.getTelefone());

        ConfiguracaoCadastroCampoTO cfgResponsavelcomercial = cfgCadLead.get("responsavelcomercial");
        if (cfgResponsavelcomercial.isPermiteVisualizar() && cfgResponsavelcomercial.isObrigatorio())
            get("responsavelcomercial").add(new NotEmptyStringValidator()).value(lead.getResponsavelComercial());

        ConfiguracaoCadastroCampoTO cfgPais = cfgCadLead.get("pais");
        // Country, state and city are entity references, so they use NotEntityNullValidator
        // instead of the string or plain null checks used above.
        if (cfgPais.isPermiteVisualizar() && cfgPais.isObrigatorio())
            get("pais").add(new NotEntityNullValidator()).value(lead.getPais());

        ConfiguracaoCadastroCampoTO cfgUnidadefederativa = cfgCadLead.get("unidadefederativa");
        if (cfgUnidadefederativa.isPermiteVisualizar() && cfgUnidadefederativa.isObrigatorio())
            get("unidadefederativa").add(new NotEntityNullValidator()).value(lead.getUnidadeFederativa());

        ConfiguracaoCadastroCampoTO cfgCidade = cfgCadLead.get("cidade");
        if (cfgCidade.isPermiteVisualizar() && cfgCidade.isObrigatorio())
            get("cidade").add(new NotEntityNullValidator()).value(lead.getCidade());

        ConfiguracaoCadastroCampoTO cfgLogradouro = cfgCadLead.get("logradouro");
        if (cfgLogradouro.isPermiteVisualizar() && cfgLogradouro.isObrigatorio())
            get("logradouro").add(new NotEmptyStringValidator()).value(lead.getLogradouro());

        ConfiguracaoCadastroCampoTO cfgNumero = cfgCadLead.get("numero");
        if (cfgNumero.isPermiteVisualizar() && cfgNumero.isObrigatorio())
            get("numero").add(new NotEmptyStringValidator()).value(lead.getNumero());

        ConfiguracaoCadastroCampoTO cfgDescricao = cfgCadLead.get("descricao");
        if (cfgDescricao.isPermiteVisualizar() && cfgDescricao.isObrigatorio())
            get("descricao").add(new NotEmptyStringValidator()).value(lead.getDescricao());
    }
}
