/*
 * Declares a smaller contract for a custom period fragment: it is built from a RotaActivity, its
 * list adapter can be refreshed, and it can be destroyed; building and refreshing may throw
 * WSException.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.service;

import android.support.v4.app.Fragment;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.rota.android.api.RotaActivity;
import com.dorrotec.util.api.exception.WSException;

public interface IRetornaCustomRotaPeriodoFragmentService extends IService {

	public Fragment retornaCustomRotaPeriodoFragment(RotaActivity rotaActivity) throws WSException;
	
	public void atualizarRotaLocalListViewAdapter() throws WSException;

	public void destroyFragment();
	
}
