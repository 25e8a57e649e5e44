/*
 * Holds one partner annotation and refers to its client, user, local, importance level and
 * situation type by Identity instead of by object. It is created in one of three ways: in full
 * from a stored row by ParceiroAnotacaoEntityFactory, with only client, user, date and time for a
 * new annotation, or empty. pk has no setter, so it is fixed by the constructor.
 * toParceiroAnotacaoDadosObrigatorio copies local, importance and title into a TO and writes 0 for
 * references that are absent.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.to.ParceiroAnotacaoDadosObrigatoriosTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Date;

@Deprecated
public class ParceiroAnotacaoEntity  implements IEntity<ParceiroAnotacaoEntity>{

	/**
	 * Stays 0 under the two shorter constructors, so getId then yields an Identity of 0.
	 */
	protected long pk;
	protected Identity<ClienteEntity> cliente;
	protected Identity<UsuarioEntity> usuario;
	protected Identity<LocalAggregate> local;
	protected Identity<NivelImportanciaEntity> nivelImportancia;
	protected Identity<TipoSituacaoAnotacaoEntity> tipoSituacaoAnotacao;
	protected String titulo;
	protected Date dataCadastro;
	/**
	 * When the entity is built through ParceiroAnotacaoFacadeFactory, this holds the time string
	 * from TimeUtils.newTimeComSegundos.
	 */
	protected String horaCadastro;
	protected String observacao;

	// Utilizados apenas pra exibicao de info
	protected String sglCorSemaforo;
	/**
	 * For stored rows the factory sets this and sglCorSemaforo to an empty string, not null, when
	 * the local or importance level is missing.
	 */
	protected String descricaoLocal;

	/**
	 * Several String parameters sit next to each other (titulo, then after the date horaCadastro,
	 * observacao, sglCorSemaforo, descricaoLocal), so arguments passed in the wrong order still
	 * compile.
	 */
	public ParceiroAnotacaoEntity(long pk, Identity<ClienteEntity> cliente,	Identity<UsuarioEntity> usuario, Identity<LocalAggregate> local, Identity<NivelImportanciaEntity> nivelImportancia, Identity<TipoSituacaoAnotacaoEntity> tipoSituacaoAnotacao, String titulo, Date dataCadastro,	String horaCadastro, String observacao, String sglCorSemaforo, String descricaoLocal) {
		this.pk = pk;
		this.cliente = cliente;
		this.usuario = usuario;
		this.local = local;
		this.nivelImportancia = nivelImportancia;
		this.tipoSituacaoAnotacao = tipoSituacaoAnotacao;
		this.titulo = titulo;
		this.dataCadastro = dataCadastro;
		this.horaCadastro = horaCadastro;
		this.observacao = observacao;
		this.sglCorSemaforo = sglCorSemaforo;
		this.descricaoLocal = descricaoLocal;
	}

	/**
	 * Used for a new annotation: local, nivelImportancia, tipoSituacaoAnotacao, titulo and
	 * observacao stay null, and pk stays 0.
	 */
	public ParceiroAnotacaoEntity(Identity<ClienteEntity> cliente, Identity<UsuarioEntity> usuario, Date dataCadastro, String horaCadastro) {
		this.cliente = cliente;
		this.usuario = usuario;
		this.dataCadastro = dataCadastro;
		this.horaCadastro = horaCadastro;
	}

	/**
	 * Used by ParceiroAnotacaoFacadeFactory.create() to produce a fully blank entity.
	 */
	public ParceiroAnotacaoEntity() {
	}

	public Identity<ParceiroAnotacaoEntity> getId() {
		return new Identity<ParceiroAnotacaoEntity>(getPk());
	}

	public long getPk() {
		return pk;
	}

	public Identity<ClienteEntity> getCliente() {
		return cliente;
	}


	public void setCliente(Identity<ClienteEntity> cliente) {
		this.cliente = cliente;
	}


	public Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}


	public void setUsuario(Identity<UsuarioEntity> usuario) {
		this.usuario = usuario;
	}


	public Identity<LocalAggregate> getLocal() {
		return local;
	}


	public void setLocal(Identity<LocalAggregate> local) {
		this.local = local;
	}


	public Identity<NivelImportanciaEntity> getNivelImportancia() {
		return nivelImportancia;
	}


	public void setNivelImportancia(Identity<NivelImportanciaEntity> nivelImportancia) {
		this.nivelImportancia = nivelImportancia;
	}


	public Identity<TipoSituacaoAnotacaoEntity> getTipoSituacaoAnotacao() {
		return tipoSituacaoAnotacao;
	}


	public void setTipoSituacaoAnotacao(Identity<TipoSituacaoAnotacaoEntity> tipoSituacaoAnotacao) {
		this.tipoSituacaoAnotacao = tipoSituacaoAnotacao;
	}


	public String getTitulo() {
		return titulo;
	}


	public void setTitulo(String titulo) {
		this.titulo = titulo;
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


	public String getObservacao() {
		return observacao;
	}


	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}


	public String getSglCorSemaforo() {
		return sglCorSemaforo;
	}


	public void setSglCorSemaforo(String sglCorSemaforo) {
		this.sglCorSemaforo = sglCorSemaforo;
	}


	public String getDescricaoLocal() {
		return descricaoLocal;
	}


	public void setDescricaoLocal(String descricaoLocal) {
		this.descricaoLocal = descricaoLocal;
	}

	public ParceiroAnotacaoDadosObrigatoriosTO toParceiroAnotacaoDadosObrigatorio() {
		ParceiroAnotacaoDadosObrigatoriosTO to = new ParceiroAnotacaoDadosObrigatoriosTO();
		
		         // A missing local becomes 0L; for example, an Identity of 7 becomes 7L through
		         // longValue.
		         to.setLocal(this.local == null ? 0L : this.local.longValue());
		         // The importance level follows the same rule, with null mapped to 0L.
		         // tipoSituacaoAnotacao, the dates and observacao are not copied into the TO.
		         to.setNivelImportancia(this.nivelImportancia != null ? this.nivelImportancia.longValue() : 0L);
		         to.setTitulo(this.titulo);
		         
		return to;
	}


}
