/*
 * Base support FragmentActivity that records itself as the current activity and starts screens by
 * class name through a static custom class loader. Each launch first passes the user's
 * working-hours access check, which reports failures in a warning dialog and blocks the launch.
 * Parameter maps are converted to typed intent extras.
 */
package com.dorrotec.android.api.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.dorrotec.android.api.IActivity;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.loader.core.AndroidJarClassLoader;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IUsuarioControleAcessoService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FragmentActivity extends android.support.v4.app.FragmentActivity implements IActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ActivityAtualHolder.setActivityAtual(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		ActivityAtualHolder.setActivityAtual(this);
	}
	
	@Override
	public Object getHandler()
	{
		return null;
	}
	
	public void iniciarActivity(String nomeClasse)
	{
		// Launches by name check working-hours access by default.
		iniciarActivity(nomeClasse, true);
	}
	
	public void iniciarActivity(String nomeClasse, boolean validarControleAcesso)
	{
		try
		{
			Class<?> activity = getActivityClass(nomeClasse);
			boolean validado = true;
			if (validarControleAcesso)
			{
				validado = validarControleAcessoHorarioLaboral();
			}
			if (validado)
			{
				
				Intent it = new Intent(this, activity);
				startActivity(it);
			}
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
	}
	
	public void iniciarActivity(String nomeClasse, HashMap parametros)
	{
		// A request code of -1 makes startActivityForResult behave like a plain start, with no
		// result returned.
		iniciarActivityForResult(nomeClasse, parametros, -1);
	}
	
	public void iniciarActivityForResult(Intent intent, int requestCode)
	{
		if (validarControleAcessoHorarioLaboral())
		{
			startActivityForResult(intent, requestCode);
		}
	}
	
	public void iniciarActivityForResult(String nomeClasse, HashMap parametros, int requestCode)
	{
		try
		{
			Class<?> activity = getActivityClass(nomeClasse);
			if (validarControleAcessoHorarioLaboral())
			{
				Intent it = new Intent(this, activity);
				if (parametros != null)
				{
					Set entries = parametros.entrySet();
					Iterator it2 = entries.iterator();
					while (it2.hasNext())
					{
						Map.Entry entry = (Map.Entry) it2.next();
						Object vlr = entry.getValue();
						if (vlr != null)
						{
							// Long values become primitive long extras and Long[] values become
							// long[]. For example, {"ids": [1L, 2L]} becomes a long[] of {1, 2}; a
							// null element would throw while unboxing.
							if (vlr.getClass().getSimpleName().equals("Long"))
							{
								long vlong = (Long) vlr;
								it.putExtra((String) entry.getKey(), vlong);
							}
							else if (vlr.getClass().getSimpleName().equals("String"))
							{
								it.putExtra((String) entry.getKey(), (String) vlr);
							}
							else if (vlr.getClass().getSimpleName().equals("Long[]"))
							{
								Long vetorLong[] = (Long[]) vlr;
								long vetorlong[] = new long[vetorLong.length];
								for (int i = 0; i < vetorLong.length; i++)
								{
									vetorlong[i] = vetorLong[i];
								}
								it.putExtra((String) entry.getKey(), vetorlong);
							}
							else if (vlr instanceof Parcelable)
							{
								it.putExtra((String) entry.getKey(), (Parcelable) vlr);
							}
							else if (vlr instanceof Serializable)
							{
								it.putExtra((String) entry.getKey(), (Serializable) vlr);
							}
						}
						else
						{
							// A null value still creates the key, stored as a null String extra.
							it.putExtra((String) entry.getKey(), (String) null);
						}
					}
				}
				startActivityForResult(it, requestCode);
			}
		}
		catch (ClassNotFoundException e)
		{
			// Load failures are only printed, so the caller gets no signal that nothing was
			// started.
			e.printStackTrace();
		}
	}
	
	private Class<?> getActivityClass(String nomeClasse) throws ClassNotFoundException
	{
		try
		{
			return customClassLoader.loadClass(nomeClasse);
		}
		catch (Exception e)
		{
			// When customClassLoader has not been set, the loadClass call fails and the failure is
			// reported as a null-loader ClassNotFoundException instead.
			if (customClassLoader == null)
			{
				Log.getLogger(getClass()).error("O ClassLoader está nulo.");
				
				throw new ClassNotFoundException("O ClassLoader está nulo.");
			}
			
			throw new ClassNotFoundException(e.getLocalizedMessage());
		}
	}
	
	public void iniciarActivity(Class<?> activity)
	{
		// Classes that are not Activity subclasses are ignored without any message.
		if (android.app.Activity.class.isAssignableFrom(activity))
		{
			
			iniciarActivity(activity.getCanonicalName());
		}
	}
	
	public void iniciarActivity(Class<?> activity, HashMap parametros)
	{
		if (android.app.Activity.class.isAssignableFrom(activity))
		{
			iniciarActivity(activity.getCanonicalName(), parametros);
		}
	}
	
	public void iniciarActivity(Intent it)
	{
		if (validarControleAcessoHorarioLaboral())
		{
			startActivity(it);
		}
	}
	
	private void showDialog(Exception exception)
	{
		String mensagem = exception.getMessage();
		// Falls back from the exception's message to its cause's message, then to toString, so the
		// dialog never shows null.
		if (mensagem == null && exception.getCause() != null)
		{
			mensagem = exception.getCause().getMessage();
		}
		WsDialog.showAvisoDialog(mensagem != null ? mensagem : exception.toString());
	}
	
	private boolean validarControleAcessoHorarioLaboral()
	{
		boolean validado = false;
		try
		{
			IUsuarioControleAcessoService service = ServiceManager.get(IUsuarioControleAcessoService.class);
			// Throwing means the user is outside permitted working hours or the check failed. Any
			// exception, including a missing service, shows a dialog and returns false.
			service.validarControleAcessoPorHorarioLaboral();
			validado = true;
		}
		catch (Exception e)
		{
			showDialog(e);
		}
		
		return validado;
	}
	
	/**
	 * Static, so every instance shares it; it must be assigned before any launch by name, or the
	 * launch fails with ClassNotFoundException.
	 */
	public static AndroidJarClassLoader customClassLoader;
}
