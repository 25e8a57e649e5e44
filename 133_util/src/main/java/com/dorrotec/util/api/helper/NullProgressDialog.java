/*
 * Implements IProgressDialog with empty method bodies, for callers that need a progress dialog
 * argument but no visible progress; every call returns without effect, in any order.
 */
package com.dorrotec.util.api.helper;

public class NullProgressDialog implements IProgressDialog {

	@Override
	public void setProgressTitle(String title) {
		
	}

	@Override
	public void setProgressMessage(String message) {
		
	}

	@Override
	public void setProgressMax(int max) {
		
	}

	@Override
	public void progressIncrementBy(int value) {
		
	}

	@Override
	public void progressShow() {
		
	}

	@Override
	public void progressClose() {
		
	}
	
	@Override
	public void setIndeterminate(boolean isIndetermiante) { }

	public void setMessage(CharSequence message) { }

	public void setCanceledOnTouchOutside(boolean canceled) { }
	
	public void setSecondaryProgress(int value) { }
	
	public void setProgressStyle (int style) { }
	
	public void setCancelable (boolean isCancelable) { }
	
}
