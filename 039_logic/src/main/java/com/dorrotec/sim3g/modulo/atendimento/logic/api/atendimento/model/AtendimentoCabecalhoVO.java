/*
 * Carries the header data of an attendance: client, location aggregate, branch, user, responsible
 * professional, and the ids of other professionals. Each change method, including those named set,
 * returns a new instance and leaves the current one unchanged. toAtendimento copies the client,
 * location, branch and user onto an Atendimento entity as id-only stubs.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Set;

public class AtendimentoCabecalhoVO {
	// entities
	private Identity<ClienteEntity> cliente;
    /**
     * Unlike the other references, this is kept as a whole aggregate. toAtendimento reads only its
     * id.
     */
    private LocalAggregate local;
	private Identity<FilialEntity> filial;
    private Identity<UsuarioEntity> usuario;
	private Identity<UsuarioEntity> UsuarioProfissional;

	// outros
	private Set<Long> idsOutrosProfissionais;

	public AtendimentoCabecalhoVO(Identity<ClienteEntity> cliente, LocalAggregate local, Identity<FilialEntity> filial
			, Identity<UsuarioEntity> usuario, Identity<UsuarioEntity> UsuarioProfissional
			, Set<Long> idsOutrosProfissionais) {

		this.cliente = cliente;
		this.local = local;
		this.filial = filial;
		this.usuario = usuario;
		this.UsuarioProfissional = UsuarioProfissional;
		this.idsOutrosProfissionais = idsOutrosProfissionais;
	}

    public LocalAggregate getLocal() {
        return this.local;
    }

    /**
     * Despite its name, this sets nothing. It returns a copy with the new branch, so discarding
     * the result loses the change.
     */
    public AtendimentoCabecalhoVO setFilial(Identity<FilialEntity> filial) {
        return new AtendimentoCabecalhoVO(this.cliente, this.local, filial, this.usuario,
                this.UsuarioProfissional, this.idsOutrosProfissionais);
    }

    /**
     * Returns a copy with the new location aggregate. The original keeps the old one.
     */
    public AtendimentoCabecalhoVO setLocal(LocalAggregate local) {
        return new AtendimentoCabecalhoVO(this.cliente, local, this.filial, this.usuario,
                this.UsuarioProfissional, this.idsOutrosProfissionais);
    }

    public AtendimentoCabecalhoVO alteraCliente(Identity<ClienteEntity> cliente) {
        return new AtendimentoCabecalhoVO(cliente, this.local, this.filial, this.usuario,
                this.UsuarioProfissional, this.idsOutrosProfissionais);
    }

    public AtendimentoCabecalhoVO alteraUsuario(Identity<UsuarioEntity> usuario) {
        return new AtendimentoCabecalhoVO(this.cliente, this.local, this.filial, usuario,
                this.UsuarioProfissional, this.idsOutrosProfissionais);
    }

    /**
     * The value given here fills UsuarioProfissional.
     */
    public AtendimentoCabecalhoVO alteraUsuarioResponsavel(Identity<UsuarioEntity> UsuarioProfissional) {
        return new AtendimentoCabecalhoVO(this.cliente, this.local, this.filial, this.usuario,
                UsuarioProfissional, this.idsOutrosProfissionais);
    }

    /**
     * The copy holds the same Set reference that was passed in.
     */
    public AtendimentoCabecalhoVO alteraOutrosProfissionais(Set<Long> idsOutrosProfissionais) {
        return new AtendimentoCabecalhoVO(this.cliente, this.local, this.filial, this.usuario,
                this.UsuarioProfissional, idsOutrosProfissionais);
    }

	public Identity<ClienteEntity> getCliente() {
		return cliente;
	}

	public Identity<FilialEntity> getFilial() {
		return filial;
	}

	public Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}

	public Identity<UsuarioEntity> getUsuarioProfissional() {
		return UsuarioProfissional;
	}

	public Set<Long> getIdsOutrosProfissionais() {
		return idsOutrosProfissionais;
	}

	/**
	 * Requires cliente, local with its id, filial and usuario to be non-null, because each is
	 * turned into a long. The responsible professional and the other professionals' ids are not
	 * written to the entity.
	 */
	public void toAtendimento(Atendimento atendimento) {
		Parceiro cliente = new Parceiro();

		cliente.setIdParceiro(this.cliente.longValue());

		Local local = new Local();
		local.setIdLocal(this.local.getId().longValue());

		// The branch is stored as a Local, and its id is the branch identity's value.
		Local localFilial = new Local();
		localFilial.setIdLocal(filial.longValue());

		Usuario u = new Usuario();
		u.setIdUsuario(usuario.longValue());

		atendimento.setParceiroAtendido(cliente);
		atendimento.setLocalAtendido(local);
		atendimento.setLocalFilial(localFilial);
		atendimento.setUsuario(u);
	}
}
