package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Entidade com mapeamento lazy.
 */
public class MensagemUsuarioPermissaoLazy extends MensagemUsuarioPermissao implements ILazy
{
	private static final long serialVersionUID = 1L;
	private long idUsuario;
	private long idUsuarioPermitido;

	private ILazyLoader __lazyLoader;
	private ILazyFieldLoader lfl;

	/** atribuicao de propriedade de persistencia lazy */
	public void setLazyLoader( ILazyLoader lazyLoader )
	{
		this.__lazyLoader = lazyLoader;
	}

	/** atribuicao de propriedade de persistencia lazy */
	public void setLazyFieldLoader( ILazyFieldLoader lfl )
	{
		this.lfl = lfl;
	}

	/** carrega os atributos camuflados pelo __lazyLoader */
	public void lazyLoad()
	{
		// The loader is cleared only after load returns, so the deferred load runs at most once; a
		// load that throws leaves the loader set for a retry.
		if ( __lazyLoader != null )
		{
			__lazyLoader.load( this );
			__lazyLoader = null;
		}
	}

	private boolean modificado = false;
	/** atribuicao de propriedade de persistencia de modificacao */
	public void setModificado ( boolean status )
	{
		modificado = status;
	}
	/** retorno de propriedade de persistencia de modificacao */
	public boolean modificado()
	{
		return( modificado );
	}

	/** atribuicao do atributo idMensagemUsuarioPermissao
	 * @param val  */
	public void setIdMensagemUsuarioPermissao( long val )
	{
		// Loading first makes the check below compare against loaded data, and modificado is
		// raised only on a real change.
		lazyLoad();
		if ( !( TypeComparator.iguais ( super.getIdMensagemUsuarioPermissao(), val ) ) )
		{
			super.setIdMensagemUsuarioPermissao( val );
			modificado = true;
		}
	}

	/** atribuição do id do atributo usuario
	 * @param val idUsuario */
	public void setUsuario( long val )
	{
		// Stores the id alone: it neither triggers the load nor raises modificado.
		idUsuario = val;
	}

	/** atribuição do atributo usuario
	 * @param val  */
	public void setUsuario( Usuario val )
	{
		lazyLoad();
		if ( !( TypeComparator.iguais ( super.getUsuario(), val, idUsuario ) ) )
	   {
			super.setUsuario( val );
			// A null reference also resets the stored id to 0; a non-null one keeps it, because
			// the id getter then reports that object's PK.
			if ( val == null )
			{
				idUsuario = 0;
			}
			modificado = true;
		}
	}

	/** atribuição do id do atributo usuarioPermitido
	 * @param val idUsuarioPermitido */
	public void setUsuarioPermitido( long val )
	{
		idUsuarioPermitido = val;
	}

	/** atribuição do atributo usuarioPermitido
	 * @param val  */
	public void setUsuarioPermitido( Usuario val )
	{
		lazyLoad();
		if ( !( TypeComparator.iguais ( super.getUsuarioPermitido(), val, idUsuarioPermitido ) ) )
	   {
			super.setUsuarioPermitido( val );
			if ( val == null )
			{
				// Same rule for usuarioPermitido: null resets idUsuarioPermitido to 0.
				idUsuarioPermitido = 0;
			}
			modificado = true;
		}
	}

	/** atribuicao do atributo codigoERP
	 * @param val  */
	public void setCodigoERP( String val )
	{
		lazyLoad();
		if ( !( TypeComparator.iguais ( super.getCodigoERP(), val ) ) )
		{
			super.setCodigoERP( val );
			modificado = true;
		}
	}

	/** atribuicao do atributo wsVersao
	 * @param val  */
	public void setWsVersao( long val )
	{
		lazyLoad();
		if ( !( TypeComparator.iguais ( super.getWsVersao(), val ) ) )
		{
			super.setWsVersao( val );
			modificado = true;
		}
	}

	/** retorna o id do atributo usuario */
	public long getIdUsuario()
	{
		lazyLoad();
		Usuario __aux = super.getUsuario();
		return ( __aux == null ) ? idUsuario : __aux.getPK();
	}

	/** retorna o id do atributo usuarioPermitido */
	public long getIdUsuarioPermitido()
	{
		lazyLoad();
		Usuario __aux = super.getUsuarioPermitido();
		// After setUsuarioPermitido(9) with no Usuario attached, this returns 9.
		return ( __aux == null ) ? idUsuarioPermitido : __aux.getPK();
	}

	/** retorna o atributo usuario
	 *  @return usuario  */
	public Usuario getUsuario()
	{
		lazyLoad();
		Usuario __aux = super.getUsuario();
		// Requires setLazyFieldLoader first, or lfl is null here. The result goes through super,
		// so caching it does not raise modificado.
		Usuario result = (Usuario) lfl.loadLazyField( __aux, idUsuario, Usuario.class );
		super.setUsuario( result );
		return( result );
	}
	/** retorna o atributo usuarioPermitido
	 *  @return usuarioPermitido  */
	public Usuario getUsuarioPermitido()
	{
		lazyLoad();
		Usuario result = (Usuario) lfl.loadLazyField( super.getUsuarioPermitido(), idUsuarioPermitido, Usuario.class );
		super.setUsuarioPermitido( result );
		return( result );
	}

}
