package com.dorrotec.sim3g.modulo.logic.slickgrid.componente;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.slickgrid.component.ASlickGridTreeKey;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Componente de manipulação de SlickGrid com estrutura em arvore (Hierarquia)
 */
public class SlickGridTreeComponent<TO extends ASlickGridTreeKey> extends
		SlickGridComponent<TO> {

	/**
	 * Maps each parent id to the ids of its children.
	 */
	private Map<Long, Set<Long>> itemTree = new HashMap<Long, Set<Long>>();

	public SlickGridTreeComponent(Class<? extends IPrimaryKey> entityClass) {
		super(entityClass);
	}

	public SlickGridTreeComponent(Class<? extends IPrimaryKey> entityClass,
			Class<? extends TO> TOClass) {
		super(entityClass, TOClass);
	}

	@Override
	public void addItem(TO to) throws WSException {
		super.addItem(to);
		addFilhosPorSuperior(to.getIdSuperior(), to.getId());
	}

	@Override
	public void addItens(List<TO> list) throws WSException {
		super.addItens(list);
		for (TO to : list) {
			addFilhosPorSuperior(to.getIdSuperior(), to.getId());
		}
	}

	@Override
	public void remove(Long idFilho) throws WSException {
		// Read before super.remove so the parent id is still known.
		TO to = super.getItem(idFilho);
		super.remove(idFilho);
		removeFilhoPorSuperior(to.getIdSuperior(), to.getId());
	}

	/**
	 * Retorna se existe um produto com id superior passado
	 * 
	 * @param idSuperior
	 * @return true se idSuperior existe, senão retorna false
	 */
	public boolean containsSuperior(String idSuperior) {
		// A non-numeric idSuperior throws NumberFormatException.
		return idSuperior != null ? itemTree.containsKey(new Long(idSuperior))
				: false;
	}

	/**
	 * Lista de produtos por id superior
	 * 
	 * @param idSuperior
	 * @return Lista de identificador
	 */
	public Set<Long> getFilhosPorSuperior(Long idSuperior) {
		// Returns a new empty set when the parent is absent, so additions are kept only if the set
		// is put back.
		return idSuperior != null && itemTree.containsKey(idSuperior) ? itemTree
				.get(idSuperior) : new HashSet<Long>();
	}

	private void addFilhosPorSuperior(Long idSuperior, Long idFilho) {
		Set<Long> set = getFilhosPorSuperior(idSuperior);
		if (set.add(idFilho)) {
			itemTree.put(idSuperior, set);
		}
	}

	private void removeFilhoPorSuperior(Long idSuperior, Long idFilho) {
		// Removes from the stored set directly and drops the parent entry once its set is empty.
		if (getFilhosPorSuperior(idSuperior).remove(idFilho)) {
			if (itemTree.containsKey(idSuperior)) {
				Set<Long> set = itemTree.get(idSuperior);
				if (set == null || set.size() == 0) {
					itemTree.remove(idSuperior);
				}
			}
		}
	}

	/**
	 * Remove todos os filhos a partir do superior
	 * 
	 * @see #getFilhosPorSuperior(Long)
	 * @param idSuperior
	 */
	public void removeAllFilhosPorSuperior(Long idSuperior) {
		if (itemTree.containsKey(idSuperior)) {
			itemTree.remove(idSuperior);
		}
	}

}
