/*
 * Implements the platform service on Android and answers device queries from the application
 * context held by ApplicationContextSingleton and from Build constants. Each method looks up its
 * system service on every call, so no state is kept between calls. Setting time, setting timezone
 * and executing commands always throw IOException. Restart asks PowerManager to reboot, which
 * Android permits only for callers holding the REBOOT permission.
 */
package com.dorrotec.vm.dalvik.impl.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dorrotec.osgi.api.services.IOSFactoryAndroidService;
import com.dorrotec.vm.dalvik.api.ApplicationContextSingleton;

import java.io.IOException;

public class OSFactoryAndroidService implements IOSFactoryAndroidService{
	
    @Override
    public void restart() throws IOException{
		PowerManager mPowerManager = (PowerManager) ApplicationContextSingleton.getApplicationContext().getSystemService(Context.POWER_SERVICE);
		// When the reboot succeeds, this call does not return.
		mPowerManager.reboot("Aplicação atualizada, será necessário reiniciar o equipamento.");
    }

    @Override
    public String getSerial() throws IOException{
    	// The serial is MANUFACTURER&MODEL&ANDROID_ID, all upper-cased. For example, maker "abc",
    	// model "m1" and id "ff09" give "ABC&M1&FF09".
    	StringBuilder serial = new StringBuilder();
		Context context = ApplicationContextSingleton.getApplicationContext();
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		serial.append(Build.MANUFACTURER.toUpperCase());
		serial.append("&");
		serial.append(Build.MODEL.toUpperCase());
		serial.append("&");
		// A null ANDROID_ID makes toUpperCase throw NullPointerException instead of IOException.
		serial.append(androidId.toUpperCase());
		
		// substring(0, 255) keeps indices 0 to 254, so the result is at most 255 characters long.
		if(serial.length() > 255){
			return serial.toString().substring(0, 255);
		}
		
        return serial.toString();
    }

    /**
     * These three methods always throw, so callers must handle IOException for them.
     */
    @Override
    public void setSystemTime(int day, int month, int year, int hour, int min, int seconds) throws IOException{
    	throw new IOException("Metodo não implementado.");
    }

    @Override
    public void setTimezone(int timezone) throws IOException{
    	throw new IOException("Metodo não implementado.");
    }

    @Override
    public void execute(String command, String parameters, boolean wait) throws IOException{
    	throw new IOException("Metodo não implementado.");
    }
    
	@Override
	public boolean isConnectionActive(){
		ConnectivityManager cm = (ConnectivityManager) ApplicationContextSingleton.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		// A network that is still connecting counts as active, so true may come before traffic can
		// flow.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public Long getBatteryCharge() throws IOException {
		Context context = ApplicationContextSingleton.getApplicationContext();
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// ACTION_BATTERY_CHANGED is sticky, so registering a null receiver just returns the last
		// battery intent without keeping a registration.
		Intent batteryStatus = context.registerReceiver(null, ifilter);

		// obtendo a informacao de status da bateria
		int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		// EXTRA_LEVEL is the raw level, not divided by EXTRA_SCALE, so it equals a percentage only
		// when the scale is 100; -1 means the extra was absent.
		return Long.valueOf(status);
	}
	
	@Override
	public String getTypeNetwork() throws IOException {
		String s;
		ConnectivityManager cm = (ConnectivityManager) ApplicationContextSingleton.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
                
        // Only the active network is classified: Wi-Fi by its type, mobile by subtype into a
        // generation label; any other type, or no network, gives "Não identificado".
        if ((info != null) && (info.getType() == ConnectivityManager.TYPE_WIFI)) {
			s = "WI-FI";
        }else if((info != null)&&(info.getType() == ConnectivityManager.TYPE_MOBILE)){
        	int networkType = info.getSubtype();
        	// Subtypes not listed here fall through to the default label.
        	switch (networkType) {
        		case TelephonyManager.NETWORK_TYPE_GPRS:
        			s = "2G - GPRS";
        			break;
        		case TelephonyManager.NETWORK_TYPE_EDGE: 
        			s = "2G - EDGE";
        			break;
        		case TelephonyManager.NETWORK_TYPE_UMTS: 
        			s = "3G - UMTS";
        			break;
        		case TelephonyManager.NETWORK_TYPE_CDMA: 
        			s = "2G - CDMA";
        			break;
        		case TelephonyManager.NETWORK_TYPE_EVDO_0: 
        			s= "3G - EVDO_0";
        			break;
        		case TelephonyManager.NETWORK_TYPE_EVDO_A: 
        			s= "3G - EVDO_A";
        			break;
        		case TelephonyManager.NETWORK_TYPE_1xRTT: 
        			s = "2G - 1xRTT";
        			break;
        		case TelephonyManager.NETWORK_TYPE_HSDPA:
        			s = "3G - HSDPA";
        			break;
        		case TelephonyManager.NETWORK_TYPE_HSUPA:
        			s = "3G- HSUPA";
        			break;
        		case TelephonyManager.NETWORK_TYPE_HSPA:
        			s = "3G - HSPA";
        			break;
        		case TelephonyManager.NETWORK_TYPE_IDEN: 
        			s = "2G - IDEN"; 
        			break;
        		case TelephonyManager.NETWORK_TYPE_EVDO_B: 
        			s = "3G - EVDO_B"; 
        			break;
        		case TelephonyManager.NETWORK_TYPE_LTE: 
        			s = "4G - LTE";
        			break;
        		case TelephonyManager.NETWORK_TYPE_EHRPD: 
        			s = "3G - EHRPD"; 
        			break;
        		case TelephonyManager.NETWORK_TYPE_HSPAP: 
        			s = "3G - HSPAP";
        			break;
        		default:
        			s = "Não identificado";
        			break;
        	}
        }else{
        	s = "Não identificado";
        }	
        return s;
	}

	@Override
	public String getManufacturer() {
		// Returned as reported, unlike getSerial, which upper-cases it.
		return Build.MANUFACTURER;
	}

	@Override
	public String getModel() {
		return Build.MODEL;
	}
	
	@Override
	public String getVersionRelease() {
		return Build.VERSION.RELEASE;
	}
}
