package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

/**
 * Entidade com mapeamento lazy.
 */
public class MensagemLazy extends Mensagem implements ILazy
{
	private static final long serialVersionUID = 1L;
	private long idUsuarioRemetente;
	private long idPedido;
	private long idAgenda;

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

	/**
	 * Only the setters below set this to true; it returns to false only through setModificado.
	 */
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

	/** atribuicao do atributo idMensagem
	 * @param val  */
	public void setIdMensagem( long val )
	{
		// Loading first makes the check below compare against loaded data, and modificado is
		// raised only on a real change.
		lazyLoad();
		if ( !( TypeComparator.iguais ( super.getIdMensagem(), val ) ) )
		{
			super.setIdMensagem( val );
			modificado = true;
		}
	}

	/** atribuicao do atributo idnEnviarSms
	 * @param val  */
	public void setIdnEnviarSms( byte val )
	{
		lazyLoad();
		if ( !( TypeComparator.iguais ( super.getIdnEnviarSms(), val ) ) )
		{
			super.setIdnEnviarSms( val );
			modificado = true;
		}
	}

	/** atribuicao do atributo idnEnviarEmail
	 * @param val  */
	public void setIdnEnviarEmail( byte val )
	{
		lazyLoad();
		if ( !( TypeComparator.iguais ( super.getIdnEnviarEmail(), val ) ) )
		{
			super.setIdnEnviarEmail( val );
			modificado = true;
		}
	}

	/** atribuicao do atributo assunto
	 * @param val  */
	public void setAssunto( String val )
	{
		lazyLoad();
		if ( !( TypeComparator.iguais ( super.getAssunto(), val ) ) )
		{
			super.setAssunto( val );
			modificado = true;
		}
	}

	/** atribuicao do atributo mensagem
	 * @param val  */
	public void setMensagem( String val )
	{
		lazyLoad();
		if ( !( TypeComparator.iguais ( super.getMensagem(), val ) ) )
		{
			super.setMensagem( val );
			modificado = true;
		}
	}

	/** atribuicao do atributo hora
	 * @param val  */
	public void setHora( String val )
	{
		lazyLoad();
		if ( !( TypeComparator.iguais ( super.getHora(), val ) ) )
		{
			super.setHora( val );
			modificado = true;
		}
	}

	/** atribuicao do atributo data
	 * @param val  */
	public void setData( Date val )
	{
		// Unlike the other setters, this one does not call lazyLoad first, so it compares against
		// whatever date is held at that moment.
		if ( !( TypeComparator.iguais ( super.getData(), val ) ) )
		{
			super.setData( val );
			modificado = true;
		}
	}

	/** atribuição do id do atributo usuarioRemetente
	 * @param val idUsuarioRemetente */
	public void setUsuarioRemetente( long val )
	{
		// Stores the id alone: it neither triggers the load nor raises modificado.
		idUsuarioRemetente = val;
	}

	/** atribuição do atributo usuarioRemetente
	 * @param val  */
	public void setUsuarioRemetente( Usuario val )
	{
		lazyLoad();
		if ( !( TypeComparator.iguais ( super.getUsuarioRemetente(), val, idUsuarioRemetente ) ) )
	   {
			super.setUsuarioRemetente( val );
			// A null reference also resets the stored id to 0; a non-null one keeps it, because
			// getIdUsuarioRemetente then reports that object's PK.
			if ( val == null )
			{
				idUsuarioRemetente = 0;
			}
			modificado = true;
		}
	}

	/** atribuição do id do atributo pedido
	 * @param val idPedido */
	public void setPedido( long val )
	{
		idPedido = val;
	}

	/** atribuição do atributo pedido
	 * @param val  */
	public void setPedido( Pedido val )
	{
		lazyLoad();
		if ( !( TypeComparator.iguais ( super.getPedido(), val, idPedido ) ) )
	   {
			super.setPedido( val );
			if ( val == null )
			{
				// Same rule for pedido: null resets idPedido to 0.
				idPedido = 0;
			}
			modificado = true;
		}
	}

	/** atribuição do id do atributo agenda
	 * @param val idAgenda */
	public void setAgenda( long val )
	{
		idAgenda = val;
	}

	/** atribuição do atributo agenda
	 * @param val  */
	public void setAgenda( Agenda val )
	{
		lazyLoad();
		if ( !( TypeComparator.iguais ( super.getAgenda(), val, idAgenda ) ) )
	   {
			super.setAgenda( val );
			if ( val == null )
			{
				idAgenda = 0;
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

	/** retorna o id do atributo usuarioRemetente */
	public long getIdUsuarioRemetente()
	{
		lazyLoad();
		Usuario __aux = super.getUsuarioRemetente();
		return ( __aux == null ) ? idUsuarioRemetente : __aux.getPK();
	}

	/** retorna o id do atributo pedido */
	public long getIdPedido()
	{
		lazyLoad();
		Pedido __aux = super.getPedido();
		// After setPedido(7) with no Pedido attached, this returns 7; once a Pedido is attached,
		// its PK is returned instead.
		return ( __aux == null ) ? idPedido : __aux.getPK();
	}

	/** retorna o id do atributo agenda */
	public long getIdAgenda()
	{
		lazyLoad();
		Agenda __aux = super.getAgenda();
		return ( __aux == null ) ? idAgenda : __aux.getPK();
	}

	/** retorna o atributo usuarioRemetente
	 *  @return usuarioRemetente  */
	public Usuario getUsuarioRemetente()
	{
		lazyLoad();
		Usuario __aux = super.getUsuarioRemetente();
		// Requires setLazyFieldLoader first, or lfl is null here. The result goes through super,
		// so caching it does not raise modificado.
		Usuario result = (Usuario) lfl.loadLazyField( __aux, idUsuarioRemetente, Usuario.class );
		super.setUsuarioRemetente( result );
		return( result );
	}
	/** retorna o atributo pedido
	 *  @return pedido  */
	public Pedido getPedido()
	{
		lazyLoad();
		Pedido result = (Pedido) lfl.loadLazyField( super.getPedido(), idPedido, Pedido.class );
		super.setPedido( result );
		return( result );
	}
	/** retorna o atributo agenda
	 *  @return agenda  */
	public Agenda getAgenda()
	{
		lazyLoad();
		Agenda result = (Agenda) lfl.loadLazyField( super.getAgenda(), idAgenda, Agenda.class );
		super.setAgenda( result );
		return( result );
	}
	/** retorna o atributo idnEnviarSms
	 *  @return idnEnviarSms  */
	public byte getIdnEnviarSms()
	{
		lazyLoad();
		return( super.getIdnEnviarSms() );
	}
	/** retorna o atributo idnEnviarEmail
	 *  @return idnEnviarEmail  */
	public byte getIdnEnviarEmail()
	{
		lazyLoad();
		return( super.getIdnEnviarEmail() );
	}
	/** retorna o atributo assunto
	 *  @return assunto  */
	public String getAssunto()
	{
		lazyLoad();
		return( super.getAssunto() );
	}
	/** retorna o atributo mensagem
	 *  @return mensagem  */
	public String getMensagem()
	{
		lazyLoad();
		return( super.getMensagem() );
	}
	/** retorna o atributo hora
	 *  @return hora  */
	public String getHora()
	{
		lazyLoad();
		return( super.getHora() );
	}
	/** retorna o atributo data
	 *  @return data  */
	public Date getData()
	{
		// Unlike the other getters, there is no lazyLoad here; the date is returned as currently
		// held.
		return( super.getData() );
	}
	/** retorna a lista de instancias de "MensagemDestinatario" associadas a esta. */
	public List getMensagemDestinatarioList()
	{
		// The list is returned only after the deferred load has run.
		lazyLoad();
		return( super.getMensagemDestinatarioList() );
	}

}
