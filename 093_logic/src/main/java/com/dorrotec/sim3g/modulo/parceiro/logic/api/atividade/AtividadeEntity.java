/*
 * Holds one activity's data as plain fields, keeping the related user, client, place and contact
 * only as Identity ids and the extra users as a set of longs. It is filled in one of three ways:
 * by the full constructor, by toEntity from an AtividadeTO, or by the factory in the same package
 * writing the package-private fields directly. The repository in the same package reads it back
 * through the getters to build the stored record.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.atividade;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.api.atividade.AtividadeTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Date;
import java.util.Set;

public class AtividadeEntity implements IEntity<AtividadeEntity> {
	/**
	 * Defaults to 1, so an entity built with the no-arg constructor starts flagged as important
	 * until a value is copied in.
	 */
	byte idnImportante = 1;
	
	/**
	 * The repository's add treats a pk of 0 as a new record, and any other value as the key of a
	 * stored row to load and update.
	 */
	long  pk;
	String titulo;
	Long  tipoAtividade;
	Identity<UsuarioEntity>  usuario;
	Set<Long> outrosUsuarios;
	Identity<ClienteEntity>  parceiro;
	Identity<LocalAggregate>    local;
	Identity<ContatoEntity>  contatoPessoa;
	Long tipoSituacaoAtividade;
	Date dataInicio;
	String horaInicio;
	Date dataFim;
	String horaFim;
	String observacao;
	// Pedido associado à atividade.
	private String pedido;
	
	public AtividadeEntity(){
	}
	
	public AtividadeEntity(long pk, String titulo, Long tipoAtividade,
			Identity<UsuarioEntity> usuario, Set<Long> outrosUsuarios,
			Identity<ClienteEntity> parceiro,
			Identity<LocalAggregate> local,
			Identity<ContatoEntity> contatoPessoa,
			Long tipoSituacaoAtividade, byte idnImportante, Date dataInicio,
			String horaInicio, Date dataFim, String horaFim,
			String observacao, String pedido) {
		this.pk = pk;
		this.titulo = titulo;
		this.tipoAtividade = tipoAtividade;
		this.usuario = usuario;
		this.outrosUsuarios = outrosUsuarios;
		this.parceiro = parceiro;
		this.local = local;
		this.contatoPessoa = contatoPessoa;
		this.tipoSituacaoAtividade = tipoSituacaoAtividade;
		this.idnImportante = idnImportante;
		this.dataInicio = dataInicio;
		this.horaInicio = horaInicio;
		this.dataFim = dataFim;
		this.horaFim = horaFim;
		this.observacao = observacao;
		this.pedido = pedido;
	}

	public long getPk() {
		return pk;
	}

	public String getTitulo() {
		return titulo;
	}

	public Long getTipoAtividade() {
		return tipoAtividade;
	}

	public Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}

	public Set<Long> getOutrosUsuarios() {
		return outrosUsuarios;
	}

	public Identity<ClienteEntity> getParceiro() {
		return parceiro;
	}

	public Identity<LocalAggregate> getLocal() {
		return local;
	}

	public Identity<ContatoEntity> getContatoPessoa() {
		return contatoPessoa;
	}

	public Long getTipoSituacaoAtividade() {
		return tipoSituacaoAtividade;
	}

	public byte getIdnImportante() {
		return idnImportante;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public String getHoraInicio() {
		return horaInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public String getHoraFim() {
		return horaFim;
	}

	public String getObservacao() {
		return observacao;
	}

	public String getPedido() {
		return pedido;
	}
	
	public void setPedido(String pedido) {
		this.pedido = pedido;
	}
	
	@Override
	public Identity<AtividadeEntity> getId() {
		// Builds a fresh Identity from pk on every call rather than keeping one, so it always
		// reflects the current pk.
		return new Identity<AtividadeEntity>(this.pk);
	}
	
	/**
	 * tipoAtividade and usuario are read without a null check, so the TO must carry both. When
	 * parceiro, situação, local or contato is null in the TO, the field keeps its previous value
	 * instead of being cleared. outrosUsuarios and pedido are always overwritten, even with null.
	 */
	public void toEntity(AtividadeTO to){
		pk = to.getId();
		titulo = to.getTitulo();
		tipoAtividade = to.getTipoAtividade().getIdLong();
		if (to.getParceiro() != null){
			this.parceiro = Identity.createFrom(to.getParceiro().getId());
		}
		if (to.getTipoSituacaoAtividade() != null){
			this.tipoSituacaoAtividade = to.getTipoSituacaoAtividade().getIdLong();
		}
		this.usuario = Identity.createFrom(to.getUsuario().getId());
		this.outrosUsuarios = to.getUsuarios();
		if (to.getLocal() != null){
			this.local = Identity.createFrom(to.getLocal().getId());
		}
		if (to.getContatoPessoa() != null){
			this.contatoPessoa =  Identity.createFrom(to.getContatoPessoa().getId());
		 }
		// Normalises the flag to 0 or 1; for example a TO value of 1 gives 1, while 0 or 2 both
		// give 0.
		this.idnImportante = to.getIdnImportante() != 1? (byte)0 : (byte)1;
		this.dataInicio = to.getDataInicio();
		this.dataFim = to.getDataFim();
		this.horaInicio = to.getHoraInicio();
		this.horaFim = to.getHoraFim();
		this.observacao = to.getObservacao();
		this.pedido = to.getPedido() != null ? to.getPedido().getId() : null;
	}

	
}
