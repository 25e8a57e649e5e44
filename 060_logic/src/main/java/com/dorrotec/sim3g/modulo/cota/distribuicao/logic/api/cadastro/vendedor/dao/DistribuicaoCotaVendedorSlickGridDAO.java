/*
 * Persists the vendor rows of a grid as ControleCota records for one cota, supervisor and product
 * fixed at construction. save first indexes the cota's active controls under this supervisor by
 * vendor id. Then, inside one transaction, it updates a vendor's control or creates one per row.
 * Per-row failures are caught and passed to command so the loop goes on. The transaction is
 * committed only when the grid reports no rows with errors, so one failure rolls back every row of
 * the batch.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.cadastro.vendedor.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IControleCotaDAO;
import com.dorrotec.sim3g.dao.api.ICotaDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.listener.IDistribuicaoCotaVendedorListener;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.to.DistribuicaoCotaVendedorTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;

public class DistribuicaoCotaVendedorSlickGridDAO extends SlickGridDAO<Cota, DistribuicaoCotaVendedorTO> {

	private Logger logger = Log.getLogger(DistribuicaoCotaVendedorSlickGridDAO.class);
	
	private SlickGridComponent<DistribuicaoCotaVendedorTO> slickGrid;
	/**
	 * Listener used only to push the "msgErrorData" list at the end of save.
	 */
	private IDistribuicaoCotaVendedorListener listenner;
	private long idCota;
	private long idSupervisor;
	private long idProduto;
		
	
	public DistribuicaoCotaVendedorSlickGridDAO(SlickGridComponent<DistribuicaoCotaVendedorTO> slickGrid, IDistribuicaoCotaVendedorListener listenner, long idCota, long idSupervisor, long idProduto) throws WSException {
		super(Cota.class, slickGrid);
		this.slickGrid = slickGrid;
		this.listenner = listenner;
		this.idCota = idCota;
		this.idSupervisor = idSupervisor;
		this.idProduto = idProduto;
	}
	

	/**
	 * Rows saved here are appended to getSavedSuccessList, which the facade reads after the call
	 * to tell the client what was written.
	 */
	@Override
	protected void save(List<DistribuicaoCotaVendedorTO> list) throws Exception {

		List<ComboTO> msgError = new ArrayList<ComboTO>();
		ICotaDAO daoCota = (ICotaDAO) DAOFactory.getDao(Cota.class);
		IControleCotaDAO daoControleCota = (IControleCotaDAO) DAOFactory.getDao(ControleCota.class);
		
		try{
			// The cota is read before the transaction starts, so a failed lookup throws before
			// anything is opened.
			Cota cota = (Cota) daoCota.findByPk(idCota);
			
			HashMap<Long, ControleCota> mapControleCotaPorUsuario = new HashMap<Long, ControleCota>();
			
			List<ControleCota> controleCotaList = cota.getControleCotaList();
			for (ControleCota cc : controleCotaList) {
				
				// Only active controls with a non-null vendor whose superior is this supervisor
				// are indexed. If two match the same vendor, HashMap.put keeps the last one in
				// list order.
				if(cc.getUsuarioSuperior() != null && cc.getUsuarioSuperior().getPK() == idSupervisor && cc.getIdnAtivo() == 1 && cc.getUsuario() != null){
					long pkUsuario = cc.getUsuario().getPK();
					mapControleCotaPorUsuario.put(pkUsuario, cc);
				}
			}
		    
			DAOFactory.getFactory().beginTransaction();
			
			for (DistribuicaoCotaVendedorTO to: list) {
				try {
					// atualiza o controle ativo do vendedor ou cria um novo
					ControleCota controleCota = mapControleCotaPorUsuario.get(to.getUsuario().getIdLong());
					if(controleCota != null){
					   
						// An existing control changes only its available balance; its quota and
						// starting balance stay as stored.
						controleCota.setSaldoDisponivel(to.getSaldoDisponivel());
					  
						daoControleCota.persist(controleCota);
					}else{
						// A new control gets quota, starting and available balance all equal to
						// the row's available balance, and is marked active. Supervisor, product
						// and vendor are set as bare Usuario and Produto objects holding only
						// their ids.
						ControleCota cc = new ControleCota();
						cc.setCota(cota);
						Usuario usuarioSuperior = new Usuario();
						usuarioSuperior.setIdUsuario(idSupervisor);
						cc.setUsuarioSuperior(usuarioSuperior);
						Produto produto = new Produto();
						produto.setIdProduto(idProduto);
						cc.setProduto(produto);
						Usuario usuario = new Usuario();
						usuario.setIdUsuario(to.getUsuario().getIdLong());
						cc.setUsuario(usuario);
						
						cc.setSaldoCota(to.getSaldoDisponivel());
						cc.setSaldoInicio(to.getSaldoDisponivel());
						cc.setSaldoDisponivel(to.getSaldoDisponivel());
						cc.setIdnAtivo((byte)1);
							
						daoControleCota.persist(cc);
					}
					
					// command is notified and the row is recorded as saved before the commit, so
					// these rows are listed even when the batch is later rolled back.
					command.onPersist(to);
		   			getSavedSuccessList().add(to);
					
		   		} catch (DAOException e) {
		   			logger.error("Erro ao salvar a cota", e);
		           command.onDAOException(to, e);
		        } catch (Exception e) {
		        	logger.error("Erro ao salvar a cota", e);
		        	command.onException(to, e);
		        }
			}
			
		    // Rollback undoes every row in this call, including those already counted as saved,
		    // when any grid item is flagged with an error.
		    if (slickGrid.getItensComErro().size() == 0) {
			    DAOFactory.getFactory().commitTransaction();
		    } else {
			    DAOFactory.getFactory().rollBackTransaction();
		    }
		}finally{
			if (ModelUtil.listNotEmpty(msgError)) {
				listenner.atualizarList("msgErrorData", msgError);
			}
		}
	    	
	}
	
}
