/*
 * Hashes a serial string with MD5 and returns the digest as a 32-character uppercase hexadecimal
 * identifier, or an empty string if MD5 cannot be obtained.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api;

import com.dorrotec.util.api.logging.Log;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashGenUtils {
	
	public HashGenUtils() {
		super();
	}

	//Gera HASH MD5 com base na serial:
	public String geraHashIdentificador(String serial){
		String hashGerada = "";
	    try {  
	    	MessageDigest m = MessageDigest.getInstance("MD5");  
	        m.update(serial.getBytes(), 0, serial.length());  
	        BigInteger i = new BigInteger(1, m.digest());  
	        // Signum 1 keeps the digest non-negative, and zero-padding to 32 digits keeps leading
	        // zero bytes in the output.
	        hashGerada = String.format("%1$032X", i);   
	      
	    } catch (NoSuchAlgorithmException e) {  
	    	final Throwable t = new Throwable();  
			// Element zero of a fresh Throwable's stack is this method, so the log entry is
			// prefixed with its name.
			final StackTraceElement methodCaller = t.getStackTrace()[0];  
			Log.getLogger(this.getClass()).info(methodCaller.getMethodName()+" : "+e.getMessage());  
	    }  
	  
	    return hashGerada;  
	}

}
