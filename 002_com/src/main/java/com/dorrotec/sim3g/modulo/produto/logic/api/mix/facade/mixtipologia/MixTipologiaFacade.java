/*
 * Backs the screen that links tipologias to a mix. Results are pushed through a listener proxy
 * built in the constructor with EventDelegatorFactory and exposed by getEventDelegator. Searching
 * tipologias and loading a mix's saved tipologias each end in one listener event. Saving first
 * runs MixTipologiaValidacaoLogica over the incoming list and then writes through
 * MixAggregateRepository. The returned rows are forwarded unsorted through atualizaItemGravado.
 * Removal writes through the repository and fires no event.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixtipologia;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.TipologiaTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixtipologia.IMixTipologiaFacade;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixtipologia.IMixTipologiaListener;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixTipologiaTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixtipologia.validacao.MixTipologiaValidacaoLogica;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixTipologiaVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class MixTipologiaFacade implements IMixTipologiaFacade{
	
	private Identity<MixAggregate> idMix;
	private Identity<UsuarioEntity> idUsuario;	
	private IMixTipologiaListener listener;	
	
	/**
	 * The cast holds because the listener field is assigned the object returned by
	 * createEventDelegator.
	 */
	public EventDelegatorFactory.IEventDelegator<IMixTipologiaListener> getEventDelegator() {
		return ( EventDelegatorFactory.IEventDelegator<IMixTipologiaListener> ) listener;
	}	
	
	public MixTipologiaFacade(long id, long idUsuario) {
		this.idMix = new Identity<MixAggregate>( id );
		this.idUsuario = new Identity<UsuarioEntity>( idUsuario);
		
		listener =
				EventDelegatorFactory.createEventDelegator(IMixTipologiaListener.class);
		
	}

	/**
	 * A null termo throws NullPointerException at the first equals check. When termo is non-empty,
	 * a null consulta throws at the second check.
	 */
	public void pesquisaTipologias(String termo, String consulta)  throws Exception {	
		List<TipologiaTO> tipologiaList = new ArrayList<TipologiaTO>();		
		TipologiaQueryBuilder query = new TipologiaQueryBuilder();
		
		//Buscara tipologias ativas
		query.somenteAtivos();
		
		// Only active tipologias are searched, and an empty termo means no extra filter. Any
		// consulta other than "DESCRICAO" filters by code, so termo "12" with consulta "CODIGO"
		// calls codigo("12").
		if(!termo.equals("")){
			//Atualizara a tabela de tipologias
			if(consulta.equals("DESCRICAO")){
				query.descricao(termo);				
			}else{
				query.codigo(termo);
			}
		}					
	
		tipologiaList = new TipologiaEntityRepository().buscaTipologias(query);
		
		listener.atualizaTipologias(tipologiaList);

	}

	public void pesquisaTipologiaPorMix(Long idMix)  throws Exception {
		
		MixAggregateRepository mixRep = new MixAggregateRepository();
		// This passes a different flag pair from the product facade's call, and the result is then
		// read through getTipologias.
		MixAggregate mixAggregate = mixRep.getByPk(idMix.longValue(), false, true);
		
		List<MixTipologiaVO> mixTipologiaVOList = mixAggregate.getTipologias();
		List<MixTipologiaTO> toList = new ArrayList<MixTipologiaTO>();
		for (MixTipologiaVO vo : mixTipologiaVOList) {
			// Each mix item costs one TipologiaEntity lookup to fill in its description and code.
			TipologiaEntity tipologiaEntity = new TipologiaEntityRepository().getByPk(vo.getTipologia().longValue());
			
			// Both the item key and the tipologia id are turned into strings for the transfer
			// object.
			MixTipologiaTO to = new MixTipologiaTO(String.valueOf(vo.getPk()), String.valueOf(vo.getTipologia().longValue()), tipologiaEntity.getDescricao(), tipologiaEntity.getCodigo());
			toList.add(to);
		}			
		
		listener.atualizaMixTipologiasJSON(toList);
	}

	public void gravarMixTipologia(long idMix, List<MixTipologiaTO> toList) throws DAOException, RepositoryException, ValidationException {
		// Validation runs on the incoming list before the repository write.
		new MixTipologiaValidacaoLogica().isValid(toList);
		
		List<MixTipologiaTO> toListRetorno = new MixAggregateRepository().gravarMixTipologia(idMix, toList);		
		
		atualizaItemGravado(idMix, toListRetorno);
	}
	
	/**
	 * Unlike the product facade, this forwards the rows in the order the repository returned them.
	 */
	public void atualizaItemGravado(long idMix, List<MixTipologiaTO> toListRetorno)  throws RepositoryException {
		listener.atualizaItemGravado(toListRetorno);		
	}

	public void removerItem(long idMix, long idMixTipologia) throws Exception {
		new MixAggregateRepository().removerItemTipologia(idMix, idMixTipologia);		
	}

}
