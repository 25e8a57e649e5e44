/*
 * Declares the operations callers use to drive a progress display: set its title and message, set
 * a maximum and advance by increments, show and close it, and adjust the indeterminate, secondary
 * progress, style and cancel options.
 */
package com.dorrotec.util.api.helper;

public interface IProgressDialog {
	
	public abstract void setProgressTitle(String title);
	
	public abstract void setProgressMessage(String message);

	public abstract void setProgressMax(int max);
	
	public abstract void progressIncrementBy(int value);
	
	public abstract void progressShow();
	
	public abstract void progressClose();
	
	public abstract void setIndeterminate(boolean isIndetermiante);

	public abstract void setMessage(CharSequence message);

	public abstract void setCanceledOnTouchOutside(boolean canceled);
	
	public abstract void setSecondaryProgress (int value);
	
	public abstract void setProgressStyle (int style);
	
	public abstract void setCancelable (boolean isCancelable);

}
