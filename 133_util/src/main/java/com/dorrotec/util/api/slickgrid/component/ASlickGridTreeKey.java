/*
 * Adds to the grid key a long id of the superior record and a parent flag, and makes clone carry
 * both onto the copy that the superclass clone returns.
 */
package com.dorrotec.util.api.slickgrid.component;

public abstract class ASlickGridTreeKey extends ASlickGridKey {

	protected long idSuperior;
	protected boolean isParent;
	
	public ASlickGridTreeKey() {
		super();
	}

	public long getIdSuperior() {
		return idSuperior;
	}

	public void setIdSuperior(long idSuperior) {
		this.idSuperior = idSuperior;
	}

	public boolean isParent() {
		return isParent;
	}

	public void setParent(boolean isParent) {
		this.isParent = isParent;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.util.api.slickgrid.component.ASlickGridKey#clone()
	 */
	@Override
	public ASlickGridTreeKey clone() throws CloneNotSupportedException {
		ASlickGridTreeKey clone = (ASlickGridTreeKey) super.clone();
		
		// Set explicitly so the copy keeps these fields whatever the superclass clone copies.
		clone.setIdSuperior(idSuperior);
		
		clone.setParent(isParent);
		
		return clone;
	}
}
