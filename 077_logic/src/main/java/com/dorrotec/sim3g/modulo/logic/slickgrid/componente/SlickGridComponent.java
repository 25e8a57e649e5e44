/*
 * Grid component whose stored and transfer forms are the same TO type, identified by its own id.
 * Items with id 0 get a generated id on entry. Originals that were not loaded are fetched by
 * primary key through the entity DAO. They are then wrapped in TOClass through a constructor that
 * takes the entity or an IPrimaryKey.
 */
package com.dorrotec.sim3g.modulo.logic.slickgrid.componente;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * Componente pai da classe
 */
public class SlickGridComponent<TO extends ASlickGridKey> extends
		ASlickGridComponent<TO, TO> {

	Class<? extends IPrimaryKey> entityClass;
	Class<? extends ASlickGridKey> TOClass;

	public SlickGridComponent(Class<? extends IPrimaryKey> entityClass) {
		this(entityClass, null);
	}

	public SlickGridComponent(Class<? extends IPrimaryKey> entityClass,
			Class<? extends ASlickGridKey> TOClass) {
		this.entityClass = entityClass;
		this.TOClass = TOClass;
	}

	@Override
	protected Long getID(TO obj) {
		return obj.getId();
	}

	@Override
	protected TO parseY(TO to) throws WSException {
		// An id of 0 marks a new row, so a fresh id is generated from the entity class before the
		// item is stored; non-zero ids are kept.
		if (to != null && to.getId() == 0l) {
			long id = ModelUtil.generateId(entityClass);
			to.setId(id);
		}
		return to;
	}

	@Override
	protected TO parseTO(TO obj) throws WSException {
		return obj;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public TO cloneY(TO y) {
		if(y == null) {
			y = null;
		} else {
			try {
				// If cloning throws CloneNotSupportedException, the stack trace is printed and the
				// original reference is returned unchanged.
				y = (TO) y.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}
		return y;
	}

	@Override
	protected TO getItemOriginal(Long id) throws WSException {
		IDAO dao = DAOFactory.getDao(entityClass);
		IPrimaryKey ipk = dao.findByPk(id);
		ASlickGridKey to = null;
		try {
			if (TOClass != null) {
				if (ipk != null) {
					try {
						// It first tries a constructor taking the concrete entity class, then
						// falls back to one taking IPrimaryKey.
						to = (ASlickGridKey) TOClass.getConstructor(
								entityClass).newInstance(ipk);
					} catch (NoSuchMethodException e) {
						to = (ASlickGridKey) TOClass.getConstructor(
								IPrimaryKey.class).newInstance(ipk);
					}
				}
			} else {
				// Without a TOClass, null is returned, which cancelar reports as a removed row; it
				// throws only when the sim3g.debug system property is set.
				if (System.getProperty("sim3g.debug") != null) {
					throw new IllegalArgumentException(
							"É necessário definir o class do TO ao instânciar o SlickGridComponent da classe: "
									+ entityClass.getCanonicalName());
				}
			}
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			// Construction failures are likewise swallowed into a null result unless sim3g.debug
			// is set, in which case a WSException is thrown.
			if (System.getProperty("sim3g.debug") != null) {
				throw new WSException("Falha na criação do TO '" + TOClass
						+ "'. Falta impl Constrututor com IPrimaryKey");
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (System.getProperty("sim3g.debug") != null) {
				throw new WSException("Falha na criação do TO '" + TOClass + "'");
			}
		}
		return (TO) to;
	}
}
