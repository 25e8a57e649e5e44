/*
 * Fetches dashboard indicator data from a configured server with Volley and stores it locally as
 * VwDashboardSyncCache rows. The constructor reads the base URL from the sim3gm.dashboard.url
 * parameter and gives it a trailing slash. setPathServerGetDashData must then build urlToRequest
 * before requestVolleyJSON posts the view and user ids and blocks on the reply. The reply is
 * parsed and persisted inside parseNetworkResponse, which also captures a JSESSIONID cookie into
 * session_id so later requests from the same instance send it back. testConnection and hasValidUrl
 * check the base URL on their own.
 */
package com.dorrotec.sim3g.android.impl.dashboard;

import android.content.Context;
import android.webkit.URLUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.VwDashboardSyncCache;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardWebService {

    private final String URLPATH_SERVER_GET_DASHBOARD_DATA = "dashboard/configurarvisualizacao.getDashboardData.ws";

    /**
     * Base server URL, kept ending in "/" so the relative path can be appended directly; stays
     * empty when the parameter is unset.
     */
    private String urlDashboardWeb;

    /**
     * Full endpoint URL; null until setPathServerGetDashData runs.
     */
    private String  urlToRequest;

    /**
     * Cookie text such as "JSESSIONID=abc123", taken from the last response that carried one;
     * empty means getHeaders sends no cookie.
     */
    private String session_id;

    /**
     * Volley timeout in milliseconds.
     */
    private Integer timeoutDashboardService;

    /**
     * Any failure is passed to AndroidExceptionHandler instead of thrown, so construction never
     * fails, though the URL may be left empty.
     */
    public DashboardWebService(Context contexto) {
        urlDashboardWeb = new String();
        session_id = "";
        try {
            WSVolley.init(contexto);
            this.urlDashboardWeb = getUrlDashboardWeb();
            // Set before checkTrailingSlash, so the timeout keeps its value if that call throws.
            timeoutDashboardService = 60000;
            // With an unset parameter the URL is empty, substring(-1) throws, and the catch leaves
            // urlDashboardWeb as the empty string.
            checkTrailingSlash(urlDashboardWeb);
        } catch (Throwable t) {
            AndroidExceptionHandler.handle(t);
        }
    }

    private void checkTrailingSlash(String url) {
        urlDashboardWeb = !url.substring(url.length() - 1).equals("/") ? url + "/" : url;
    }

    /**
     * Opens a HEAD connection with a 10 s connect timeout; the response code is never read, so it
     * returns true whenever connect() does not throw, and throws instead of ever returning false.
     */
    public boolean testConnection() throws IOException, ConnectException {
        URL url = new URL(urlDashboardWeb);
        HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
        urlConn.setRequestProperty("Connection", "close");
        urlConn.setUseCaches(false);
        urlConn.setConnectTimeout(10 * 1000);
        urlConn.setRequestMethod("HEAD");
        urlConn.connect();
        urlConn.disconnect();
        return true;
    }

    public boolean hasValidUrl() {
        return URLUtil.isHttpUrl(this.urlDashboardWeb) || URLUtil.isHttpsUrl(this.urlDashboardWeb);
    }

    public String getPathServerGetDashData() {
        return URLPATH_SERVER_GET_DASHBOARD_DATA;
    }

    /**
     * Must run before requestVolleyJSON, which otherwise formats a null URL.
     */
    public void setPathServerGetDashData() {
        this.urlToRequest = this.urlDashboardWeb + URLPATH_SERVER_GET_DASHBOARD_DATA;
    }

    public String getUrlDashboardWeb() throws WSException {
        String urlDashboardWeb = ServiceManager.get(IGetParam.class).getString(
                "sim3gm.dashboard.url", "");
        return urlDashboardWeb;
    }

    /**
     * Blocks the calling thread until Volley delivers a result; a network error or ParseError
     * comes out of future.get as an exception, while failures while storing the data do not.
     */
    public void requestVolleyJSON(long idDashboardView, final long idUsuario)
            throws Exception {

        RequestQueue queue = WSVolley.getRequestQueue();

        String dashboardPath = urlToRequest;
        // The id changes the URL only if urlToRequest holds a format specifier; the endpoint path
        // itself has none.
        dashboardPath = String.format(dashboardPath, Long.toString(idDashboardView));

        RequestFuture<String> future = RequestFuture.newFuture();

        // The same RequestFuture takes both the success and error callbacks, so future.get either
        // returns the body or throws.
        StringRequest request = new StringRequest(Request.Method.POST, dashboardPath, future,
                future) {

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers));

                    // All header values are joined into one string such as "[JSESSIONID=abc;
                    // Path=/app, text/html]", so the search below spans every header.
                    String header_response = String.valueOf(response.headers.values());


                    int index1 = header_response.indexOf("JSESSIONID=");
                    int index2 = header_response.indexOf("; Path");
                    if (index2 == -1)
                        index2 = header_response.indexOf("; path");

                    // Example: "JSESSIONID=abc123; Path=/app" gives session_id
                    // "JSESSIONID=abc123"; if either marker is missing, the previous session_id is
                    // kept.
                    if (index1 != -1 && index2 != -1) {
                        session_id = header_response.substring(index1, index2);
                    }

                    try {
                        // Parsing and persisting happen here, on Volley's network thread, before
                        // the result reaches the future.
                        gerenciaRespostaDashboardWebService(jsonString);
                    } catch (WSException e) {
                        // These errors are only reported; the response is still returned as a
                        // success, so the caller's future.get does not see them.
                        AndroidExceptionHandler.handle(e);
                    } catch (JSONException e) {
                        AndroidExceptionHandler.handle(e);
                    }

                    return Response.success(jsonString,
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    // An unknown charset becomes a ParseError, which future.get raises to the
                    // caller.
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // The first request of an instance carries no cookie, because session_id starts
                // empty.
                if (!session_id.equals("")) {
                    headers.put("Cookie", session_id);
                }
                return headers;
            }

            // Sent as the POST form body.
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("IDDASHBOARDVIEW", String.valueOf(idDashboardView));
                params.put("IDUSUARIO", String.valueOf(idUsuario));
                return params;
            }
        };
        // Zero retries: a single attempt that waits up to timeoutDashboardService milliseconds.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutDashboardService,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);

        // get has no timeout of its own; only the request timeout above bounds the wait.
        future.get();
    }

    /**
     * Expects a JSON object whose dadosIndicadores member is a string holding an escaped JSON
     * array; a missing member throws JSONException back to parseNetworkResponse.
     */
    private void gerenciaRespostaDashboardWebService(String response) throws WSException,
            JSONException {
        Gson gson = new GsonBuilder().setDateFormat("dd/MM/yyyy").serializeNulls().create();
        Type listType = new TypeToken<List<VwDashboardSyncCacheTO>>() {
        }.getType();
        JSONObject jSon = new JSONObject(response);

        String params = jSon.getString("dadosIndicadores");
        // Only &quot; is unescaped; other entities reach Gson as they are.
        params = params.replaceAll("&quot;", "\"");

        List<VwDashboardSyncCacheTO> listDados = gson.fromJson(params, listType);

        try {
            IDAO dao = DAOFactory.getDao(VwDashboardSyncCache.class);

            // All rows of one response share one transaction, so any persist failure rolls back
            // every row from that response.
            DAOFactory.getFactory().beginTransaction();

            for (VwDashboardSyncCacheTO to : listDados) {
                List<VwDashboardSyncCache> lista = to.toEntity();

                for (VwDashboardSyncCache c : lista) {
                    dao.persist(c);
                }
            }

            DAOFactory.getFactory().commitTransaction();
        } catch (Exception e) {
            DAOFactory.getFactory().rollBackTransaction();
            // Reported but not rethrown, so the HTTP request still counts as successful.
            AndroidExceptionHandler.handle(e);
        }

    }

}
