package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.flex.exception.SaldoFlexInsuficienteException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.IControleFlexMovimentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.AControleFlexAggregate;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Keeps the movements keyed by pk and two running totals: a movement's valorPrevisto goes to the
 * to-release balance when necessitaLiberacao() is true, otherwise to the available balance.
 */
public class ControleFlexAggregate extends AControleFlexAggregate {

	/**
	 * {@inheritDoc}
	 * Este metodo chama a validacao do saldo disponivel!
	 * Quando nao deve validar o saldo use o metodo {@link #adicionaMovimento(IControleFlexMovimentoVO, boolean)}.
	 */
	@Override
	public void adicionaMovimento(IControleFlexMovimentoVO movimento) throws LogicException {
		adicionaMovimento(movimento, true);
	}
	
	/**
	 * Recebe o vo do movimento, ao adicionar este movimento marca o mesmo com seu pk adicionando-o no map com o
	 * pk como key para consultas futuras de ID, adiciona ou desconta o saldo disponivel
	 * ou o saldo a liberar de acordo com o valor previsto do movimento.
	 * 
	 * @param ControleFlexMovimentoVO
	 * @param boolean Indica se deve validar o saldo disponivel.
	 */
	public void adicionaMovimento(IControleFlexMovimentoVO movimento, boolean isValidaMovimento) throws LogicException {
		adicionaMovimento(movimento, isValidaMovimento, false);
	}
	
	/**
	 * Validation runs before a pk is generated or the map is touched, so a rejected movement
	 * leaves the map and the balances unchanged.
	 */
	public void adicionaMovimento(IControleFlexMovimentoVO movimento, boolean isValidaMovimento, boolean isForcarValidacaoSaldoNegativo) throws LogicException {
		
		Validate.notNull(movimento, "O ControleFlexMovimento a ser adicionado não existe");
		
		if(isValidaMovimento) {
			validarMovimento(movimento, isForcarValidacaoSaldoNegativo);
		}
		
		// A fresh pk always replaces any pk the VO already carried, so adding the same VO twice
		// stores it under two keys.
		Long pk = ModelUtil.generateId(ControleFlexMovimento.class);
		movimento.setPk(pk);
		this.getMovimentosMap().put(movimento.getPk(), movimento);		
		
		// When no movement totals are set, the movement is stored but no balance changes.
		if(this.getValoresMovimentos() != null) {
			if(movimento.necessitaLiberacao()) {
				this.incrementaSaldoALiberar(movimento.getValorPrevisto());
			}
			else {
				this.incrementaSaldoDisponivel(movimento.getValorPrevisto());
			}					
		}
	}
	
	/**
	 * {@inheritDoc}
	 * Este metodo chama a validacao do saldo disponivel!
	 * Quando nao deve validar o saldo use o metodo {@link #ControleFlexAggregate.atualizaMovimento(IControleFlexMovimentoVO, boolean)}.
	 */
	@Override
	public void atualizaMovimento(IControleFlexMovimentoVO movimento) throws LogicException {
		atualizaMovimento(movimento, true);
	}
	
	/**
	 * Recebe o vo do movimento e o coloca no map para
	 * consultas futuras de ID, atualiza o saldo disponivel
	 * ou o saldo a liberar de acordo com o valor previsto do movimento, retirando o valor anterior e 
	 * atualizando com o novo valor.
	 * 
	 * @param ControleFlexMovimentoVO
	 * @param boolean Indica se deve validar o saldo disponivel.
	 */
	public void atualizaMovimento(IControleFlexMovimentoVO movimento, boolean isValidaMovimento) throws LogicException {
		atualizaMovimento(movimento, isValidaMovimento, false);
	}

	/**
	 * The pk must already be in the map. Validation has to run before the put below, because it
	 * subtracts the stored old value before adding the new one.
	 */
	public void atualizaMovimento(IControleFlexMovimentoVO movimento, boolean isValidaMovimento, boolean isForcarValidacaoSaldoNegativo) throws LogicException {
		
		Validate.notNull(movimento, "O moviemnto a ser editado não existe");
		
		if(isValidaMovimento) {
			validarMovimento(movimento, isForcarValidacaoSaldoNegativo);
		}

		// Read the previous version before overwriting it, otherwise the reversal would subtract
		// the new value. Example: old 30 available, new 50 to release gives available -30 and
		// to-release +50.
		IControleFlexMovimentoVO vo = this.getMovimento(movimento.getPk());
		this.getMovimentosMap().put(movimento.getPk(), movimento);
		
		//Estorna o valor que estava no movimento
		if(vo.necessitaLiberacao()){
			this.decrementaSaldoALiberar(vo.getValorPrevisto()); 
		}
		else{
			this.decrementaSaldoDisponivel(vo.getValorPrevisto());
		}
		
		//Adiciona o novo valor ao movimento
		if(movimento.necessitaLiberacao()){
			this.incrementaSaldoALiberar(movimento.getValorPrevisto());  
		}
		else{
			this.incrementaSaldoDisponivel(movimento.getValorPrevisto());  
		}		
	}

	/**
	 * {@inheritDoc}
	 * Este metodo chama a validacao do saldo disponivel!
	 * Quando nao deve validar o saldo use o metodo {@link #ControleFlexAggregate.removeMovimento(Long, boolean)}.
	 */	
	@Override
	public void removeMovimento(Long pk) throws LogicException {
		removeMovimento(pk, true);
		
	}
	
	/**
	 * Recebe o pk do movimento a ser removido e retira o valor previsto do movimento
	 * do saldo disponivel ou do saldo a liberar.
	 * 
	 * @param Long pk do movimento
	 * @param boolean Indica se deve validar o saldo disponivel.
	 */
	public void removeMovimento(Long pk, boolean isValidaMovimento) throws LogicException {
		// Validation checks the available balance left after the stored movement's value is
		// taken out.
		IControleFlexMovimentoVO vo = this.getMovimento(pk);
		Validate.notNull(vo, "O movimento a ser removido não existe.");
		
		if(isValidaMovimento) {
			validarRemocao(vo);
		}			
		
		//Remove o movimento
		this.getMovimentosMap().remove(pk); 
		
		//Remove o valor do movimento do saldo
		if(vo.necessitaLiberacao()){
			this.decrementaSaldoALiberar(vo.getValorPrevisto());
		}
		else{
			this.decrementaSaldoDisponivel(vo.getValorPrevisto());
		}	
	}
	
	/**
	 * {@inheritDoc}
	 * Metodo para criar a entidade ControleFlex a partir do agregado.
	 */
	@Override
	public void toControleFlex(ControleFlex controleFlex) {

		// cria apenas a pk para as identidades
		Usuario usuario = null;
		// Only the id is filled on these entities; a null id leaves the reference null.
		if(this.getUsuario() != null) {
			usuario = new Usuario();
			usuario.setIdUsuario(this.getUsuario().longValue());
		}
				
		Local local = null;
		if(this.getLocal() != null) {
			local = new Local();
			local.setIdLocal(this.getLocal().longValue());
		}
				
		Parceiro parceiro = null;
		if(this.getParceiro() != null) {
			parceiro = new Parceiro();
			parceiro.setIdParceiro(this.getParceiro().longValue());
		}
				
		Local filial = null;
		if(this.getFilial() != null) {
			filial = new Local();
			filial.setIdLocal(this.getFilial().longValue());
		}
		
		// setar o obj com as identidades geradas acima
		controleFlex.setIdnAtivo((byte) 1);
		controleFlex.setUsuario(usuario);
		controleFlex.setLocal(local);
		controleFlex.setParceiro(parceiro);
		controleFlex.setLocalFilial(filial);		
		// The entity takes the stored balances from getValores(), not the movement totals.
		controleFlex.setSaldoDisponivel(this.getValores().getSaldoDisponivel());
		controleFlex.setSaldoLiberar(this.getValores().getSaldoALiberar());
		
		// Every movement in the map is converted, in the map's iteration order.
		List<ControleFlexMovimento> movimentos = new ArrayList<ControleFlexMovimento>(0);
		
		Iterator<IControleFlexMovimentoVO> it = this.getMovimentosMap().values().iterator();
		while(it.hasNext()){
			IControleFlexMovimentoVO vo = it.next();
			ControleFlexMovimento movimento = new ControleFlexMovimento();
			vo.toControleFlexMovimento(movimento);
			movimentos.add(movimento);
		}
						
		controleFlex.setControleFlexMovimentoList(movimentos);
	}

	/**
	 * {@inheritDoc}
	 * Valida se o movimento a ser adicionado, atualizado ou removido
	 * gera a situacao de saldo insuficiente.
	 * Este metodo sempre será acionado quando precisa validar o saldo disponivel, a menos que o saldo do movimento 
	 * não necessite ser validado.
	 * É permitido saldo negativo quando a constante "sim3g.pedido.flex.idnPermiteSaldoNegativo" estiver setada 
	 * com "true".
	 */
	@Override
	public void validarMovimento(IControleFlexMovimentoVO movimento) throws LogicException {
		validarMovimento(movimento, false);
	}
	
	public void validarMovimento(IControleFlexMovimentoVO movimento, boolean isForcarValidacaoSaldoNegativo) throws LogicException {
		// This check throws before the try, so a null movement is not wrapped in LogicException.
		Validate.notNull(movimento, "O ControleFlexMovimento a ser adicionado não existe");
		
		if(movimento != null) {
			
			try {
				
				// A null valorPrevisto skips the balance check entirely.
				if(movimento.getValorPrevisto() != null) {
					
					boolean isPermiteSaldoNegativo = false;
					IGetParam getParam = ServiceManager.get(IGetParam.class);
					// The parameter is read on every call and defaults to true, so negative
					// balances pass unless it is configured false.
					isPermiteSaldoNegativo = getParam.getBoolean("sim3g.pedido.flex.idnPermiteSaldoNegativo", true);
					
					if(isForcarValidacaoSaldoNegativo) {
						isPermiteSaldoNegativo = false;
					}
					
					// validar o valor de liberacao ou nao para saber se gera validacao
					IControleFlexMovimentoVO vo = getMovimento(movimento.getPk());
					if((isPermiteSaldoNegativo == false) && (movimento.necessitaLiberacao() == false || (vo != null && vo.necessitaLiberacao() == false))) {
						BigDecimal saldoDisponivel = getSaldoDisponivel();
						
						// A stored movement with the same pk is backed out first. Example:
						// available 100, stored 40, new -150 gives 100 - 40 - 150 = -90, so it
						// throws.
						if(vo != null) {
							saldoDisponivel = DecimalUtils.diminuir(saldoDisponivel, vo.getValorPrevisto());
						}
						
						BigDecimal saldoFinal = movimento.necessitaLiberacao() ? saldoDisponivel : DecimalUtils.somar(saldoDisponivel, movimento.getValorPrevisto());
	
						if(saldoFinal.compareTo(DecimalUtils.zero()) < 0) {
							// The exception reports the current available balance and the
							// movement's absolute value.
							throw new SaldoFlexInsuficienteException(this.getSaldoDisponivel(), movimento.getValorPrevisto().abs());
						}
					}
					
				}
				
			} catch(SaldoFlexInsuficienteException e) {
				// Rethrown unchanged so the generic catch below does not wrap it.
				throw e;
			} catch(Exception e) {
				// Any other failure, including the parameter service lookup, becomes a
				// LogicException.
				throw new LogicException(e);
			}
		}
	}

	private void validarRemocao(IControleFlexMovimentoVO vo) throws LogicException {
		if(vo.getValorPrevisto() == null || vo.necessitaLiberacao()) {
			return;
		}
		boolean isPermiteSaldoNegativo;
		try {
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			isPermiteSaldoNegativo = getParam.getBoolean("sim3g.pedido.flex.idnPermiteSaldoNegativo", true);
		} catch(Exception e) {
			throw new LogicException(e);
		}
		if(!isPermiteSaldoNegativo && DecimalUtils.diminuir(getSaldoDisponivel(), vo.getValorPrevisto()).compareTo(DecimalUtils.zero()) < 0) {
			throw new SaldoFlexInsuficienteException(this.getSaldoDisponivel(), vo.getValorPrevisto().abs());
		}
	}
		
}
