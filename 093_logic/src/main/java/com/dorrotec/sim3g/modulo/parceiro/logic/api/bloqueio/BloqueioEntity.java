/*
 * Holds one block record in memory: a key, a client/location pair, an optional branch, a user, a
 * block type and a note, and copies them onto a persisted Bloqueio through toBloqueio. The
 * constructor is package-private, so instances come from BloqueioEntityFactory, and
 * BloqueioEntityRepository writes pk back after persisting. Each reference field is turned into a
 * fresh Bloqueio-side object carrying only its primary key.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

/**
 * 
 * BloqueioEntity
 * <br> Bloqueio de parceiros
 */
public class BloqueioEntity implements IEntity<BloqueioEntity>{

	/**
	 * Key of the stored row; createNew passes 0, and the repository's add overwrites it with the
	 * persisted key.
	 */
	long pk;
	ClienteVO clienteVO;// onde é indispensável a informação de cliente
	/**
	 * Not set by the constructor; it is filled through setFilial and ends up as the Bloqueio's
	 * localFilial.
	 */
	Identity<FilialEntity> filial;
	Identity<UsuarioEntity> usuario;
	TipoBloqueioVO tipoBloqueio;
	String observacao;

	BloqueioEntity(long pk,ClienteVO clienteVO,Identity<UsuarioEntity> usuario, TipoBloqueioVO tipoBloqueio, String observacao) {
		this.pk = pk;
		this.clienteVO = clienteVO;
		this.usuario = usuario;
		this.tipoBloqueio = tipoBloqueio;
		this.observacao = observacao;
	}
	
	/**
	 * @param filial the filial para setar
	 */
	public void setFilial(Identity<FilialEntity> filial) {
		this.filial = filial;
	}
	/**
	 * @return the filial
	 */
	public Identity<FilialEntity> getFilial() {
		return filial;
	}
	
	/**
	 * A new Identity wrapping pk is built on every call; the repository uses its long value for
	 * findByPk.
	 */
	@Override
	public Identity<BloqueioEntity> getId() {
		return new Identity<BloqueioEntity>(pk);
	}

	public boolean isNecessitaAprovacao() {
		return false;
	}

	public void setNecessitaAprovacao(boolean necessitaAprovacao) throws Exception {
	}
	
	/**
	 * toString
	 * <br>Pega a descrição do tipo de bloqueio
	 * @return
	 */
	@Override
	public String toString(){
		// Requires tipoBloqueio to be set; with a null type this call throws NullPointerException.
		return tipoBloqueio.getDescricao();
	}

	/**
	 * @return the cliente
	 */
	public ClienteVO getClienteVO() {
		return clienteVO;
	}


	/**
	 * @return the usuario
	 */
	public Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}


	/**
	 * @return the tipoBloqueio
	 */
	public TipoBloqueioVO getTipoBloqueio() {
		return tipoBloqueio;
	}


	/**
	 * @return the observacao
	 */
	public String getObservacao() {
		return observacao;
	}
	
	/**
	 * toBloqueio
	 * <br> Popula bloqueio com os dados desta entidade
	 * @param bloqueio
	 */
	public void toBloqueio(Bloqueio bloqueio) {
		// Every reference starts as null, so a field missing on this entity clears the matching
		// reference on bloqueio instead of keeping its previous value.
		Parceiro cliente = null;
		Usuario usuario = null;
		TipoBloqueio tipoBloqueio = null;
		Local local = null;
        Local localFilial = null;

		// Client and location both come from clienteVO and may be null independently; createNew's
		// ClienteVO(null,null) yields two null references.
		if (this.clienteVO != null) {
		    Identity<ClienteEntity> clienteIdentity = this.clienteVO.getCliente();
		    Identity<LocalAggregate> localIdentity = this.clienteVO.getLocal();
		    
            if (clienteIdentity != null) {
	    		cliente = new Parceiro();
	    		cliente.setPK(clienteIdentity.longValue());
            }
		    
            if (localIdentity != null) {
                local = new Local();
                local.setPK(localIdentity.longValue());
            }
		}

		if (this.usuario != null) {
			usuario = new Usuario();
			usuario.setPK(this.usuario.longValue());
		}
		
		if(this.tipoBloqueio != null){
			tipoBloqueio = new TipoBloqueio();
			tipoBloqueio.setPK(Long.valueOf(this.tipoBloqueio.getPk()));
		}

		// The branch is stored as a Local, keyed by the filial identity's long value.
		if (this.filial != null) {
            localFilial = new Local();
            localFilial.setPK(this.filial.longValue());
        }
		
		// All six setters run unconditionally, so toBloqueio fully overwrites these fields on an
		// existing row.
		bloqueio.setObservacao(observacao);
		bloqueio.setParceiro(cliente);
		bloqueio.setUsuario(usuario);
		bloqueio.setTipoBloqueio(tipoBloqueio);
		bloqueio.setLocal(local);
		bloqueio.setLocalFilial(localFilial);
	}

    public void setPk(long pk) {
        this.pk = pk;
    }

    public void setClienteVO(ClienteVO clienteVO) {
        this.clienteVO = clienteVO;
    }

    public void setUsuario(Identity<UsuarioEntity> usuario) {
        this.usuario = usuario;
    }

    public void setTipoBloqueio(TipoBloqueioVO tipoBloqueio) {
        this.tipoBloqueio = tipoBloqueio;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

}
