/*
 * Contract for an entry that exposes a list of child RadialMenuItem objects, a label, an int icon,
 * a name, and a no-argument menuActiviated method.
 */
package com.dorrotec.android.view.widget.radialmenu.menu.v1;

import java.util.List;

public interface RadialMenuInterface {

	public List<RadialMenuItem> getChildren();
	
	public String getLabel();
	
	public int getIcon();
	
	public String getName();
	
	public void menuActiviated();
}
