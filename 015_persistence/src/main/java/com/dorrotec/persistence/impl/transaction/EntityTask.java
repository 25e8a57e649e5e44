package com.dorrotec.persistence.impl.transaction;

/**
 * Work of one transaction for one entity class under one parent pk: whether objects were updated
 * or removed, and the ids touched (kept in its EntityTransactionCache).
 */
public class EntityTask {
	private String entityClass;
	private long parentPk;
	private boolean updated;
	private boolean removed;
	private EntityTransactionCache entityTransactionCache;

	public EntityTask(String entityClass, long parentPk) {
		this.entityClass = entityClass;
		this.parentPk = parentPk;
		this.entityTransactionCache = new EntityTransactionCache(entityClass);
	}

	public String getEntityClass() {
		return entityClass;
	}

	public long getParentPk() {
		return parentPk;
	}

	public boolean isUpdated() {
		return updated;
	}

	public void setUpdated(boolean updated) {
		this.updated = updated;
	}

	public boolean isRemoved() {
		return removed;
	}

	public void setRemoved(boolean removed) {
		this.removed = removed;
	}

	public EntityTransactionCache getEntityTransactionCache() {
		return entityTransactionCache;
	}
}
