/*
 * Saves quota movements entered in a grid for one ControleCota, rejecting rows flagged as having
 * no quantity and, when the batch calls for it, any row that would drive the running balance below
 * zero. The list is sorted first, the stored balance is read once, and each accepted quantity is
 * added to a running total before the next row is checked. Each row is persisted and reported on
 * its own, so one rejected row does not stop the others.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.limitecota.movimento.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IControleCotaMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.limitecota.movimento.facade.ILimiteCotaMovimentoListener;
import com.dorrotec.sim3g.modulo.pedido.api.limitecota.movimento.to.LimiteCotaMovimentoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class LimiteCotaMovimentoSlickGridDAO extends SlickGridDAO<ControleCotaMovimento,LimiteCotaMovimentoTO> {

	private ILimiteCotaMovimentoListener listenner;
	
	/**
	 * Key of the ControleCota whose stored balance save reads.
	 */
	private long idControleCota;
	
	
	public LimiteCotaMovimentoSlickGridDAO(SlickGridComponent<LimiteCotaMovimentoTO> slickGrid,ILimiteCotaMovimentoListener listenner, long idControleCota) throws WSException {
		super(ControleCotaMovimento.class, slickGrid);
		this.listenner = listenner;
		this.idControleCota = idControleCota;
	}
	

	@Override
	protected void save(List<LimiteCotaMovimentoTO> list) throws Exception {
		// Must run before the loop, because it sorts the list in place and so fixes the order in
		// which rows are checked and saved.
		final boolean isValidaSaldo = isValidaSaldo(list);
		// Stays zero when the balance is not checked, since it is then never read.
		BigDecimal saldoAtual = BigDecimal.ZERO;
		if(isValidaSaldo) {
			final IControleCotaMovimentoDAO dao = (IControleCotaMovimentoDAO)DAOFactory.getDao(ControleCotaMovimento.class);
			saldoAtual = dao.getSaldoPorControleCota(idControleCota);
		}
		for(LimiteCotaMovimentoTO to : list) {
			try {
				
				//Fazer validação de valor
					
				if(DecimalUtils.igualNullOuZero(to.getQuantidade())) {
					ValidationError validator = new ValidationError(null, "quantidade", AppMessages.get("standard.pedido.limite.cota.movimento.saldo.invalido"), null);
					throw new ValidationException(AppMessages.get("standard.pedido.limite.cota.movimento.saldo.invalido"), validator);
				}
				
				if(isValidaSaldo) {
					// The balance accumulates across rows. With 50 stored and rows -20 and -40,
					// the second gives -10 and is rejected, and its -40 is not kept in saldoAtual
					// for later rows.
					final BigDecimal novoSaldo = DecimalUtils.somar(saldoAtual, to.getQuantidade());
					if(DecimalUtils.menorQueZero(novoSaldo)) {
						ValidationError validator = new ValidationError(null, "quantidade", AppMessages.get("standard.pedido.limite.cota.movimento.saldo.insuficiente"), null);
						throw new ValidationException(AppMessages.get("standard.pedido.limite.cota.movimento.saldo.insuficiente"), validator);
					}
					saldoAtual = novoSaldo;
				}
				
				final ControleCotaMovimento entity = (ControleCotaMovimento) to.toEntity();
				super.persist(entity);
				command.onPersist(to);
				super.getSavedSuccessList().add(to);
				
			} catch(DAOException e) {
				DAOFactory.getFactory().rollBackTransaction();
				command.onDAOException(to, e);
				
			} catch(ValidationException e) {
				// Validation failures are raised before this row's persist, so they are reported
				// without a rollback.
				command.onValidationException(to, e);
			
			} catch(Exception e) {
				DAOFactory.getFactory().rollBackTransaction();
				command.onException(to, e);
			}
		}
	}
	
	
	// Ordena a lista e valida o saldo somente se a última quantidade for negativa.
	private boolean isValidaSaldo(List<LimiteCotaMovimentoTO> list) {
		// An empty list gives false. Otherwise only the last row after sorting decides: if its
		// quantity is -10, every row's balance is checked; if it is 30, none is, even rows with
		// negative quantities.
		boolean isValidaSaldo = false;
		if(ModelUtil.listNotEmpty(list)) {
			Collections.sort(list);
			final LimiteCotaMovimentoTO to = list.get(list.size()-1);
			isValidaSaldo = DecimalUtils.menorQueZero(to.getQuantidade());
		}
		return isValidaSaldo;
	}
	
	
}
