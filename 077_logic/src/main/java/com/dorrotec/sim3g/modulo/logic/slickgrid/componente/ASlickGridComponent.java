/*
 * Tracks pending edits for a grid, keyed by a Long id. Originals are loaded items; modified and
 * removed entries are mutually exclusive changes; errors are kept per id. Subclasses convert
 * between the stored form Y and the transfer form TO and fetch originals that were never loaded. A
 * typical cycle is addItens, then addItem or remove, then getModificados or getItensRemovidos for
 * saving. After that, postPersist or postRemove settles each id, or cancelar rolls the changes
 * back and reports through the callback.
 */
package com.dorrotec.sim3g.modulo.logic.slickgrid.componente;

import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.slickgrid.component.ISlickGridCancelReturns;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.ArrayUtils;

public abstract class ASlickGridComponent<Y, TO> {

	/**
	 * Originals as loaded or last persisted; getItensOriginais and getIdItens expose this map and
	 * its key set directly.
	 */
	private Map<Long, Y>	itens			= new HashMap<Long, Y>();
	private Map<Long, SlickGridItemError> itensComErro = new HashMap<Long, SlickGridItemError>();
	private Map<Long, Y>	itensModificados	= new HashMap<Long, Y>();
	private Map<Long, Y>	itensRemovidos	= new HashMap<Long, Y>();

	/**
	 * Uses the cached original when present, otherwise asks the subclass; a fetched value is not
	 * cached here.
	 */
	private Y _getItemOriginal(Long id) throws WSException {
		Y y = itens.get(id);
		if(y == null) {
			y = getItemOriginal(id);
		}
		return y;
	}

	public void addItem(TO item) throws WSException {
		Y value = parseY(item);
		// Adding an item undoes an earlier remove of the same id, so the modified and removed maps
		// never share a key through this path.
		itensModificados.put(getID(value), value);
		itensRemovidos.remove(getID(value));
	}

	public void addItemErro(Long id, SlickGridItemError erro){
		itensComErro.put(id, erro);
	}

	public void addItens(List<TO> list) throws WSException {
		for (TO to : list) {
			Y y = parseY(to);
			itens.put(getID(y),y);
		}
	}

	public void remove(Long id) throws WSException {
		// The removed entry stores the current version, which is the modified one if any and
		// otherwise the original.
		itensRemovidos.put(id, getItemY(id));
		itensModificados.remove(id);
	}

	public Long[] getIdModificados() {
		return itensModificados.keySet().toArray(new Long[0]);
	}
	
	public Set<Long> getIdItens() {
		return itens.keySet();
	}

	public List<Y> getModificados() {
		return getModificados(null);
	}

	public List<Y> getModificados(Long[] ids) {
		return getPartModificados(ids, -1);
	}
	
	public List<Y> getPartModificados(int qtd) {
		return getPartModificados(null, qtd);
	}

	/**
	 * qtd counts matching candidates, including removed ones that are skipped, so the list can be
	 * shorter than qtd. Since idx is at least 1 after the increment, qtd of 0 or -1 never matches
	 * and no limit applies. Example: three matches with qtd=2 stop after the second.
	 */
	public List<Y> getPartModificados(Long[] ids, int qtd) {
		int idx = 0;
		List<Y> list = new ArrayList<Y>();
		for (Y y : itensModificados.values()) {
			if (ids == null || ArrayUtils.contains(ids, getID(y))) {
				if(!itensRemovidos.containsKey(getID(y))) {
					list.add(y);
				}
				if (++idx == qtd) {
					break;
				}
			}
		}
		return list;
	}

	/**
	 * Yields each original that was not removed, replaced by its modified version if one exists
	 * and cloned otherwise. New modified items with no original are appended after them.
	 */
	public List<Y> getItens() {
		List<Y> list = new ArrayList<Y>();
		for (Y y : itens.values()) {
			if(!itensRemovidos.containsKey(getID(y))){
				if(itensModificados.containsKey(getID(y))) {
					list.add(itensModificados.get(getID(y)));
				} else {
					list.add(cloneY(y));
				}
			}
		}
		for (Y y : itensModificados.values()) {
			if(!itensRemovidos.containsKey(getID(y)) && !itens.containsKey(getID(y))) {
				list.add(itensModificados.get(getID(y)));
			}
		}
		return list;
	}
	
	public void cancelar(ISlickGridCancelReturns impl) throws WSException{
		cancelar(null, impl);
	}

	/**
	 * A modified id whose original resolves to a non-null TO is reported as cancelled, so the
	 * original is restored. With no original, the item was never stored, so it is reported as
	 * removed. Removed ids report their original. Pending modified, removed and error entries for
	 * the id are then dropped, and the originals are left untouched. A null ids array applies this
	 * to every pending id.
	 */
	public void cancelar(Long[] ids, ISlickGridCancelReturns returns) throws WSException{
		List<TO> cancelados = new ArrayList<TO>();
		List<TO> removidos = new ArrayList<TO>();
		if(ids != null) {
			for (Long id : ids) {
				Y y = itensModificados.get(id);
				if(y != null) {
					TO cancelado = parseTO(_getItemOriginal(getID(y)));
					if(cancelado != null){
						cancelados.add(cancelado);
					} else {
						removidos.add(parseTO(y));
					}
				}
				if(itensRemovidos.containsKey(id)) {
					TO cancelado = parseTO(_getItemOriginal(id));
					if(cancelado != null){
						cancelados.add(cancelado);
					}
				}
				itensModificados.remove(id);
				itensRemovidos.remove(id);
				itensComErro.remove(id);
			}

		} else {
			for (Y y : itensModificados.values()) {
				TO cancelado = parseTO(_getItemOriginal(getID(y)));
				if(cancelado != null){
					cancelados.add(cancelado);
				} else {
					removidos.add(parseTO(y));
				}
			}
			for (Long idR : itensRemovidos.keySet()) {
				TO cancelado = parseTO(_getItemOriginal(idR));
				if(cancelado != null){
					cancelados.add(cancelado);
				}
			}
			itensModificados.clear();
			itensRemovidos.clear();
			itensComErro.clear();
		}
		returns.execute(cancelados, removidos);
	}
	
	public Map<Long, SlickGridItemError> getItensComErro() {
		return itensComErro;
	}

	public List<TO> getItensRemovidos() throws WSException {
		return getItensRemovidos(null);
	}

	public List<TO> getItensRemovidos(Long[] ids) throws WSException {
		List<TO> retorno = new ArrayList<TO>();
		for (Y item : itensRemovidos.values()) {
			if (ids == null || ArrayUtils.contains(ids, getID(item))) {
				retorno.add(parseTO(item));
			}
		}
		return retorno;
	}

	public Long[] getIdRemovidos() {
		return itensRemovidos.keySet().toArray(new Long[0]);
	}

	public TO getItem(Long id) throws WSException {
		Y item = getItemY(id);
		return parseTO(item);
	}
	
	public Y getItemY(Long id) throws WSException {
		Y item = itensModificados.get(id);
		if(item == null){
			item = _getItemOriginal(id);
		}
		return item;
	}

	/**
	 * Called after a successful save: the saved value becomes the original and every pending state
	 * for its id is cleared.
	 */
	public void postPersist(Y y){
		itens.put(getID(y), y);
		itensModificados.remove(getID(y));
		itensComErro.remove(getID(y));
		itensRemovidos.remove(getID(y));
	}
	
	public void postRemove(Long id){
		itens.remove(id);
		itensModificados.remove(id);
		itensComErro.remove(id);
		itensRemovidos.remove(id);
	}
	
	
	/**
	 * Drops only pending changes and errors; clearItens is the separate call that drops the
	 * originals.
	 */
	public void clear(){
		itensModificados.clear();
		itensRemovidos.clear();
		itensComErro.clear();
	}
	
	public void clearItens(){
		itens.clear();
	}
	
	public Map<Long, Y> getItensOriginais(){
		return itens;
	}
	
	protected abstract Y cloneY(Y y);
	
	protected abstract Y getItemOriginal(Long id) throws WSException;

	protected abstract TO parseTO(Y y) throws WSException;

	protected abstract Y parseY(TO to) throws WSException;

	protected abstract Long getID(Y obj);

}
