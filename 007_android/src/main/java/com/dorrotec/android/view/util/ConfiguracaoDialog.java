/*
 * Builds a modal settings dialog from a list of declared entries (titles, separators and input
 * widgets) and saves each widget's value to one private SharedPreferences file under its key when
 * OK is pressed. Callers chain the add methods, then call show. show lays out the entries sorted
 * by ordem, using each entry's ETipoConfig constant to build its widget. Each builder seeds the
 * widget from the stored value if one exists, otherwise from the entry's Callback default. It then
 * registers a reading Callback in the static mapCallback, which the OK handler walks to write
 * every value back with the put helper that matches its type.
 */
package com.dorrotec.android.view.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsLinearLayoutManager;
import com.dorrotec.android.view.widget.WsMultiChoiceFilterAdapter;
import com.dorrotec.android.view.widget.WsRadioGroupView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTimePicker;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.WsCallback;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Instances are not reused between calls; each show rebuilds the whole view from configList, so
 * entries added after a show appear on the next show.
 */
public class ConfiguracaoDialog {
	
	/**
	 * Name of the SharedPreferences file that every get and put helper below reads or writes.
	 */
	private static String PREFERENCES_NAME = "com.dorrotec.sim3g";
	
	/**
	 * Static and overwritten by every constructor; the static preference helpers depend on it, so
	 * an instance must be constructed before any of them runs.
	 */
	public static Context applicationContext;
	private ActionBarActivity mActivity;
	private WsLinearLayout mContentView;
	/**
	 * Entries in insertion order until init sorts them in place by ordem.
	 */
	private List<Config> configList = new ArrayList<>();
	/**
	 * Keys already taken, used by addConfig to reject duplicates; titles and separators never
	 * enter it because their key is null.
	 */
	private Set<String> keys = new HashSet<>();
	private String title;
	/**
	 * Message keys, not display text; show resolves both button labels through AppMessages.get.
	 */
	private String txtBtnOk;
	private String txtBtnCancel;
	/**
	 * Called with null after a successful OK save; show replaces it with its argument, even when
	 * that argument is null.
	 */
	private WsCallback<Void> callback;
	
	/**
	 * Static, so it is shared by every ConfiguracaoDialog. Each build clears it and then puts one
	 * entry per key. The OK handler saves whatever this map holds at the
	 * moment OK is pressed.
	 */
	static Map<String, Callback> mapCallback = new HashMap<>();
	
	/**
	 * Read once when the class loads; when the property is set, a duplicate key throws instead of
	 * only being printed.
	 */
	private static boolean sim3gDebug = (System.getProperty("sim3g.debug") != null);
	
	/**
	 * Uses the default OK and cancel message keys.
	 */
	public ConfiguracaoDialog(ActionBarActivity context, String title) {
		applicationContext = context.getApplicationContext();
		this.mActivity = context;
		this.title = title;
		txtBtnOk = "button.ok";
		txtBtnCancel = "button.cancelar";
	}
	
	/**
	 * A null button key falls back to the same default key the two-argument constructor uses.
	 */
	public ConfiguracaoDialog(ActionBarActivity context, String title, String txtBtnOk, String txtBtnCancel) {
		applicationContext = context.getApplicationContext();
		this.mActivity = context;
		this.title = title;
		this.txtBtnOk = txtBtnOk == null ? "button.ok" : txtBtnOk;
		this.txtBtnCancel = txtBtnCancel == null ? "button.cancelar" : txtBtnCancel;
	}
	
	/**
	 * Adds one entry unless its key is already registered. A duplicate is printed and dropped, and
	 * it throws only in debug mode. The first entry with a given key wins. Returns this so calls
	 * can be chained.
	 */
	public ConfiguracaoDialog addConfig(Config config){
		// HashSet.contains(null) is false here because null is never added, so keyless entries
		// always pass this check.
		if (!keys.contains(config.key)) {
			configList.add(config);
			// titles and separators have no key and may repeat
			if (config.key != null) {
				keys.add(config.key);
			}
		}else{
			String msg = "A key ["+config.key+"] já existe nas configurações, será necessário alterar para uma key unica!";
			System.out.println(msg);
			if(sim3gDebug){
				throw new WSRuntimeException(msg);
			}
		}
		return this;
	}

	
	/**
	 * Default ordem is the current list size plus one, so entries added without an explicit ordem
	 * keep insertion order: after two entries the next gets 3. Every overload without an ordem
	 * below follows the same rule.
	 */
	public ConfiguracaoDialog addTitle(String text){
		return addTitle(configList.size() + 1, text);
	}
	
	public ConfiguracaoDialog addTitle(int ordem, String text){
		return addTitle(ordem, text, Color.argb(255, 0, 121, 107));
	}
	
	public ConfiguracaoDialog addTitle(int ordem, String text, int cor){
		return addConfig(
				new Config.Builder().ordem(ordem).text(text).cor(cor).title().build()
		);
	}
	
	public ConfiguracaoDialog addSeparator() {
		return addSeparator(configList.size() + 1);
	}
	
	public ConfiguracaoDialog addSeparator(int ordem) {
		return addSeparator(ordem, Color.argb(255, 0, 121, 107));
	}
	
	public ConfiguracaoDialog addSeparator(int ordem, int cor) {
		return addConfig(
				new Config.Builder().ordem(ordem).cor(cor).separator().build()
		);
	}
	
	
	public ConfiguracaoDialog addDatePicker(String key, String text, Callback callback){
		return addDatePicker(configList.size() + 1, key, text, callback);
	}
	
	public ConfiguracaoDialog addDatePicker(int ordem, String key, String text, Callback callback){
		return addConfig(
				new Config.Builder().ordem(ordem).key(key).text(text).datePicker(callback).build()
		);
	}
	
	public ConfiguracaoDialog addTimePicker(String key, String text, Callback callback){
		return addTimePicker(configList.size() + 1, key, text, callback);
	}
	
	public ConfiguracaoDialog addTimePicker(int ordem, String key, String text, Callback callback){
		return addConfig(
				new Config.Builder().ordem(ordem).key(key).text(text).timePicker(callback).build()
		);
	}
	
	public ConfiguracaoDialog addSwitchButton(String key, String text){
		return addSwitchButton(key, text, new Callback());
	}
	
	public ConfiguracaoDialog addSwitchButton(String key, String text, Callback callback){
		return addSwitchButton(configList.size() + 1, key, text, callback);
	}
	
	public ConfiguracaoDialog addSwitchButton(int ordem, String key, String text, Callback callback){
		return addConfig(
				new Config.Builder().ordem(ordem).key(key).text(text).switchButton(callback).build()
		);
	}
	
	public ConfiguracaoDialog addCheckBox(String key, String text){
		return addCheckBox(configList.size() + 1, key, text, new Callback());
	}
	
	public ConfiguracaoDialog addCheckBox(int ordem, String key, String text, Callback callback){
		return addConfig(
				new Config.Builder().ordem(ordem).key(key).text(text).checkBox(callback).build()
		);
	}
	
	public ConfiguracaoDialog addSeekbar(String key, String text, int maxValue){
		return addSeekbar(configList.size() + 1, key, text, maxValue, new Callback());
	}
	
	public ConfiguracaoDialog addSeekbar(int ordem, String key, String text, int maxValue, Callback callback){
		return addConfig(
				new Config.Builder().ordem(ordem).key(key).text(text).maxValue(maxValue).seekbar(callback).build()
		);
	}
	
	public ConfiguracaoDialog addComboBox(String key, String text, Callback callback){
		return addComboBox(configList.size() + 1, key, text, callback);
	}
	
	public ConfiguracaoDialog addComboBox(int ordem, String key, String text, Callback callback){
		return addConfig(
				new Config.Builder().ordem(ordem).key(key).text(text).comboBox(callback).build()
		);
	}
	
	public ConfiguracaoDialog addMultiSelect(String key, String text, Callback callback){
		return addMultiSelect(configList.size() + 1, key, text, callback);
	}
	
	public ConfiguracaoDialog addMultiSelect(int ordem, String key, String text, Callback callback){
		return addConfig(
				new Config.Builder().ordem(ordem).key(key).text(text).multiSelect(callback).build()
		);
	}
	
	public ConfiguracaoDialog addRadioButton(String key, String text, Callback callback){
		return addRadioButton(configList.size() + 1, key, text, callback);
	}
	
	public ConfiguracaoDialog addRadioButton(int ordem, String key, String text, Callback callback){
		return addConfig(
				new Config.Builder().ordem(ordem).key(key).text(text).radioButton(callback).build()
		);
	}
	
	public ConfiguracaoDialog addEditText(String key, String text, Callback callback){
		return addEditText(configList.size() + 1, key, text, callback);
	}
	
	public ConfiguracaoDialog addEditText(int ordem, String key, String text, Callback callback){
		return addConfig(
				new Config.Builder().ordem(ordem).key(key).text(text).editText(callback).build()
		);
	}
	
	public ConfiguracaoDialog addEditTextNumerico(String key, String text, boolean habilitaCalculadora, boolean habilitaMaisMenos, int inputType, int numeroCasasDecimais, Callback callback){
		return addEditTextNumerico(configList.size() + 1, key, text, habilitaCalculadora, habilitaMaisMenos, inputType, numeroCasasDecimais, callback);
	}
	
	public ConfiguracaoDialog addEditTextNumerico(int ordem, String key, String text, boolean habilitaCalculadora, boolean habilitaMaisMenos, int inputType, int numeroCasasDecimais, Callback callback){
		return addConfig(
				new Config.Builder().ordem(ordem).key(key).text(text).editTextNumerico(habilitaCalculadora, habilitaMaisMenos, inputType, numeroCasasDecimais, callback).build()
		);
	}
	
	
	
	
	/**
	 * Stores the completion callback for the no-argument show; it returns this so it can end a
	 * chain.
	 */
	public ConfiguracaoDialog setCallback(WsCallback<Void> callback){
		this.callback = callback;
		return this;
	}
	
	public void show(){
		show(this.callback);
	}
	
	/**
	 * Opens the dialog unless the shared WsDialogNovo dialog is already showing, in which case the
	 * call does nothing at all, not even storing wsCallback.
	 */
	public void show(WsCallback<Void> wsCallback){
		if(WsDialogNovo.dialog == null || !WsDialogNovo.dialog.isShowing()){
			
			// Must be set before the handler runs, because the OK branch reads this field rather
			// than the argument.
			this.callback = wsCallback;
			
			// Rebuilds the content view and refills mapCallback; this has to happen before the
			// builder is given mContentView.
			init();
			
			WsDialogNovo.Builder builder = new WsDialogNovo.Builder(mActivity).title(title).view(mContentView)
					.textPositiveButton(AppMessages.get(txtBtnOk)).textNegativeButton(AppMessages.get(txtBtnCancel))
					.cancelable(true).handle(new DialogOnResultListener() {
						@Override
						public void onResultHandler(EButtonResult result) throws Exception {
							// Only OK saves anything; any other result dismisses the shared dialog
							// and writes nothing.
							if (result == EButtonResult.OK) {
								
								// persists the current value of every component by its key
								Set<Map.Entry<String, Callback>> entrySet = mapCallback.entrySet();
								for (Map.Entry<String, Callback> entry : entrySet) {
									String key = entry.getKey();
									Callback callback = entry.getValue();
									// getValue is called before callback.type is read, which
									// matters: the registered Callbacks set type inside getValue,
									// so reading type first would find it unset.
									Object value = callback.getValue();
									
									// Dispatch follows the order String, Integer, Boolean, Long,
									// Float, Set, and a type matching none is skipped. Example: a
									// seekbar at 7 reports type Integer and goes to putInt(key,
									// 7).
									if (String.class.isAssignableFrom(callback.type)) {
										putString(key, (String)value);
										
									}else if (Integer.class.isAssignableFrom(callback.type)) {
										putInt(key, (Integer)value);
										
									}else if (Boolean.class.isAssignableFrom(callback.type)) {
										putBoolean(key, (Boolean)value);
										
									}else if (Long.class.isAssignableFrom(callback.type)) {
										putLong(key, (Long)value);
										
									}else if (Float.class.isAssignableFrom(callback.type)) {
										putFloat(key, (Float)value);
										
									}else if (Set.class.isAssignableFrom(callback.type)) {
										Set<String> values = (Set<String>) value;
										// A null set is skipped, so the previously stored set for
										// that key is left as it was.
										if (values != null) {
											putStringList(key, values);
										}
									}
								}
								
								// Runs only after every value has been committed, so the callback
								// can read the new preferences.
								if (ConfiguracaoDialog.this.callback != null) {
									ConfiguracaoDialog.this.callback.onSuccess(null);
								}
							}else{
								WsDialogNovo.dialog.dismiss();
							}
						}
					});
			builder.show();
		}
	}
	
	/**
	 * Clears mapCallback, builds a white vertical root with 20 px padding, and fills a ScrollView
	 * with one layout per entry in ordem order. The ScrollView lets a long list of entries scroll
	 * inside the dialog.
	 */
	private void init() {
		// Drops entries registered by any earlier build, since the map is static and shared.
		mapCallback.clear();
		mContentView = new WsLinearLayout(mActivity);
		mContentView.setBackgroundColor(Color.WHITE);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		mContentView.setPadding(20, 20, 20, 20);
		
		WsLinearLayout linhaConfig = new WsLinearLayout(mActivity);
		linhaConfig.setOrientation(LinearLayout.VERTICAL);
		
		// Collections.sort is stable, so entries with equal ordem keep their insertion order;
		// compareTo orders by ordem ascending.
		Collections.sort(configList);
		
		WsLinearLayout configLayout = null;
		// configLayout is reassigned on every pass; an entry whose builder returns null adds
		// nothing and leaves no value to save.
		for (Config config : configList) {
			try {
				// Disabled entries are skipped entirely: no widget is built and no value is
				// registered for them, so their stored value stays untouched.
				if (config.enabled) {
					
					configLayout = config.type.build(mActivity, config);
					if (configLayout != null) {
						
						// Hidden entries are still built and registered in mapCallback, so their
						// current value is saved on OK even though the user cannot see it.
						if(!config.visible){
							configLayout.setVisibility(View.GONE);
						}
						
						if(!config.enabled){
							WsAndroidViewUtil.enableDisableView(false, configLayout);
						}
						
						linhaConfig.addViewMatchWrap(configLayout);
					}
					
				}else{
					System.out.println("Componente inativo" + config.toString());
				}
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("Problemas ao criar o componente " + config.toString());
			}
		}
		
		// Only the ScrollView is added to the root, so everything inside linhaConfig scrolls as
		// one block.
		ScrollView s = new ScrollView(mActivity);
		s.addView(linhaConfig);
		mContentView.addViewMatchWrap(s);
	}


	/**
	 * One constant per entry type. Each build returns the layout for one Config, or null to leave
	 * the entry out. Input types read their initial value from the stored preference if present,
	 * otherwise from config.callback.getValue(). Each then puts a Callback into mapCallback whose
	 * getValue reads the live widget and sets its type for the OK handler.
	 */
	enum ETipoConfig{
		TITLE{
			@Override
			public WsLinearLayout build(ActionBarActivity mActivity, Config config) {
				WsLinearLayout configLayout = new WsLinearLayout(mActivity);
				configLayout.setPadding(8, 24, 0, 0);
				configLayout.setOrientation(LinearLayout.VERTICAL);
				
				WsLabel lblDescricao = new WsLabel(mActivity, config.text);
				lblDescricao.setPadding(0, 0, 8, 4);
				lblDescricao.setTextColor(config.cor);
				lblDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
				configLayout.addViewMatchWrap(lblDescricao);
				
				return configLayout;
			}
			
		}, 
		SEPARATOR{
			@Override
			public WsLinearLayout build(ActionBarActivity mActivity, Config config) {
				WsLinearLayout configLayout = new WsLinearLayout(mActivity);
				configLayout.setPadding(0, 24, 0, 0);
				configLayout.setOrientation(LinearLayout.VERTICAL);
				
				configLayout.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, config.cor));
				
				return configLayout;
			}
		}, 
		/**
		 * Radio list built from callback.getList(); the selected item's id is saved as a String.
		 */
		RADIO_BUTTON {
			@Override
			public WsLinearLayout build(ActionBarActivity mActivity, Config config) {
				WsLinearLayout configLayout = new WsLinearLayout(mActivity);
				configLayout.setPadding(0, 24, 0, 0);
				configLayout.setOrientation(LinearLayout.VERTICAL);
				
				WsLabel lblDescricao = new WsLabel(mActivity, config.text, 1);
				configLayout.addViewMatchWrap(lblDescricao);
				try {
					
					// No callback or an empty list yields null, so the entry is omitted, only its
					// label having been created.
					if (config.callback == null) {
						return null;
					}
					
					ComboTO selected = null;
					List<ComboTO> mItens = config.callback.getList();
					if(mItens == null || mItens.size() == 0) {
						return null;
					}
					
					// contains is used instead of a default value so that a stored choice
					// overrides the default, while a first show still uses the callback default.
					if(contains(config.key)){
						try {
							String idSelected = getString(config.key, "");
							// A stored id no longer in the list falls back to the first item; for
							// example, stored "9" with items "1" and "2" selects "1".
							int position = getPosition(mItens, idSelected);
							if (position != -1) {
								selected = mItens.get(position);
							}else{
								selected = mItens.get(0);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						// The default must be a ComboTO; null also selects the first item.
						selected = (ComboTO) config.callback.getValue();
						if (selected == null) {
							selected = mItens.get(0);
						}
					}
					
					final WsRadioGroupView rgv = new WsRadioGroupView(mItens, selected);
					
					// Captures rgv so the value read on OK is the selection at that moment, not
					// the one at build time.
					mapCallback.put(config.key, new Callback() {
						
						@Override
						public String getValue() {
							type = String.class;
							return rgv.getSelectedItem().getId();
						}
					});
					
					
					configLayout.addViewMatchWrap(rgv);
					
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
				
				return configLayout;
			}
		}, 
		/**
		 * Checkbox whose checked state is saved as a Boolean; the label is the checkbox's own
		 * text.
		 */
		CHECK_BOX {
			@Override
			public WsLinearLayout build(ActionBarActivity mActivity, Config config) {
				WsLinearLayout configLayout = new WsLinearLayout(mActivity);
				configLayout.setPadding(0, 24, 0, 0);
				configLayout.setOrientation(LinearLayout.VERTICAL);
				
				final WsCheckBox swt = new WsCheckBox(mActivity);
				swt.setPadding(0, 5, 0, 5);
				swt.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
				swt.setText(config.text);
				
				try {
					
					if (contains(config.key)) {
						try {
							// The primitive result is boxed, so valorSelecionado is never null
							// here and the null check always passes.
							Boolean valorSelecionado = getBoolean(config.key, false);
							if (valorSelecionado != null) {
								swt.setChecked(valorSelecionado);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						if (config.callback != null) {
							Boolean valorPadrao = (Boolean) config.callback.getValue();
							if (valorPadrao != null) {
								swt.setChecked(valorPadrao);
							}
						}
					}
					
					// Registered even when the callback is null, so the checkbox's state is always
					// saved on OK.
					mapCallback.put(config.key, new Callback() {
						
						@Override
						public Boolean getValue() {
							type = Boolean.class;
							return swt.isChecked();
						}
					});
					
					configLayout.addViewMatchWrap(swt);
					
				}catch (Exception e) {
					e.printStackTrace();
					return null;
				}
				
				return configLayout;
			}
		}, 
		/**
		 * Same load and save rules as CHECK_BOX, using a Switch.
		 */
		SWITCH_BUTTON {
			@Override
			public WsLinearLayout build(ActionBarActivity mActivity, Config config) {
				WsLinearLayout configLayout = new WsLinearLayout(mActivity);
				configLayout.setPadding(0, 24, 0, 0);
				configLayout.setOrientation(LinearLayout.VERTICAL);
				
				final Switch swt = new Switch(mActivity);
				// The on and off labels are message keys resolved through AppMessages.
				swt.setTextOn(AppMessages.get("button.sim"));
				swt.setTextOff(AppMessages.get("button.nao"));
				swt.setPadding(0, 5, 0, 5);
				swt.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
				swt.setText(config.text);
				try {
					
					if (contains(config.key)) {
						try {
							Boolean valorSlecionado = getBoolean(config.key, false);
							if (valorSlecionado != null) {
								swt.setChecked(valorSlecionado);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						if (config.callback != null) {
							Boolean valorPadrao = (Boolean) config.callback.getValue();
							if (valorPadrao != null) {
								swt.setChecked(valorPadrao);
							}
						}
					}
					
					
					mapCallback.put(config.key, new Callback() {
						
						@Override
						public Boolean getValue() {
							type = Boolean.class;
							return swt.isChecked();
						}
					});
					
					configLayout.addViewMatchWrap(swt);
					
				}catch (Exception e) {
					e.printStackTrace();
					return null;
				}
				
				return configLayout;
			}
		}, 
		/**
		 * Seekbar whose progress is saved as an Integer; range 0 to config.maxValue.
		 */
		SEEKBAR {
			@Override
			public WsLinearLayout build(ActionBarActivity mActivity, Config config) {
				WsLinearLayout configLayout = new WsLinearLayout(mActivity);
				configLayout.setPadding(0, 24, 0, 0);
				configLayout.setOrientation(LinearLayout.VERTICAL);
				
				WsLabel lblDescricao = new WsLabel(mActivity, config.text, 1);
				configLayout.addViewMatchWrap(lblDescricao);
				
				final SeekBar swt = new SeekBar(mActivity);
				// maxValue must be set before progress so a stored value up to that maximum is not
				// cut by the SeekBar's default maximum.
				swt.setMax(config.maxValue);
				swt.setLayoutParams(WsParamsUtils.MATCH_WRAP);
				try {
					// A key that is present but stored as another type makes getInt throw; the
					// inner catch leaves the seekbar at its initial progress.
					if (contains(config.key)) {
						try {
							Integer valorSelecionado = getInt(config.key, 0);
							swt.setProgress(valorSelecionado);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						if (config.callback != null) {
							Integer valorPadrao = (Integer) config.callback.getValue();
							if (valorPadrao != null) {
								swt.setProgress(valorPadrao);
							}
						}
					}
					
					mapCallback.put(config.key, new Callback() {
						
						@Override
						public Integer getValue() {
							type = Integer.class;
							return swt.getProgress();
						}
					});
					
					configLayout.addViewMatchWrap(swt);
					
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
				
				return configLayout;
			}
		}, 
		/**
		 * Drop-down filled from callback.getList(); the selected item's id is saved as a String.
		 */
		COMBO_BOX {
			@Override
			public WsLinearLayout build(ActionBarActivity mActivity, Config config) {
				WsLinearLayout configLayout = new WsLinearLayout(mActivity);
				configLayout.setPadding(0, 24, 0, 0);
				configLayout.setOrientation(LinearLayout.VERTICAL);
				
				WsLabel lblDescricao = new WsLabel(mActivity, config.text, 1);
				configLayout.addViewMatchWrap(lblDescricao);
				
				final WsSpinner cmbProfissional = new WsSpinner(mActivity);
				try {
					// The list is loaded before any selection, because selectItemByChave looks the
					// key up in the data just set.
					List<ComboTO> mItens = config.callback.getList();
					cmbProfissional.setDados(mItens);
					
					if (contains(config.key)) {
						try {
							String valorSelecionado = getString(config.key, "");
							// A blank stored value selects nothing, leaving the spinner's own
							// initial selection.
							if (!StringUtils.isBlank(valorSelecionado)) {
								cmbProfissional.selectItemByChave(valorSelecionado);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						if (config.callback != null) {
							String valorPadrao = (String) config.callback.getValue();
							if (!StringUtils.isBlank(valorPadrao)) {
								cmbProfissional.selectItemByChave(valorPadrao);
							}
						}
					}
					
					mapCallback.put(config.key, new Callback() {
						
						@Override
						public String getValue() {
							type = String.class;
							return cmbProfissional.getSelectedItem().getId();
						}
					});
					
					configLayout.addViewMatchWrap(cmbProfissional);
					
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
				
				return configLayout;
			}
		}, 
		/**
		 * Multi-choice list in a RecyclerView; the selected item ids are saved as a Set of
		 * Strings.
		 */
		MULTI_SELECT {
			@Override
			public WsLinearLayout build(ActionBarActivity mActivity, Config config) {
				WsLinearLayout configLayout = new WsLinearLayout(mActivity);
				configLayout.setPadding(0, 24, 0, 0);
				configLayout.setOrientation(LinearLayout.VERTICAL);
				
				WsLabel lblDescricao = new WsLabel(mActivity, config.text, 1);
				configLayout.addViewMatchWrap(lblDescricao);
				
				final WsMultiChoiceFilterAdapter adapter = new WsMultiChoiceFilterAdapter(mActivity);
				List<ComboTO> mItens = config.callback.getList();
				adapter.atualizarItens(mItens);
				
				// Keyed by getIdLong, the same key the adapter reports back through
				// getSelecionados.
				Map<Long, ComboTO> itensSelecionados = new HashMap<Long, ComboTO>();
				
				try {
					
					// A stored entry reselects an item only when it equals that item's getId,
					// while saving writes getIdLong as decimal text, so the two must have the same
					// form.
					if (contains(config.key)) {
						Set<String> valorSelecionado = getStringList(config.key, null);
						if (valorSelecionado != null) {
							for (ComboTO comboTO : mItens) {
								if (valorSelecionado.contains(comboTO.getId())) {
									itensSelecionados.put(comboTO.getIdLong(), comboTO);
								}
							}
						}
					}
					
					// If no stored id matched (no stored set, an empty one, or ids no longer in
					// the list), the callback's default list is used instead.
					if (!itensSelecionados.isEmpty()) {
						adapter.atualizarSelecionados(itensSelecionados);
					}else {
						// The default must be a List of ComboTO; a null list clears the selection.
						// With a null callback the adapter keeps whatever it selected by default.
						if (config.callback != null) {
							List<ComboTO> valorPadrao = (List<ComboTO>) config.callback.getValue();
							if (valorPadrao != null) {
								
								for (ComboTO comboTO : valorPadrao) {
									itensSelecionados.put(comboTO.getIdLong(), comboTO);
								}
								
								adapter.atualizarSelecionados(itensSelecionados);
							}else{
								adapter.atualizarSelecionados(itensSelecionados);
							}
						}
					}
					
					
					RecyclerView view = new RecyclerView(mActivity);
					view.setHasFixedSize(true);
					
					WsLinearLayoutManager layoutManager = new WsLinearLayoutManager(mActivity);
					layoutManager.setOrientation(OrientationHelper.VERTICAL);
					view.setLayoutManager(layoutManager);
					
					view.setAdapter(adapter);
					
					mapCallback.put(config.key, new Callback() {
						
						@Override
						public Set<String> getValue() {
							type = Set.class;
							
							Map<Long, ComboTO> selecionados = adapter.getSelecionados();
							Set<Long> keySet = selecionados.keySet();
							
							// Example: selected items with ids 3 and 5 save as the set {"3", "5"}.
							Set<String> set = new HashSet<>();
							for (Long long1 : keySet) {
								try {
									set.add(long1.toString());
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							
							return set;
						}
					});
					
					configLayout.addViewMatchWrap(view);
					
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
				
				return configLayout;
			}
		}, 
		/**
		 * Date picker saved as a String produced by DateUtil.dateToString and read back with
		 * DateUtil.stringToDate, so both must use the same format.
		 */
		DATE_PICKER {
			@Override
			public WsLinearLayout build(ActionBarActivity mActivity, Config config) {
				WsLinearLayout configLayout = new WsLinearLayout(mActivity);
				configLayout.setPadding(0, 24, 0, 0);
				configLayout.setOrientation(LinearLayout.VERTICAL);
				
				WsLabel lblDescricao = new WsLabel(mActivity, config.text, 1);
				configLayout.addViewMatchWrap(lblDescricao);
				
				final WsDatePicker view = new WsDatePicker(mActivity);
				try {
					
					// Reads with a null default rather than checking contains, so a blank stored
					// string counts as absent and the default applies.
					String valorSlecionado = getString(config.key, null);
					if (!StringUtils.isBlank(valorSlecionado)) {
						view.setDate(DateUtil.stringToDate(valorSlecionado));
					}else if (config.callback != null) {
						Date valorPadrao = (Date) config.callback.getValue();
						if (valorPadrao != null) {
							view.setDate(valorPadrao);
						}else {
							view.setDate(DateUtil.newDate());
						}
					}
					
					mapCallback.put(config.key, new Callback() {
						
						@Override
						public String getValue() {
							type = String.class;
							return DateUtil.dateToString(view.getDate());
						}
					});
					
					configLayout.addViewMatchWrap(view);
					
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
				
				return configLayout;
			}
		},
		/**
		 * Time picker shown in 24-hour mode; the value is saved as the String from getHorario and
		 * loaded back through setValue.
		 */
		TIMER_PICKER{
			@Override
			public WsLinearLayout build(ActionBarActivity mActivity, Config config) {
				WsLinearLayout configLayout = new WsLinearLayout(mActivity);
				configLayout.setPadding(0, 24, 0, 0);
				configLayout.setOrientation(LinearLayout.VERTICAL);
				
				WsLabel lblDescricao = new WsLabel(mActivity, config.text, 1);
				configLayout.addViewMatchWrap(lblDescricao);
				
				final WsTimePicker view = new WsTimePicker(mActivity);
				view.setTimePickerDialog();
				view.setIs24HourView(true);
				try {
					
					// A non-blank stored time wins; otherwise the callback's String default or, if
					// that is null, TimeUtils.newTime.
					String valorSlecionado = getString(config.key, null);
					if (!StringUtils.isBlank(valorSlecionado)) {
						view.setValue(valorSlecionado);
					}else if (config.callback != null) {
						String valorPadrao = (String) config.callback.getValue();
						if (valorPadrao != null) {
							view.setValue(valorPadrao);
						}else {
							view.setValue(TimeUtils.newTime());
						}
					}
					
					mapCallback.put(config.key, new Callback() {
						
						@Override
						public String getValue() {
							type = String.class;
							return view.getHorario();
						}
					});
					
					configLayout.addViewMatchWrap(view);
					
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
				
				return configLayout;
			}
		},
		/**
		 * Free-text field saved as a String.
		 */
		EDIT_TEXT{
			@Override
			public WsLinearLayout build(ActionBarActivity mActivity, Config config) {
				WsLinearLayout configLayout = new WsLinearLayout(mActivity);
				configLayout.setPadding(0, 24, 0, 0);
				configLayout.setOrientation(LinearLayout.VERTICAL);
				
				WsLabel lblDescricao = new WsLabel(mActivity, config.text, 1);
				configLayout.addViewMatchWrap(lblDescricao);
				
				final WsEditText view = new WsEditText(mActivity);
				try {
					
					// A stored value of only spaces counts as blank and is replaced by the
					// default; with no callback the field is left as created.
					String valorSlecionado = getString(config.key, null);
					if (!StringUtils.isBlank(valorSlecionado)) {
						view.setText(valorSlecionado);
					}else if (config.callback != null) {
						String valorPadrao = (String) config.callback.getValue();
						if (valorPadrao != null) {
							view.setText(valorPadrao);
						}else {
							view.setText("");
						}
					}
					
					mapCallback.put(config.key, new Callback() {
						
						@Override
						public String getValue() {
							type = String.class;
							return view.getText().toString();
						}
					});
					
					configLayout.addViewMatchWrap(view);
					
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
				
				return configLayout;
			}
		},
		/**
		 * Numeric field saved as the String form of its BigDecimal value and parsed back with new
		 * BigDecimal on the next show.
		 */
		EDIT_TEXT_NUMERICO{
			@Override
			public WsLinearLayout build(ActionBarActivity mActivity, Config config) {
				WsLinearLayout configLayout = new WsLinearLayout(mActivity);
				configLayout.setPadding(0, 24, 0, 0);
				configLayout.setOrientation(LinearLayout.VERTICAL);
				
				WsLabel lblDescricao = new WsLabel(mActivity, config.text, 1);
				configLayout.addViewMatchWrap(lblDescricao);
				
				final WsEditTextNumericoTeclado view = new WsEditTextNumericoTeclado(mActivity);
				view.setHabilitaCalculadora(config.habilitaCalculadora);
				view.setHabilitaMaisMenos(config.habilitaMaisMenos);
				// maxValue doubles as the maximum digit count; addEditTextNumerico never calls
				// maxValue, so entries added through it carry the Builder's int default of 0.
				view.setMaxDigitos(config.maxValue);
				view.setNumeroCasasDecimais(config.numeroCasasDecimais);
				view.setInputType(config.inputType);
				
				try {
					
					String valorSlecionado = getString(config.key, null);
					if (!StringUtils.isBlank(valorSlecionado)) {
						// Round trip example: a saved "12.50" becomes BigDecimal 12.50 here and
						// saves again as "12.50". A stored value that is not a number throws, and
						// the outer catch then drops the entry.
						BigDecimal value = new BigDecimal(valorSlecionado);
						view.setValue(value);
					}else if (config.callback != null) {
						BigDecimal valorPadrao = (BigDecimal) config.callback.getValue();
						if (valorPadrao != null) {
							view.setValue(valorPadrao);
						}else {
							view.setValue(BigDecimal.ZERO);
						}
					}
					
					mapCallback.put(config.key, new Callback() {
						
						@Override
						public String getValue() {
							type = String.class;
							return view.getValue().toString();
						}
					});
					
					configLayout.addViewMatchWrap(view);
					
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
				
				return configLayout;
			}
		};
		
		
		
		public abstract WsLinearLayout build(ActionBarActivity mActivity, Config config);
	}
	
	/**
	 * Immutable snapshot of a Builder describing one dialog entry; it can only be created through
	 * Builder.build.
	 */
	public static class Config implements Comparable<Config>{
		private ETipoConfig type;
		private String text;
		private String key;
		private int maxValue;
		private int cor;
		private boolean enabled;
		private int ordem;
		private boolean visible;
		Callback callback;
		
		private boolean habilitaCalculadora;
		private boolean habilitaMaisMenos;
		private int numeroCasasDecimais;
		private int inputType;
		
		public static class Builder{
			private ETipoConfig type;
			private String text;
			private String key;
			private int maxValue;
			private int cor;
			/**
			 * Entries are enabled and visible unless the caller says otherwise.
			 */
			private boolean enabled = true;
			private int ordem;
			private boolean visible = true;
			
			private boolean habilitaCalculadora;
			private boolean habilitaMaisMenos;
			private int numeroCasasDecimais;
			private int inputType;
			
			/**
			 * Defaults to a plain Callback whose getValue and getList return null; a type method
			 * called with null replaces it with null.
			 */
			private Callback callback = new Callback();
			
			public Builder ordem(int ordem) {
				this.ordem = ordem;
				return this;
			}
			
			public Builder enabled(boolean enabled) {
				this.enabled = enabled;
				return this;
			}
			
			public Builder visible(boolean visible) {
				this.visible = visible;
				return this;
			}
			
			public Builder key(String key){
				this.key = key;
				return this;
			}
			
			public Builder title(){
				this.type = ETipoConfig.TITLE;
				this.cor = Color.argb(255, 0, 121, 107);
				return this;
			}
			
			public Builder separator(){
				this.type = ETipoConfig.SEPARATOR;
				this.cor = Color.argb(255, 0, 121, 107);
				return this;
			}
			
			public Builder radioButton(Callback callback){
				this.type = ETipoConfig.RADIO_BUTTON;
				this.callback = callback;
				return this;
			}
			
			public Builder checkBox(Callback callback){
				this.type = ETipoConfig.CHECK_BOX;
				this.callback = callback;
				return this;
			}
			
			public Builder switchButton(Callback callback){
				this.type = ETipoConfig.SWITCH_BUTTON;
				this.callback = callback;
				return this;
			}
			
			public Builder seekbar(Callback callback){
				this.type = ETipoConfig.SEEKBAR;
				this.callback = callback;
				return this;
			}
			
			public Builder comboBox(Callback callback){
				this.type = ETipoConfig.COMBO_BOX;
				this.callback = callback;
				return this;
			}
			
			public Builder multiSelect(Callback callback){
				this.type = ETipoConfig.MULTI_SELECT;
				this.callback = callback;
				return this;
			}
			
			public Builder datePicker(Callback callback){
				this.type = ETipoConfig.DATE_PICKER;
				this.callback = callback;
				return this;
			}
			
			public Builder timePicker(Callback callback){
				this.type = ETipoConfig.TIMER_PICKER;
				this.callback = callback;
				return this;
			}
			
			public Builder editText(Callback callback){
				this.type = ETipoConfig.EDIT_TEXT;
				this.callback = callback;
				return this;
			}
			
			public Builder editTextNumerico(boolean habilitaCalculadora, boolean habilitaMaisMenos, int inputType, int numeroCasasDecimais, Callback callback){
				this.type = ETipoConfig.EDIT_TEXT_NUMERICO;
				this.habilitaCalculadora = habilitaCalculadora;
				this.habilitaMaisMenos = habilitaMaisMenos;
				this.numeroCasasDecimais = numeroCasasDecimais;
				this.inputType = inputType;
				this.callback = callback;
				return this;
			}
			
			/**
			 * Treats its argument as a message key and stores the resolved text, so Config.text
			 * holds display text.
			 */
			public Builder text(String text){
				this.text = AppMessages.get(text);
				return this;
			}
			
			public Builder maxValue(int maxValue){
				this.maxValue = maxValue;
				return this;
			}
			
			public Builder cor(int cor){
				this.cor = cor;
				return this;
			}
			
			public Builder callback(Callback callback){
				this.callback = callback;
				return this;
			}
			
			public Config build(){
				return new Config(this);
			}
			
		}

		/**
		 * Copies every Builder field, so later changes to the Builder do not affect this Config.
		 */
		private Config(Builder builder) {
			this.ordem = builder.ordem;
			this.enabled = builder.enabled;
			this.visible = builder.visible;
			this.habilitaCalculadora = builder.habilitaCalculadora;
			this.habilitaMaisMenos = builder.habilitaMaisMenos;
			this.numeroCasasDecimais = builder.numeroCasasDecimais;
			this.inputType = builder.inputType;
			this.key = builder.key;
			this.type = builder.type;
			this.text = builder.text;
			this.maxValue = builder.maxValue;
			this.cor = builder.cor;
			this.callback = builder.callback;
		}

		/**
		 * Ascending by ordem: ordem 1 against 3 gives -1, equal ordem gives 0.
		 */
		@Override
		public int compareTo(Config o) {
			return this.ordem < o.ordem ? -1 : this.ordem == o.ordem ? 0 : 1;
		}

		
		@Override
		public String toString() {
			return "Config [key=" + key + ", type=" + type + ", text=" + text + "]";
		}
	}

	/**
	 * Callers subclass this to supply defaults through getValue and item lists through getList;
	 * the base versions return null. Both are generic, so the caller's assignment picks T and a
	 * wrong type fails at that cast.
	 */
	public static class Callback{
		
		/**
		 * Set only inside getValue of the Callbacks built in ETipoConfig; the OK handler reads it
		 * right after calling getValue.
		 */
		Class<?> type;
		
		public <T> T getValue(){
			return null;
		} 
		
		public <T> List<T> getList(){
			return null;
		}
	}

	/**
	 * Linear search for the first item whose id equals the given one; it returns -1 when none
	 * match or the list is empty.
	 */
	public static int getPosition(List<ComboTO> mItens, String id) {
		
		int posicao = -1;
		
		for (int i = 0; i < mItens.size(); i++) {
			ComboTO item = mItens.get(i);
			String idItem = item.getId();
			if (idItem.equals(id)) {
				posicao = i;
				break;
			}
		}
		
		return posicao;
	}
	
	/**
	 * Each put helper opens its own editor and commits synchronously, so the OK loop writes one
	 * key per commit.
	 */
	private static void putBoolean(String key, boolean value){
		SharedPreferences settings = getSharedPreferences();
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	private static void putFloat(String key, float value){
		SharedPreferences settings = getSharedPreferences();
		SharedPreferences.Editor editor = settings.edit();
		editor.putFloat(key, value);
		editor.commit();
	}
	
	private static void putInt(String key, int value){
		SharedPreferences settings = getSharedPreferences();
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	private static void putLong(String key, long value){
		SharedPreferences settings = getSharedPreferences();
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(key, value);
		editor.commit();
	}
	
	private static void putString(String key, String value){
		SharedPreferences settings = getSharedPreferences();
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	private static void putStringList(String key, Set<String> values){
		SharedPreferences settings = getSharedPreferences();
		SharedPreferences.Editor editor = settings.edit();
		editor.putStringSet(key, values);
		editor.commit();
	}
	
	/**
	 * Returns defValue when the key is absent; the other get helpers follow the same rule.
	 */
	private static boolean getBoolean(String key, boolean defValue){
		SharedPreferences settings = getSharedPreferences();
		return settings.getBoolean(key, defValue);
	}
	
	private static int getInt(String key, int defValue){
		SharedPreferences settings = getSharedPreferences();
		return settings.getInt(key, defValue);
	}
	
	private static String getString(String key, String defValue){
		SharedPreferences settings = getSharedPreferences();
		return settings.getString(key, defValue);
	}
	
	private static Set<String> getStringList(String key, Set<String> defValue){
		SharedPreferences settings = getSharedPreferences();
		return settings.getStringSet(key, defValue);
	}
	
	/**
	 * Separates a key never saved from one saved with a value, so callback defaults apply only
	 * until the first save.
	 */
	private static boolean contains(String key){
		SharedPreferences settings = getSharedPreferences();
		return settings.contains(key);
	}
	
	/**
	 * Private-mode file under PREFERENCES_NAME; it needs the static applicationContext set by a
	 * constructor.
	 */
	private static SharedPreferences getSharedPreferences(){
		SharedPreferences settings = applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		return settings;
	}
}
