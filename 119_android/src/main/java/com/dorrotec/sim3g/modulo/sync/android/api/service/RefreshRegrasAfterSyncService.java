/*
 * After a synchronization, reloads the access-profile rules when that service can be obtained,
 * then calls the static SincronizacaoActivity.doInReturn if the current screen is a
 * SincronizacaoActivity.
 */
package com.dorrotec.sim3g.modulo.sync.android.api.service;

import android.app.Activity;
import android.util.Log;

import com.dorrotec.osgi.api.services.IPerfilAcessoValidationService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IAfterSyncTaskService;
import com.dorrotec.sim3g.modulo.sync.android.api.SincronizacaoActivity;

public class RefreshRegrasAfterSyncService implements IAfterSyncTaskService {

	public boolean executaAposLogin() {
		return false;
	}

	@Override
	public void executeTask(Activity telaAtual, int status) {
		
		IPerfilAcessoValidationService perfilAcessoValidationService = ServiceManager
				.get(IPerfilAcessoValidationService.class,false);

		// The null check lets the task skip the refresh when no such service is returned.
		if (perfilAcessoValidationService != null) {
			try {
				perfilAcessoValidationService.refreshRegras();
			} catch (Exception e) {
				// A failing refresh is only logged, so the doInReturn step below still runs.
				Log.e(this.getClass().getName(), e.getMessage(), e);
			}
		}
		
		if (telaAtual instanceof SincronizacaoActivity)
			SincronizacaoActivity.doInReturn();
	}

	@Override
	public int getOrdem() {
		// Order 0 places this task early when tasks are sorted by ascending getOrdem.
		return 0;
	}

}
