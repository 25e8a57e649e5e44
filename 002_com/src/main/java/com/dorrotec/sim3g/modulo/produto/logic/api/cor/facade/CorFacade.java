/*
 * Backs a color maintenance screen. It loads pages of CorTO through the color DAO, keeps them in a
 * SlickGridComponent for later save and cancel, and reports counts, items, errors and removals
 * through an ICorListener event delegator. A second flow handles one image per color: setIdCor
 * selects the color, addImagemCor stages the bytes and a CorImagem in fields, and persisteImagem
 * writes that staged entity in a transaction. Images that are read or staged are cached by color
 * id, and getImagemCor checks this cache before it goes to the database.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.cor.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.ICorDAO;
import com.dorrotec.sim3g.dao.api.ICorImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.CorImagem;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.cor.facade.ICorFacade;
import com.dorrotec.sim3g.modulo.produto.api.cor.listener.ICorListener;
import com.dorrotec.sim3g.modulo.produto.api.cor.to.CorTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementação da interface <code>ICorFacade</code>.
 * 
 * @see ICorFacade
 * @see ICorListener
 * */
public class CorFacade implements ICorFacade {

	/**
	 * Holds the rows that save and cancel work on; only the no-argument getList and addCor add
	 * rows to it.
	 */
	private SlickGridComponent<CorTO> slickGrid;
	
	ICorImagemDAO dao;

	private int defaultRowsPg = 25;

	private ICorListener listener;

	CorImagem ci;

	byte[] bytes;

	/**
	 * Keyed by color id; entries stay until removeImagem clears the whole map.
	 */
	private Map<Long, byte[]> cacheImages = new HashMap<Long, byte[]>();

	private Long idCor;

	/**
	 * Passed to the DAO so that getList returns CorTO objects instead of Cor entities.
	 */
	private Class clazz = CorTO.class;

	public CorFacade() throws Exception {
		// The listener is a delegator object, so each atualiza call is passed on to whatever it
		// delegates to.
		listener = EventDelegatorFactory.createEventDelegator(ICorListener.class);
		slickGrid = new SlickGridComponent<CorTO>(Cor.class);
	}

	/**
	 * @see ICorFacade#getList()
	 * */
	public void getList() throws Exception {
		// Loads the first page, offset 0 with 25 rows, with no filters, and registers those rows
		// in the grid.
		List<CorTO> toList = getTOList(null, null, null, null, 0, defaultRowsPg);
		slickGrid.addItens(toList);
		ICorDAO dao = (ICorDAO) DAOFactory.getDao(Cor.class);
		listener.atualizaCount(dao.getCountCor(null, null, null, null));
		listener.atualizaItems(toList);
	}

	public EventDelegatorFactory.IEventDelegator<ICorListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ICorListener>) listener;
	}

	/**
	 * @see ICorFacade#getList(String, String, String, Byte[], int, int)
	 * */
	public void getList(String termo, String descricao, String codigo, Byte[] idnAtivo, int first,
			int rowsPg) throws Exception {
		// Unlike the no-argument overload, these rows are only sent to the listener and are not
		// added to the grid.
		List<CorTO> list = getTOList(termo, descricao, codigo, idnAtivo, first, rowsPg);
		ICorDAO dao = (ICorDAO) DAOFactory.getDao(Cor.class);
		int count = dao.getCountCor(termo, descricao, codigo, idnAtivo);
		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}

	/**
	 * Retorna a lista de <code>CorTO</code> especificamente para esta tela.
	 * 
	 * @see ICorFacade#getList(String, String, String, Byte[], int, int)
	 * */
	private List<CorTO> getTOList(String termo, String descricao, String codigo, Byte[] idnAtivo,
			int first, int rowsPg) throws Exception {
		ICorDAO dao = (ICorDAO) DAOFactory.getDao(Cor.class);
		return dao.getList(termo, descricao, codigo, idnAtivo, first, rowsPg, clazz);
	}

	/**
	 * @see ICorFacade#cancelar(Long[])
	 * */
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	/**
	 * @see ICorFacade#save(Long[])
	 * */
	public void save(final Long[] ids) throws Exception {
		SlickGridCommand<CorTO> command = new SlickGridCommand<CorTO>(slickGrid);
		SlickGridDAO<Cor, CorTO> dao = new SlickGridDAO<Cor, CorTO>(Cor.class, command, slickGrid);
		dao.save(ids);
		// The listener receives the error rows first, then the removed rows, then the saved rows.
		List<CorTO> listTO = dao.getSavedSuccessList(), removidos = dao.getDeletedSuccessList();
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	/**
	 * @see ICorFacade#addCor(CorTO)
	 * */
	public void addCor(CorTO to) throws Exception {
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	/**
	 * @see ICorFacade#addImagemCor(byte[])
	 * */
	public void addImagemCor(byte[] bytes) throws Exception {
		try {
			// Nothing is written here; bytes and ci stay staged until persisteImagem runs.
			this.bytes = bytes;
			dao = (ICorImagemDAO) DAOFactory.getDao(CorImagem.class);
			ci = null;
			// setIdCor must be called first so that an existing CorImagem is found and updated;
			// otherwise a new one is built whose Cor has the current idCor as its key.
			if (idCor != null) {
				ci = dao.findByCor(idCor);
			}
			if (ci == null) {
				ci = new CorImagem();
				Cor cor = new Cor();
				cor.setPK(idCor);
				ci.setCor(cor);
			}
			ci.setImagem(bytes);
			cacheImages.put(idCor, bytes);
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * @see ICorFacade#getImagemCor()
	 * */
	public byte[] getImagemCor() throws Exception {
		byte[] imagem;
		// Example: after addImagemCor(b) with idCor 7, this returns b without a database call.
		if (cacheImages.get(idCor) != null) {
			imagem = cacheImages.get(idCor);
		} else {
			IDAO dao = DAOFactory.getDao(Cor.class);
			Cor cor = (Cor) dao.findByPk(idCor);
			List<CorImagem> list = cor.getCorImagemList();
			// An empty result is not cached, so the next call queries the database again.
			if (list == null || list.isEmpty()) {
				imagem = null;
			} else {
				// Only the first image of the color is used.
				imagem = list.get(0).getImagem();
				cacheImages.put(idCor, imagem);
			}
		}
		return imagem;
	}

	/**
	 * @see ICorFacade#setIdCor(Long)
	 * */
	public void setIdCor(Long idCor) {
		this.idCor = idCor;
	}

	/**
	 * @see ICorFacade#removeImagem(String)
	 * */
	public void removeImagem(String chave) {
		// The id and the cache are cleared only for this key; any other value leaves all state
		// unchanged.
		if (chave.equals("")) {
			idCor = null;
			cacheImages.clear();
		}
	}

	/**
	 * Efetivamente persiste no banco de dados a imagem se, e somente se,
	 * existe uma imagem. Em caso de erro faz o rollback da transação.
	 */
	public void persisteImagem() {
		try {
			// Does nothing unless addImagemCor has staged an image. Errors roll back and are
			// rethrown unchecked, so callers can tell that the save failed.
			if (bytes != null && ci != null) {
				dao = (ICorImagemDAO) DAOFactory.getDao(CorImagem.class);
				DAOFactory.getFactory().beginTransaction();
				dao.persist(ci);
				// The cache is updated after persist and before the commit.
				cacheImages.put(idCor, bytes);
				DAOFactory.getFactory().commitTransaction();
			}
		} catch (Exception e) {
			try {
				DAOFactory.getFactory().rollBackTransaction();
			} catch (DAOException e1) {
				e1.printStackTrace();
			}
			throw new RuntimeException(e);
		}
	}

}
