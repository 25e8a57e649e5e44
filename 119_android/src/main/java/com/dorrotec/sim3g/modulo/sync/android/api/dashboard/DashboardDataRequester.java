/*
 * Fetches dashboard data for a user from the server behind a progress dialog. It checks the URL
 * and the connection, keeps the locally stored views that have permissions and a level-0
 * dashboard, and requests each view's JSON by view key and user id. Failures are never thrown to
 * the caller; a message key is stored in the "dashboardDataError" system property instead.
 */
package com.dorrotec.sim3g.modulo.sync.android.api.dashboard;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.android.impl.dashboard.DashboardWebService;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.helper.IProgressDialog;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

public class DashboardDataRequester {

    /**
     * Created on the first request and kept for later calls, so the server path is set only once
     * per requester.
     */
    private DashboardWebService webservice = null;
    private Context activity;

    public DashboardDataRequester() {
    }

    public void requestDashboardData(Activity activityAtual, IProgressDialog dialog, Usuario usuario) throws Exception{
        if(activityAtual != null){
            // A null activity keeps the one from an earlier call; on a first call with null, the
            // web service is built with null.
            activity = activityAtual;
        }

        if (webservice == null) {
            webservice = new DashboardWebService(activity);
            webservice.setPathServerGetDashData();
        }

        // The maximum is 1 while connecting and is replaced by the number of selected views. For
        // example, 3 matching views give a maximum of 3 and three increments.
        dialog.setProgressMax(1);
        dialog.setProgressTitle(AppMessages.get("sync.dashboard.processando.dados"));
        dialog.setProgressMessage(AppMessages.get("sync.estabelecendo.conexao"));
        dialog.progressShow();

        try {
            if (!webservice.hasValidUrl()) {
                // An invalid URL is raised as MalformedURLException so it reaches the
                // "url.invalida" handler rather than the generic one.
                throw new MalformedURLException();
            }else if (webservice.testConnection()) {

                IDAO daoSimples = DAOFactory.getDao(DashboardView.class);
                List<DashboardView> dashboardViewsTodos = daoSimples.getList();
                List<DashboardView> dashboardViews = new ArrayList<DashboardView>();

                // Apenas views com permissao e dashboard de nivel 0
                for (DashboardView dv : dashboardViewsTodos) {
                    if (dv.getDashboardViewPermissaoList().size() > 0 && dv.getDashboard() != null && dv.getDashboard().getNivel() == 0 ){
                        dashboardViews.add(dv);
                    }
                }

                dialog.setProgressMax(dashboardViews.size());
                for (DashboardView dashboardView : dashboardViews) {
                    dialog.setProgressMessage(dashboardView.getDashboard().getDescricao());
                    webservice.requestVolleyJSON(dashboardView.getPK(), usuario.getIdUsuario());
                    dialog.progressIncrementBy(1);
                }
            }
        } catch (MalformedURLException mal) {
            System.setProperty("dashboardDataError", "sync.dashboard.url.invalida");
        } catch (IOException e) {
            System.setProperty("dashboardDataError", "sync.dashboard.servidor.off");
        } catch (Exception exception) {
            System.setProperty("dashboardDataError", "sync.dashboard.servidor.off");
        }
    }

    private void showMsgLog(String messageInternal, String messageLogger)
	{
		if(messageInternal != null)
		{
			Log.println(Log.ERROR, messageLogger, messageInternal);
		}
		else
		{
			Log.println(Log.ERROR, messageLogger, AppMessages.get(messageLogger));
		}
	}
}
