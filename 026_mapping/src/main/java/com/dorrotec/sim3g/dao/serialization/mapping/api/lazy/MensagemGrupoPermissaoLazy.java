package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.MensagemGrupoPermissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Entidade com mapeamento lazy.
 */
public class MensagemGrupoPermissaoLazy extends MensagemGrupoPermissao implements ILazy
{
	private static final long serialVersionUID = 1L;
	private long idUsuario;
	private long idGrupoPermitido;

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
		// The loader is cleared only after load returns, so the deferred load runs at most once;
		// if load throws, the loader stays and the next access tries again.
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

	/** atribuicao do atributo idMensagemGrupoPermissao
	 * @param val  */
	public void setIdMensagemGrupoPermissao( long val )
	{
		// Loading first makes the check below compare against loaded data, and modificado is
		// raised only on a real change.
		lazyLoad();
		if ( !( TypeComparator.iguais ( super.getIdMensagemGrupoPermissao(), val ) ) )
		{
			super.setIdMensagemGrupoPermissao( val );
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
			// getIdUsuario then reports that object's PK.
			if ( val == null )
			{
				idUsuario = 0;
			}
			modificado = true;
		}
	}

	/** atribuição do id do atributo grupoPermitido
	 * @param val idGrupoPermitido */
	public void setGrupoPermitido( long val )
	{
		idGrupoPermitido = val;
	}

	/** atribuição do atributo grupoPermitido
	 * @param val  */
	public void setGrupoPermitido( GrupoUsuario val )
	{
		lazyLoad();
		if ( !( TypeComparator.iguais ( super.getGrupoPermitido(), val, idGrupoPermitido ) ) )
	   {
			super.setGrupoPermitido( val );
			if ( val == null )
			{
				idGrupoPermitido = 0;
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
		// After setUsuario(42) with no Usuario attached, this returns 42.
		return ( __aux == null ) ? idUsuario : __aux.getPK();
	}

	/** retorna o id do atributo grupoPermitido */
	public long getIdGrupoPermitido()
	{
		lazyLoad();
		GrupoUsuario __aux = super.getGrupoPermitido();
		return ( __aux == null ) ? idGrupoPermitido : __aux.getPK();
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
	/** retorna o atributo grupoPermitido
	 *  @return grupoPermitido  */
	public GrupoUsuario getGrupoPermitido()
	{
		lazyLoad();
		GrupoUsuario result = (GrupoUsuario) lfl.loadLazyField( super.getGrupoPermitido(), idGrupoPermitido, GrupoUsuario.class );
		super.setGrupoPermitido( result );
		return( result );
	}

}
