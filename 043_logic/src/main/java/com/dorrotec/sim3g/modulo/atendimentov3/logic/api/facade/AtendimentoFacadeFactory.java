/*
 * Builds attendance facades and keeps those created for a given attendance in a map keyed by its
 * id, so repeated createFrom calls for that id can return the same object. createFrom loads the
 * Atendimento and checks the map through get. On a miss it wraps a new AtendimentoFacade with
 * ControleAcessoObserver and stores the wrapper through add. removeFacadeMemory and update let
 * callers drop or replace an entry.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacadeFactory;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoObserver;

public class AtendimentoFacadeFactory implements IAtendimentoFacadeFactory
{
	/**
	 * Keyed by the boxed attendance id; it holds the wrapper returned by criarObservador, not the
	 * bare AtendimentoFacade.
	 */
	private WeakValueHashMap instances = new WeakValueHashMap();

	public IAtendimentoFacade create() throws Exception
	{
		return new AtendimentoFacade();
	}

	public IAtendimentoFacade createFrom( final long idUsuarioLogado, final long idAtendimento ) throws WSException
	{
		// The query runs before the map lookup, so it still runs when a cached facade is returned.
		Atendimento atendimento = (Atendimento) new QueryBuilder( Atendimento.class ).field( "idAtendimento", idAtendimento ).getUniqueResult( false, true, false );
		IAtendimentoFacade facade = get( idAtendimento );

		if ( facade == null )
		{
			facade = (IAtendimentoFacade) ControleAcessoObserver.criarObservador( new AtendimentoFacade( atendimento, idUsuarioLogado ), IAtendimentoFacade.class );
			add( idAtendimento, facade );
		}

		return facade;
	}

	protected void add( final long idAtendimento, final IAtendimentoFacade iAtendimentoFacade )
	{
		IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
		// In Hibernate mode nothing is stored, so each createFrom builds a new facade; update
		// below stores without this check.
		if (!ambiente.isHibernate()) {
			this.instances.put( idAtendimento, iAtendimentoFacade );
		}
	}

	protected IAtendimentoFacade get( final long idAtendimento )
	{
		return (IAtendimentoFacade) this.instances.get( idAtendimento );
	}

	public void removeFacadeMemory( final long idAtendimento )
	{
		this.instances.remove( idAtendimento );
	}

	public void update( final long idAtendimento, final IAtendimentoFacade iAtendimentoFacade )
	{
		this.instances.put( idAtendimento, iAtendimentoFacade );
	}

}
