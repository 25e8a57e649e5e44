/*
 * Declares the service contract for a custom local-route fragment: it is built from a
 * RotaLocalActivity, then driven through calls that refresh its list adapter and day summary,
 * clear its list, filter it, expose its views and destroy it.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.service;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Filter;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.rota.android.api.rotalocal.RotaLocalActivity;
import com.dorrotec.util.api.exception.WSException;

public interface IRetornaCustomRotaLocalFragmentService extends IService {

	/**
	 * Building the fragment may throw WSException, so callers must handle that failure before
	 * using the other calls.
	 */
	public Fragment retornaCustomRotaLocalFragmentService(RotaLocalActivity rotaLocalActivity) throws WSException;
	
	public void atualizarRotaLocalListViewAdapter();

	public void zerarRotaLocalList();

	public void atualizarResumoDoDia();

	public void destroyFragment();

	public Filter getFilter();

	public Fragment getFragment();
	
	public View getRootView();
	
}
