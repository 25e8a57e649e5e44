/*
 * Checks whether two remote endpoints can be reached, and loads the webservice.properties settings
 * that one of those checks needs. isAvaliable connects to the getUrl address with a fixed timeout.
 * isWebAvaliable reads a timeout in seconds through getProperties and connects to the
 * sim3gm.webservice.base.url setting. Both only open and close a connection, read no response, and
 * turn any failure into false. The class holds no state.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.webservice.consultacliente.util;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.ConsultaClienteConstants;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

public class ConsultaClienteConexaoWebservice {
    
    /**
     * Returns true only when a connection to the getUrl address opens within 2000 ms; a bad URL,
     * an error from getUrl, a timeout or any other Throwable yields false.
     */
    public boolean isAvaliable()  {
        boolean avaliable = false;

        
        try {
            String url = getUrl();
            URL uri = new URL(url);
            HttpURLConnection urlConn = (HttpURLConnection) uri.openConnection();
            urlConn.setConnectTimeout((int) TimeUnit.MILLISECONDS.toMillis(2000));
            urlConn.connect();
            urlConn.disconnect();
            avaliable = true;
        } catch (SocketTimeoutException e) {
            // inacessivel   
        } catch (Throwable e) {
        }
        
        return avaliable;
    }
    

    /**
     * The lookup service's address: the setting sim3g.cliente.novo.validarCNPJ.url, Direct Digital's
     * when it is not set.
     */
    public static String getUrl() throws WSException {
        return ServiceManager.get(IGetParam.class).getString("sim3g.cliente.novo.validarCNPJ.url", ConsultaClienteConstants.URL_DIRECTDIGITAL_SINTEGRA);
    }

    /**
     * Looks for webservice.properties in the working directory first, and on the class path only
     * when that file is absent; if neither exists it throws FileNotFoundException.
     */
    public Properties getProperties() throws Exception{
        
        Properties properties;
        
        File file = new File("webservice.properties");
        if (file.exists()) {  // procurando no root dir
            FileInputStream propWS = new FileInputStream(file);
            properties = new java.util.Properties();
            try {
                properties.load(propWS);
            } finally {
                propWS.close();
            }
         
        } else {
            InputStream is = this.getClass().getClassLoader().getResourceAsStream("webservice.properties");
            if (is == null) {
                throw new FileNotFoundException("webservice.properties::Arquivo n?o encontrado");
            }
            properties = new Properties();
            // The class-path copy is read as characters in the platform default charset, while the
            // directory copy is loaded from bytes, which Properties reads as ISO-8859-1.
            properties.load(new java.io.InputStreamReader(is));
            is.close();
            
        }
        return properties;
      
    }
    

    public boolean isWebAvaliable() {
        
        boolean avaliable = false;

        
        try {
            
            // The timeout property is in seconds, so timeout=5 becomes a 5000 ms connect timeout
            // below; a missing or non-numeric value throws here and the method returns false.
            int timeout =  Integer.parseInt((String)getProperties().get("timeout"));
            
            String url =  ServiceManager.get(IGetParam.class).getString("sim3gm.webservice.base.url");

            URL uri = new URL(url);
            HttpURLConnection urlConn = (HttpURLConnection) uri.openConnection();
            urlConn.setConnectTimeout((int) TimeUnit.SECONDS.toMillis(timeout));
            urlConn.connect();
            urlConn.disconnect();
            avaliable = true;
        } catch (SocketTimeoutException e) {
            // inacessivel   
        } catch (Throwable e) {
        }
        
        return avaliable;
    }
    
    


}
