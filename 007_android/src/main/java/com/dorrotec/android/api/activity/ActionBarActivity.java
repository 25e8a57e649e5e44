/*
 * Base AppCompat activity that records itself as the current activity and routes every screen
 * launch through an access-rule check before delegating to ActivityClassLoader. It also passes a
 * restart request back down the activity stack when a child returns one. It drives the help flow:
 * a chat-or-tutorial menu, then a background load of the screen's TutorialTO, then a sequence or
 * single tour guide played on the UI thread. Tutorials share one tourGuideCallback and mark a
 * SharedPreferences key as seen when they finish. Debug system properties add memory figures to
 * the title.
 */
package com.dorrotec.android.api.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.dorrotec.R2;
import com.dorrotec.android.api.IActivity;
import com.dorrotec.android.api.interfaces.chat.ISuporteChatService;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.loader.IClassLoaderActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsContextMenu.OnItemClickListener;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.tourguide.Sequence;
import com.dorrotec.android.view.widget.tourguide.TourGuide;
import com.dorrotec.android.view.widget.tourguide.TourGuide.MotionType;
import com.dorrotec.android.view.widget.tourguide.TourGuideCallback;
import com.dorrotec.osgi.api.services.IPerfilAcessoValidationService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.annotation.Rule;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ActionBarActivity extends AppCompatActivity implements IActivity, IClassLoaderActivity
{
	/**
	 * Read once when the instance is created, so setting the property later only affects setTitle,
	 * which reads it again on every call.
	 */
	private boolean sim3gDebug = System.getProperty("sim3g.debug") != null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Registered here and again in onResume and onActivityResult, so the holder points at
		// whichever activity is in the foreground after returning from another screen.
		ActivityAtualHolder.setActivityAtual(this);
		
		if (sim3gDebug)
		{
			Log.i(ActionBarActivity.class.getSimpleName(), "WS - Activity name => " + getClass().getName());
		}
		
		ActionBar actionbar = getSupportActionBar();
		if (actionbar != null)
		{
			actionbar.setDisplayHomeAsUpEnabled(true);
			actionbar.setHomeAsUpIndicator(R2.drawable.icon);
			actionbar.setDisplayShowTitleEnabled(true);
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		ActivityAtualHolder.setActivityAtual(this);
		
		// Stays false when the result has no intent or no extras, so a plain RESULT_OK does not
		// trigger the restart chain.
		Boolean reiniciar = false;
		
		if ((data != null) && (data.getExtras() != null))
		{
			reiniciar = data.getBooleanExtra("REINICIAR", false);
		}
		
		Log.i(getClass().getSimpleName(), String.format("Retornando para a tela %s \n requestCode = %d, resultCode = %d, REINICIAR = %b", this.getClass().getSimpleName(), requestCode, resultCode, reiniciar));
		
		// Each ActionBarActivity on the stack repeats this step. For example, if C returns
		// REINICIAR to B, then B finishes with the same result, and A receives it and finishes
		// too, unwinding to the first activity that does not pass it on.
		if ((resultCode == RESULT_OK) && reiniciar)
		{
			// Repassa o pedido de reinicio para a activity anterior.
			Intent returnIntent = new Intent();
			// The result intent carries REINICIAR again so the previous activity's
			// onActivityResult sees the same request.
			returnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			returnIntent.putExtra("OK", true);
			returnIntent.putExtra("REINICIAR", true);
			
			setResult(RESULT_OK, returnIntent);
			finish();
		}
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
		// Subclasses override this to supply their validation handler; null means the screen has
		// none.
		return null;
	}
	
	public AndroidHandlerValidation getHandlerValidation()
	{
		// The object returned by getHandler must be an AndroidHandlerValidation or null, otherwise
		// this cast throws ClassCastException.
		return (AndroidHandlerValidation) (getHandler() == null ? null : getHandler());
	}
	
	/**
	 * Indica que a activity possui componentes editaveis em sua tela.
	 */
	public boolean isEditavel()
	{
		return false;
	}
	
	@Override
	public void setTitle(CharSequence pTitle)
	{
		// Either debug property enables the suffix, unlike sim3gDebug, which checks only the first
		// one.
		if (System.getProperty("sim3g.debug") != null || System.getProperty("sim3g.debug.activity") != null) pTitle = alteraTituloActivityPrincipal(pTitle);
		
		super.getSupportActionBar().setTitle(pTitle);
	}
	
	/**
	 * Final, so subclasses cannot change how the overflow menu shows icons.
	 */
	@Override
	public final boolean onMenuOpened(int featureId, Menu menu)
	{
		if (featureId == Window.FEATURE_ACTION_BAR || featureId == Window.FEATURE_OPTIONS_PANEL)
		{
			// Only the support MenuBuilder type is matched by simple name. Its hidden
			// setOptionalIconsVisible is called by reflection so icons appear beside items in the
			// action bar and options panel.
			if (menu != null && (menu.getClass().getSimpleName().equals("MenuBuilder")))
			{
				try
				{
					Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
					m.setAccessible(true);
					m.invoke(menu, true);
				}
				catch (Exception e)
				{
					// A failed reflective call is rethrown unchecked and is not swallowed.
					throw new RuntimeException(e);
				}
			}
		}
		
		return super.onMenuOpened(featureId, menu);
	}
	
	private CharSequence alteraTituloActivityPrincipal(CharSequence pTitle)
	{
		try
		{
			Runtime rt = Runtime.getRuntime();
			// Integer division truncates each figure to whole megabytes.
			long free = rt.freeMemory() / 1024 / 1024;
			long max = rt.maxMemory() / 1024 / 1024;
			long total = rt.totalMemory() / 1024 / 1024;
			String activity = this.getClass().getSimpleName();
			// Shown as used, total and max. For example, total 64, free 24 and max 256 give
			// "[40|64|256] MB".
			String memoria = "[" + (total - free) + "|" + total + "|" + max + "] MB";
			pTitle = pTitle + " - " + activity + " - " + memoria;
			Log.d("sim3g.debug", pTitle + "");
		}
		catch (Throwable t)
		{
			// Any failure keeps the title passed in, so debugging never blocks setting the title.
			t.printStackTrace();
		}
		return pTitle;
	}
	
	public void iniciarActivity(Class<?> activity)
	{
		// Every launch overload below follows the same pattern: check the access rules first, then
		// delegate to ActivityClassLoader; when the check fails, nothing is started.
		if (possuiPermissao(activity))
		{
			ActivityClassLoader.iniciarActivity(this, activity);
		}
	}
	
	public void iniciarActivity(String caminho)
	{
		if (possuiPermissao(caminho))
		{
			ActivityClassLoader.iniciarActivity(this, caminho);
		}
	}
	
	public void iniciarActivity(String caminho, boolean validarControleAcesso)
	{
		if (possuiPermissao(caminho))
		{
			// The validarControleAcesso flag is only passed on to the loader; the rule check here
			// runs regardless of it.
			ActivityClassLoader.iniciarActivity(this, caminho, validarControleAcesso);
		}
	}
	
	public void iniciarActivity(Class<?> activity, HashMap<String, ?> parametros)
	{
		if (possuiPermissao(activity))
		{
			ActivityClassLoader.iniciarActivity(this, activity, parametros);
		}
	}
	
	public void iniciarActivity(String caminho, HashMap<String, ?> parametros)
	{
		if (possuiPermissao(caminho))
		{
			ActivityClassLoader.iniciarActivity(this, caminho, parametros);
		}
	}
	
	public void iniciarActivityForResult(Class<?> activity, HashMap<String, ?> parametros, int requestCode)
	{
		if (possuiPermissao(activity))
		{
			ActivityClassLoader.iniciarActivityForResult(this, activity, parametros, requestCode);
		}
	}
	
	@Override
	public void iniciarActivityForResult(String caminho, HashMap<String, ?> parametros, int requestCode)
	{
		if (possuiPermissao(caminho))
		{
			ActivityClassLoader.iniciarActivityForResult(this, caminho, parametros, requestCode);
		}
	}
	
	public void iniciarActivityForResult(String caminho, HashMap<String, ?> parametros, int requestCode, boolean validarControleAcesso)
	{
		if (possuiPermissao(caminho))
		{
			ActivityClassLoader.iniciarActivityForResult(this, caminho, parametros, requestCode, validarControleAcesso);
		}
	}
	
	public void iniciarActivity(Intent it)
	{
		if (possuiPermissao(it))
		{
			ActivityClassLoader.iniciarActivity(this, it);
		}
	}
	
	public void iniciarActivity(Intent it, int requestCode)
	{
		if (possuiPermissao(it))
		{
			ActivityClassLoader.iniciarActivity(this, it, requestCode);
		}
	}
	
	public void iniciarActivityForResult(Intent intent, int requestCode)
	{
		if (possuiPermissao(intent))
		{
			ActivityClassLoader.iniciarActivityForResult(this, intent, requestCode);
		}
	}
	
	private boolean possuiPermissao(Class<?> activity)
	{
		try
		{
			// Classes without @Rule, and all classes when no IPerfilAcessoValidationService is
			// registered, are allowed without further checks.
			if (activity.isAnnotationPresent(Rule.class))
			{
				IPerfilAcessoValidationService perfilAcessoValidationService = ServiceManager.get(IPerfilAcessoValidationService.class);
				if (perfilAcessoValidationService != null)
				{
					Rule ruleAnnotation = activity.getAnnotation(Rule.class);
					String[] regrasArray = ruleAnnotation.value();
					// Every rule listed in the annotation must pass. The first one that fails
					// throws access denied, which is handled below, so the method returns false.
					for (String regra : regrasArray)
					{
						if (!perfilAcessoValidationService.possuiPermissao(regra))
						{
							throw new WSException("exception.accessdenied");
						}
					}
				}
			}
			
			return true;
		}
		catch (Throwable e)
		{
			// Any error, including a denied rule, is reported through AndroidExceptionHandler
			// instead of being propagated to the caller.
			AndroidExceptionHandler.handle(e);
		}
		
		return false;
	}
	
	private boolean possuiPermissao(String caminho)
	{
		try
		{
			// The name is resolved with the shared custom class loader; if the class cannot be
			// loaded, the error is handled and false is returned.
			Class<?> activity = ActivityClassLoader.customClassLoader.loadClass(caminho);
			
			return possuiPermissao(activity);
		}
		catch (Throwable e)
		{
			AndroidExceptionHandler.handle(e);
		}
		
		return false;
	}
	
	private boolean possuiPermissao(Intent intent)
	{
		String className = intent.getComponent() == null ? null : intent.getComponent().getClassName();
		
		// An intent without an explicit component cannot be matched to a class, so it is allowed
		// without a rule check.
		return className == null ? true : possuiPermissao(className);
	}
	
	public void exibirTutorial(final ITutorialFrame tela, final String codigo, final boolean isAjudaAutomatica)
	{
		ISuporteChatService chatService = ServiceManager.get(ISuporteChatService.class, false);
		
		// A menu appears only for help the user asked for while an active chat service exists.
		// Automatic help, or help with no chat, goes straight to the tutorial.
		if (!isAjudaAutomatica && (chatService != null) && chatService.isAtivo())
		{
			WsContextMenu menu = new WsContextMenu(this);
			
			menu.addItem(R2.drawable.ic_mono_help_dp24, AppMessages.get("tutorial.inteligente"), exibirTutorialWs(tela, codigo, isAjudaAutomatica));
			menu.addItem(chatService.getIconDp24(), AppMessages.get("fale.com.suporte"), exibirChat());
			menu.show();
		}
		else
		{
			try
			{
				// Invoked directly instead of from a menu item, so its checked exception is caught
				// and logged here.
				exibirTutorialWs(tela, codigo, isAjudaAutomatica).onItemClick();
			}
			catch (Exception e)
			{
				com.dorrotec.util.api.logging.Log.getLogger(getClass()).error(e.getMessage(), e);
			}
		}
	}
	
	public OnItemClickListener exibirChat()
	{
		return new OnItemClickListener()
		{
			@Override
			public void onItemClick() throws Exception
			{
				// Looked up again on click, because the service may have changed since the menu
				// was built.
				ISuporteChatService chatService = ServiceManager.get(ISuporteChatService.class, false);
				if (chatService != null)
				{
					chatService.execute(ActionBarActivity.this);
				}
			}
			
		};
	}
	
	public OnItemClickListener exibirTutorialWs(final ITutorialFrame tela, final String codigo, final boolean isAjudaAutomatica)
	{
		return new OnItemClickListener()
		{
			@Override
			public void onItemClick() throws Exception
			{
				boolean isPrimeiraVez = false;
				
				if (tela == null)
				{
					throw new RuntimeException("A tela não pode ser null para mostrar o tutorial!");
				}
				
				// A tutorial that is already running blocks a new one, so repeated taps do nothing
				// until tourGuideCallback reports that it has stopped.
				if (!tourGuideCallback.isRunning())
				{
					final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ActionBarActivity.this);
					
					if (isAjudaAutomatica)
					{
						// The preference key is the tutorial code. It is set to true when a
						// tutorial finishes, so only automatic help checks whether the code was
						// seen before.
						isPrimeiraVez = !sp.getBoolean(codigo, false);
					}
					
					try
					{
						IGetParam paramService = ServiceManager.get(IGetParam.class);
						// The default 2 applies when the parameter is absent. Value 0 disables
						// tutorials, and 2 suppresses automatic first-time help. For example, with
						// 2, manual help has isPrimeiraVez false and continues, while first-time
						// automatic help returns silently.
						int situacao = paramService.getInt("sim3gm.tutorial.situacao", 2);
						
						boolean isTutorialDesabilitado = situacao == 0;
						boolean isTutorialOcultoParaSempre = situacao == 2;
						
						if (isTutorialDesabilitado && isPrimeiraVez)
						{
							return;
						}
						
						if (isTutorialDesabilitado && !isPrimeiraVez)
						{
							WsDialog.showAvisoDialog(AppMessages.get("msg.tutorial.ajudainexistente.exception"));
							
							return;
						}
						
						if (isTutorialOcultoParaSempre && isPrimeiraVez)
						{
							return;
						}
						
						// Automatic help that was already seen falls through here and shows
						// nothing.
						if (isPrimeiraVez || !isAjudaAutomatica)
						{
							new WsViewTask(ActionBarActivity.this)
							{
								@Override
								protected Void doInBackground(Void... params)
								{
									try
									{
										// getTutorialTO runs off the UI thread, so every dialog
										// and tour-guide call below is posted back with
										// runOnUiThread.
										final TutorialTO tutorialTO = tela.getTutorialTO();
										if (tutorialTO != null)
										{
											// A TutorialTO with neither a sequence nor a tour
											// guide counts as missing help; the warning is shown
											// only when the user asked for it.
											if (!tutorialTO.isSequence() && !tutorialTO.isTourGuide())
											{
												if (!isAjudaAutomatica)
												{
													runOnUiThread(new Runnable()
													{
														@Override
														public void run()
														{
															WsDialog.showAvisoDialog(AppMessages.get("msg.tutorial.ajudainexistente.exception"));
														}
													});
												}
											}
											else
											{
												if (tutorialTO.isSequence())
												{
													// onStart is called before playSequence decides
													// whether the sequence has enough steps.
													tourGuideCallback.onStart();
													playSequence(codigo, isAjudaAutomatica, sp, tutorialTO);
												}
												
												// A tour guide is checked independently of the
												// sequence, so a TutorialTO that has both plays
												// both.
												TourGuide tourGuide = tutorialTO.getTourGuide();
												if (tourGuide != null)
												{
													playTourGuide(codigo, sp, tutorialTO, tourGuide);
												}
											}
										}
										else
										{
											if (!isAjudaAutomatica)
											{
												runOnUiThread(new Runnable()
												{
													@Override
													public void run()
													{
														WsDialog.showAvisoDialog(AppMessages.get("msg.tutorial.ajudainexistente.exception"));
													}
												});
											}
										}
									}
									catch (final Throwable e)
									{
										// Errors while loading the tutorial are posted to the UI
										// thread before being handled, because the handler may
										// show dialogs.
										runOnUiThread(new Runnable()
										{
											@Override
											public void run()
											{
												AndroidExceptionHandler.handle(e);
											}
										});
									}
									
									return null;
								};
							};
						}
					}
					catch (WSException e)
					{
						com.dorrotec.util.api.logging.Log.getLogger(getClass()).error(e.getMessage(), e);
					}
				}
			}
		};
	}
	
	private void playSequence(final String codigo, final boolean isAjudaAutomatica, final SharedPreferences sp, final TutorialTO tutorialTO)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Sequence sequence = tutorialTO.getSequence();
				
				TourGuide[] tourGuideArray = sequence.getTourGuideArray();
				// A sequence needs at least two tour guides; a null array or a single entry is
				// treated as missing help.
				if ((tourGuideArray != null) && (tourGuideArray.length > 1))
				{
					TourGuide.init(ActionBarActivity.this).motionType(MotionType.SwipeOnly).tourGuideCallback(new TourGuideCallback()
					{
						@Override
						public void onFinish()
						{
							// The sequence is stored as seen only when the whole sequence
							// finishes, so automatic help stops offering it.
							Editor edit = sp.edit();
							edit.putBoolean(codigo, true);
							edit.commit();
							tourGuideCallback.onFinish();
						}
					}).playInSequence(sequence);
				}
				else
				{
					if (!isAjudaAutomatica)
					{
						runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								WsDialog.showAvisoDialog(AppMessages.get("msg.tutorial.ajudainexistente.exception"));
							}
						});
					}
				}
			}
		});
	}
	
	private void playTourGuide(final String codigo, final SharedPreferences sp, final TutorialTO tutorialTO, final TourGuide tourGuide)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				OnClickListener onClickListener = new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Tapping either the overlay or the tooltip ends the guide, stores the
						// code as seen and notifies the shared callback.
						tourGuide.cleanUp();
						Editor edit = sp.edit();
						edit.putBoolean(codigo, true);
						edit.commit();
						tourGuideCallback.onFinish();
					};
				};
				tourGuide.mOverlay.setOnClickListener(onClickListener);
				tourGuide.mToolTip.setOnClickListener(onClickListener);
				
				View view = tutorialTO.getView();
				tourGuide.playOn(view);
			}
		});
	}
	
	/**
	 * Shared by every tutorial this activity starts; it gates new tutorials and receives start and
	 * finish notices.
	 */
	TourGuideCallback tourGuideCallback = new TourGuideCallback()
	{
	};
	
	/**
	 * Ao chamar este metodo, o erro sera tratado na thread de interface.
	 * 
	 * @param pThrowable erro a ser tratado
	 */
	public void handleError(final Throwable pThrowable)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				pThrowable.printStackTrace();
				AndroidExceptionHandler.handle(pThrowable);
			}
		});
	}
	
	/**
	 * Metodo usado para esconder o teclado de qualquer campo previamente selecionado
	 */
	public void ocultarTeclado()
	{
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		
		View view = getCurrentFocus(); // Retorna o campo que o teclado está ativo no momento
		
		if (view != null)
		{
			// Nothing happens when no view has focus, because there is no window token to hide the
			// keyboard from.
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
