/*
 * Converts lead data into LeadEntity objects from two sources, a persisted Lead model or a LeadTO
 * transfer object; a third method returns a blank entity. Both conversions return null for null
 * input and otherwise copy fields one by one, turning related records into Identity references.
 * The two paths differ. The model path passes every relation through unconditionally. The TO path
 * skips references that are null or carry id 0, and it also copies descricao, idnPessoaFisica and
 * codigoERP, which the model path leaves unset.
 */
package com.dorrotec.sim3g.modulo.lead.logic.api.lead;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadTO;

/**
 * {@link LeadEntityFactory}
 *
 * @access public
 */
public class LeadEntityFactory implements IFactory<Lead> {

  /**
   * {@inheritDoc}
   */
  @Override
  public IEntity<?> createFrom(final Lead lead) {
    LeadEntity leadEntity;
    // Null input yields null rather than an empty entity, so callers must check the result.
    if (lead == null) {
      leadEntity = null;
    } else {
      leadEntity = new LeadEntity();
      leadEntity.pk = lead.getPK();
      // Related records are handed to Identity.createFrom as they are, without the null or zero-id
      // checks that the transfer-object path applies.
      leadEntity.tipoIdentificacao = Identity.createFrom(lead.getTipoIdentificacao());
      leadEntity.documentoIdentificacao = lead.getDocumentoIdentificacao();
      leadEntity.nome = lead.getNome();
      leadEntity.nomeFantasia = lead.getNomeFantasia();
      leadEntity.razaoSocial = lead.getRazaoSocial();
      leadEntity.contato = lead.getContato();
      leadEntity.telefone = lead.getTelefone();
      leadEntity.site = lead.getSite();
      leadEntity.email = lead.getEmail();
      leadEntity.logradouro = lead.getLogradouro();
      leadEntity.pais = Identity.createFrom(lead.getPais());
      leadEntity.unidadeFederativa = Identity.createFrom(lead.getUnidadeFederativa());
      leadEntity.cidade = Identity.createFrom(lead.getCidade());
      leadEntity.numero = lead.getNumero();
      leadEntity.responsavelComercial = lead.getResponsavelComercial();
      leadEntity.arquivoLogotipo = lead.getArquivoLogotipo();
      leadEntity.dataCadastro = lead.getDataCadastro();
      leadEntity.horaCadastro = lead.getHoraCadastro();
      leadEntity.leadEtapa = Identity.createFrom(lead.getLeadEtapa());
      leadEntity.usuario = Identity.createFrom(lead.getUsuario());
      leadEntity.usuarioResponsavel = Identity.createFrom(lead.getUsuarioResponsavel());
      leadEntity.idnAtivo = lead.getIdnAtivo();
      // descricao, idnPessoaFisica and codigoERP are not assigned on this path, so they keep
      // whatever LeadEntity starts with.
      leadEntity.cnpj = lead.getCnpj();
    }
    return leadEntity;
  }

  /**
   * Creates the entity from the transfer object.
   */
  public LeadEntity createFrom(final LeadTO leadTO) {
    LeadEntity leadEntity;
    if (leadTO == null) {
      leadEntity = null;
    } else {
      leadEntity = new LeadEntity();
      // pk is assigned only when the transfer object carries an id, so a TO for a new lead leaves
      // pk as LeadEntity initialises it.
      if (leadTO.getIdLead() != null) {
        leadEntity.pk = leadTO.getIdLead();
      }
      // An id of 0 counts as an absent reference. For example, a TO whose tipoIdentificacao has id
      // 0 leaves the field unset instead of pointing at record 0.
      if (leadTO.getTipoIdentificacao() != null && leadTO.getTipoIdentificacao().getIdLong() != 0) {
        leadEntity.tipoIdentificacao = Identity.createFrom(leadTO.getTipoIdentificacao().getIdLong());
      }
      leadEntity.documentoIdentificacao = leadTO.getDocumentoIdentificacao();
      leadEntity.nome = leadTO.getNome();
      leadEntity.descricao = leadTO.getDescricao();
      leadEntity.nomeFantasia = leadTO.getNomeFantasia();
      leadEntity.razaoSocial = leadTO.getRazaoSocial();
      leadEntity.contato = leadTO.getContato();
      leadEntity.telefone = leadTO.getTelefone();
      leadEntity.site = leadTO.getSite();
      leadEntity.email = leadTO.getEmail();
      leadEntity.logradouro = leadTO.getLogradouro();
      if (leadTO.getPais() != null && leadTO.getPais().getIdLong() != 0) {
        leadEntity.pais = Identity.createFrom(leadTO.getPais().getIdLong());
      }
      if (leadTO.getUnidadeFederativa() != null && leadTO.getUnidadeFederativa().getIdLong() != 0) {
        leadEntity.unidadeFederativa = Identity.createFrom(leadTO.getUnidadeFederativa().getIdLong());
      }
      if (leadTO.getCidade() != null && leadTO.getCidade().getIdLong() != 0) {
        leadEntity.cidade = Identity.createFrom(leadTO.getCidade().getIdLong());
      }
      leadEntity.numero = leadTO.getNumero();
      leadEntity.responsavelComercial = leadTO.getResponsavelComercial();
      leadEntity.arquivoLogotipo = leadTO.getArquivoLogotipo();
      leadEntity.dataCadastro = leadTO.getDataCadastro();
      leadEntity.horaCadastro = leadTO.getHoraCadastro();
      // Unlike the references above, the stage and the two users are only null-checked, so an id
      // of 0 is still wrapped into an Identity.
      if (leadTO.getLeadEtapa() != null) {
        leadEntity.leadEtapa = Identity.createFrom(leadTO.getLeadEtapa().getIdLong());
      }
      if (leadTO.getUsuario() != null) {
        leadEntity.usuario = Identity.createFrom(leadTO.getUsuario().getIdLong());
      }
      if (leadTO.getUsuarioResponsavel() != null) {
        leadEntity.usuarioResponsavel = Identity.createFrom(leadTO.getUsuarioResponsavel().getIdLong());
      }
      leadEntity.idnAtivo = leadTO.getIdnAtivo();
      // These three fields are filled only from the transfer object, never from the model.
      leadEntity.idnPessoaFisica = leadTO.getIdnPessoaFisica();
      leadEntity.codigoERP = leadTO.getCodigoERP();
      leadEntity.cnpj = leadTO.getCnpj();
    }
    return leadEntity;
  }

  /**
   * Creates an empty entity.
   */
  public LeadEntity createNew() {
    // Returns a fresh entity with nothing copied into it.
    return new LeadEntity();
  }

  /**
   * Default Constructor
   */
  public LeadEntityFactory() {
    super();
  }

}
