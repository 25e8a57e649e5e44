/*
 * Loads, searches and saves bank partners, and sends each result to a listener delegate instead of
 * returning it. listar and pesquisar run a ParceiroBancoQueryBuilder through
 * BancoEntityRepository, pesquisar first narrowing it by name, and turn each entity into a BancoTO
 * before calling atualizaItens with the whole list. gravar validates a BancoTO, builds and adds an
 * entity, writes the entity's values back into the same TO and calls atualizaItem. Listeners are
 * reached through the delegator that getEventDelegator exposes.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.banco;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.api.banco.IBancoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.banco.IBancoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BancoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.query.ParceiroBancoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.Validator;

import java.util.ArrayList;
import java.util.List;

public class BancoFacade implements IBancoFacade {

	/**
	 * Calls made on this proxy are passed on by the event delegator, so the facade never holds the
	 * receivers itself.
	 */
	private IBancoListener listener = EventDelegatorFactory.createEventDelegator(IBancoListener.class);

	private Identity<BancoEntity> id;
	
	private Identity<UsuarioEntity> usuario;
	
	public BancoFacade(long id, long usuario){
		this.id = Identity.createFrom(id);
		this.usuario = Identity.createFrom(usuario);
	}

	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IBancoListener> getEventDelegator() {
		// The unchecked cast works only because the object from createEventDelegator also
		// implements IEventDelegator; if it did not, this line would throw ClassCastException.
		return (EventDelegatorFactory.IEventDelegator<IBancoListener>) listener;
	}

	public void listar() throws Exception {
		ParceiroBancoQueryBuilder qb = new ParceiroBancoQueryBuilder();
		
		List<BancoEntity> list = new BancoEntityRepository().getEntityList(qb);
		// Starts with capacity 0 and grows as rows are added; an empty query result still sends an
		// empty list to the listener.
		List<BancoTO> ccTOList = new ArrayList<BancoTO>(0);
		for (BancoEntity c : list) {
			// The active flag becomes a byte, 1 for active and 0 otherwise, the same encoding that
			// gravar reads back through getSituacao.
			BancoTO to = new BancoTO(
					c.getId().toString(),
					c.getNomeParceiro(),
					c.isAtivo() ? (byte)1 : (byte)0,
					c.getHomePage()
					);
			ccTOList.add(to);
		}

		listener.atualizaItens(ccTOList);
	}

	public void gravar(BancoTO to) throws Exception {
		// Validation runs before anything is built, so a TO that fails it never reaches the
		// repository.
		Validator.validate(BancoTO.class, to);
		// A TO with a null id passes 0 as the key; a situacao of 1 means active, and any other
		// value, such as 0 or 2, means inactive.
		BancoEntity entity = new BancoEntityFactory()
				.createNew(
						to.getId()!=null?new Long(to.getId()):0l, 
						to.getNomeParceiro(), 
						null,
						null,
						to.getHomePage(),
						to.getSituacao()==1);
		new BancoEntityRepository().add(entity);
		// The TO is overwritten from the entity after add, so the listener receives the values the
		// entity holds, including its id, not the raw input.
		to.setId(entity.getId().toString());
		to.setNomeParceiro(entity.getNomeParceiro());
		to.setHomePage(entity.getHomePage());
		to.setSituacao(entity.isAtivo()==false?(byte)0:(byte)1);
		listener.atualizaItem(to);
	}
	
	public void pesquisar(String nomeParceiro) throws Exception{
		ParceiroBancoQueryBuilder qb = new ParceiroBancoQueryBuilder();
		
		// The name filter is the only thing that sets this search apart from listar; the mapping
		// that follows is the same.
		qb.nomeParceiro(nomeParceiro);
		
		List<BancoEntity> list = new BancoEntityRepository().getEntityList(qb);
		List<BancoTO> toList = new ArrayList<BancoTO>(0);
		for (BancoEntity e : list) {
			BancoTO to = new BancoTO(
					e.getId().toString(),
					e.getNomeParceiro(),
					e.isAtivo() ? (byte)1 : (byte)0,
					e.getHomePage()
					);
			toList.add(to);
		}
		listener.atualizaItens(toList);
	}
	
}
