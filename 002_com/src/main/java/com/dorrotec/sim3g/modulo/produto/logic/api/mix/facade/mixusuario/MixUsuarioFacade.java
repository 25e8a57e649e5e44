/*
 * Serves the screen that links users to a mix: it searches active users, loads the users already
 * in a mix, saves or removes mix users, and reports results to a listener instead of returning
 * them. The constructor stores the mix and user identities and creates the listener as an event
 * delegator. Each search method builds a list from the repositories and ends by calling one
 * listener method, so handlers must be registered on the delegator before calling them. Saving
 * validates the list first, then pushes the saved rows back through atualizaItemGravado.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixusuario;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixusuario.IMixUsuarioFacade;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixusuario.IMixUsuarioListener;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixUsuarioTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixusuario.validacao.MixUsuarioValidacaoLogica;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixUsuarioVO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioResumoTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Classe de MixUsuarioFacade
 *
 */
public class MixUsuarioFacade implements IMixUsuarioFacade {

	private Identity<MixAggregate> idMix;
	private Identity<UsuarioEntity> idUsuario;

	private IMixUsuarioListener listener;

	/*
	 * (sem Javadoc)
	 * @see com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixusuario.IMixUsuarioFacade#getEventDelegator()
	 */
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IMixUsuarioListener> getEventDelegator() {
		// The cast holds because the listener comes from
		// EventDelegatorFactory.createEventDelegator. Callers use the returned delegator to attach
		// the handlers that receive atualizaUsuarios, atualizaUsuariosMixJSON and
		// atualizaItemGravado.
		return (EventDelegatorFactory.IEventDelegator<IMixUsuarioListener>) listener;
	}
	
	/**
	 * Default constructor.
	 */
	public MixUsuarioFacade(long id, long idUsuario) {
		
		this.idMix = new Identity<MixAggregate>(id);
		this.idUsuario = new Identity<UsuarioEntity>(idUsuario);
		
		// Must be set here because every search and save method calls the listener.
		listener = EventDelegatorFactory.createEventDelegator(IMixUsuarioListener.class);
	}
	
	/* (sem Javadoc)
	 * @see com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixusuario.IMixUsuarioFacade#pesquisaUsuarios()
	 */
	public void pesquisaUsuarios(String termoLoginNome,String aba) throws Exception {
		
		List<UsuarioResumoTO> userResumoList = new ArrayList<UsuarioResumoTO>();

			UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		
			query.somenteAtivos();
		
			// An empty term searches all active users. A null term throws NullPointerException.
			// When aba is exactly "LOGIN" the term filters by login, and any other value filters
			// by name.
			if(!termoLoginNome.equals("")){
				
				if (aba.equals("LOGIN")){
					query.login(termoLoginNome);
				}
				else{
					query.nome(termoLoginNome);
				}
				userResumoList = new UsuarioEntityRepository().busca(query);
				
			}
			else{
				userResumoList = new UsuarioEntityRepository().busca(query); 
			}
		
		this.listener.atualizaUsuarios(userResumoList);
	}
	
	/* (sem Javadoc)
	 * @see com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixusuario.IMixUsuarioFacade#gravarMixUsuario(long, java.util.List)
	 */
	public void gravarMixUsuario(long idMix, List<MixUsuarioTO> toList) throws Exception {
		
		// Validation runs before the repository write, so an invalid list never reaches
		// gravarMixUsuario.
		new MixUsuarioValidacaoLogica().isValid(toList);
		
		List<MixUsuarioTO> toListRetorno = new MixAggregateRepository().gravarMixUsuario(idMix,toList);
		
		this.atualizaItemGravado(toListRetorno);
	}

	/* (sem Javadoc)
	 * @see com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixusuario.IMixUsuarioFacade#pesquisaUsuariosPorMix()
	 */
	public void pesquisaUsuariosPorMix(Long idMix) throws Exception {
		
		MixAggregateRepository mixRep = new MixAggregateRepository();
		
		MixAggregate mixAggregate = mixRep.getByPk(idMix.longValue(), false, true);
		
		List<MixUsuarioVO> mixUsuarioVO = mixAggregate.getUsuarios();
		
		List<MixUsuarioTO> toList = new ArrayList<MixUsuarioTO>();
		
		for(MixUsuarioVO vo : mixUsuarioVO) {
			
			// Runs one user read per mix entry, so a mix with 20 users costs 20 extra lookups.
			UsuarioEntity usuarioEntity = new UsuarioEntityRepository().getByPk(vo.getUsuario().longValue());
			
			// Ids are sent as text: pk 7 and user 42 become "7" and "42".
			MixUsuarioTO to = new MixUsuarioTO(String.valueOf(vo.getPk()),
											   String.valueOf(vo.getUsuario().longValue()),
											   usuarioEntity.getIdentificacao().getNome(),
											   usuarioEntity.getIdentificacao().getLogin());
			
			toList.add(to);
		}
		
		this.listener.atualizaUsuariosMixJSON(toList);
	}

	/* (sem Javadoc)
	 * @see com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixusuario.IMixUsuarioFacade#atualizaItemGravado()
	 */
	public void atualizaItemGravado(List<MixUsuarioTO> toListRetorno) {
		
		this.listener.atualizaItemGravado(toListRetorno);
	}

	/* (sem Javadoc)
	 * @see com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixusuario.IMixUsuarioFacade#removerItemUsuario()
	 */
	public void removerItemUsuario(long idMix, long idMixUsuario) throws Exception {
		
		MixAggregateRepository rep = new MixAggregateRepository();
		// Only deletes; unlike saving, it sends no listener notification.
		rep.removerItemUsuario(idMix, idMixUsuario);
	
	}
}
