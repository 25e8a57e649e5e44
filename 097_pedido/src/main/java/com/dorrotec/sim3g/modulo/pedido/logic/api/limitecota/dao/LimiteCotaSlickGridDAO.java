/*
 * Manages limit-quota rows shown in a grid, each backed by a ControleCota with its Cota and
 * movements. save updates the validity dates of existing rows after a date-conflict check, remove
 * deactivates a row's records, and gerarLimiteCota creates new quota records from rows. Each row
 * is handled on its own: a failure rolls that row back, is reported through the inherited command,
 * and the loop moves on. Date-conflict messages are gathered during save and passed to the
 * listener once, after every row has been tried.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.limitecota.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IControleCotaDAO;
import com.dorrotec.sim3g.dao.api.IControleCotaMovimentoDAO;
import com.dorrotec.sim3g.dao.api.ICotaDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.limitecota.listener.ILimiteCotaListener;
import com.dorrotec.sim3g.modulo.pedido.api.limitecota.to.LimiteCotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.limitecota.validacao.LimiteCotaValidacaoLogica;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class LimiteCotaSlickGridDAO extends SlickGridDAO<Cota,LimiteCotaTO> {

	
	/**
	 * Receives the date-conflict messages built by save, and is not called when there are none.
	 */
	private ILimiteCotaListener listenner;
	
	
	public LimiteCotaSlickGridDAO(SlickGridComponent<LimiteCotaTO> slickGrid,ILimiteCotaListener listenner) throws WSException {
		super(Cota.class, slickGrid);
		this.listenner = listenner;
	}
	
	/**
	 * Rows with id 0 skip validation and persistence but are still reported through onPersist and
	 * added to the saved list. For other rows the id is a ControleCota key: the row is validated,
	 * its dates are checked against other quotas, and only then are the new dates copied onto the
	 * linked Cota and persisted.
	 */
	@Override
	protected void save(List<LimiteCotaTO> list) throws Exception {
		List<ComboTO> msgVigencia = new ArrayList<ComboTO>();
		for(LimiteCotaTO to : list) {
			try {
				//Não valida cota que esta sendo incluida.
				if(to.getId() != 0L) {
					new LimiteCotaValidacaoLogica().isValid(to);
					IControleCotaDAO dao = (IControleCotaDAO)DAOFactory.getDao(ControleCota.class);
					ControleCota controleCota = dao.findByPk(to.getId());
					// Runs before the Cota is changed, so a conflicting row leaves the entity
					// untouched and its exception goes straight to the rollback and report below.
					validaDatas(controleCota, to, msgVigencia);
					Cota cota = controleCota.getCota();
					cota.setDataInicioVigencia(to.getDataInicioVigencia());
					cota.setDataFimVigencia(to.getDataFimVigencia());
					super.persist(cota);
					
				}
				command.onPersist(to);
				super.getSavedSuccessList().add(to);
				
			} catch(DAOException e) {
				DAOFactory.getFactory().rollBackTransaction();
				command.onDAOException(to, e);
				
			} catch(ValidationException e) {
				DAOFactory.getFactory().rollBackTransaction();
				command.onValidationException(to, e);
			
			} catch(Exception e) {
				DAOFactory.getFactory().rollBackTransaction();
				command.onException(to, e);
			}
		}
		// Sent after the loop, so one call carries the conflicts of every row, each keyed by
		// product id.
		if(ModelUtil.listNotEmpty(msgVigencia)) {
			listenner.atualizaList("msgErrorData", msgVigencia);
		}
	}

	/**
	 * Asks the DAO for a conflicting quota of type CS for the same product over the row's new date
	 * range, passing the row's own id. A non-null result above zero counts as a conflict: a
	 * message is queued for the listener, and both date fields are flagged in the thrown
	 * ValidationException.
	 */
	private void validaDatas(ControleCota controleCota, LimiteCotaTO to,List<ComboTO> msgVigencia) throws DAOException, ValidationException {
		IControleCotaDAO dao = (IControleCotaDAO)DAOFactory.getDao(ControleCota.class);
		final long idProduto = controleCota.getProduto().getIdProduto();  
		Long controleConflito = dao.getControleCotaComConflito(to.getId(), idProduto, to.getDataInicioVigencia(), to.getDataFimVigencia(), "CS");
		if(controleConflito != null && controleConflito > 0L) {
			msgVigencia.add(new ComboTO(idProduto, AppMessages.get("standard.pedido.limite.cota.validation.vigencia", to.getProduto())));
			List<ValidationError> errors = new ArrayList<ValidationError>();
			errors.add(new ValidationError(to, "dataFimVigencia", "",null));
			errors.add(new ValidationError(to, "dataInicioVigencia", "",null));
			throw new ValidationException("Datas com comflito", errors.toArray(new ValidationError[0]) );
		}
	}
	
	
	/**
	 * Deactivates rather than deletes: every movement, then the ControleCota, then its Cota get
	 * idnAtivo 0, all in one transaction per row. Rows with id 0 are skipped without any callback.
	 * When no ControleCota is found, the empty transaction still commits and the row is reported
	 * as deleted.
	 */
	@Override
	protected void remove(List<LimiteCotaTO> removidos) throws DAOException {
		//LOGIA DE EXCLUIR
		for(LimiteCotaTO to : removidos) {
			if(to.getId() != 0L) {
				try {
					DAOFactory.getFactory().beginTransaction();
					ControleCota controleCota = DAOFactory.getDao(ControleCota.class).findByPk(to.getId());
					if(controleCota != null) {
						List<ControleCotaMovimento> controleCotaMovimentoList = controleCota.getControleCotaMovimentoList();
						for (final ControleCotaMovimento ccml : controleCotaMovimentoList) {
							ccml.setIdnAtivo((byte)0);
							DAOFactory.getDao(ControleCotaMovimento.class).persist(ccml);
						}
						
						controleCota.setIdnAtivo((byte)0);
						DAOFactory.getDao(ControleCota.class).persist(controleCota);
						
						final Cota cota = controleCota.getCota();
						cota.setIdnAtivo((byte)0);
						DAOFactory.getDao(Cota.class).persist(cota);
					}
					
					DAOFactory.getFactory().commitTransaction();
					// Marks the row as no longer persisted before it is reported and listed as
					// deleted.
					to.setIdnPersistido(false);
					command.onDelete(to.getId());
					super.getDeletedSuccessList().add(to);
				}catch (Exception e) {
					e.printStackTrace();
					// Undoes every flag set for this row so far; the message goes to the grid and
					// the loop continues with the next row.
					DAOFactory.getFactory().rollBackTransaction();
					command.onDeleteError(to.getId(), e.getMessage());
				}
			}
		
		}
	}

	/**
	 * Creates, per row and in its own transaction, an active Cota of type CS, a ControleCota whose
	 * three balances all start at the row's saldoDisponivel, and a processed initial movement of
	 * that same quantity. Here the row id is used as the product key, unlike save and remove,
	 * where it is a ControleCota key.
	 */
	public void gerarLimiteCota(List<LimiteCotaTO> list) throws Exception {
		for(LimiteCotaTO to : list) {
			try {
				final ICotaDAO daoCota = (ICotaDAO) DAOFactory.getDao(Cota.class);
				DAOFactory.getFactory().beginTransaction();
				final Cota cota = new Cota();
				cota.setDataCadastro(DateUtil.newDate());
				cota.setDataInicioVigencia(to.getDataInicioVigencia());
				cota.setDataFimVigencia(to.getDataFimVigencia());
				cota.setSglOrigem("SIM3GWEB");
				cota.setSglTipoCota("CS");
				cota.setIdnAtivo((byte)1);
				cota.setDescricao("Limite Cota - "+to.getDescricao());
				daoCota.persist(cota);
				
				final IControleCotaDAO daoControleCota = (IControleCotaDAO) DAOFactory.getDao(ControleCota.class);
				final ControleCota controleCota = new ControleCota();
				controleCota.setCota(cota);
				controleCota.setIdnAtivo((byte) 1);
				controleCota.setSaldoInicio(to.getSaldoDisponivel());
				controleCota.setSaldoDisponivel(to.getSaldoDisponivel());
				controleCota.setSaldoCota(to.getSaldoDisponivel());
				final Produto produto = new Produto();
				// Only the key is set, so an existing product is referenced, not created.
				produto.setPK(to.getId());
				controleCota.setProduto(produto);
				daoControleCota.persist(controleCota);
				
				final IControleCotaMovimentoDAO daoControleCotaMovimento = (IControleCotaMovimentoDAO) DAOFactory.getDao(ControleCotaMovimento.class);
				final ControleCotaMovimento controleCotaMovimento = new ControleCotaMovimento();
				controleCotaMovimento.setControleCota(controleCota);
				controleCotaMovimento.setIdnAtivo((byte) 1);
				controleCotaMovimento.setIdnProcessado((byte) 1);
				controleCotaMovimento.setQuantidade(to.getSaldoDisponivel());
				controleCotaMovimento.setSglOrigem("SI");
				controleCotaMovimento.setDataMovimento(DateUtil.newDate());
				controleCotaMovimento.setObservacao("Saldo inicial limite cota.");
				// The movement is attributed to the user held in the current thread's
				// Sim3gThreadLocal.
				controleCotaMovimento.setUsuario(Sim3gThreadLocal.threadUsuario.get());
				daoControleCotaMovimento.persist(controleCotaMovimento);
				
				DAOFactory.getFactory().commitTransaction();
				
			} catch(Exception e) {
				// A failed row is only printed and rolled back; nothing is reported, and the
				// remaining rows are still generated.
				e.printStackTrace();
				DAOFactory.getFactory().rollBackTransaction();
			}
		}
		
	}
	
	
	
}
