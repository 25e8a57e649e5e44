/*
 * Reads and saves the installment settings of payment conditions through
 * CondicaoPagamentoEntityRepository, and sends the results to a listener built by
 * EventDelegatorFactory. The identity given to the constructor is used only by
 * exibeCondicaoPagamento. listaParcela works on the id it receives, and gravar passes its TO to
 * the repository unchanged. Both reading and saving end in the same listener event,
 * atualizaItemGravado.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.facade.cadastro;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoParcelaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoParcelaListener;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.CondicaoPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.CondicaoPagtoParcelaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.ParcelamentoVO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;

/**
 * Implementacao da facade de {@link ICondicaoPagamentoParcelaFacade} utilizada para disponibilizar a lógica para atualizar as parcelas das condicoes de pagamentos
 */
public class CondicaoPagamentoParcelaFacade implements ICondicaoPagamentoParcelaFacade {
	
	private ICondicaoPagamentoParcelaListener listener = EventDelegatorFactory.createEventDelegator(ICondicaoPagamentoParcelaListener.class);
	private Identity<CondicaoPagamentoEntity> condicaoPagamento;
	
	public CondicaoPagamentoParcelaFacade(Identity<CondicaoPagamentoEntity> condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}
	
	@Override
	public EventDelegatorFactory.IEventDelegator<ICondicaoPagamentoParcelaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ICondicaoPagamentoParcelaListener>)listener;
	}

	
	
	public void listaParcela(Long idCondicaoPagto) throws Exception {
		// The identity comes from the argument, not from the identity held by this facade.
		Identity<CondicaoPagamentoEntity> idnt = Identity.createFrom(idCondicaoPagto);
		CondicaoPagamentoEntity entity = new CondicaoPagamentoEntityRepository().get(idnt);
		
		CondicaoPagtoParcelaTO to = new CondicaoPagtoParcelaTO();
		ParcelamentoVO par = entity.getDadosParcelamento();
		to.setCondNumeroParcelas(par.getNumeroParcelas());
		to.setCondNumeroParcelasMaximo(par.getNumeroParcelasMaximo());
		to.setCondNumeroDiasPriParcela(par.getNumeroDiasPrimeiraParcela());
		to.setCondDiaFixoParcela(par.getDiaFixo());
		to.setCondNumeroDiasEntreParcelas(par.getNumDiasEntreParcelas());
		to.setIdCondicaoPagamento(entity.getId().longValue());
		// A null minimum value is replaced by DecimalUtils.zero() before formatting, so a
		// condition without a minimum shows the formatted zero.
		to.setCondValorMinimoParcela(DecimalUtils.formatar(par.getValorMinimoParcela() == null ? 
		DecimalUtils.zero() : par.getValorMinimoParcela(), 1));
		
		// Loading uses the same event as a save, so the screen handles both the same way.
		listener.atualizaItemGravado(to);
	}

	@Override
	public void gravar(CondicaoPagtoParcelaTO to) throws Exception {
		CondicaoPagamentoEntityRepository repository = new CondicaoPagamentoEntityRepository();
		// The listener receives the TO returned by the repository, not the one passed in.
		CondicaoPagtoParcelaTO toGravado = repository.gravarParcelaCondicaoPagamento(to);
		listener.atualizaItemGravado(toGravado);
	}
	
	@Override
	public void exibeCondicaoPagamento() throws Exception{
	    CondicaoPagamentoEntity condicaoPagamento = new CondicaoPagamentoEntityRepository().get(this.condicaoPagamento, true);
	    CondicaoPagamentoTO to = new CondicaoPagamentoTO();
	    // Only the description is copied into the TO sent to the listener.
	    to.setDescricao(condicaoPagamento.getDescricao());
	    listener.atualizaCondicaoPagamento(to);
	}

}
