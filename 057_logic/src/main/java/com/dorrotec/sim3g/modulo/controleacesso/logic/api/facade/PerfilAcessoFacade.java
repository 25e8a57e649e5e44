/*
 * Backs an access-profile grid: searches load pages of PerfilAcessoTO through the profile DAO and
 * push the count and the rows to a listener delegator. Add, cancel and save work through one
 * SlickGridComponent that keeps edited rows for this facade instance, and save reports errors,
 * removals and saved rows back to the listener. The combo methods turn enum values or active query
 * results into ComboTO lists. gravar persists a single profile directly, generating an id when the
 * TO holds zero.
 */
package com.dorrotec.sim3g.modulo.controleacesso.logic.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IPerfilAcessoDAO;
import com.dorrotec.sim3g.entity.api.enums.EAcaoSelecaoCliente;
import com.dorrotec.sim3g.entity.api.enums.ETipoAutenticacao;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.modulo.controleacesso.api.facade.IPerfilAcessoFacade;
import com.dorrotec.sim3g.modulo.controleacesso.api.listener.IPerfilAcessoListener;
import com.dorrotec.sim3g.modulo.controleacesso.api.to.perfilacesso.PerfilAcessoTO;
import com.dorrotec.sim3g.modulo.controleacesso.logic.api.perfilacesso.query.AtendimentoConfigQueryBuilder;
import com.dorrotec.sim3g.modulo.controleacesso.logic.api.perfilacesso.query.TipoAtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class PerfilAcessoFacade implements IPerfilAcessoFacade {

	/**
	 * Class passed to the DAO so that its results come back as PerfilAcessoTO.
	 */
	private Class clazz = PerfilAcessoTO.class;
	/**
	 * Page size for the parameterless getList, which always reads from offset 0.
	 */
	private int defaultRowsPg = 25;
	/**
	 * Keeps grid rows across calls; getList, addPerfilAcesso, cancelar and save all work on this
	 * same component.
	 */
	private SlickGridComponent<PerfilAcessoTO> slickGrid = new SlickGridComponent<PerfilAcessoTO>(PerfilAcesso.class);
	private IPerfilAcessoListener listener = EventDelegatorFactory.createEventDelegator(IPerfilAcessoListener.class);

	@Override
	public EventDelegatorFactory.IEventDelegator<IPerfilAcessoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IPerfilAcessoListener>)listener;
	}

	@Override
	public void getList() throws Exception {
		// Loads with all filters null; these rows are also added to the grid component, which the
		// filtered getList does not do.
		List<PerfilAcessoTO> toList = getTOList(null, null, null, null, 0, defaultRowsPg);
		slickGrid.addItens(toList);
		// Pesquisa a contagem de perfis de acesso
		IPerfilAcessoDAO dao = (IPerfilAcessoDAO) DAOFactory.getDao(PerfilAcesso.class);
		// The count uses the same null filters as the page query, while only the first page is
		// sent as items.
		listener.atualizaCount(dao.getCountPerfilAcesso(null, null, null, null));
		// Popular tabela
		listener.atualizaItems(toList);
	}


	@Override
	public void getList(String termo, String descricao, Byte[] idnAdministrador, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		List<PerfilAcessoTO> list = getTOList(termo, descricao, idnAdministrador, idnAtivo, first, rowsPg);
		IPerfilAcessoDAO dao = (IPerfilAcessoDAO) DAOFactory.getDao(PerfilAcesso.class);
		int count = dao.getCountPerfilAcesso(termo, descricao, idnAdministrador, idnAtivo);
		// Atualiza o count
		listener.atualizaCount(count);
		// Popular tabela
		listener.atualizaItems(list);
	}
	
	private List<PerfilAcessoTO> getTOList(String termo, String descricao, Byte[] idnAdministrador, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		IPerfilAcessoDAO dao = (IPerfilAcessoDAO)DAOFactory.getDao(PerfilAcesso.class);
		List<PerfilAcessoTO> list = dao.getList(termo, descricao, idnAdministrador, idnAtivo, first, rowsPg, clazz, false);
		return list;
	}
	
	@Override
	public void cancelar(Long[] ids) throws Exception {
		// Cancellation is delegated to the grid with a command that reports through this facade's
		// listener.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}
	
	@Override
	public void save(Long[] ids) throws Exception {
	// Implemetação utilizando o SlickGridDAO
	// Cria o comando a ser utilizado para executar o save e remove
	SlickGridCommand<PerfilAcessoTO> command = new SlickGridCommand<PerfilAcessoTO>(slickGrid);
	// Cria o DAO (implementação genérica)
	SlickGridDAO<PerfilAcesso, PerfilAcessoTO> dao = new SlickGridDAO<PerfilAcesso, PerfilAcessoTO>(PerfilAcesso.class, command, slickGrid);
	// Executa o save, passando os IDs
	dao.save(ids);
	// Recupera as listas de TOs
	List<PerfilAcessoTO> listTO = dao.getSavedSuccessList();
	// Both lists are read after dao.save has run; the listener then receives error rows first,
	// removals next and saved rows last.
	List<PerfilAcessoTO> removidos = dao.getDeletedSuccessList();
	// Executa a atualização das listas de TOs nos itens adequados
	listener.atualizaItemsError(slickGrid.getItensComErro());
	listener.atualizaItemsRemovidos(removidos);
	listener.atualizaItems(listTO);
	}

	/**
	 * The new TO is placed in the same grid component that save works on before the listener shows
	 * it.
	 */
	@Override
	public void addPerfilAcesso(PerfilAcessoTO to) throws Exception {
		// Adiciona o item
		slickGrid.addItem(to);
		// Atualiza a lista criada
		listener.atualizaItem(to);
	}

	@Override
	public List<ComboTO> getTipoAutenticacaoList() {
		List<ComboTO> comboList = new ArrayList<ComboTO>();
		// One entry per ETipoAutenticacao value, labelled by the message whose key is the value's
		// text; flags true, true are passed on, while getSglAcaoSelecaoCliente passes true, false.
		for (ETipoAutenticacao eta : ETipoAutenticacao.values()) {
			comboList.add(new ComboTO(eta.getId(), AppMessages.get(eta.toString())));
		}
		return ModelUtil.configureComboToList(comboList, true, true);
	}

	@Override
	public List<ComboTO> getAtendimentoConfigList() throws DAOException {
		AtendimentoConfigQueryBuilder query = new AtendimentoConfigQueryBuilder();
		// Only active records are listed, as in getTipoAtendimentoList.
		query.somenteAtivos();
		List<ComboTO> comboList = query.getComboList();
		return ModelUtil.configureComboToList(comboList, true, true);
	}

	@Override
	public List<ComboTO> getTipoAtendimentoList() throws DAOException {
		TipoAtendimentoQueryBuilder query = new TipoAtendimentoQueryBuilder();
		query.somenteAtivos();
		List<ComboTO> comboList = query.getComboList();
		return ModelUtil.configureComboToList(comboList, true, true);
	}

	@Override
	public List<ComboTO> getSglAcaoSelecaoCliente() throws DAOException {
		List<ComboTO> comboList = new ArrayList<ComboTO>();
		for (EAcaoSelecaoCliente easc : EAcaoSelecaoCliente.values()) {
			// Here the combo key is the value's getNome, not the getId used for authentication
			// types.
			comboList.add(new ComboTO(easc.getNome(), AppMessages.get(easc.toString())));
		}
		return ModelUtil.configureComboToList(comboList, true, false);
	}
	
	@Override
	public long gravar(PerfilAcessoTO perfilTO) throws Exception {
		long pk = 0l;
		try {
			// Recupero o Id
			pk = Long.valueOf(perfilTO.getIdPerfilAcesso());
			// An id of "0" marks a new profile: a key is generated and written back into the TO
			// before toEntity, so the entity carries it and the caller gets it as the return
			// value. Id text that is not a number makes the parse above throw
			// NumberFormatException.
			if (pk == 0l) {
				pk = ModelUtil.generateId(PerfilAcesso.class);
				perfilTO.setIdPerfilAcesso(String.valueOf(pk));
			}
			// Converte em entidade
			PerfilAcesso pa = (PerfilAcesso)perfilTO.toEntity();
			// Cria o DAO
			IPerfilAcessoDAO dao = (IPerfilAcessoDAO) DAOFactory.getDao(PerfilAcesso.class);
			// Persiste o objeto
			dao.persist(pa);
		} catch (Exception e) {
			throw e;
		}
		// Returns the existing key or the one generated above.
		return pk;
	}
	
}
