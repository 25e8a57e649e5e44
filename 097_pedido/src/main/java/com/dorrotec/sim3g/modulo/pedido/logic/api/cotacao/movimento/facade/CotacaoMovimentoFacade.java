/*
 * Backs an editable grid of quota movements for one ControleCota and one logged-in user, both
 * fixed at construction. The SlickGridComponent field holds the working rows between calls:
 * getList and add load rows into it, cancelar rolls rows back through it, and save reads its
 * modified rows. save validates those rows against the stored balance and the product's quota
 * limit, then persists them through a SlickGridDAO. Each change of state is pushed to the listener
 * delegator, and the repository supplies all reads and the balance update after saving.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.movimento.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.facade.ICotacaoMovimentoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.facade.ICotacaoMovimentoListener;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.to.CotacaoMovimentoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.movimento.CotacaoMovimentoRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.slickgrid.component.ISlickGridSaveCommand;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CotacaoMovimentoFacade implements ICotacaoMovimentoFacade {
	/**
	 * Events go out through a delegator built for the listener interface; getEventDelegator
	 * returns this same object cast, so registered listeners receive each atualiza* call made
	 * here.
	 */
	private ICotacaoMovimentoListener listener = EventDelegatorFactory.createEventDelegator(ICotacaoMovimentoListener.class);
	/**
	 * Maps ControleCotaMovimento entities to CotacaoMovimentoTO rows and keeps them between calls;
	 * save only sees rows that were loaded or added here first.
	 */
	private SlickGridComponent<CotacaoMovimentoTO> slickGrid = new SlickGridComponent<CotacaoMovimentoTO>(ControleCotaMovimento.class, CotacaoMovimentoTO.class);
	private CotacaoMovimentoRepository repository = new CotacaoMovimentoRepository();
	private Usuario usuarioLogado;
	private Long idControleCota;

	public CotacaoMovimentoFacade(Usuario usuarioLogado, Long idControleCota) {
		this.usuarioLogado = usuarioLogado;
		this.idControleCota = idControleCota;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ICotacaoMovimentoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ICotacaoMovimentoListener>) listener;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void getList() throws Exception {
		// The fetched rows are registered in the grid, where save and cancelar later find them,
		// and only then sent to the listener.
		List<CotacaoMovimentoTO> retorno = buscarCotacaoMovimentoTOList();
		slickGrid.addItens(retorno);

		listener.atualizaItems(retorno);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<CotacaoMovimentoTO> buscarCotacaoMovimentoTOList() throws WSException {
		return repository.getCotacaoMovimentoTOList(idControleCota);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CotacaoMovimentoTO getEmptyCotacaoMovimentoTO() throws WSException {
		ControleCota controleCota = repository.buscarControleCota(idControleCota);
		// The new row defaults to the logged user and to the ControleCota's owning user, with a
		// zero quantity; it joins the grid only when passed to add.
		CotacaoMovimentoTO to = CotacaoMovimentoTO.createNew(idControleCota, ModelUtil.iDescricaoToComboTO(usuarioLogado), ModelUtil.iDescricaoToComboTO(controleCota.getUsuario()), BigDecimal.ZERO, "");

		return to;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isEditavel() throws WSException {
		// Returns false only for the "PV" access profile when the cota's idnFinalizado is anything
		// but 0; every other profile gets true.
		boolean z = true;
		String sglPerfilAcesso = usuarioLogado.getPerfilAcesso().getSglPerfilAcesso();
		boolean isVendedor = "PV".equalsIgnoreCase(sglPerfilAcesso);
		ControleCota controleCota = repository.buscarControleCota(idControleCota);

		if (isVendedor) {
			if (controleCota.getCota().getIdnFinalizado() != 0) {
				z = false;
			}
		} else if (controleCota.getCota().getIdnFinalizado() != 1 && isVendedor) {
			z = false;
		}

		return z;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void save(final Long[] ids) throws Exception {
		SlickGridDAO<ControleCotaMovimento, CotacaoMovimentoTO> dao = new SlickGridDAO<ControleCotaMovimento, CotacaoMovimentoTO>(ControleCotaMovimento.class, slickGrid);

		final ControleCota controleCota = repository.buscarControleCota(idControleCota);
		final Cota cota = controleCota.getCota();
		BigDecimal saldoDisponivel = repository.buscarSaldoDisponvel(idControleCota);
		BigDecimal saldoMovimentado = BigDecimal.ZERO;
		List<CotacaoMovimentoTO> modificados = slickGrid.getModificados();

		// Each modified row is stamped active and processed and given a date and time before any
		// check runs, so if a check below throws, these changes stay on the grid rows while
		// nothing is saved.
		for (CotacaoMovimentoTO to : modificados) {
			to.setIdnAtivo((byte) 1);
			to.setIdnProcessado((byte) 1);

			Date dataMovimento = to.getDataMovimento();
			// A row without a date takes the current moment, and horaCadastro is then derived from
			// that same date as HH:mm:ss.
			if (dataMovimento == null) {
				dataMovimento = new Date();
				to.setDataMovimento(dataMovimento);
			}

			to.setHoraCadastro(new SimpleDateFormat("HH:mm:ss").format(dataMovimento));

			// Negative quantities get the debit text and positive ones the credit text; a zero
			// quantity keeps whatever observacao it already had.
			if (DecimalUtils.menorQueZero(to.getQuantidade())) {
				to.setObservacao("Débito gerado manualmente. Cotação (" + cota.getNumeroCota() + "). Produto (" + cota.getDescricao() + "). [Movimentação]");
			} else if (DecimalUtils.maiorQueZero(to.getQuantidade())) {
				to.setObservacao("Crédito gerado manualmente. Cotação (" + cota.getNumeroCota() + "). Produto (" + cota.getDescricao() + "). [Movimentação]");
			}

			saldoMovimentado = DecimalUtils.somar(to.getQuantidade(), saldoMovimentado);
		}

		//Buscando os produtos de uma {@link ControleCota} para buscar o limite da {@link ControleCota} 
		Produto produto = controleCota.getProduto();
		Identity<ProdutoAggregate> idProduto = Identity.createFrom(produto);

		// The limit comes from a separate ControleCota looked up by product, not from the one
		// being edited; if none exists the save stops with an error naming the product.
		ControleCota limiteCota = repository.buscaLimiteCota(idProduto);
		if (limiteCota == null) {
			throw new WSException("standard.pedido.msg.limite.cota.nao.cadastrado", new Object[] { produto.getDescricao() });
		}

		// Obtendo os movimentos de limite da ControleCota
		List<ControleCotaMovimento> controleCotaMovimentoList = limiteCota.getControleCotaMovimentoList();
		BigDecimal limite = repository.buscarLimite(controleCotaMovimentoList);

		// Projected balance is the stored balance plus the pending quantities. Example: stored 100
		// with pending -30 and +50 gives 120; a limite of 110 fails because it compares below 120,
		// while 150 passes.
		BigDecimal saldoDisponivelTotal = DecimalUtils.somar(saldoDisponivel, saldoMovimentado);

		// A zero or negative limit blocks the save as well, and this is checked before the balance
		// itself.
		if (DecimalUtils.menorOuIgualZero(limite) || limite.compareTo(saldoDisponivelTotal) < 0) {
			throw new WSException("standard.pedido.msg.limite.cota.exedido", new Object[] { cota.getDescricao() });
		}

		// Even within the limit, the projected total must stay above zero.
		if (DecimalUtils.menorOuIgualZero(saldoDisponivelTotal)) {
			throw new WSException("Saldo insuficiente!");
		}

		// Persistence runs only after every check passes; the callback hands the saved and removed
		// rows, with the ControleCota, to atualizarSaldoCotacao.
		dao.save(ids, new ISlickGridSaveCommand() {

			@Override
			public void execute(Map<Long, SlickGridItemError> itensComErro, List itensRemovidos, List itensSalvos) throws WSException {
				repository.atualizarSaldoCotacao(controleCota, itensSalvos, itensRemovidos);
			}
		});

		// Errors and deletions reach the listener first, then the list is reloaded from the
		// repository rather than taken from the grid.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(dao.getDeletedSuccessList());
		listener.atualizaItems(buscarCotacaoMovimentoTOList());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Usuario buscarUsuario() throws WSException {
		return repository.buscarUsuario(idControleCota);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void cancelar(Long[] ids) throws WSException {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CotacaoMovimentoTO add(CotacaoMovimentoTO to) throws WSException {
		// Forces the row onto this facade's ControleCota, whatever the caller set, before it joins
		// the grid and is announced.
		to.setIdControleCota(idControleCota);
		slickGrid.addItem(to);

		listener.atualizaItem(to);
		return to;
	}
}
