/*
 * Wraps a Conversa so that its data loads once on demand and its changes are tracked, with the
 * generating user as its only reference held as an id. lazyLoad hands the object once to the
 * ILazyLoader and then drops it. getUsuarioGerador resolves the user through the ILazyFieldLoader
 * from the pending id and stores it through the base setter. Setters mark modificado only on a
 * real change. titulo, sglOrigem and chaveAprovacao are read and written without triggering the
 * load.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Conversa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ConversaLazy extends Conversa implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Pending id of the generating user, used until the Usuario itself is held and reset to zero
	 * when setUsuarioGerador receives null.
	 */
	private long idUsuarioGerador;

	private ILazyLoader lazyLoader;
	/**
	 * Needed by getUsuarioGerador, which calls it without a null check.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Carrega os dados pelo lazyLoader uma única vez.
	 */
	public void lazyLoad() {
		// Clearing the loader after a successful call makes the load run at most once; an
		// exception leaves it set for a retry.
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Conversa#setIdConversa(long)
	 */
	@Override
	public void setIdConversa(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdConversa(), val)) {
			super.setIdConversa(val);
			modificado = true;
		}
	}

	/**
	 * @param idUsuarioGerador id do usuário gerador carregado sob demanda
	 */
	public void setUsuarioGerador(long idUsuarioGerador) {
		// Records the id only, without loading or marking modified.
		this.idUsuarioGerador = idUsuarioGerador;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Conversa#setUsuarioGerador(com.dorrotec.sim3g.entity.api.model.Usuario)
	 */
	@Override
	public void setUsuarioGerador(Usuario val) {
		lazyLoad();
		// The current user is read through super, so the check does not go through lfl; the
		// pending id is passed along with both values.
		if (!TypeComparator.iguais(super.getUsuarioGerador(), val, idUsuarioGerador)) {
			super.setUsuarioGerador(val);
			// Zeroing the id on null makes getIdUsuarioGerador return 0 instead of the previous
			// id.
			if (val == null) idUsuarioGerador = 0l;
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Conversa#setDataCadastro(long)
	 */
	@Override
	public void setDataCadastro(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataCadastro(), val)) {
			super.setDataCadastro(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Conversa#setTitulo(java.lang.String)
	 */
	@Override
	public void setTitulo(String val) {
		if (!TypeComparator.iguais(super.getTitulo(), val)) {
			super.setTitulo(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Conversa#setSglOrigem(java.lang.String)
	 */
	@Override
	public void setSglOrigem(String val) {
		if (!TypeComparator.iguais(super.getSglOrigem(), val)) {
			super.setSglOrigem(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Conversa#setIdOrigem(long)
	 */
	@Override
	public void setIdOrigem(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdOrigem(), val)) {
			super.setIdOrigem(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Conversa#setChaveAprovacao(java.lang.String)
	 */
	@Override
	public void setChaveAprovacao(String val) {
		if (!TypeComparator.iguais(super.getChaveAprovacao(), val)) {
			super.setChaveAprovacao(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Conversa#setCodigoERP(java.lang.String)
	 */
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Conversa#setWsVersao(long)
	 */
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * @return id do usuário gerador, tirado da entidade se já carregada
	 */
	public long getIdUsuarioGerador() {
		lazyLoad();
		// Reads through super to avoid a load. With id 12 pending and no user held, this returns
		// 12; after a user with PK 3 is set, it returns 3.
		Usuario entity = super.getUsuarioGerador();
		return entity == null ? idUsuarioGerador : entity.getPK();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Conversa#getUsuarioGerador()
	 */
	@Override
	public Usuario getUsuarioGerador() {
		lazyLoad();
		Usuario field = super.getUsuarioGerador();
		// Stores the resolved user through super, bypassing the override, so reading the reference
		// never sets modificado.
		Usuario field1 = (Usuario) lfl.loadLazyField(field, idUsuarioGerador, Usuario.class);
		super.setUsuarioGerador(field1);
		return field1;
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Conversa#getDataCadastro()
	 */
	@Override
	public long getDataCadastro() {
		// Calling lazyLoad first lets this read fire the one-time load, unlike getTitulo and
		// getSglOrigem.
		lazyLoad();
		return super.getDataCadastro();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Conversa#getTitulo()
	 */
	@Override
	public String getTitulo() {
		return super.getTitulo();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Conversa#getSglOrigem()
	 */
	@Override
	public String getSglOrigem() {
		return super.getSglOrigem();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Conversa#getIdOrigem()
	 */
	@Override
	public long getIdOrigem() {
		lazyLoad();
		return super.getIdOrigem();
	}

	/**
	 * @see com.dorrotec.sim3g.entity.api.model.Conversa#getChaveAprovacao()
	 */
	@Override
	public String getChaveAprovacao() {
		// Pass-through without lazyLoad, matching setChaveAprovacao, which also skips the load.
		return super.getChaveAprovacao();
	}

}
