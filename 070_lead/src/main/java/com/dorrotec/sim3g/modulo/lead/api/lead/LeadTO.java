/*
 * Converts one lead between the stored Lead entity and the grid and screen layers, in both
 * directions. The Lead constructor copies the scalar fields as they are and reduces each
 * referenced entity to a ComboTO of its pk and description, or its name for the two users. It then
 * sets the grid id to the pk and marks the row persisted. toEntity writes the fields back,
 * rebuilding each reference through ModelUtil.fromComboTO and taking the pk from the grid id, not
 * from idLead. idParceiro and corEtapa are read from the lead but are not written back.
 */
package com.dorrotec.sim3g.modulo.lead.api.lead;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lead as the screens and the grid see it. The references (tipo de identificacao, pais, UF,
 * cidade, etapa and usuarios) travel as ComboTO; listImportError collects the errors of one
 * spreadsheet row during the XLSX import.
 */
public class LeadTO extends ASlickGridKey {
	/**
	 * Boxed, so it can be null: the no-arg constructor leaves it null until setIdLead runs, while
	 * the Lead constructor copies the pk into it.
	 */
	private Long idLead;
	/**
	 * Copied from the lead, but toEntity never writes it, so changing it here does not reach the
	 * entity.
	 */
	private long idParceiro;
	/**
	 * Like the other ComboTO references, this stays null when the lead has no such reference;
	 * otherwise it holds the referenced pk and its description.
	 */
	private ComboTO tipoIdentificacao;
	private String documentoIdentificacao;
	private String nome;
	private String descricao;
	private String nomeFantasia;
	private String razaoSocial;
	private String contato;
	private String telefone;
	private String site;
	private String email;
	private String logradouro;
	private String cnpj;
	private ComboTO pais;
	private ComboTO unidadeFederativa;
	private ComboTO cidade;
	private String numero;
	private String responsavelComercial;
	private byte[] arquivoLogotipo;
	private Date dataCadastro;
	private String horaCadastro;
	private String dataHoraCadastro;
	/**
	 * Holds the stage pk and description; the stage colour is kept apart, in corEtapa.
	 */
	private ComboTO leadEtapa;
	/**
	 * Set from the stage's getCor only when the lead has a stage, so it stays null for a lead
	 * without one; toEntity does not use it.
	 */
	private String corEtapa;
	/**
	 * Both user references use getNome as the combo text, not getDescricao.
	 */
	private ComboTO usuario;
	private ComboTO usuarioResponsavel;
	private String iniciaisNome;
	/**
	 * The three idn bytes are copied as they are in both directions, with no check on their value.
	 */
	private byte idnAtivo;
	private byte idnPessoaFisica;
	private byte idnExportadoERP;
	private String codigoERP;
	/**
	 * Starts as an empty list and has no setter, so the import adds its errors to the list
	 * returned by getListImportError; it is never copied to or from the entity.
	 */
	private List<ImportErrorTO> listImportError = new ArrayList<ImportErrorTO>();

	/**
	 * Leaves every field at its default, including a null idLead and null references, for a lead
	 * filled in from the screen or from the import.
	 */
	public LeadTO() {
	}

	/**
	 * Copies a stored Lead; the grid builds its rows through this constructor.
	 */
	public LeadTO(Lead lead) {
		// The pk is stored twice: here in idLead, and at the end as the grid id through setId.
		this.idLead = lead.getPK();
		this.idParceiro = lead.getIdParceiro();
		if (lead.getTipoIdentificacao() != null) {
			// Each reference is checked for null before it is read, so a missing reference leaves
			// the ComboTO null instead of throwing.
			this.tipoIdentificacao = new ComboTO(lead.getTipoIdentificacao().getPK(), lead.getTipoIdentificacao().getDescricao());
		}
		this.documentoIdentificacao = lead.getDocumentoIdentificacao();
		this.nome = lead.getNome();
		this.descricao = lead.getDescricao();
		this.nomeFantasia = lead.getNomeFantasia();
		this.razaoSocial = lead.getRazaoSocial();
		this.contato = lead.getContato();
		this.telefone = lead.getTelefone();
		this.site = lead.getSite();
		this.email = lead.getEmail();
		this.logradouro = lead.getLogradouro();
		this.cnpj = lead.getCnpj();
		if (lead.getPais() != null) {
			this.pais = new ComboTO(lead.getPais().getPK(), lead.getPais().getDescricao());
		}
		if (lead.getUnidadeFederativa() != null) {
			this.unidadeFederativa = new ComboTO(lead.getUnidadeFederativa().getPK(), lead.getUnidadeFederativa().getDescricao());
		}
		if (lead.getCidade() != null) {
			this.cidade = new ComboTO(lead.getCidade().getPK(), lead.getCidade().getDescricao());
		}
		this.numero = lead.getNumero();
		this.responsavelComercial = lead.getResponsavelComercial();
		this.arquivoLogotipo = lead.getArquivoLogotipo();
		this.dataCadastro = lead.getDataCadastro();
		this.horaCadastro = lead.getHoraCadastro();
		if (lead.getLeadEtapa() != null) {
			this.leadEtapa = new ComboTO(lead.getLeadEtapa().getPK(), lead.getLeadEtapa().getDescricao());
			// corEtapa is filled inside the same check, so a lead without a stage gets neither a
			// stage nor a colour.
			this.corEtapa = lead.getLeadEtapa().getCor();
		}
		if (lead.getUsuario() != null) {
			this.usuario = new ComboTO(lead.getUsuario().getPK(), lead.getUsuario().getNome());
		}
		if (lead.getUsuarioResponsavel() != null) {
			this.usuarioResponsavel = new ComboTO(lead.getUsuarioResponsavel().getPK(), lead.getUsuarioResponsavel().getNome());
		}
		this.idnAtivo = lead.getIdnAtivo();
		this.idnPessoaFisica = lead.getIdnPessoaFisica();
		this.idnExportadoERP = lead.getIdnExportadoERP();
		this.codigoERP = lead.getCodigoERP();
		// The grid id set here is what toEntity later passes to setPK, so a TO built from a Lead
		// writes back to the same row; only this constructor marks the TO persisted.
		this.setId(lead.getPK());
		this.setIdnPersistido(true);
	}

	/**
	 * Builds a fresh Lead and fills it through toEntity(IPrimaryKey).
	 */
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new Lead());
	}

	/**
	 * Writes the grid row onto the lead; a ComboTO without id leaves the reference null.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// The cast throws ClassCastException when the entity passed in is not a Lead.
		Lead lead = (Lead) entity;
		// The pk comes from the inherited grid id, not from idLead, so calling setIdLead alone
		// does not change which row is written.
		lead.setPK(getId());
		// Every setter runs unconditionally, so a null field clears the matching value on an
		// existing Lead; for example, a TO whose pais is null sets the lead's pais to null even if
		// the lead had one.
		lead.setTipoIdentificacao(ModelUtil.fromComboTO(tipoIdentificacao, TipoIdentificacao.class));
		lead.setDocumentoIdentificacao(documentoIdentificacao);
		lead.setNome(nome);
		lead.setDescricao(descricao);
		lead.setNomeFantasia(nomeFantasia);
		lead.setRazaoSocial(razaoSocial);
		lead.setContato(contato);
		lead.setTelefone(telefone);
		lead.setSite(site);
		lead.setEmail(email);
		lead.setLogradouro(logradouro);
		lead.setCnpj(cnpj);
		lead.setPais(ModelUtil.fromComboTO(pais, Pais.class));
		lead.setUnidadeFederativa(ModelUtil.fromComboTO(unidadeFederativa, UnidadeFederativa.class));
		lead.setCidade(ModelUtil.fromComboTO(cidade, Cidade.class));
		lead.setNumero(numero);
		lead.setResponsavelComercial(responsavelComercial);
		lead.setArquivoLogotipo(arquivoLogotipo);
		lead.setDataCadastro(dataCadastro);
		// dataHoraCadastro is not written; only the separate date and hour reach the entity.
		lead.setHoraCadastro(horaCadastro);
		// Only the stage reference is rebuilt; corEtapa is not written back.
		lead.setLeadEtapa(ModelUtil.fromComboTO(leadEtapa, LeadEtapa.class));
		// Both user fields rebuild a Usuario, from usuario and from usuarioResponsavel
		// respectively.
		lead.setUsuario(ModelUtil.fromComboTO(usuario, Usuario.class));
		lead.setUsuarioResponsavel(ModelUtil.fromComboTO(usuarioResponsavel, Usuario.class));
		lead.setIdnAtivo(idnAtivo);
		lead.setIdnPessoaFisica(idnPessoaFisica);
		lead.setIdnExportadoERP(idnExportadoERP);
		lead.setCodigoERP(codigoERP);
		return lead;
	}

	/**
	 * Returns null for a TO made by the no-arg constructor until setIdLead runs; the lead listing
	 * adapter uses this value as the item id.
	 */
	public Long getIdLead() {
		return idLead;
	}

	/**
	 * Takes a primitive, so it cannot set idLead back to null.
	 */
	public void setIdLead(long idLead) {
		this.idLead = idLead;
	}

	public long getIdParceiro() {
		return idParceiro;
	}

	public void setIdParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public ComboTO getTipoIdentificacao() {
		return tipoIdentificacao;
	}

	public void setTipoIdentificacao(ComboTO tipoIdentificacao) {
		this.tipoIdentificacao = tipoIdentificacao;
	}

	public String getDocumentoIdentificacao() {
		return documentoIdentificacao;
	}

	public void setDocumentoIdentificacao(String documentoIdentificacao) {
		this.documentoIdentificacao = documentoIdentificacao;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getNomeFantasia() {
		return nomeFantasia;
	}

	public void setNomeFantasia(String nomeFantasia) {
		this.nomeFantasia = nomeFantasia;
	}

	public String getRazaoSocial() {
		return razaoSocial;
	}

	public void setRazaoSocial(String razaoSocial) {
		this.razaoSocial = razaoSocial;
	}

	public String getContato() {
		return contato;
	}

	public void setContato(String contato) {
		this.contato = contato;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getLogradouro() {
		return logradouro;
	}

	public void setLogradouro(String logradouro) {
		this.logradouro = logradouro;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public ComboTO getPais() {
		return pais;
	}

	public void setPais(ComboTO pais) {
		this.pais = pais;
	}

	public ComboTO getUnidadeFederativa() {
		return unidadeFederativa;
	}

	public void setUnidadeFederativa(ComboTO unidadeFederativa) {
		this.unidadeFederativa = unidadeFederativa;
	}

	public ComboTO getCidade() {
		return cidade;
	}

	public void setCidade(ComboTO cidade) {
		this.cidade = cidade;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getResponsavelComercial() {
		return responsavelComercial;
	}

	public void setResponsavelComercial(String responsavelComercial) {
		this.responsavelComercial = responsavelComercial;
	}

	public byte[] getArquivoLogotipo() {
		return arquivoLogotipo;
	}

	public void setArquivoLogotipo(byte[] arquivoLogotipo) {
		this.arquivoLogotipo = arquivoLogotipo;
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

	public void setDataHoraCadastro(String dataHoraCadastro) {
		this.dataHoraCadastro = dataHoraCadastro;
	}

	public ComboTO getLeadEtapa() {
		return leadEtapa;
	}

	public void setLeadEtapa(ComboTO leadEtapa) {
		this.leadEtapa = leadEtapa;
	}

	public void setCorEtapa(String corEtapa) {
		this.corEtapa = corEtapa;
	}

	public ComboTO getUsuario() {
		return usuario;
	}

	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}

	public ComboTO getUsuarioResponsavel() {
		return usuarioResponsavel;
	}

	public void setUsuarioResponsavel(ComboTO usuarioResponsavel) {
		this.usuarioResponsavel = usuarioResponsavel;
	}

	public void setIniciaisNome(String iniciaisNome) {
		this.iniciaisNome = iniciaisNome;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnPessoaFisica() {
		return idnPessoaFisica;
	}

	public void setIdnPessoaFisica(byte idnPessoaFisica) {
		this.idnPessoaFisica = idnPessoaFisica;
	}

	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Returns the live list, not a copy, so callers append import errors to it directly.
	 */
	public List<ImportErrorTO> getListImportError() {
		return listImportError;
	}
}
