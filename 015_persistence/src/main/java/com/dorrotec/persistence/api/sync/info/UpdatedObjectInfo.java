/*
 * Change record carrying an updated entity object and an optional ParentRef that names a parent by
 * class name and primary key.
 */
package com.dorrotec.persistence.api.sync.info;

import com.dorrotec.entity.api.IPrimaryKey;

public class UpdatedObjectInfo extends ChangedObjectInfo {

	private IPrimaryKey obj;
	private ParentRef parent;

	public UpdatedObjectInfo() {
		super();
	}

	public IPrimaryKey getObj() {
		return obj;
	}

	public void setObj(IPrimaryKey obj) {
		this.obj = obj;
	}

	public void setParent(ParentRef parent) {
		this.parent = parent;
	}

	public ParentRef getParent() {
		return parent;
	}

	public static class ParentRef {

		private long pk;
		private String entityClass;

		public ParentRef(String entityClass, long pk) {
			this.pk = pk;
			this.entityClass = entityClass;
		}

		public void setEntityClass(String entityClass) {
			this.entityClass = entityClass;
		}

		public String getEntityClass() {
			return entityClass;
		}

		public void setPk(long pk) {
			this.pk = pk;
		}

		public long getPk() {
			return pk;
		}

		/**
		 * Hashes the class name and pk joined by a space, so class A with pk 5 hashes as "A 5"
		 * (and "null 5" with no class). equals is not overridden, so hashed collections still
		 * match by identity.
		 */
		@Override
		public int hashCode() {
			return new String(entityClass + " " + String.valueOf(pk)).hashCode();
		}

	}

}
