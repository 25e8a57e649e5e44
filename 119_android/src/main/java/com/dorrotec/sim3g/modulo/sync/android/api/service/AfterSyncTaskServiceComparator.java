/*
 * Orders after-sync task services by ascending getOrdem value, so lower numbers sort first and
 * equal values compare as 0.
 */
package com.dorrotec.sim3g.modulo.sync.android.api.service;

import com.dorrotec.sim3g.android.api.service.IAfterSyncTaskService;

import java.util.Comparator;

public class AfterSyncTaskServiceComparator implements Comparator<IAfterSyncTaskService>{

	public int compare(IAfterSyncTaskService elem1, IAfterSyncTaskService elem2) {
		return (elem1.getOrdem() > elem2.getOrdem() ? +1 : (elem1.getOrdem() < elem2.getOrdem()? -1: 0));
	}
	
}
