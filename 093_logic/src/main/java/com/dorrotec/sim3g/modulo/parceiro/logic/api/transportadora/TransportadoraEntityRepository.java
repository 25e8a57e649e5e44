/*
 * Loads transport partners through the Parceiro DAO. Results come back either as
 * TransportadoraEntity objects via the factory, or as ComboTO key/name pairs for selection lists.
 * Queries come from TransportadoraQueryBuilder, from the named TransportadoraQueries presets, or
 * from the DAO's own busca and criaConsulta APIs. DAOException is wrapped in RepositoryException,
 * so callers handle one exception type. The class has no fields, and each call fetches the DAO
 * from DAOFactory.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.consulta.IParceiroConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTransportador;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora.query.TransportadoraQueries;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TransportadoraEntityRepository implements IRepository<TransportadoraEntity>{
	
	@Override
	public void add(TransportadoraEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(TransportadoraEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public TransportadoraEntity getByPk(long pk) throws RepositoryException {
		
		try{
			
			// If findByPk returns null, the factory passes that through, so callers get null
			// rather than an exception.
			Parceiro transportadora = DAOFactory.getDao(Parceiro.class).findByPk(pk);
			return new TransportadoraEntityFactory().createFrom( transportadora );
			
		}catch (DAOException e) {
			throw new RepositoryException(e);
		}		
	}

	@Override
	public TransportadoraEntity get(Identity<TransportadoraEntity> idEntity) throws RepositoryException {
		// A null identity returns null without touching the DAO. Otherwise the wrapped long key
		// goes through getByPk.
		return (idEntity == null) ? null : this.getByPk( idEntity.longValue() );
	}
	
	/**
	 * Retornando lista de transportadoras
	 * @param parametro consulta a utilizar; se desconhecido, usa TUDO
	 *  */
	public List<ComboTO> getComboTOListPorParametro(Identity<ClienteEntity> cliente, Identity<FilialEntity> filial, Identity<LocalAggregate> local, String parametro) throws RepositoryException{		
		try	{
					
			// An unknown parameter name, such as "xyz", falls back to the TUDO preset before
			// valueOf is called. The cliente, filial and local identities are passed on to
			// whichever preset is chosen.
			QueryObject query = TransportadoraQueries.valueOf(TransportadoraQueries.contains(parametro) ? parametro : TransportadoraQueries.TUDO.toString() ).createQueryObject(cliente, filial, local); 
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			
			// A preset may produce a null query. The list then stays empty but still goes through
			// ModelUtil.configureComboToList.
			if (query != null) {
				List<Parceiro> parceiros = DAOFactory.getDao(Parceiro.class).execute(query);				
				Iterator<Parceiro> iterator = parceiros.iterator();
				
				while (iterator.hasNext()) {
					Parceiro parceiro = iterator.next();
					retorno.add(new ComboTO(parceiro.getPK(), parceiro.getNomeParceiro()));
				}
			}
			return ModelUtil.configureComboToList( retorno, true, true );
			
		}catch (Exception e) {
			// Catches any Exception, not only DAOException, so failures in preset lookup or query
			// creation also reach the caller as RepositoryException.
			throw new RepositoryException(e);
		}
	}
	
	public List<TransportadoraEntity> disponiveisParaRealizarEntrega() throws RepositoryException {
		try	{
			
			// The DAO's busca takes the type code "TRA" and the flag true. Its results are mapped
			// one-to-one through the factory, keeping their order.
			List<Parceiro> parceiros = DAOFactory.getDao(Parceiro.class).busca("TRA", true);
			List<TransportadoraEntity> retorno = new ArrayList<TransportadoraEntity>();
			
			for (Parceiro transportadora : parceiros ){				
				retorno.add( new TransportadoraEntityFactory().createFrom( transportadora)  );				
			}
			return  retorno;
			
		}catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public List<ComboTO> getDisponiveisParaRealizarEntrega() throws RepositoryException {
		try	{
						
			// The builder already holds the "TRA" type condition from its constructor;
			// somenteAtivos from the QueryBuilder base is chained onto it.
			TransportadoraQueryBuilder query = TransportadoraQueryBuilder.and().somenteAtivos();
			List<Parceiro> parceiros = DAOFactory.getDao(Parceiro.class).execute(query.getQueryObject());
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			for (Parceiro transportadora : parceiros ){				
				retorno.add( new ComboTO( transportadora.getPK(), transportadora.getNomeParceiro() )  );				
			}
			return  retorno; 
			
		}catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public List<ComboTO> getAtivas() throws RepositoryException{
		
		try{
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			// The cast assumes the Parceiro DAO's criaConsulta returns an IParceiroConsulta; any
			// other type throws ClassCastException. Both filters must be set before list() runs
			// the consultation.
			IParceiroConsulta consulta = (IParceiroConsulta) DAOFactory.getDao(Parceiro.class).criaConsulta();
			consulta.somenteAtivos();
			consulta.sglTipoParceiro("TRA");
			List<Parceiro> parceiros = consulta.list();
			// Unlike the other combo methods, here the key is turned into a String by
			// concatenation before it goes into the ComboTO.
			for( Parceiro parceiro : parceiros) 
				retorno.add( new ComboTO( parceiro.getPK() + "", parceiro.getNomeParceiro() ) );
			
			return retorno;
			
		}catch (DAOException e) {
			throw new RepositoryException(e);
		}
		
	}
	
	/**
	 * Builds nested queries. LocalTransportador rows for the given local project their
	 * transportador. Local rows whose idLocal is among those values form the outer query. The
	 * builder's local(QueryObject) then keeps "TRA" partners linked through ParceiroLocal to those
	 * locals.
	 */
	public List<ComboTO> getComboTOPorLocal(long local) throws RepositoryException{
		QueryObject queryOLocal = new QueryObject(Local.class);
		QueryObject subQuery = new QueryObject(LocalTransportador.class);

		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal",local));
		subQuery.addProjection("transportador");

		queryOLocal.getGroup().add(new Restriction(IRestriction.IN, "idLocal", subQuery));


		TransportadoraQueryBuilder query = TransportadoraQueryBuilder.and();
		query.local(queryOLocal);
				
		return this.getComboTOList(query);
	}

	/**
	 * Uses the same nested query as getComboTOPorLocal, with an extra idnPadrao = 1 condition on
	 * LocalTransportador. The result is the key of the single matching partner, or "" when none
	 * matches.
	 */
	public String localPadrao(long local) throws RepositoryException{
		String transportadora = "";
		QueryObject queryOLocal = new QueryObject(Local.class);
		QueryObject subQuery = new QueryObject(LocalTransportador.class);

		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal",local));
		subQuery.addProjection("transportador");

		// The byte cast makes the value a Byte, the same form the builder's parceiro method uses
		// for idnPadrao.
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idnPadrao",(byte) 1));

		queryOLocal.getGroup().add(new Restriction(IRestriction.IN, "idLocal", subQuery));


		TransportadoraQueryBuilder query = TransportadoraQueryBuilder.and();
		query.local(queryOLocal);


		List<ComboTO> list = this.getComboTOList(query);

		// Only exactly one match is accepted: zero matches and also two matches both leave the
		// initial "", so no match is ever picked from several.
		if(list != null && list.size()==1){
			transportadora = list.get(0).getId();
		}

		return transportadora;
	}




    /**
     * Runs the builder's QueryObject and maps each Parceiro to a ComboTO of key and name. A null
     * or empty DAO result yields an empty list, never null.
     */
    public List<ComboTO> getComboTOList(TransportadoraQueryBuilder query) throws RepositoryException{
		try{
			List<Parceiro> parceiros = DAOFactory.getDao(Parceiro.class).execute(query.getQueryObject());
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);
			if(parceiros != null && parceiros.size() > 0){
				Iterator<Parceiro> it = parceiros.iterator();
				while(it.hasNext()){
					Parceiro parceiro = it.next();
					retorno.add(new ComboTO(parceiro.getPK(), parceiro.getNomeParceiro()));
				}
			}
			return retorno;
		}catch( DAOException e ){
			throw new RepositoryException(e);
		}
	}

}
