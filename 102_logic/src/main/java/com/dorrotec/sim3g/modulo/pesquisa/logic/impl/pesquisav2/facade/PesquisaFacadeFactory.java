/*
 * Hands out search facades for a logged-in user id. novo and create build a new PesquisaFacade on
 * every call. createFrom first looks the id up in the instances map, and only on a miss builds a
 * facade and passes it to add.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFacadeFactory;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;

	public class PesquisaFacadeFactory implements IPesquisaFacadeFactory 
	{
		private WeakValueHashMap instances = new WeakValueHashMap(); 
	
		public PesquisaFacadeFactory() 
		{
		
		}
		
		public IPesquisaFacade novo() 
		{
			return new PesquisaFacade();
		}
		
		public IPesquisaFacade create( long idUsuarioLogado ) 
		{
			return new PesquisaFacade( idUsuarioLogado );
		}
		
		/**
		 * Two calls with the same id return the same object only while add has stored it and the
		 * map still holds it.
		 */
		public IPesquisaFacade createFrom( long idUsuarioLogado ) 
		{
			IPesquisaFacade facade = get( idUsuarioLogado );
			if ( facade == null )
			{
				facade = new PesquisaFacade( idUsuarioLogado );
				add( idUsuarioLogado, facade );
			}
		
			return facade;
		}

		protected IPesquisaFacade get( long id ) 
		{
			return (IPesquisaFacade) instances.get( id );
		}
	
		protected void add( long id, IPesquisaFacade iPesquisaFacade ) 
		{
			IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class );
			// When isHibernate is true nothing is stored, so every createFrom call for that id
			// builds a fresh facade.
			if ( !ambiente.isHibernate() )
				instances.put( id, iPesquisaFacade );
		}
	}
