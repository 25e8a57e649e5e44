/*
 * Hands out sent-forms facades for a logged-in user id. novo and create build a new
 * PesquisaFormulariosEnviadosFacade on every call. createFrom returns the facade held in instances
 * under that id, or builds one and passes it to add. A reused facade brings its own listener
 * delegate with it, so callers that get the same instance share one delegate.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosEnviadosFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosEnviadosFacadeFactory;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;

	public class PesquisaFormulariosEnviadosFacadeFactory implements IPesquisaFormulariosEnviadosFacadeFactory {

		private WeakValueHashMap instances = new WeakValueHashMap();
		
		public PesquisaFormulariosEnviadosFacadeFactory(){
			
		}
		
		public IPesquisaFormulariosEnviadosFacade novo() {
			return new PesquisaFormulariosEnviadosFacade();
		}

		public IPesquisaFormulariosEnviadosFacade create( long idUsuarioLogado ) {
			return new PesquisaFormulariosEnviadosFacade( idUsuarioLogado );
		}
	
		
		public IPesquisaFormulariosEnviadosFacade createFrom( long idUsuarioLogado ) {
			IPesquisaFormulariosEnviadosFacade facade = get( idUsuarioLogado );
			if ( facade == null ){
				facade = new PesquisaFormulariosEnviadosFacade( idUsuarioLogado );
				add( idUsuarioLogado, facade );
			}
			return facade;
		}
		
		protected IPesquisaFormulariosEnviadosFacade get( long id ) {
			return (IPesquisaFormulariosEnviadosFacade) instances.get( id );
		}
		
		protected void add( long id , IPesquisaFormulariosEnviadosFacade facade ){
			IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class );
			// When isHibernate is true nothing is stored, so each createFrom call for that id
			// builds a new facade with a new delegate.
			if ( !ambiente.isHibernate() )
				instances.put( id, facade );
		}
}
