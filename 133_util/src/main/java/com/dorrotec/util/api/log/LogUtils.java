/*
 * Builds prefixed debug messages and sends them to the logger of a class found on the call stack,
 * and reads method, class, file and line details from stack frames. Logging and getStack do
 * nothing unless a sim3g.debug or sim3g.debug.log system property exists, while the stack readers
 * always work. Frame positions count from the helper itself: 0 is the helper, 1 its caller, 2 the
 * caller's caller.
 */
package com.dorrotec.util.api.log;

import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class LogUtils {

	static boolean sim3gDebug = false;

	static {
		// Read once when the class loads, so setting either property later has no effect.
		sim3gDebug = System.getProperty("sim3g.debug") != null || System.getProperty("sim3g.debug.log") != null;
	}

	private String nome;

	/**
	 * Position 2 skips getMethodName and this constructor, so the name is that of the method that
	 * created the instance; without debug it stays null.
	 */
	public LogUtils() {
		if (sim3gDebug)
			this.nome = getMethodName(2);
	}

	public LogUtils setNome(String nome) {
		if (sim3gDebug)
			this.nome = nome == null ? getMethodName(2) : nome;

		return this;
	}

	public LogUtils imprimir(Map<String, Object> campos) {
		if (sim3gDebug) {
			// The TreeSet orders keys alphabetically, so {b=1, a=null} builds "nome=  [A : null] ,
			// [B : 1] " once the trailing ", " is cut; an empty map logs nothing.
			SortedSet<String> keys = new TreeSet<String>(campos.keySet());

			StringBuilder s = new StringBuilder();
			s.append(this.nome).append("= ");

			if ((keys != null) && (keys.size() > 0)) {
				for (String key : keys) {
					if ((key == null) || (key.trim().length() <= 0)) {
						// A blank key is reported in a message of its own and left out of the
						// printed line.
						info("O campo precisa de um identificador valido", true);
					} else {
						s.append(" [").append(key.toUpperCase()).append(" : ");
						Object obj = campos.get(key);
						if (obj == null) {
							obj = "null";
						}
						s.append(obj).append("] , ");
					}
				}
				info(s.substring(0, s.length() - 2), true);
			}
		}
		return this;
	}

	public static void info(String msg) {
		info(msg, false);
	}

	public static void info(String msg, boolean metodoName) {
		if (sim3gDebug && (msg != null)) {
			StringBuilder s = new StringBuilder("[WS LOG] Info: ");
			if (metodoName) {
				// Position 2 is the direct caller of this two-argument overload; when reached
				// through info(String) the flag is false and classe(2) resolves to LogUtils
				// itself.
				s.append(getMethodName(2));
				s.append(" : ");
			}
			s.append(msg);
			Log.getLogger(classe(2)).info(s.toString());
		}
	}

	public static void error(String msg) {
		error(msg, false);
	}

	public static void error(String msg, boolean metodoName) {
		if (sim3gDebug && (msg != null)) {
			StringBuilder s = new StringBuilder("[WS LOG] Error: ");
			if (metodoName) {
				s.append(getMethodName(2));
				s.append(" : ");
			}
			s.append(msg);
			Log.getLogger(classe(2)).error(s.toString());
		}
	}

	public static void warn(String msg) {
		warn(msg, false);
	}

	public static void warn(String msg, boolean metodoName) {
		if (sim3gDebug && (msg != null)) {
			StringBuilder s = new StringBuilder("[WS LOG] Warn: ");
			if (metodoName) {
				s.append(getMethodName(2));
				s.append(" : ");
			}
			s.append(msg);
			Log.getLogger(classe(2)).warn(s.toString());
		}
	}

	public static List<StackTraceElement> getStack(Set<String> classNameNotIn) {
		List<StackTraceElement> retorno = new ArrayList<StackTraceElement>();
		if (sim3gDebug) {
			StackTraceElement[] stackTrace = new Throwable().getStackTrace();
			// Walks from the outermost frame inward and stops before index 0, this method's own
			// frame, so the list runs outermost first; the set must be non-null when debug is on.
			for (int i = (stackTrace.length - 1); i >= 1; i--) {
				StackTraceElement ste = stackTrace[i];
				String cn = ste.getClassName();
				if (!classNameNotIn.contains(cn)) {
					retorno.add(ste);
				}
			}
		}
		return retorno;
	}

	public static String getMethodName(final int position)
	{
		final StackTraceElement[] ste = new Throwable().getStackTrace();
		// A position past the stack depth throws ArrayIndexOutOfBoundsException.
		return ste[position].getMethodName();
	}

	public static String getClassName(final int position)
	{
		final StackTraceElement[] ste = new Throwable().getStackTrace();
		return ste[position].getClassName();
	}

	public static String getFileName(final int position)
	{
		final StackTraceElement[] ste = new Throwable().getStackTrace();
		return ste[position].getFileName();
	}

	public static int getLineNumber(final int position)
	{
		final StackTraceElement[] ste = new Throwable().getStackTrace();
		return ste[position].getLineNumber();
	}
	
	public static Class<? extends Object> classe(final int position)
	{
		Class<? extends Object> enclosureClass = null;
	    
	    try {
	        String className = new Throwable().getStackTrace()[position].getClassName();  
	        
	        Class<?> enclosingClass = Class.forName(className);  
	        // If the caller's class cannot be found the result is null.
	        enclosureClass = enclosingClass;  
	    } catch (ClassNotFoundException e) {  
	        e.printStackTrace();  
	    }  
	    
	    return enclosureClass;
	}
}
