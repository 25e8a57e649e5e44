/*
 * Builds restrictions on ViagemVinculo rows, which tie a trip to a partner and optionally to a
 * local and a contact person, then turns the matches into ViagemClienteTO objects. Each filter
 * method adds one restriction to the inherited group and returns the builder for chaining, so
 * filters must be set before a result method runs the query through getLista.
 * getViagemClienteTOList yields one TO per partner and local pair, while getViagemClienteTO folds
 * all matches into a single TO.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.entity.util.api.comparator.ComparaDescricao;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ViagemVinculo;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemClienteTO;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.model.ViagemEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ViagemVinculoQueryBuilder extends QueryBuilder<ViagemVinculoQueryBuilder>{

	
	public ViagemVinculoQueryBuilder() {
		super(ViagemVinculo.class);
	}
	
	public ViagemVinculoQueryBuilder(int groupType){
		super(ViagemVinculo.class, groupType);
	}
	
	/**
	 * Adds the other builder's whole restriction group as one entry of this builder's group, so
	 * filters built elsewhere join this query.
	 */
	public ViagemVinculoQueryBuilder add(ViagemVinculoQueryBuilder query) {
		super.group.add(query.group);
		return this;
	}

	/**
	 * A null argument still filters: it asks for rows whose viagem is null, while a non-null id is
	 * matched against viagem.idViagem. cliente, contatoPessoa and local follow the same rule.
	 */
	public ViagemVinculoQueryBuilder viagem(Identity<ViagemEntity> viagem) {
		if ( viagem == null ) {
			super.group.add(new Restriction(IRestriction.IS_NULL, "viagem", null));
		} else {
			super.group.add(new Restriction(IRestriction.EQ, "viagem.idViagem", viagem.longValue()));
		}
		return this;

	}
	
	/**
	 * Clients are held in the parceiro association, so the id is matched against
	 * parceiro.idParceiro.
	 */
	public ViagemVinculoQueryBuilder cliente(Identity<ClienteEntity> cliente) {
		if ( cliente == null ) {
			super.group.add(new Restriction(IRestriction.IS_NULL, "parceiro", null));
		} else {
			super.group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
		}
		return this;

	}
	
	public ViagemVinculoQueryBuilder contatoPessoa(Identity<ContatoEntity> contatoPessoa) {
		if ( contatoPessoa == null ) {
			super.group.add(new Restriction(IRestriction.IS_NULL, "contatoPessoa", null));
		} else {
			super.group.add(new Restriction(IRestriction.EQ, "contatoPessoa.idContatoPessoa", contatoPessoa.longValue()));
		}
		return this;

	}
	
	public ViagemVinculoQueryBuilder local(Identity<LocalAggregate> local) {
		if ( local == null ) {
			super.group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		} else {
			super.group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		}
		return this;

	}
	
	/**
	 * Merges rows with the same partner and local into one TO holding all their link ids and
	 * contacts; no matches give an empty list.
	 */
	public List<ViagemClienteTO> getViagemClienteTOList() throws WSException{
		List<ViagemVinculo> list = this.getLista();
		
		HashMap<String, ViagemClienteTO> map = new HashMap<String, ViagemClienteTO>(0);
		map.clear();
		
		if ( (list != null) && (!list.isEmpty()) ) {
			
			for (ViagemVinculo ent : list) {
				
				// The key is the partner id followed by the local id, or by the text null when
				// there is no local: partner 12 with local 5 gives "125", and partner 12 without a
				// local gives "12null". Each row needs a partner here.
				String id = String.valueOf( ent.getParceiro().getIdParceiro() );
				id += (ent.getLocal()!=null?ent.getLocal().getIdLocal():"null");
				
				// Later rows of a group add only their contact and link id; trip, client and local
				// stay as set by the group's first row.
				if ( map.containsKey(id)  ) {
					ViagemClienteTO to = map.get(id);
					
					if ( ent.getContatoPessoa() != null ){
						to.addContato( new ComboTO(ent.getContatoPessoa().getIdContatoPessoa(), ent.getContatoPessoa().getNome() ) );
					}
					
					to.addId( ent.getIdViagemVinculo() );
					
					map.put(id, to);
					
				} else {

					ViagemClienteTO to = new ViagemClienteTO();
					
					to.setContatos(new ArrayList <ComboTO>(0));
					to.setViagem(ent.getViagem());
					to.setCliente(new ComboTO(ent.getParceiro().getIdParceiro(), ent.getParceiro().getNomeParceiro() ));
					if ( ent.getLocal() != null ){
						to.setLocal(new ComboTO(ent.getLocal().getIdLocal(), ent.getLocal().getDescricao() ) );
					}
					if ( ent.getContatoPessoa() != null ){
						to.addContato( new ComboTO(ent.getContatoPessoa().getIdContatoPessoa(), ent.getContatoPessoa().getNome() ) );
					}
					
					to.addId( ent.getIdViagemVinculo() );
					
					// The group's first link id also becomes the TO's own id.
					to.setId( ent.getIdViagemVinculo() );
					
					map.put(id, to);
				}
				
			}
			
		}
		
		List <ViagemClienteTO> retorno = new ArrayList <ViagemClienteTO>(0);
		
		// HashMap order is unspecified, so only the sort below gives the result a defined order.
		for ( ViagemClienteTO to : map.values() ) {
			retorno.add(to);
		}
		
		// Orders the TOs through ComparaDescricao, comparing each one's client description.
		Collections.sort(retorno, new ComparaDescricao( new IRetornaString() {
			
			@Override
			public String getString(Object objeto) {
				ViagemClienteTO to = (ViagemClienteTO)objeto;
				
				return to.getCliente().getDescricao();
			}
		}));
		
		return retorno;
	}
	
	/**
	 * Folds every matching row into one TO: trip, client and local come from the first row alone,
	 * while each row adds its link id and any contact. With no rows, an empty TO is returned.
	 */
	public ViagemClienteTO getViagemClienteTO() throws WSException{
		
		List<ViagemVinculo> list = this.getLista();
		
		ViagemClienteTO to = new ViagemClienteTO();
		
		if ( (list != null) && (!list.isEmpty()) ) {
			
			ViagemVinculo ent = list.get(0);
			
			to.setViagem(ent.getViagem());
			if ( ent.getParceiro() != null ) {
				to.setCliente(new ComboTO(ent.getParceiro().getIdParceiro(), ent.getParceiro().getNomeParceiro() ));
			}
			
			if ( ent.getLocal() != null ){
				to.setLocal(new ComboTO(ent.getLocal().getIdLocal(), ent.getLocal().getDescricao() ));
			}
			
			to.addId( ent.getIdViagemVinculo() );
			if ( ent.getContatoPessoa() != null ){
				to.addContato(new ComboTO(ent.getContatoPessoa().getIdContatoPessoa(), ent.getContatoPessoa().getNome()));
			}

			// Starts at 1 because the first row is handled above.
			for ( int i=1; i < list.size(); i++ ) {
				
				ViagemVinculo ent2 = list.get(i);
				
				to.addId( ent2.getIdViagemVinculo() );
				if ( ent2.getContatoPessoa() != null ){
					to.addContato( new ComboTO(ent2.getContatoPessoa().getIdContatoPessoa(), ent2.getContatoPessoa().getNome()) );
				}
			}
			
		}
		
		return to;
	}
	
	
}
