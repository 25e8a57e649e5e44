/*
 * Abstract base for change records, holding an entity class name and a file path; both stay null
 * until set.
 */
package com.dorrotec.persistence.api.sync.info;

public abstract class ChangedObjectInfo {

	private String entityClass;
	private String filePath;

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

}
