/*
 * Extends ConfiguracaoEnvioEmail with one-time loading, change tracking and deferred resolution of
 * its ConfiguracaoEnvio and Usuario references. Each overridden accessor first runs lazyLoad,
 * which calls the ILazyLoader once and then drops it. Setters raise modificado only on a real
 * change. A reference may be known only by an id from the long setter overload; getIdX returns it
 * until an object exists, and getX resolves it through the ILazyFieldLoader and caches the result.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvioEmail;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ConfiguracaoEnvioEmailLazy extends ConfiguracaoEnvioEmail implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Ids of the two references, used while the parent holds no object. Each is set to 0 when its
	 * reference is cleared with null.
	 */
	private long idConfiguracaoEnvio;
	private long idUsuario;

	public void setLazyLoader( ILazyLoader lazyLoader ) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load( this );
			lazyLoader = null;
		}
	}

	public void setModificado( boolean status ) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdConfiguracaoEnvioEmail( long idConfiguracaoEnvioEmail ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getIdConfiguracaoEnvioEmail(), idConfiguracaoEnvioEmail )) {
			super.setIdConfiguracaoEnvioEmail( idConfiguracaoEnvioEmail );
			modificado = true;
		}
	}

	/**
	 * Records only the id. It does not load, compare or mark the object as modified.
	 */
	public void setConfiguracaoEnvio( long idConfiguracaoEnvio ) {
		this.idConfiguracaoEnvio = idConfiguracaoEnvio;
	}

	/**
	 * Compares with super.getConfiguracaoEnvio(), so the field loader is not triggered, and passes
	 * the pending id too. Clearing with null zeroes the id so that getIdConfiguracaoEnvio returns
	 * 0. setUsuario follows the same rules.
	 */
	@Override
	public void setConfiguracaoEnvio( ConfiguracaoEnvio configuracaoEnvio ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getConfiguracaoEnvio(), configuracaoEnvio, idConfiguracaoEnvio )) {
			super.setConfiguracaoEnvio( configuracaoEnvio );
			if (configuracaoEnvio == null) {
				idConfiguracaoEnvio = 0L;
			}
			modificado = true;
		}
	}

	public void setUsuario( long idUsuario ) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario( Usuario usuario ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getUsuario(), usuario, idUsuario )) {
			super.setUsuario( usuario );
			if (usuario == null) {
				idUsuario = 0L;
			}
			modificado = true;
		}
	}

	@Override
	public void setSglTipoEnvio( String sglTipoEnvio ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getSglTipoEnvio(), sglTipoEnvio )) {
			super.setSglTipoEnvio( sglTipoEnvio );
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP( String codigoERP ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getCodigoERP(), codigoERP )) {
			super.setCodigoERP( codigoERP );
			modificado = true;
		}
	}

	@Override
	public void setWsVersao( long wsVersao ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getWsVersao(), wsVersao )) {
			super.setWsVersao( wsVersao );
			modificado = true;
		}
	}

	/**
	 * Example: after setConfiguracaoEnvio(5L) with no object in the parent, this returns 5. Once
	 * an object is set, its getPK() is returned.
	 */
	public long getIdConfiguracaoEnvio() {
		lazyLoad();
		ConfiguracaoEnvio configuracaoEnvio = super.getConfiguracaoEnvio();
		return configuracaoEnvio == null ? idConfiguracaoEnvio : configuracaoEnvio.getPK();
	}

	public long getIdUsuario() {
		lazyLoad();
		Usuario usuario = super.getUsuario();
		return usuario == null ? idUsuario : usuario.getPK();
	}

	/**
	 * Needs setLazyFieldLoader to have been called. The resolved object is stored through super,
	 * so later calls reuse it and modificado stays unchanged.
	 */
	@Override
	public ConfiguracaoEnvio getConfiguracaoEnvio() {
		lazyLoad();
		ConfiguracaoEnvio configuracaoEnvio = super.getConfiguracaoEnvio();
		configuracaoEnvio = (ConfiguracaoEnvio) lfl.loadLazyField( configuracaoEnvio, idConfiguracaoEnvio,
				ConfiguracaoEnvio.class );
		super.setConfiguracaoEnvio( configuracaoEnvio );
		return configuracaoEnvio;
	}

	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario usuario = super.getUsuario();
		usuario = (Usuario) lfl.loadLazyField( usuario, idUsuario, Usuario.class );
		super.setUsuario( usuario );
		return usuario;
	}

	/**
	 * getIdConfiguracaoEnvioEmail, getCodigoERP and getWsVersao are not overridden here, so
	 * reading them does not trigger the load.
	 */
	@Override
	public String getSglTipoEnvio() {
		lazyLoad();
		return super.getSglTipoEnvio();
	}
}
