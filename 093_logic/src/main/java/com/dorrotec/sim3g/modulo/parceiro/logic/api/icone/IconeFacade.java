package com.dorrotec.sim3g.modulo.parceiro.logic.api.icone;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IIconeDAO;
import com.dorrotec.sim3g.entity.api.model.Icone;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.icone.IIconeFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.icone.IIconeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.icone.to.IconeTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementação de <code>IIconeFacade</code>: the icon grid and the image of the selected icon.
 * Images are staged by addImagem and written by persisteImagem, in the same way as the colour
 * facade; grid rows are written by save.
 */
public class IconeFacade implements IIconeFacade {

	private Class clazz = IconeTO.class;

	private int defaultRowsPg = 25;

	private SlickGridComponent<IconeTO> slickGrid = new SlickGridComponent<IconeTO>(Icone.class, IconeTO.class);

	private IIconeListener listener = EventDelegatorFactory.createEventDelegator(IIconeListener.class);

	/**
	 * Images keyed by icon id, shared by addImagem, getImagem, add and persisteImagem. The key is
	 * null while no icon is selected.
	 */
	private Map<Long, byte[]> cacheImages = new HashMap<Long, byte[]>();

	private byte[] bytes;

	private Long idIcone;

	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IIconeListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IIconeListener>) listener;
	}

	/**
	 * Loads the first page (25 rows) with no filters and seeds the grid with it.
	 */
	public void getList() throws Exception {
		IIconeDAO dao = (IIconeDAO) DAOFactory.getDao(Icone.class);
		List<IconeTO> toList = dao.getList(null, null, null, null, defaultRowsPg, 0, clazz);
		slickGrid.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(dao.getCount(null, null, null, null));
	}

	/**
	 * Filtered page: sglContexto filters the icon context and idnAtivo the situations; inicio and
	 * qtdRegistro (integer text) select the page. The rows and the count are reported under the
	 * draw counter of the request.
	 */
	public void getList(String sglContexto, String inicio, String qtdRegistro, Byte[] idnAtivo, int tipoContexto, int draw)
			throws Exception {
		IIconeDAO dao = (IIconeDAO) DAOFactory.getDao(Icone.class);
		List<IconeTO> toList = dao.getList(null, null, sglContexto, idnAtivo, Integer.parseInt(qtdRegistro), Integer.parseInt(inicio),
				clazz);
		listener.atualizaItems(toList, String.valueOf(draw));
		listener.atualizaCount(dao.getCount(null, null, sglContexto, idnAtivo), String.valueOf(draw));
	}

	/**
	 * The contexts an icon can belong to, as combo entries keyed by their sigla.
	 */
	public void getContextos() throws Exception {
		List<ComboTO> contextos = new ArrayList<ComboTO>();
		for (Icone.SglContextoIcone contexto : Icone.SglContextoIcone.values()) {
			contextos.add(new ComboTO(contexto.name(), contexto.name()));
		}
		listener.atualizaComboContexto(contextos);
	}

	/**
	 * A row without image takes the image staged for the selected icon.
	 */
	public void add(IconeTO to) throws Exception {
		if (to.getImagem() == null) {
			to.setImagem(getImagem());
		}
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	public void remove(Long id) throws Exception {
		slickGrid.remove(id);
	}

	public void save(Long[] ids) throws Exception {
		SlickGridCommand<IconeTO> command = new SlickGridCommand<IconeTO>(slickGrid);
		@SuppressWarnings({ "rawtypes", "unchecked" })
		SlickGridDAO<Icone, IconeTO> dao = new SlickGridDAO(Icone.class, command, slickGrid);
		dao.save(ids);
		List<IconeTO> listTO = dao.getSavedSuccessList();
		List<IconeTO> removidos = dao.getDeletedSuccessList();
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	public void cancel(Long[] pks) throws Exception {
		slickGrid.cancelar(pks, new SlickGridCancelCommand(listener));
	}

	public List<IconeTO> getItens() {
		return slickGrid.getItens();
	}

	public void setIdIcone(Long idIcone) {
		if (this.idIcone == null ? idIcone != null : !this.idIcone.equals(idIcone)) {
			bytes = null;
		}
		this.idIcone = idIcone;
	}

	/**
	 * Only stages the image for the selected icon; nothing is written until persisteImagem.
	 */
	public void addImagem(byte[] bytes) throws Exception {
		this.bytes = bytes;
		cacheImages.put(idIcone, bytes);
	}

	/**
	 * The staged or cached image of the selected icon, else the stored one; null when the icon
	 * has none or no icon is selected.
	 */
	public byte[] getImagem() throws Exception {
		byte[] imagem = cacheImages.get(idIcone);
		if (imagem == null && idIcone != null) {
			Icone icone = (Icone) DAOFactory.getDao(Icone.class).findByPk(idIcone);
			if (icone != null && icone.getImagem() != null) {
				imagem = icone.getImagem();
				cacheImages.put(idIcone, imagem);
			}
		}
		return imagem;
	}

	/**
	 * Only the empty key resets the selected icon and drops every cached image.
	 */
	public void removeImagem(String itemObjectList) {
		if (itemObjectList.equals("")) {
			idIcone = null;
			bytes = null;
			cacheImages.clear();
		}
	}

	/**
	 * Writes the staged image on the stored icon, if there is both an image and a stored icon.
	 * Errors roll back and are rethrown unchecked, like the colour facade does.
	 */
	public void persisteImagem() {
		try {
			if (bytes != null && idIcone != null) {
				IIconeDAO dao = (IIconeDAO) DAOFactory.getDao(Icone.class);
				Icone icone = (Icone) dao.findByPk(idIcone);
				if (icone != null) {
					DAOFactory.getFactory().beginTransaction();
					icone.setImagem(bytes);
					dao.persist(icone);
					cacheImages.put(idIcone, bytes);
					DAOFactory.getFactory().commitTransaction();
				}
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
