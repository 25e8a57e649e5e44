/*
 * Writes grid edits of quota distribution to the database. save takes each row handed to it,
 * restores its ids from the grid's original items and validates it. It then either updates an
 * existing Cota's validity dates or inserts a new Cota with its ControleCota children. Each row
 * succeeds or fails on its own, with failures rolled back and reported through the inherited
 * command callbacks while the loop goes on. remove deactivates stored quotas and drops unsaved
 * ones.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.listagem.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IControleCotaDAO;
import com.dorrotec.sim3g.dao.api.ICotaDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.listener.IDistribuicaoCotaListagemListener;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaListagemTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaValidacaoLogica;
import com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.listagem.repository.DistribuicaoCotaListagemRepository;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class DistribuicaoCotaSlickGridDAO extends SlickGridDAO<Cota, DistribuicaoCotaListagemTO> {

	private Logger logger =  Log.getLogger(DistribuicaoCotaSlickGridDAO.class);
	private SlickGridComponent<DistribuicaoCotaListagemTO> slickGrid;
	private IDistribuicaoCotaListagemListener listenner;

	public DistribuicaoCotaSlickGridDAO(SlickGridComponent<DistribuicaoCotaListagemTO> slickGrid, IDistribuicaoCotaListagemListener listenner) throws WSException {
		super(Cota.class, slickGrid);
		this.slickGrid= slickGrid;
		this.listenner= listenner;
	}

	@Override
	protected void save(List<DistribuicaoCotaListagemTO> list) throws Exception {
		List<ComboTO> msgVigencia = new ArrayList<ComboTO>();
		ICotaDAO daoCota= (ICotaDAO) DAOFactory.getDao(Cota.class);
		IControleCotaDAO daoControleCota= (IControleCotaDAO) DAOFactory.getDao(ControleCota.class);

		for (DistribuicaoCotaListagemTO to : list) {
			try {
				// Rows found in the originally loaded items get idCota and idProduto from that
				// copy; rows with no entry keep their own ids, so a null idCota below means
				// insert.
				if(slickGrid.getItensOriginais().containsKey(to.getId())){
					to.setIdCota((slickGrid.getItensOriginais().get(to.getId())).getIdCota());
					to.setIdProduto((slickGrid.getItensOriginais().get(to.getId())).getIdProduto());
				}
				
				new DistribuicaoCotaValidacaoLogica().isValid(to);
 				if(to.getIdCota()!=null){  //atualizar
					Cota cota = daoCota.findByPk(to.getIdCota());
					// Date messages accumulate in msgVigencia and are sent once after the loop.
					DistribuicaoCotaListagemRepository.validaDatas(msgVigencia, to, null);
					cota.setDataInicioVigencia(to.getDataInicioVigencia());
					cota.setDataFimVigencia(to.getDataFimVigencia());
					
					// Only the two validity dates are copied onto the loaded entity; other fields
					// edited in the row are not written in this branch.
					super.persist(cota);		
				} else {  //processar					
					Cota cota = (Cota) to.toEntity();
				
					List<ControleCota> controleCotaList= null;
					if(cota.getControleCotaList()!=null){
						controleCotaList= cota.getControleCotaList();
					}
					// Dates are checked only when the new Cota has at least one ControleCota.
					if(controleCotaList!=null && controleCotaList.size()>0){
						DistribuicaoCotaListagemRepository.validaDatas(msgVigencia, to, null);						
					}
										
					// A non-null child list, even an empty one, takes the explicit transaction so
					// the Cota and its children commit together; any exception before commit lands
					// in a catch that rolls back.
					if(controleCotaList != null) {
						DAOFactory.getFactory().beginTransaction();
						daoCota.persist(cota);
						for(ControleCota controleCota : controleCotaList){
							controleCota.setCota(cota);
							daoControleCota.persist(controleCota);
						}
						DAOFactory.getFactory().commitTransaction();
					} else {
						super.persist(cota);
					}
					// The generated key is written back so later code, such as remove, sees the
					// row as stored.
					to.setIdCota(cota.getIdCota());
				}
				
				command.onPersist(to);
				getSavedSuccessList().add(to);
			}catch (DAOException e) {
				DAOFactory.getFactory().rollBackTransaction();
				logger.error("Erro ao salvar a cota", e);
				command.onDAOException(to, e);
			}catch (ValidationException e) {
				DAOFactory.getFactory().rollBackTransaction();
				logger.error("Erro ao salvar a cota", e);
				command.onValidationException(to, e);
			}catch (Exception e) {
				DAOFactory.getFactory().rollBackTransaction();
				logger.error("Erro ao salvar a cota", e);
				command.onException(to, e);
			}
		}
		
		if(ModelUtil.listNotEmpty(msgVigencia)){
			listenner.atualizarList("msgErrorData", msgVigencia);
		}
		
	}

	@Override
	protected void remove(List<DistribuicaoCotaListagemTO> removidos) throws DAOException {
		for (DistribuicaoCotaListagemTO to : removidos) {
			// Stored quotas are deactivated with their dependencies in one transaction; on failure
			// the row goes to onDeleteError and is not added to the deleted list.
			if(to.getIdCota() != null){
				try {
                    DAOFactory.getFactory().beginTransaction();
					DistribuicaoCotaListagemRepository.inativarCotaEDependencias(to.getIdCota());	                    
                    DAOFactory.getFactory().commitTransaction();
				
                    to.setIdnPersistido(false);
                    command.onDelete(to.getId());
					super.getDeletedSuccessList().add(to);
				} catch (Exception e) {
					DAOFactory.getFactory().rollBackTransaction();
					logger.error("Erro ao remover a cota", e);
					command.onDeleteError(to.getId(), e.getMessage());
				}	
			} else {
				command.onDelete(to.getId());
				super.getDeletedSuccessList().add(to);
			}
		}
	}
}
