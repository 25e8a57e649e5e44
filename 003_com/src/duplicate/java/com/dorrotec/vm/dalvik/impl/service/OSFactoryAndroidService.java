/*
 * Reports and controls Android device state for the platform's OS service interface, using the
 * application Context held by ApplicationContextSingleton. Each method fetches that context on
 * every call and asks a system service, secure Settings, the battery broadcast or Build fields, so
 * no state is kept between calls. Setting time or timezone and running commands are not supported
 * and always throw IOException.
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

import com.dorrotec.osgi.api.services.IOSFactoryAndroidService;
import com.dorrotec.vm.dalvik.api.ApplicationContextSingleton;

import java.io.IOException;

public class OSFactoryAndroidService implements IOSFactoryAndroidService {

	@Override
	public void restart() throws IOException {
		// Asks PowerManager to reboot the device, passing the Portuguese message as the reboot
		// reason.
		PowerManager pm = (PowerManager) ApplicationContextSingleton.getApplicationContext().getSystemService(Context.POWER_SERVICE);
		pm.reboot("Aplicação atualizada, será necessário reiniciar o equipamento.");
	}
	
	@Override
	public String getSerial() throws IOException {
		// The serial takes the form MANUFACTURER&MODEL&ANDROID_ID, with every part upper-cased.
		StringBuilder serial = new StringBuilder();
		final Context ctx = ApplicationContextSingleton.getApplicationContext();
		String android_id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
		serial.append(android.os.Build.MANUFACTURER.toUpperCase());
		serial.append("&");
		serial.append(android.os.Build.MODEL.toUpperCase());
		serial.append("&");
		serial.append(android_id.toUpperCase());
		// The result is capped at 255 characters, so a 300-character string comes back as its
		// first 255.
		return serial.length()>255 ? serial.toString().substring(0, 255) : serial.toString();
	}
	
	@Override
	public void setSystemTime(int day, int month, int year, int hour,
			int min, int seconds) throws IOException {
		// Unsupported operations report failure through a checked IOException rather than silently
		// doing nothing.
		throw new IOException("Metodo não implementado.");
	}

	@Override
	public void setTimezone(int timezone) throws IOException {
		throw new IOException("Metodo não implementado.");
	}

	@Override
	public void execute(String command, String parameters, boolean wait) throws IOException {
		throw new IOException("Metodo não implementado.");
	}
	
    @Override
    public boolean isConnectionActive() {
    	ConnectivityManager cm = (ConnectivityManager) ApplicationContextSingleton.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
    	// A null NetworkInfo means there is no active network, and a network that is still
    	// connecting already counts as active.
    	return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    
    @Override
	public Long getBatteryCharge() throws IOException {
		Context ctx = ApplicationContextSingleton.getApplicationContext();
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// Registering a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent
		// without subscribing to later updates.
		Intent batteryStatus = ctx.registerReceiver(null, ifilter);

		// The level is returned as read, not divided by EXTRA_SCALE; it is -1 when the extra is
		// missing.
		int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

		return (long) level;
	}
    
    @Override
	public String getTypeNetwork() throws IOException {
		ConnectivityManager cm = (ConnectivityManager) ApplicationContextSingleton.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);	
		NetworkInfo activeNetwork;
		
		// The active network is assigned inside the condition, and a null value short-circuits to
		// the final else.
		if((activeNetwork = cm.getActiveNetworkInfo()) != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI){
			return "WI-FI";
		} else if(activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE){
			int networkType = activeNetwork.getSubtype();
			String result = null;
			// Maps the mobile subtype integer to the generation and technology label written
			// beside each case. Unlisted values give "Não identificado", the same text returned
			// when there is no network or the network is of another type.
			switch(networkType){
				case 1:
					result = "2G - GPRS";
					break;
				case 2:
					result = "2G - EDGE";
					break;
				case 3:
					result = "3G - UMTS";
					break;
				case 4:
					result = "2G - CDMA";
					break;
				case 5:
					result = "3G - EVDO_0";
					break;
				case 6:
					result = "3G - EVDO_A";
					break;
				case 7:
					result = "2G - 1xRTT";
					break;
				case 8:
					result = "3G - HSDPA";
					break;
				case 9:
					result = "3G- HSUPA";
					break;
				case 10:
					result = "3G - HSPA";
					break;
				case 11:
					result = "2G - IDEN";
					break;
				case 12:
					result = "3G - EVDO_B";
					break;
				case 13:
					result = "4G - LTE";
					break;
				case 14:
					result = "3G - EHRPD";
					break;
				case 15:
					result = "3G - HSPAP";
					break;
				default:
					result = "Não identificado";
			}
			return result;
		} else {
			return "Não identificado";
		}
	}

	@Override
	public String getManufacturer() {
		// Returns the Build value unchanged, whereas getSerial upper-cases it.
		return android.os.Build.MANUFACTURER;
	}

	@Override
	public String getModel() {
		return android.os.Build.MODEL;
	}

	@Override
	public String getVersionRelease() {
		return android.os.Build.VERSION.RELEASE;
	}
}
