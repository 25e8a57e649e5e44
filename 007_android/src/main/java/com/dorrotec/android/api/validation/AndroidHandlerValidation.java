/*
 * Keeps a registry of form fields, each with a key, a display label, the views that show it and an
 * optional background color, and turns validation errors into tinted views plus a text message.
 * Callers register fields with add, then pass ValidationError arrays to handle or handleMessage.
 * Both first clear every earlier tint through resetErros, then tint the views of each registered
 * field that has an error and append one line per error. handle shows the text in a dialog,
 * handleMessage returns it, and getComponentsError exposes the keys tinted in the last pass.
 */
package com.dorrotec.android.api.validation;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.android.api.interfaces.fragment.IWsFragmentAdapter;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.validation.api.HandlerValidation;
import com.dorrotec.validation.api.ValidationError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AndroidHandlerValidation implements HandlerValidation {
	/**
	 * Redraws tab headers for fields in error. Only the adapter overload of add sets it, and a
	 * null argument never clears it, so it serves every key.
	 */
	private IWsFragmentAdapter adapter;

	public static final int STYLE_NOVOPADRAO = 1;
	/**
	 * Read by handle: STYLE_NOVOPADRAO selects WsDialogNovo, and any other value selects the
	 * WsDialog warning dialog.
	 */
	public int wsDialogStyle = 0;
	// View tag key: when set on a view, its parent LinearLayout is also painted on error
	public static final int ENABLE_ERROR_PAINT_PARENT = 344043440;

	/**
	 * Views per key. A key added with a null varargs array gets no entry here but still gets a
	 * label.
	 */
	private HashMap<CharSequence, List<View>> components = new LinkedHashMap<CharSequence, List<View>>();
	/**
	 * A key counts as registered only if it is in this map, even with a null label; handle walks
	 * it in insertion order, which sets the order of error lines.
	 */
	private HashMap<CharSequence, CharSequence> labels = new LinkedHashMap<CharSequence, CharSequence>();
	/**
	 * Color given back to a tagged view's parent LinearLayout when its error is cleared; only keys
	 * added with a non-null color have an entry.
	 */
	private HashMap<CharSequence, Integer> backgroundColors;
	/**
	 * Keys tinted since the last reset.
	 */
	private Set<CharSequence> componentsError;

	public AndroidHandlerValidation() {
		backgroundColors = new LinkedHashMap<CharSequence, Integer>(0);
		componentsError = new HashSet<CharSequence>();
	}

	public AndroidHandlerValidation(int wsDialogStyle) {
		this.wsDialogStyle = wsDialogStyle;
		backgroundColors = new LinkedHashMap<CharSequence, Integer>(0);
		componentsError = new HashSet<CharSequence>();
	}

	public void add(CharSequence key, CharSequence label, View... components) {
		add(key, label, (Integer) null, components);
	}

	/**
	 * Replaces any earlier registration of the key. Re-adding without a color keeps the old color
	 * entry, since only a non-null color is stored.
	 */
	public void add(CharSequence key, CharSequence label, Integer BackgroundColor, View... components) {
		if(components != null) {
			List<View> ListComponentes = new ArrayList<View>(components.length);
			for(int i = 0; i < components.length; i++) {
				ListComponentes.add(components[i]);

			}
			this.components.put(key, ListComponentes);
		}
		this.labels.put(key, label);
		if(BackgroundColor != null) {
			this.backgroundColors.put(key, BackgroundColor);
		}
	}

	/**
	 * Drops only the registry entries; the views themselves are left as they are.
	 */
	public void remove(CharSequence key) {
		this.components.remove(key);
		this.labels.remove(key);
		this.backgroundColors.remove(key);
	}

	/**
	 * A non-null adapter replaces the shared one used for tab highlighting of all keys; no color
	 * is stored by this overload.
	 */
	public void add(CharSequence key, CharSequence label, IWsFragmentAdapter adapter, View... components) {
		if(components != null) {
			List<View> ListComponentes = new ArrayList<View>(components.length);
			for(int i = 0; i < components.length; i++) {
				ListComponentes.add(components[i]);

			}
			this.components.put(key, ListComponentes);
		}
		if(adapter != null) {
			this.adapter = adapter;
		}
		this.labels.put(key, label);
	}

	public void handle(ValidationError[] erros) {
		handle(null, erros);
	}

	@Override
	public void handle(String message, ValidationError[] erros) {
		// Clearing first means that only fields in this array stay tinted after the call.
		resetErros();
		StringBuffer mensagem = new StringBuffer();

		if(message != null && message.length() > 0) {
			mensagem.append(message);
			mensagem.append("\n");
		}
		// If two errors share a field, the later one in the array wins, so each field gets at most
		// one line.
		HashMap hashMapErrors = getHashError(erros);

		// First pass: registered fields in registration order, each tinted and then removed from
		// the map so the second pass skips it.
		Iterator it = this.labels.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry m = (Map.Entry) it.next();
			if(hashMapErrors.containsKey(m.getKey())) {
				ValidationError e = (ValidationError) hashMapErrors.get(m.getKey());
				setError(e.getField());
				addMessage(e, mensagem);
				hashMapErrors.remove(m.getKey());
			}
		}

		// Second pass: errors for unregistered fields are only listed, in HashMap order, with
		// nothing tinted.
		it = hashMapErrors.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry m = (Map.Entry) it.next();
			ValidationError e = (ValidationError) hashMapErrors.get(m.getKey());
			addMessage(e, mensagem);
		}

		if(wsDialogStyle == STYLE_NOVOPADRAO) {
			// The new-style dialog is built on the current activity held by ActivityAtualHolder
			// and has a single OK button.
			WsDialogNovo.Builder builder = new WsDialogNovo.Builder(ActivityAtualHolder.getActivityAtual())
					.title("login.aviso")
					.message(mensagem.toString())
					.textPositiveButton("OK");
			builder.show();
		} else {
			WsDialog.showAvisoDialog(mensagem.toString());
		}
	}

	/**
	 * Runs the same two passes as handle, tinting included, but takes no header line and returns
	 * the text instead of showing it.
	 */
	public String handleMessage(ValidationError[] erros) {
		resetErros();
		StringBuffer mensagem = new StringBuffer();

		HashMap hashMapErrors = getHashError(erros);

		Iterator it = this.labels.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry m = (Map.Entry) it.next();
			if(hashMapErrors.containsKey(m.getKey())) {
				ValidationError e = (ValidationError) hashMapErrors.get(m.getKey());
				setError(e.getField());
				addMessage(e, mensagem);
				hashMapErrors.remove(m.getKey());
			}
		}

		it = hashMapErrors.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry m = (Map.Entry) it.next();
			ValidationError e = (ValidationError) hashMapErrors.get(m.getKey());
			addMessage(e, mensagem);
		}

		return mensagem.toString();
	}

	/**
	 * Uses the label when it is non-empty and the field name otherwise, both resolved through
	 * AppMessages, then appends the message resolved with its parameters. An error with a null
	 * message adds nothing.
	 */
	public void addMessage(ValidationError e, StringBuffer mensagem) {
		if(e.getMessage() != null) {

			if(labels.containsKey(e.getField())) {
				CharSequence label = labels.get(e.getField());
				String campo = label != null ? label.toString() : null;
				if(campo != null && campo.length() > 0) {
					mensagem.append(AppMessages.getString(campo));
				} else {
					mensagem.append(AppMessages.getString(e.getField()));
				}
			} else {
				mensagem.append(AppMessages.getString(e.getField()));
			}

			// If the label already ends with ':', no separator is added. For example, a label
			// resolving to 'Name' gives 'Name: ' before the message, while 'Name:' is followed
			// directly by the message.
			if(mensagem.length() > 0 && mensagem.charAt(mensagem.length() - 1) != ':') {
				mensagem.append(":");
				mensagem.append(" ");
			}

			mensagem.append(AppMessages.getString(e.getMessage(), e.getParametros()));
			mensagem.append("\n");
		}
	}

	/**
	 * Passes each key's stored color, so a tagged view's parent gets its own background back.
	 */
	public void resetErros() {
		componentsError.clear();
		Object[] keys = this.components.keySet().toArray();
		for(int i = 0; i < keys.length; i++) {
			removeError(this.components.get(keys[i]), this.backgroundColors.get(keys[i]));
		}
	}

	/**
	 * An unknown key, or one registered without views, only leaves the error set.
	 */
	public void resetErro(CharSequence key) {
		componentsError.remove(key);
		Object object = this.components.get(key);
		if(object != null) {
			removeError(object, this.backgroundColors.get(key));
		}
	}

	/**
	 * The key is recorded even when it has no views; the Object overload treats a null list as
	 * empty.
	 */
	private void setError(CharSequence key) {
		componentsError.add(key);
		setError(this.components.get(key));
	}

	/**
	 * Hidden and invisible views are skipped. Views with no background, and the listed container
	 * types, get a plain fill, but only ViewGroups or WsRadioGroup, and never pagers, scroll views
	 * or tab layouts.
	 */
	@SuppressWarnings("rawtypes")
	private void setError(Object component) {
		if(component instanceof View) {
			View view = (View) component;
			if(view.getVisibility() == View.VISIBLE) {
				if(view.getBackground() == null || view instanceof WsRadioGroup || view instanceof WsLinearLayout || view instanceof LinearLayout || view instanceof WsViewPager || view instanceof ScrollView || view instanceof TabLayout) {
					if(view instanceof ViewGroup || view instanceof WsRadioGroup) {
						if(!(view instanceof WsViewPager) && !(view instanceof ScrollView) && !(view instanceof TabLayout)) {
							view.setBackgroundColor(0xFFFFC1C1);
						}
					}
				} else {
					// MULTIPLY tints the existing drawable instead of replacing it, so removeError
					// can undo it with clearColorFilter.
					view.getBackground().setColorFilter(0xFFFFC1C1, PorterDuff.Mode.MULTIPLY);
					if(view.getTag(ENABLE_ERROR_PAINT_PARENT) != null && !(view instanceof TabLayout)) {
						ViewParent parent = view.getParent();
						if(parent != null && parent instanceof LinearLayout) {
							((View) parent).setBackgroundColor(0xFFFFC1C1);
						}
					}
				}
			}
		} else {
			List controles = (List) component;
			if(controles == null) {
				controles = new ArrayList();
			}
			// Needs the adapter and both a TabLayout and a WsViewPager in the same list. Each item
			// at a non-negative adapter position gets its tab rebuilt: the current page with
			// (true, false), any other page with (false, true).
			if(adapter != null) {
				WsViewPager pager = null;
				TabLayout layouTabs = null;
				for(Object object : controles) {
					if(object instanceof TabLayout) {
						layouTabs = (TabLayout) object;
					}
					if(object instanceof WsViewPager) {
						pager = (WsViewPager) object;
					}
				}
				if(pager != null && layouTabs != null) {
					for(Object ob : controles) {
						int position = adapter.getItemPosition(ob);
						if(position >= 0 && pager.getCurrentItem() != position) {
							TabLayout.Tab tab = layouTabs.getTabAt(position);
							if(tab != null) {
								// Clearing the custom view first drops the old tab view before the
								// adapter's new one is attached.
								tab.setCustomView(null);
								tab.setCustomView(adapter.getTabView(position, false, true));
							}
						} else if(position >= 0 && pager.getCurrentItem() == position) {
							TabLayout.Tab tab = layouTabs.getTabAt(position);
							if(tab != null) {
								tab.setCustomView(null);
								tab.setCustomView(adapter.getTabView(position, true, false));
							}
						}
					}
				}
			}
			// After the tab handling, every item in the list is tinted as a view in its own right.
			for(Object object : controles) {
				setError(object);
			}
		}
	}

	/**
	 * Pagers, scroll views and tab layouts that have a background take the clearColorFilter branch
	 * here, although setError left them untouched.
	 */
	@SuppressWarnings("rawtypes")
	private void removeError(Object component, Integer BackgroundColorDefault) {
		if(component instanceof View) {
			View view = (View) component;
			if(view != null && view.getVisibility() == View.VISIBLE) {
				if(view.getBackground() == null || view instanceof WsRadioGroup || view instanceof WsLinearLayout || view instanceof LinearLayout) {
					if(view instanceof ViewGroup || view instanceof WsRadioGroup || view instanceof WsLinearLayout || view instanceof LinearLayout) {
						view.setBackgroundColor(Color.TRANSPARENT);
					}
				} else {
					view.getBackground().clearColorFilter();
				}
				// The parent gets the key's stored color, or transparent when none was stored.
				// Unlike setError, this also runs for TabLayout and for views whose own background
				// was filled.
				if(view.getTag(ENABLE_ERROR_PAINT_PARENT) != null) {

					ViewParent parent = view.getParent();
					if(parent != null && parent instanceof LinearLayout) {

						if(BackgroundColorDefault != null) {
							((View) parent).setBackgroundColor(BackgroundColorDefault);
						} else {
							((View) parent).setBackgroundColor(Color.TRANSPARENT);
						}
					}
				}
				view.invalidate();
			}
		} else {
			List controles = (List) component;
			if(controles != null) {
				for(Object object : controles) {
					removeError(object, BackgroundColorDefault);
				}
			}
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private HashMap getHashError(ValidationError[] erros) {
		HashMap hashMap = new HashMap();
		for(int i = 0; i < erros.length; i++) {
			hashMap.put(erros[i].getField(), erros[i]);
		}
		return hashMap;
	}

	/**
	 * Returns the live set, so later handle or reset calls change what the caller holds.
	 */
	public Set<CharSequence> getComponentsError() {
		return componentsError;
	}
}
