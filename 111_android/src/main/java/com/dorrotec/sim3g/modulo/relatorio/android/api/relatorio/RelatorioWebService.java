/*
 * Reads the report server's base URL and timeout from IGetParam once, at construction, and builds
 * the two endpoint URLs from that base. Callers can check the configured address with hasValidUrl
 * and isServerAvailable before using it. requestVolleyJSON then posts the report and user ids to
 * the filters endpoint through the shared Volley queue and hands the response to the caller's
 * listeners. A failure while reading configuration is only passed to AndroidExceptionHandler and
 * leaves the later fields unset.
 */
package com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio;

import android.webkit.URLUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.impl.dashboard.WSVolley;
import com.dorrotec.util.api.service.IGetParam;

import java.io.IOException;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class RelatorioWebService {

    private String urlRelatorioBI;
    private Integer timeoutRelatorioBI;

    private final String URLPATH_RELATORIO_GENERATEFILTERS = "relatorio.generateFilters.ws";
    private final String URLPATH_RELATORIO_GENERATEREPORT = "relatorio.generateReport.ws";

    private String paramRelatorio, paramUsuario;

    public RelatorioWebService() {
        try {
            IGetParam getParam = ServiceManager.get(IGetParam.class);
            urlRelatorioBI = getParam.getString("sim3gm.relatorio.url");
            // This runs before the timeout is read. An empty or null URL throws here, and a
            // non-numeric timeout throws in Integer.valueOf. In both cases the catch below leaves
            // timeoutRelatorioBI null, and requestVolleyJSON then uses Volley's default instead.
            checkTrailingSlash();

            // O parâmetro de timeout vem em segundos; multiplica-se por 1000 para obter milissegundos
            timeoutRelatorioBI = Integer.valueOf(getParam.getString("sim3gm.relatorio.timeout")) * 1000;
            if (timeoutRelatorioBI < 1000) { // Caso o timeout seja menor do que 1000 ms, usa o valor padrão de 2500 ms (2.5 seg.)
                timeoutRelatorioBI = 2500;
            }
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    private void checkTrailingSlash() {
        // Appends a slash only when one is missing, so a base ending in "bi" becomes "bi/" and the
        // endpoint path is joined after it; a base already ending in "/" is kept as it is.
        if (!urlRelatorioBI.substring(urlRelatorioBI.length() - 1).equals("/")) {
            urlRelatorioBI += "/";
        }
    }

    public boolean hasValidUrl() {
        // Only the scheme prefix is checked here; the host and path are not examined.
        if (URLUtil.isHttpUrl(urlRelatorioBI) || URLUtil.isHttpsUrl(urlRelatorioBI)) {
            return true;
        }
        return false;
    }

    /**
     * Verifica se o servidor logico existe e se está disponivel.
     *
     * @return 'true' se o servidor foi encontrado.
     */
    public boolean isServerAvailable() {
        // Opening a TCP socket is the availability test, and any exception, including a malformed
        // URL, turns the result into false.
        boolean serviceAvailable = true;

        try {
            // 80 = HTTP/TCP
            // 443 = HTTPS/TLS
            // O socket recebe apenas o host, não a URL completa
            URL url = new URL(urlRelatorioBI);
            String host = url.getHost();
            // An explicit port in the URL wins; otherwise the scheme default is used, 80 for http
            // and 443 for https.
            int port = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
            Socket socket = new Socket(host, port);
            if (socket.isConnected()) {
                socket.close();
            }
        } catch (UnknownHostException uhe) {
            uhe.printStackTrace();
            serviceAvailable = false;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            serviceAvailable = false;
        } catch (Throwable e) {
            e.printStackTrace();
            serviceAvailable = false;
        }
        return serviceAvailable;
    }

    public String getPathGenerateFilters() {
        return URLPATH_RELATORIO_GENERATEFILTERS;
    }

    public String getUrlGenerateFilters() {
        return urlRelatorioBI + getPathGenerateFilters();
    }

    public String getPathGenerateReport() {
        return URLPATH_RELATORIO_GENERATEREPORT;
    }

    public String getUrlGenerateReport() {
        return urlRelatorioBI + getPathGenerateReport();
    }

    public String getUrlRelatorioBI() {
        return urlRelatorioBI;
    }

    public void requestVolleyJSON(Response.Listener<String> onSuccess, Response.ErrorListener onError, Long idRelatorio, Long idUsuario) {
        // The ids are unboxed here, before the try, so a null id throws to the caller instead of
        // reaching the handler. They are kept in fields because getParams below reads those fields
        // when Volley builds the request body, not the values of this particular call.
        paramRelatorio = Long.toString(idRelatorio);
        paramUsuario = Long.toString(idUsuario);

        RequestQueue queue = WSVolley.getRequestQueue();
        try {
            String uri = String.format(getUrlGenerateFilters(), Long.toString(idRelatorio), Long.toString(idUsuario));
            StringRequest request = new StringRequest(Request.Method.POST, uri, onSuccess, onError) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Volley sends these pairs as a form-encoded POST body.
                    Map<String, String> params = new HashMap<>();
                    params.put("idRelatorioBI", paramRelatorio);
                    params.put("idUsuario", paramUsuario);

                    return params;
                }
            };
            // With zero retries, the POST is attempted once, using timeoutRelatorioBI (or Volley's
            // default when unset) in milliseconds as its timeout, and is never resent.
            int timeout = timeoutRelatorioBI != null ? timeoutRelatorioBI : DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
            request.setRetryPolicy(new DefaultRetryPolicy(timeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(request);
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }
}
