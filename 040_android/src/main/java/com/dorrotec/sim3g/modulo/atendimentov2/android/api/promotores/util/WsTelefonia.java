/*
 * Reads device location and telephony state through Android system services. getLastKnownTime
 * turns the network provider's last cached fix into a Date. getNWInfo gathers SIM, carrier and
 * active-connection details into one multi-line text report. Both methods are static, keep no
 * state and need only a Context to reach the services.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

/**
 * Classe com utilitários para resgatar informaçõesda telefonia.<br>
 */
public class WsTelefonia {

    /**
     * Returns the time stamped on the network provider's last known fix, not the moment of the
     * call; with no location service or no cached fix it falls back to DateUtil.newDate().
     */
    public static Date getLastKnownTime(Context context) {
        Date d;
        LocationManager locMan = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The null guard on the service sends a missing LocationManager down the fallback path
        // instead of failing here.
        Location location = locMan != null ? locMan.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;
        if (location != null) {
            long timestamp = location.getTime();
            d = new Date(timestamp);
        } else {
            d = DateUtil.newDate();
        }
        return d;
    }

    /**
     * Builds a report with one label per line; each value is read once from TelephonyManager or
     * ConnectivityManager and concatenated as it comes back, with no further checks.
     */
    public static String getNWInfo(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperator = telephonyManager.getNetworkOperator();
        int mcc = 0;
        int mnc = 0;
        // MCC são os 3 primeiros dígitos, MNC o restante
        if (networkOperator != null && networkOperator.length() > 3) {
            // For example, operator "12345" gives mcc 123 and mnc 45; a string of three characters
            // or fewer leaves both at 0.
            mcc = Integer.parseInt(networkOperator.substring(0, 3));
            mnc = Integer.parseInt(networkOperator.substring(3));
        }
        String SimNumber = telephonyManager.getLine1Number();
        String SimSerialNumber = telephonyManager.getSimSerialNumber();
        String countryISO = telephonyManager.getSimCountryIso();
        String operatorName = telephonyManager.getSimOperatorName(); // carrier
                                                                     // (VIVO,
                                                                     // OI, CLARO,
                                                                     // ETC)
        String operator = telephonyManager.getSimOperator();

        int simState = telephonyManager.getSimState();
        String voicemailNumer = telephonyManager.getVoiceMailNumber();
        String voicemailAlphaTag = telephonyManager.getVoiceMailAlphaTag();
        String networkCountry = telephonyManager.getNetworkCountryIso();
        String networkOperatorId = telephonyManager.getNetworkOperator();
        String networkName = telephonyManager.getNetworkOperatorName();
        int networkType = telephonyManager.getNetworkType();
        // Keeps its initial value when the lookup below throws, for instance when there is no
        // active network and getActiveNetworkInfo yields null.
        String network = "";
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // Classifies by the connection's type name: mobile and Wi-Fi get their own labels and
            // every other type becomes "N/A".
            if (cm.getActiveNetworkInfo().getTypeName().equals("MOBILE")) {
                network = "Cell Network/3G"; // Celular Network - 3G
            } else if (cm.getActiveNetworkInfo().getTypeName().equals("WIFI")) {
                network = "WiFi"; // WiFi Network
            } else {
                network = "N/A";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // simState is written twice, under "simState" and "Sim State"; the MCC and MNC lines show
        // the values parsed above, while "Network OperatorId" shows the raw operator string.
        return "network :" + network + "\n" + "countryISO : " + countryISO + "\n" + "operatorName : " + operatorName + "\n" + "operator :      " + operator + "\n" + "simState :" + simState + "\n" + "Sim Serial Number : "
                + SimSerialNumber + "\n" + "Sim Number : " + SimNumber + "\n" + "Voice Mail Numer" + voicemailNumer + "\n" + "Voice Mail Alpha Tag" + voicemailAlphaTag + "\n" + "Sim State" + simState + "\n"
                + "Mobile Country Code MCC : " + mcc + "\n" + "Mobile Network Code MNC : " + mnc + "\n" + "Network Country : " + networkCountry + "\n" + "Network OperatorId : " + networkOperatorId + "\n"
                + "Network Name : " + networkName + "\n" + "Network Type : " + networkType;
    }

}
