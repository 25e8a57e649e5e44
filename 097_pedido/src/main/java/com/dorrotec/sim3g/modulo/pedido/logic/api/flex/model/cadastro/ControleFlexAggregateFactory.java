/*
 * Builds ControleFlexAggregate instances from persisted ControleFlex entities, singly or in a
 * batch, or from a ControleFlexTO coming from the facade. Each aggregate carries two balance
 * pairs. The stored balances are copied from the entity into setValores. The movement totals in
 * setValoresMovimentos are the sums of the loaded movements not yet processed, split between
 * available balance and balance awaiting release. Movements are loaded through
 * IControleFlexMovimentoDAO and turned into IControleFlexMovimentoVO by
 * ControleFlexMovimentoVOAdapter, while the TO path looks up the stored aggregate through
 * ControleFlexAggregateRepository and seeds an initial movement only when none is found.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.dao.api.IControleFlexMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.ControleFlexTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.IControleFlexMovimentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.FlexEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.ValoresControleFlexVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ControleFlexAggregateFactory {

	/**
	 * Cria uma instancia de {@link ControleFlexAggregate} com base na entidade {@link ControleFlex}.
	 * Se não existir o {@link ControleFlex} este método retorna null.
	 */
	public ControleFlexAggregate create(ControleFlex controleFlex, Boolean filtrarNaoProcessados) throws LogicException {
		
		ControleFlexAggregate controleFlexAggregate = null;
		
		// A null entity skips all work and the method returns null.
		if(controleFlex != null) {
			
			try {
				
				Identity<UsuarioEntity> usuario = Identity.createFrom(controleFlex.getUsuario());
				Identity<LocalAggregate> local = Identity.createFrom(controleFlex.getLocal());
				Identity<ClienteEntity> parceiro = Identity.createFrom(controleFlex.getParceiro());
				Identity<FilialEntity> filial = Identity.createFrom(controleFlex.getLocalFilial());
				
				BigDecimal saldoDisponivel = DecimalUtils.zero();
				BigDecimal saldoALiberar = DecimalUtils.zero();
				
				Map<Long, IControleFlexMovimentoVO> movimentos = new HashMap<Long, IControleFlexMovimentoVO>(0);
				
				// Movements are queried only when the filter flag is non-null; with null the
				// aggregate gets an empty movement map and both movement totals stay zero.
				if(filtrarNaoProcessados != null){
					
					// soma os valores dos movimentos ainda nao processados
					IControleFlexMovimentoDAO cfmDAO = (IControleFlexMovimentoDAO)DAOFactory.getDao(ControleFlexMovimento.class);					
					movimentos = cfmDAO.buscarMovimentos(controleFlex, filtrarNaoProcessados, new ControleFlexMovimentoVOAdapter());
					
					// Processed movements stay in the map but are left out of the totals. Example:
					// unprocessed values 100 and -30 without release, 50 needing release and a
					// processed 200 give saldoDisponivel 70 and saldoALiberar 50.
					for(IControleFlexMovimentoVO vo : movimentos.values()){

						if(!vo.isIdnProcessado()){							
							if(vo.necessitaLiberacao()){ 
								saldoALiberar = saldoALiberar.add(vo.getValorPrevisto());		
							}else{
				    			saldoDisponivel = saldoDisponivel.add(vo.getValorPrevisto());
				    		}
						}						
			    		movimentos.put(vo.getPk(), vo);
					}
				}
				
				controleFlexAggregate = new ControleFlexAggregate();
				controleFlexAggregate.setPk(controleFlex.getPK());
				
				// Requires the entity's flex to be non-null; only DAOException is converted to
				// LogicException in this method.
				Identity<FlexEntity> flex = Identity.createFrom(controleFlex.getFlex().getPK());
				controleFlexAggregate.setFlex(flex);
				
				controleFlexAggregate.setUsuario(usuario);
				controleFlexAggregate.setLocal(local);
				controleFlexAggregate.setParceiro(parceiro);
				controleFlexAggregate.setFilial(filial);
				
				// Null stored balances are read as zero so ValoresControleFlexVO always receives a
				// number.
				BigDecimal saldoDisponivelControleFlex = controleFlex.getSaldoDisponivel();
				if(saldoDisponivelControleFlex == null) {
					saldoDisponivelControleFlex = DecimalUtils.zero();
				}
				
				BigDecimal saldoALiberarControleFlex = controleFlex.getSaldoLiberar();
				if(saldoALiberarControleFlex == null) {
					saldoALiberarControleFlex = DecimalUtils.zero();
				}				
				
				BigDecimal saldoFlexControleFlex = controleFlex.getSaldoFlex();
				if(saldoFlexControleFlex == null) {
					saldoFlexControleFlex = DecimalUtils.zero();
				}				
				
				controleFlexAggregate.setValores(new ValoresControleFlexVO(saldoDisponivelControleFlex, saldoALiberarControleFlex, saldoFlexControleFlex));				
				
				// Kept separate from the stored balances set above, so the aggregate holds both
				// what was persisted and what the pending movements add up to.
				controleFlexAggregate.setValoresMovimentos(new ValoresControleFlexVO(saldoDisponivel, saldoALiberar));
				controleFlexAggregate.setMovimentos(movimentos);				
								
				controleFlexAggregate.setSituacao(controleFlex.getIdnAtivo());
				
			}catch(DAOException e) {
				throw new LogicException(e);
			}
		}
		
		return controleFlexAggregate;
	}
	
	/**
	 * Returns null when the TO is null; each identity is built only from the parts the TO
	 * provides, so a missing flex id, user, local, client or branch stays null.
	 */
	public ControleFlexAggregate create(Long idFlex, ControleFlexTO to) throws Exception {
		
		ControleFlexAggregate controleFlexAggregate = null;
		
		if(to != null) {

			Identity<FlexEntity> flex = null;
			Identity<LocalAggregate> local = null;
			Identity<UsuarioEntity> usuario = null;
			Identity<ClienteEntity> parceiro = null;
			Identity<FilialEntity> filial = null;
			
			if(idFlex != null) {
				flex = Identity.createFrom(idFlex);
			}
			
			if(to.getUsuario() != null) {
				usuario = Identity.createFrom(to.getUsuario().getIdLong());
			}
			
			if(to.getLocal() != null) {
				local = Identity.createFrom(to.getLocal().getIdLong());
			}
			
			if(to.getCliente() != null) {
				parceiro = Identity.createFrom(to.getCliente().getIdLong());
			}
			
			if(to.getLocalfilial() != null) {
				filial = Identity.createFrom(to.getLocalfilial().getIdLong());
			}
			
			controleFlexAggregate = new ControleFlexAggregate();
						
			// Fills in defaults on the caller's TO itself, pk 0 and zero balances, so the lookup
			// below and the value objects never receive null for these.
			if(to.getPk() == null) {
				to.setPk(new Long(0));
			}
			
			if(to.getSaldoDisponivel() == null) {
				to.setSaldoDisponivel(DecimalUtils.zero());
			}
			
			if(to.getSaldoLiberar() == null) {
				to.setSaldoLiberar(DecimalUtils.zero());
			}
			
			controleFlexAggregate.setPk(to.getPk());
			controleFlexAggregate.setFlex(flex);
			controleFlexAggregate.setUsuario(usuario);
			controleFlexAggregate.setLocal(local);
			controleFlexAggregate.setParceiro(parceiro);
			controleFlexAggregate.setFilial(filial);
			controleFlexAggregate.setSituacao(to.getSituacao());
			controleFlexAggregate.setSglOrigem(to.getSglOrigem());
			
			// usa os valores e movimentos do controle flex ja gravado, quando existir
			ControleFlexAggregateRepository cfaRepository = new ControleFlexAggregateRepository();
			// When a stored control exists for this pk, its balances, movement map and movement
			// totals replace the TO's values.
			ControleFlexAggregate cfa = cfaRepository.getByPk(to.getPk(), true);
			
			if(cfa != null) {
								
				controleFlexAggregate.setValores(new ValoresControleFlexVO(cfa.getValores().getSaldoDisponivel(), cfa.getValores().getSaldoALiberar(), cfa.getValores().getSaldoFlex()));
				// The loaded aggregate's own map instance is handed over, not a copy built here.
				controleFlexAggregate.setMovimentos(cfa.getMovimentosMap());
				controleFlexAggregate.setValoresMovimentos(new ValoresControleFlexVO(cfa.getSaldoDisponivel(), cfa.getSaldoALiberar()));
				
			} else {
							
				// Without a stored control, the TO's balances seed both the stored values and the
				// movement totals.
				controleFlexAggregate.setValores(new ValoresControleFlexVO(to.getSaldoDisponivel(), to.getSaldoLiberar(), to.getSaldoFlex()));				
				controleFlexAggregate.setMovimentos(new HashMap<Long,IControleFlexMovimentoVO>());				
				// Movement totals must be set before adicionaMovimento below, because that method
				// only updates the balances when getValoresMovimentos() is non-null.
				controleFlexAggregate.setValoresMovimentos(new ValoresControleFlexVO(to.getSaldoDisponivel(), to.getSaldoLiberar()));
				
				// Seeds the new control with one movement carrying the TO's flex balance.
				ControleFlexMovimentoVO cfm = new ControleFlexMovimentoVO(0L, 0L, 0L, to.getSaldoFlex(), false, DateUtil.newDate(), to.getSglOrigem(), false, true, 0L, null, to.getSaldoFlex(), new BigDecimal(0));
				// This single-argument call validates the balance, so it throws
				// SaldoFlexInsuficienteException when the parameter
				// sim3g.pedido.flex.idnPermiteSaldoNegativo disallows negative balance and the
				// result would fall below zero; it also gives the movement a generated pk.
				controleFlexAggregate.adicionaMovimento(cfm);
			}
			
		}
		
		return controleFlexAggregate;
		
	}
	
	/**
	 * Cria uma List<ControleFlexAggregate> com base nas entidades ControleFlex da lista passada por parametro.
	 * Os movimentos de todos os controles sao buscados em uma unica consulta na DAO.
	 */
	public List<ControleFlexAggregate> create(List<ControleFlex> controleFlexList, Boolean filtrarNaoProcessados) throws LogicException {
		
		// Returns null for a null list; an empty list yields an empty result.
		List<ControleFlexAggregate> aggregateList = null;
				
		if(controleFlexList != null) {
    				
			try {
				
				aggregateList = new ArrayList<ControleFlexAggregate>(controleFlexList.size());
				
				IControleFlexMovimentoDAO cfmDAO = (IControleFlexMovimentoDAO)DAOFactory.getDao(ControleFlexMovimento.class);					
				// One query fetches movements for every control in the list; unlike the
				// single-entity method it runs even when the flag is null, which is passed
				// straight to the DAO.
				List<Object[]> movimentosArray = cfmDAO.buscaMovimentos(controleFlexList, filtrarNaoProcessados);
				
				Map<Long, List<IControleFlexMovimentoVO>> movimentosXControleFlex = new HashMap<Long, List<IControleFlexMovimentoVO>>();
				
				ControleFlexMovimentoVOAdapter adapter = new ControleFlexMovimentoVOAdapter();
				
				for(Object[] array : movimentosArray) {
					
					// Each row holds the owning control's pk as a Long in position 0; rows are
					// grouped into per-control lists keyed by that pk, and the adapter turns the
					// whole row into a movement.
					long pkControleFlex = ((Long)array[0]).longValue();
					
					List<IControleFlexMovimentoVO> list = movimentosXControleFlex.get(pkControleFlex);
					
					if(list == null) {
						list = new ArrayList<IControleFlexMovimentoVO>();
					}
					
					list.add(adapter.get(array));
					
					movimentosXControleFlex.put(pkControleFlex, list);
				}
				
				// Each aggregate is built as in the single-entity method, but its movements come
				// from the grouped map instead of a per-control query.
				for(ControleFlex controleFlex : controleFlexList) {
					
					Identity<UsuarioEntity> usuario = Identity.createFrom(controleFlex.getUsuario());
					Identity<LocalAggregate> local = Identity.createFrom(controleFlex.getLocal());
					Identity<ClienteEntity> parceiro = Identity.createFrom(controleFlex.getParceiro());
					Identity<FilialEntity> filial = Identity.createFrom(controleFlex.getLocalFilial());
					
					BigDecimal saldoDisponivel = DecimalUtils.zero();
					BigDecimal saldoALiberar = DecimalUtils.zero();

					ControleFlexAggregate controleFlexAggregate = new ControleFlexAggregate();
					controleFlexAggregate.setPk(controleFlex.getPK());
					
					Identity<FlexEntity> flex = Identity.createFrom(controleFlex.getFlex().getPK());
					controleFlexAggregate.setFlex(flex);
					
					controleFlexAggregate.setUsuario(usuario);
					controleFlexAggregate.setLocal(local);
					controleFlexAggregate.setParceiro(parceiro);
					controleFlexAggregate.setFilial(filial);
					
					BigDecimal saldoDisponivelControleFlex = controleFlex.getSaldoDisponivel();
					if(saldoDisponivelControleFlex == null) {
						saldoDisponivelControleFlex = DecimalUtils.zero();
					}
					
					BigDecimal saldoALiberarControleFlex = controleFlex.getSaldoLiberar();
					if(saldoALiberarControleFlex == null) {
						saldoALiberarControleFlex = DecimalUtils.zero();
					}				
					
					BigDecimal saldoFlexControleFlex = controleFlex.getSaldoFlex();
					if(saldoFlexControleFlex == null) {
						saldoFlexControleFlex = DecimalUtils.zero();
					}
					
					controleFlexAggregate.setValores(new ValoresControleFlexVO(saldoDisponivelControleFlex, saldoALiberarControleFlex, saldoFlexControleFlex));				
										
					// soma os valores dos movimentos ainda nao processados
					List<IControleFlexMovimentoVO> movimentosControle = movimentosXControleFlex.get(controleFlex.getPK());
					// Controls with no rows keep zero movement totals.
					if(movimentosControle != null) {
						for(IControleFlexMovimentoVO vo : movimentosControle) {
							if(!vo.isIdnProcessado()) {
								if(vo.necessitaLiberacao()) {
									saldoALiberar = saldoALiberar.add(vo.getValorPrevisto());
								} else {
									saldoDisponivel = saldoDisponivel.add(vo.getValorPrevisto());
								}
							}
						}
					}
					
					// The movement totals are summed from the unprocessed loaded movements.
					controleFlexAggregate.setValoresMovimentos(new ValoresControleFlexVO(saldoDisponivel, saldoALiberar));				
					
					List<IControleFlexMovimentoVO> vos = movimentosXControleFlex.get(controleFlex.getPK());
					
					// If two rows share a movement pk, both are counted in the totals above but
					// only the later one remains in the map.
					if(vos != null && !vos.isEmpty()) {
						controleFlexAggregate.setMovimentos(new HashMap<Long, IControleFlexMovimentoVO>(vos.size()));
						for(IControleFlexMovimentoVO vo : vos) {
							controleFlexAggregate.getMovimentosMap().put(vo.getPk(), vo);
						}
					} else {
						controleFlexAggregate.setMovimentos(new HashMap<Long,IControleFlexMovimentoVO>());
					}				
									
					controleFlexAggregate.setSituacao(controleFlex.getIdnAtivo());
					
					aggregateList.add(controleFlexAggregate);			
				}
				
			} catch(DAOException e) {
				throw new LogicException(e);
			} catch(Exception e) {
				// Any other failure, such as a row whose first column is not a Long, is also
				// wrapped in LogicException.
				throw new LogicException(e);
			}
		} 				
		
		return aggregateList;
	}
	
}
