/*
 * Wraps the Conexao entity so that its state is filled in on first use and so that real changes
 * are tracked. Each overridden setter and getter first calls lazyLoad, which hands the object to
 * the stored ILazyLoader once and then drops it. Setters then write through to Conexao, and they
 * raise the modificado flag only when TypeComparator.iguais reports that the new value differs
 * from the current one. A caller installs the loader with setLazyLoader before use and can reset
 * the flag with setModificado(false).
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Conexao;

public class ConexaoLazy extends Conexao implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Pending loader: non-null means the state has not been loaded yet. It is set to null right
	 * after load returns, which is what makes later lazyLoad calls do nothing.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag. It becomes true only when a setter really changes a value, so calling setUrl
	 * with the URL already held leaves it as it was.
	 */
	private boolean modificado = false;

	public void setLazyLoader( ILazyLoader lazyLoader ) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
		this.lfl = lfl;
	}

	/**
	 * If load throws, lazyLoader is not cleared, so the next access tries to load again.
	 */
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

	/**
	 * Loading before comparing means the check runs against whatever the loader filled in, not
	 * against the state before loading. Every setter below keeps this same order.
	 */
	@Override
	public void setIdConexao( long idConexao ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getIdConexao(), idConexao )) {
			super.setIdConexao( idConexao );
			modificado = true;
		}
	}

	@Override
	public void setDescricao( String descricao ) {
		lazyLoad();
		if(!TypeComparator.iguais( super.getDescricao(), descricao )) {
			super.setDescricao( descricao );
			modificado = true;
		}
	}

	@Override
	public void setTipoConexao( String tipoConexao ) {
		lazyLoad();
		if(!TypeComparator.iguais( super.getTipoConexao(), tipoConexao )) {
			super.setTipoConexao( tipoConexao );
			modificado = true;
		}
	}

	@Override
	public void setDriver( String driver ) {
		lazyLoad();
		if(!TypeComparator.iguais( super.getDriver(), driver )) {
			super.setDriver( driver );
			modificado = true;
		}
	}

	@Override
	public void setUrl( String url ) {
		lazyLoad();
		if(!TypeComparator.iguais( super.getUrl(), url )) {
			super.setUrl( url );
			modificado = true;
		}
	}

	@Override
	public void setMaxPoolSize( Long maxPoolSize ) {
		lazyLoad();
		if(!TypeComparator.iguais( super.getMaxPoolSize(), maxPoolSize )) {
			super.setMaxPoolSize( maxPoolSize );
			modificado = true;
		}
	}

	@Override
	public void setUsuario( String usuario ) {
		lazyLoad();
		if(!TypeComparator.iguais( super.getUsuario(), usuario )) {
			super.setUsuario( usuario );
			modificado = true;
		}
	}

	@Override
	public void setSenha( String senha ) {
		lazyLoad();
		if(!TypeComparator.iguais( super.getSenha(), senha )) {
			super.setSenha( senha );
			modificado = true;
		}
	}

	@Override
	public void setDialect( String dialect ) {
		lazyLoad();
		if(!TypeComparator.iguais( super.getDialect(), dialect )) {
			super.setDialect( dialect );
			modificado = true;
		}
	}
	
	@Override
	public void setDatasource(String datasource) {
		lazyLoad();
		if(!TypeComparator.iguais( super.getDatasource(), datasource )) {
			super.setDatasource( datasource );
			modificado = true;
		}
	}
	
	@Override
	public void setIdnAtivo(byte idnAtivo) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), idnAtivo)) {
			super.setIdnAtivo(idnAtivo);
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP( String codigoERP ) {
		lazyLoad();
		if(!TypeComparator.iguais( super.getCodigoERP(), codigoERP )) {
			super.setCodigoERP( codigoERP );
			modificado = true;
		}
	}

	@Override
	public void setWsVersao( long wsVersao ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getWsVersao(), wsVersao ) ) {
			super.setWsVersao( wsVersao );
			modificado = true;
		}
	}
			
	/**
	 * Only getters overridden here trigger the load. getIdConexao, getDatasource, getCodigoERP and
	 * getWsVersao have setters here but no getter override, so reading them goes straight to
	 * Conexao without loading.
	 */
	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}		
	@Override
	public String getTipoConexao() {
		lazyLoad();
		return super.getTipoConexao();
	}		
	@Override
	public String getDriver() {
		lazyLoad();
		return super.getDriver();
	}		
	@Override
	public String getUrl() {
		lazyLoad();
		return super.getUrl();
	}		
	@Override
	public Long getMaxPoolSize() {
		lazyLoad();
		return super.getMaxPoolSize();
	}		
	@Override
	public String getUsuario() {
		lazyLoad();
		return super.getUsuario();
	}		
	@Override
	public String getSenha() {
		lazyLoad();
		return super.getSenha();
	}		
	@Override
	public String getDialect() {
		lazyLoad();
		return super.getDialect();
	}		
	@Override
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}		
}
