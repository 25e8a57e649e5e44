/*
 * Single-method callback taking a raw list of items and a raw list of removed entries.
 */
package com.dorrotec.util.api.slickgrid.component;

import java.util.List;

public interface ISlickGridCancelReturns {
	public void execute(List items, List removidos);
}
