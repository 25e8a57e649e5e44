/*
 * Reads and writes the movements of quota controls (ControleCota); a control's balance is the sum
 * of its active movement quantities. atualizarSaldoCotacao offsets each saved quotation movement
 * by writing an opposite-signed movement on the origin quota's control, all inside one
 * transaction. Other methods look up a control and its user, and find a product's limit control
 * among active, current quotas of type "CS".
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.movimento;

import static com.dorrotec.util.api.numberutils.DecimalUtils.maiorQueZero;
import static com.dorrotec.util.api.numberutils.DecimalUtils.menorQueZero;
import static com.dorrotec.util.api.numberutils.DecimalUtils.somar;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IControleCotaMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.to.CotacaoMovimentoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaMovimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.exception.WSException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CotacaoMovimentoRepository {

	public Usuario buscarUsuario(Long idControleCota) throws WSException{

		ControleCota controleCota = (ControleCota) DAOFactory.getDao(ControleCota.class)
				.findByPk(idControleCota);		

		// Null when no ControleCota has this id.
		return controleCota != null ? controleCota.getUsuario() : null;
	}
	
	/**
	 * @return a listagem de cotacao movimentos
	 * @throws WSException
	 */
	public List<CotacaoMovimentoTO> getCotacaoMovimentoTOList(Long idControleCota) throws WSException {

		List<CotacaoMovimentoTO> retorno = new ArrayList<>();

		List<ControleCotaMovimento> lista = ControleCotaMovimentoQueryBuilder.and().controleCota(idControleCota).getLista();

		for (ControleCotaMovimento ccm : lista) {
			retorno.add(CotacaoMovimentoTO.crateFrom(ccm));
		}

		// Sorted by the natural order of CotacaoMovimentoTO, not by query order.
		Collections.sort(retorno);

		return retorno;
	}

	/**
	 * @param controleCota
	 * @param itensSalvos
	 * @param itensRemovidos
	 * @throws WSException 
	 */
	public void atualizarSaldoCotacao(ControleCota controleCota, List<CotacaoMovimentoTO> itensSalvos, List<CotacaoMovimentoTO> itensRemovidos) throws WSException {

		IControleCotaMovimentoDAO controleCotaMovimentoDAO;
		// Any exception, including a missing origin quota or an empty control list, rolls back
		// every movement written so far and is rethrown as WSException.
		try {

			controleCotaMovimentoDAO = (IControleCotaMovimentoDAO) DAOFactory.getDao(ControleCotaMovimento.class);

			DAOFactory.getFactory().beginTransaction();

			Cota cota = controleCota.getCota();
			Cota cotaOrigem = cota.getCotaOrigem();

			// The first control of the origin quota receives all the offsets, so
			// getControleCotaList must not be empty.
			ControleCota controleCotaLimite = cotaOrigem.getControleCotaList().get(0);

			for (CotacaoMovimentoTO ccm : itensSalvos) {

				BigDecimal quantidade = ccm.getQuantidade();

				// A positive quantity becomes a debit on that control: 3 is written as -3. A zero
				// quantity falls through both branches and writes nothing.
				if (maiorQueZero(quantidade)){

					ControleCotaMovimento ccmDebitoLimite = new ControleCotaMovimento();
					
					ccmDebitoLimite.setControleCota(controleCotaLimite);
					ccmDebitoLimite.setQuantidade(quantidade.negate());
					
					// Date and time come from the same instant, so the time string, such as
					// "14:05:09", matches dataMovimento.
					Date dataCadastro = new Date();
					
					ccmDebitoLimite.setDataMovimento(dataCadastro);
					ccmDebitoLimite.setHoraCadastro(new SimpleDateFormat("HH:mm:ss").format(dataCadastro));
					
					ccmDebitoLimite.setIdnAtivo((byte) 1);
					ccmDebitoLimite.setIdnProcessado((byte) 1);
					ccmDebitoLimite.setSglOrigem("CAD");
					
					// The consumer is the user of the quotation's own control, not of the limit
					// control.
					ccmDebitoLimite.setUsuarioConsumidor(controleCota.getUsuario());
					
					ccmDebitoLimite.setObservacao("Débito gerado automaticamente. Cotação ("+ cota.getNumeroCota() + "). Produto ("+ cota.getDescricao() +"). [Movimentação]");
					
					controleCotaMovimentoDAO.persist(ccmDebitoLimite);
					
				} else if (menorQueZero(quantidade)){

					// Mirrors the debit branch with the opposite sign and a credit note in
					// observacao.
					ControleCotaMovimento ccmCreditoLimite = new ControleCotaMovimento();
					
					ccmCreditoLimite.setControleCota(controleCotaLimite);
					// A negative quantity is stored negated, for example -5 becomes 5.
					ccmCreditoLimite.setQuantidade(quantidade.negate());
					
					Date dataCadastro = new Date();
					
					ccmCreditoLimite.setDataMovimento(dataCadastro);
					ccmCreditoLimite.setDataMovimento(dataCadastro);
					ccmCreditoLimite.setHoraCadastro(new SimpleDateFormat("HH:mm:ss").format(dataCadastro));
					
					ccmCreditoLimite.setIdnAtivo((byte) 1);
					ccmCreditoLimite.setIdnProcessado((byte) 1);
					ccmCreditoLimite.setSglOrigem("CAD");
					
					ccmCreditoLimite.setUsuarioConsumidor(controleCota.getUsuario());
					
					ccmCreditoLimite.setObservacao("Crédito gerado automaticamente. Cotação ("+ cota.getNumeroCota() + "). Produto ("+ cota.getDescricao() +"). [Movimentação]");
					
					controleCotaMovimentoDAO.persist(ccmCreditoLimite);
				}
			}
			
			// Commits only after every item is persisted, so a failure partway through leaves none
			// of them stored.
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {

			DAOFactory.getFactory().rollBackTransaction();

			e.printStackTrace();
			throw new WSException(e);
		}
	}

	/**
	 * @param idControleCota
	 * @return {@link ControleCota} com o id especificado
	 * @throws WSException
	 */
	public ControleCota buscarControleCota(Long idControleCota) throws WSException {

		return (ControleCota) DAOFactory.getDao(ControleCota.class)
				.findByPk(idControleCota);
	}

	/**
	 * @param idControleCota
	 * @return Saldo atual do {@link ControleCota}
	 * 	com o id especificado.
	 * 
	 * @throws WSException
	 */
	public BigDecimal buscarSaldoDisponvel(Long idControleCota) throws WSException {

		List<ControleCotaMovimento> lista = ControleCotaMovimentoQueryBuilder.and().controleCota(idControleCota).getLista();

		BigDecimal saldoDisponivel = BigDecimal.ZERO;

		// Inactive movements are skipped. Example: active +10 and -4 with an inactive -2 give 6,
		// and no movements give zero.
		for (ControleCotaMovimento ccm : lista) {
			if(ccm.getIdnAtivo() == 1){
				saldoDisponivel = somar(saldoDisponivel, ccm.getQuantidade());
			}
		}

		return saldoDisponivel;		
	}

	/**
	 * Looks up the product's control whose quota is in the set of "CS" quotas restricted by
	 * somenteAtivas and somenteVigentes, expecting a single result.
	 */
	public ControleCota buscaLimiteCota(Identity<ProdutoAggregate> idProduto) throws DAOException {

		ControleCota limiteCotacao = ControleCotaQueryBuilder.and()
				.produto(idProduto)
				.in("cota.idCota", CotaQueryBuilder.and()
						.sglTipoCota("CS")
						.somenteAtivas()
						.somenteVigentes()
						).getUniqueResult(false, true, false);

		return limiteCotacao;
	}

	/**
	 * Same active-only sum as buscarSaldoDisponvel, but over a list the caller already holds, so
	 * no query is made. An empty list gives zero.
	 */
	public BigDecimal buscarLimite(List<ControleCotaMovimento> list) {
		
		BigDecimal limiteDisponivel = BigDecimal.ZERO;
		
		for (ControleCotaMovimento ccmLimite : list) {
			
			if (ccmLimite.getIdnAtivo() == 1){
				limiteDisponivel = somar(limiteDisponivel, ccmLimite.getQuantidade());
			}
		}
		
		return limiteDisponivel;
	}
}
