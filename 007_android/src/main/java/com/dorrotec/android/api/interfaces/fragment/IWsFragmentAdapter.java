/*
 * Lets a fragment adapter report item positions and build state-dependent tab views.
 */
package com.dorrotec.android.api.interfaces.fragment;

import android.view.View;

public interface IWsFragmentAdapter {

	public int getItemPosition(Object address);
	public View getTabView(int position, boolean isSelected, boolean isDisabled);
	

}
