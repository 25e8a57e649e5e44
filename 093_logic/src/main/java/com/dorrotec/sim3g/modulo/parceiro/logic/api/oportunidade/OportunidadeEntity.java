/*
 * Mutable model of an opportunity that refers to users, client, place, contacts, stage and lead by
 * Identity values rather than by loaded objects. It is filled through its constructors and
 * setters, or from an OportunidadeTO via toEntity, which turns the TO's ComboTO selections into
 * identities. The collection fields start empty, and the getters return them directly, so callers
 * and toEntity change the entity's own lists. getId builds the entity's identity from pk.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.modulo.lead.logic.api.lead.LeadEntity;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.OportunidadeTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.etapa.model.EtapaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipooportunidade.model.TipoOportunidadeEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OportunidadeEntity implements IEntity<OportunidadeEntity> {

//	PK
	long pk;
	Identity<UsuarioEntity> profissionalCadastro;
	String titulo;
	Identity<TipoOportunidadeEntity> tipoOportunidade;
	Identity<ClienteEntity> cliente;
	Identity<LocalAggregate> local;
	/**
	 * Starts as an empty list so toEntity can append contacts without a null check; the full
	 * constructor and setContatos replace it with whatever list is given.
	 */
	List<Identity<ContatoPessoa>> contatos = new ArrayList<Identity<ContatoPessoa>>(0);
	Identity<UsuarioEntity> profissionalResponsavel;
	/**
	 * New instances start with idnAtivo 1 and idnPrivacidade 0; toEntity overwrites both from the
	 * TO.
	 */
	byte idnAtivo = 1;
	byte idnPrivacidade = 0;
	List<Identity<UsuarioEntity>> outrosProfissionais = new ArrayList<Identity<UsuarioEntity>>(0);
	/**
	 * Product ids are kept as a set, so a repeated id is stored once; toEntity does not fill it.
	 */
	Set<Long> produtos = new HashSet<Long>(0);
	/**
	 * Stays 0 unless it is set, or toEntity finds a unit of measure selection with an id.
	 */
	long unidadeMedida;
	BigDecimal quantidade;
	BigDecimal valorGanho;
	BigDecimal valorTotal;
	Date dataInicioPrevista;
	Date dataFimPrevista;
	String observacao;
	String descricao;
	byte idnPerdida;
	Identity<EtapaEntity> etapa;
	Identity<LeadEntity> lead;
	
	
	/**
	 * Leaves pk at 0 and keeps every default above.
	 */
	public OportunidadeEntity() {
		super();
	}

	/**
	 * Only the key is set; the other fields keep their defaults.
	 */
	public OportunidadeEntity(long pk){
		super();
		this.pk = pk;
	}
	
	/**
	 * Sets every field except descricao, idnPerdida, etapa and lead, which stay null or 0. The
	 * lists and the set passed in are stored as they are, replacing the empty defaults, so a null
	 * argument leaves that field null.
	 */
	public OportunidadeEntity(long pk, Identity<UsuarioEntity> profissionalCadastro, String titulo, Identity<TipoOportunidadeEntity> tipoOportunidade, Identity<ClienteEntity> cliente, 
			Identity<LocalAggregate> local, List<Identity<ContatoPessoa>> contatos, Identity<UsuarioEntity> profissionalResponsavel, byte idnAtivo, byte idnPrivacidade, 
			List<Identity<UsuarioEntity>> outrosProfissionais, Set<Long> produtos, long unidadeMedida, BigDecimal quantidade, BigDecimal valorGanho, BigDecimal valorTotal, Date dataInicioPrevista, Date dataFimPrevista, String observacao) {
		super();
		this.pk= pk;
		this.profissionalCadastro= profissionalCadastro;
		this.titulo= titulo;
		this.tipoOportunidade= tipoOportunidade;
		this.cliente= cliente;
		this.local= local;
		this.contatos= contatos;
		this.profissionalResponsavel= profissionalResponsavel;
		this.idnAtivo = idnAtivo;
		this.idnPrivacidade = idnPrivacidade;
		this.outrosProfissionais = outrosProfissionais;
		this.produtos = produtos;
		this.unidadeMedida = unidadeMedida;
		this.quantidade = quantidade;
		this.valorGanho = valorGanho;
		this.valorTotal = valorTotal;
		this.dataInicioPrevista = dataInicioPrevista;
		this.dataFimPrevista = dataFimPrevista;
		this.observacao = observacao;
	}
	
	public long getPk() {
		return pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	public Identity<UsuarioEntity> getProfissionalCadastro() {
		return profissionalCadastro;
	}

	public void setProfissionalCadastro(Identity<UsuarioEntity> profissionalCadastro) {
		this.profissionalCadastro = profissionalCadastro;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public Identity<TipoOportunidadeEntity> getTipoOportunidade() {
		return tipoOportunidade;
	}

	public void setTipoOportunidade(Identity<TipoOportunidadeEntity> tipoOportunidade) {
		this.tipoOportunidade = tipoOportunidade;
	}
	
	public Identity<ClienteEntity> getCliente() {
		return cliente;
	}

	public void setCliente(Identity<ClienteEntity> cliente) {
		this.cliente = cliente;
	}

	public Identity<LocalAggregate> getLocal() {
		return local;
	}

	public void setLocal(Identity<LocalAggregate> local) {
		this.local = local;
	}

	/**
	 * Returns the stored list itself, so changes made by the caller show up in this entity.
	 */
	public List<Identity<ContatoPessoa>> getContatos() {
		return contatos;
	}

	public void setContatos(List<Identity<ContatoPessoa>> contatos) {
		this.contatos = contatos;
	}

	public Identity<UsuarioEntity> getProfissionalResponsavel() {
		return profissionalResponsavel;
	}

	public void setProfissionalResponsavel(Identity<UsuarioEntity> profissionalResponsavel) {
		this.profissionalResponsavel = profissionalResponsavel;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo= idnAtivo;
	}
	
	public byte getIdnPrivacidade() {
		return idnPrivacidade;
	}

	public void setIdnPrivacidade(byte idnPrivacidade) {
		this.idnPrivacidade= idnPrivacidade;
	}
	
	public List<Identity<UsuarioEntity>> getOutrosProfissionais(){
		return outrosProfissionais;
	}
	
	public void setOutrosProfissionais(List<Identity<UsuarioEntity>> outrosProfissionais){
		this.outrosProfissionais = outrosProfissionais;
	}
	
	public Set<Long> getProdutos() {
		return produtos;
	}
	
	public void setProdutos(Set<Long> produtos) {
		this.produtos = produtos;
	}
	
	public long getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(long unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public BigDecimal getValorGanho() {
		return valorGanho;
	}

	public void setValorGanho(BigDecimal valorGanho) {
		this.valorGanho = valorGanho;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public Date getDataInicioPrevista() {
		return dataInicioPrevista;
	}

	public void setDataInicioPrevista(Date dataInicioPrevista) {
		this.dataInicioPrevista = dataInicioPrevista;
	}

	public Date getDataFimPrevista() {
		return dataFimPrevista;
	}

	public void setDataFimPrevista(Date dataFimPrevista) {
		this.dataFimPrevista = dataFimPrevista;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	@Override
	public Identity<OportunidadeEntity> getId() {
		// Wraps pk in a new Identity on each call; with the default constructor that key is 0.
		return new Identity<OportunidadeEntity>(pk);
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnPerdida() {
		return idnPerdida;
	}

	public void setIdnPerdida(byte idnPerdida) {
		this.idnPerdida = idnPerdida;
	}

	public Identity<EtapaEntity> getEtapa() {
		return etapa;
	}

	public void setEtapa(Identity<EtapaEntity> etapa) {
		this.etapa= etapa;
	}

	public Identity<LeadEntity> getLead(){
		return lead;
	}
	
	public void setLead(Identity<LeadEntity> lead){
		this.lead= lead;
	}
	
	/**
	 * Overwrites the scalar fields from the TO, then sets each reference only when its ComboTO is
	 * present with a non-empty id. A missing selection leaves the field's previous value in place
	 * rather than clearing it. Contacts and other professionals are appended to the current lists,
	 * so calling this twice on one entity repeats them: two contacts become four.
	 */
	public void toEntity(OportunidadeTO to){
		// A TO without an opportunity id yields pk 0.
		this.pk = to.getIdOportunidade() != null ? to.getIdOportunidade().longValue() : 0l;
		this.titulo = to.getTitulo();
		this.idnAtivo = to.getIdnAtivo();
		this.idnPrivacidade = to.getIdnPrivacidade();
		this.quantidade = to.getQuantidade();
		this.valorGanho = to.getValorGanho();
		this.valorTotal = to.getValorTotal();
		this.dataInicioPrevista = to.getDataInicioPrevista();
		this.dataFimPrevista = to.getDataFimPrevista();
		this.observacao = to.getObservacao();
		this.descricao = to.getDescricao();
		this.idnPerdida = to.getIdnPerdida();
		
		// All three checks are needed before getIdLong: the combo may be absent, or its id may be
		// null or empty.
		if(to.getProfissionalCadastro() != null && to.getProfissionalCadastro().getId() != null && !to.getProfissionalCadastro().getId().isEmpty())
			profissionalCadastro = Identity.createFrom(to.getProfissionalCadastro().getIdLong());
		if(to.getTipoOportunidade() != null && to.getTipoOportunidade().getId() != null && !to.getTipoOportunidade().getId().isEmpty())
			tipoOportunidade = Identity.createFrom(to.getTipoOportunidade().getIdLong());

		if(to.getEtapa() != null && to.getEtapa().getId() != null && !to.getEtapa().getId().isEmpty())
			etapa = Identity.createFrom(to.getEtapa().getIdLong());
		
		if(to.getCliente() != null && to.getCliente().getId() != null && !to.getCliente().getId().isEmpty())
			cliente = Identity.createFrom(to.getCliente().getIdLong());

		if(to.getLocal() != null && to.getLocal().getId() != null && !to.getLocal().getId().isEmpty()) 
			local = Identity.createFrom(to.getLocal().getIdLong());
		
		if(to.getProfissionalResponsavel() != null && to.getProfissionalResponsavel().getId() != null && !to.getProfissionalResponsavel().getId().isEmpty()) 
			profissionalResponsavel = Identity.createFrom(to.getProfissionalResponsavel().getIdLong());
		
		// Unlike the reference fields, the unit of measure is stored as a plain long id.
		if(to.getUnidadeMedida() != null && to.getUnidadeMedida().getId() != null && !to.getUnidadeMedida().getId().isEmpty()) 
			unidadeMedida = to.getUnidadeMedida().getIdLong();
		
		if(to.getContatos() != null){
			for(ComboTO cto : to.getContatos()){
				// Each ContatoPessoa identity is built from the combo's long id; a null contatos
				// list in the TO is skipped.
				Identity<ContatoPessoa> cp= Identity.createFrom(cto.getIdLong());
				contatos.add(cp);
			}
		}
		
		// Relies on idnPrivacidade having already been copied from the TO above. When the TO's
		// idnPrivacidade is any value other than 0, such as 1, its other professionals are ignored
		// and the list keeps what it held; when it is 0, each one is appended.
		if(idnPrivacidade == 0 && to.getOutrosProfissionais() != null){
			for(ComboTO cto : to.getOutrosProfissionais()){
				Identity<UsuarioEntity> p= Identity.createFrom(cto.getIdLong());
				outrosProfissionais.add(p);
			}
		}
		
		// The lead reference follows the same rule as the other selections: it is set only when
		// present with a non-empty id.
		if(to.getLead() != null && to.getLead().getId() != null && !to.getLead().getId().isEmpty())
			lead = Identity.createFrom(to.getLead().getIdLong());
	}
	
}
