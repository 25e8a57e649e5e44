/*
 * Shows an AlertDialog configured through the nested Builder, with up to three buttons whose
 * clicks are reported to a DialogOnResultListener. Builder.show creates a WsDialogNovo and calls
 * execute, which posts the actual construction to the main looper. The created dialog is stored
 * both per instance in dialogLocal and in the static dialog field shared by all instances. A
 * second posted task copies the instance's dialog into the Builder so Builder.dismiss can close it
 * later.
 */
package com.dorrotec.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.util.api.AppMessages;

public class WsDialogNovo{

	/**
	 * Most recent dialog created by any instance, null until the first posted construction runs.
	 * The Builder's setEnableButton methods act on this one, so with several dialogs open they
	 * change the newest.
	 */
	public static AlertDialog dialog = null;
	/**
	 * Set only inside the posted task, so it stays null until the main looper has run that task.
	 */
	private AlertDialog dialogLocal;

	public void execute(final Context context, final String title, final int icon, final String message, final boolean cancelable, final String txtPositiveButton,
						final String txtNegativeButton, final String txtNeutralButton, final DialogOnResultListener handler, final View view,
						final boolean closeAutomatically,final boolean positiveEnabled, final boolean negativeEnabled, final boolean neutralEnabled,
						final boolean softKeyboard) {
		// Always posts, even from the main thread, so execute returns before the dialog exists.
		Handler h = new Handler(Looper.getMainLooper());
		h.post(new Runnable() {
			@Override
			public void run() {
				final AlertDialog.Builder builder = new AlertDialog.Builder(context);

				if (title != null && !title.isEmpty()) {
					title(context, builder, title);
				}
				// Title and message text go through AppMessages.get. The message becomes the
				// builder's view, so a non-null view set just below replaces it: message and view
				// never show together.
				if (message != null && !message.isEmpty()) {
					message(context, builder, message);
				}
				if (icon != 0) {
					builder.setIcon(context.getResources().getDrawable(icon));
				}
				if (view != null) {
					builder.setView(view);
				}

				// With cancelable false, the Builder default, back press does not close the
				// dialog.
				builder.setCancelable(cancelable);

				// The empty builder listeners only make the buttons appear; their real listeners
				// are attached after show.
				if (txtPositiveButton != null) {
					builder.setPositiveButton(AppMessages.get(txtPositiveButton), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
				}
				if (txtNegativeButton != null) {
					builder.setNegativeButton(AppMessages.get(txtNegativeButton), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
				}
				if (txtNeutralButton != null) {
					builder.setNeutralButton(AppMessages.get(txtNeutralButton), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
				}



				dialog = builder.create();
				// The button listeners capture this local copy, so each dismisses its own dialog
				// even after the static field points to a newer one.
				final AlertDialog dialogLocal = dialog;
				dialogLocal.show();
				WsDialogNovo.this.dialogLocal = dialogLocal;

				// getButton works only after show, hence this second pass. Replacing the button's
				// View listener bypasses AlertDialog's automatic dismiss, so the dialog stays open
				// unless closeAutomatically is true.
				if (txtPositiveButton != null) {
					dialogLocal.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (handler != null) {
								handler.onResult(EButtonResult.OK);
							}
							if (closeAutomatically) {
								dialogLocal.dismiss();
							}
						}
					});
					dialogLocal.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(positiveEnabled);
				}
				if (txtNegativeButton != null) {
					dialogLocal.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (handler != null) {
								handler.onResult(EButtonResult.CANCEL);
							}
							if (closeAutomatically) {
								dialogLocal.dismiss();
							}
						}
					});
					dialogLocal.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(negativeEnabled);
				}
				if (txtNeutralButton != null) {
					dialogLocal.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (handler != null) {
								handler.onResult(EButtonResult.NEUTRAL);
							}
							if (closeAutomatically) {
								dialogLocal.dismiss();
							}
						}
					});
					dialogLocal.getButton(AlertDialog.BUTTON_NEUTRAL).setEnabled(neutralEnabled);
				}
				if (softKeyboard) {
					// ADJUST_RESIZE shrinks the window when the soft keyboard opens, so a custom
					// view with input fields stays visible. It is on by default.
					dialogLocal.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				}
			}
		});
	}

	/**
	 * Fecha o dialog exibido por esta instancia.
	 */
	public void dismiss() {
		// Does nothing if called before the posted construction has run, for example right after
		// Builder.show returns.
		if (dialogLocal != null) {
			dialogLocal.dismiss();
		}
	}

	/**
	 * The custom title is a bold 20sp label with 24dp padding on every side but the bottom, which
	 * is 72 px at density 3.0.
	 */
	public void title(Context context, AlertDialog.Builder alertDialog, String title){
		final DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int dpi_24 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);
		WsLabel lbl = new WsLabel(context, AppMessages.get(title));
		lbl.setPadding(dpi_24,dpi_24,dpi_24,0);
		lbl.setTypeface(null, Typeface.BOLD);
		lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		alertDialog.setCustomTitle(lbl);
	}

	/**
	 * Returns this only for chaining. Its effect is the builder's view, which a later setView
	 * replaces.
	 */
	public WsDialogNovo message(Context context, AlertDialog.Builder alertDialog, String message){

		final DisplayMetrics dm = context.getResources().getDisplayMetrics();

		int dpi_20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
		int dpi_24 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);

		WsLabel lbl = new WsLabel(context, AppMessages.get(message));
		lbl.setTypeface(null, Typeface.NORMAL);
		lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

		ScrollView s = new ScrollView(context);
		s.setPadding(dpi_24,dpi_20,dpi_24,dpi_24);

		s.addView(lbl);

		alertDialog.setView(s);
		return this;
	}

	/**
	 * Collects options and passes them to execute on show. Defaults: not cancelable, buttons
	 * enabled and closing the dialog, keyboard resize on. A button appears only once its label key
	 * is set.
	 */
	public static class Builder{

		private Activity activity;

		private AlertDialog dialog = null;

		private String title;
		private int icon;

		private String message;
		private View view;
		private boolean cancelable;

		private String txtPositiveButton;
		private String txtNegativeButton;
		private String txtNeutralButton;

		private DialogOnResultListener handler;

		private boolean closeAutomatically =  true;

		private boolean positiveEnabled = true;
		private boolean negativeEnabled = true;
		private boolean neutralEnabled = true;

		private boolean softKeyboard = true;

		public Builder(Activity activity){
			this.activity = activity;
		}

		public Builder title(String title){
			this.title = title;
			return this;
		}

		public Builder icon(int icon){
			this.icon = icon;
			return this;
		}

		public Builder message(String message){
			this.message = message;
			return this;
		}

		public Builder view(View view){
			this.view = view;
			return this;
		}

		public Builder cancelable(boolean cancelable){
			this.cancelable = cancelable;
			return this;
		}

		public Builder textPositiveButton(String text){
			this.txtPositiveButton = text;
			return this;
		}

		public Builder textNegativeButton(String text){
			this.txtNegativeButton = text;
			return this;
		}

		public Builder textNeutralButton(String text){
			this.txtNeutralButton = text;
			return this;
		}

		public Builder closeAutomatically(boolean CloseAutomatically){
			this.closeAutomatically = CloseAutomatically;
			return this;
		}

		public Builder handle(DialogOnResultListener handler){
			this.handler = handler;
			return this;
		}

		public Builder positiveEnabled(boolean enabled){
			this.positiveEnabled = enabled;
			return this;
		}

		public Builder negativeEnabled(boolean enabled){
			this.negativeEnabled = enabled;
			return this;
		}

		public Builder neutralEnabled(boolean enabled){
			this.neutralEnabled = enabled;
			return this;
		}

		public WsDialogNovo show(){
			// Each call creates a new WsDialogNovo. Calling show twice on the same Builder leaves
			// dismiss able to reach only the second dialog.
			final WsDialogNovo wsDialog = new WsDialogNovo();
			wsDialog.execute(activity, title, icon, message, cancelable, txtPositiveButton, txtNegativeButton, txtNeutralButton, handler, view,
					closeAutomatically, positiveEnabled, negativeEnabled, neutralEnabled, softKeyboard);

			// Posted after the creation task, so it runs once this instance's dialog exists.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					dialog = wsDialog.dialogLocal;
				}
			});

			return wsDialog;
		}

		public void dismiss(){
			// Posted so it runs after the construction and copy tasks queued by show. Calling
			// dismiss right after show therefore closes the dialog instead of doing nothing.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (dialog != null) {
						dialog.dismiss();
						dialog = null;
					}
				}
			});
		}

		public void setEnableButtonPositive(boolean enabled){
			new WsDialogNovo();
			// Acts on the static dialog, not this Builder's, and needs a dialog to have been
			// created already, since that field starts null.
			WsDialogNovo.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(enabled);
		}

		public void setEnableButtonNegative(boolean enabled){
			new WsDialogNovo();
			WsDialogNovo.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(enabled);
		}

		public void setEnableButtonNeutral(boolean enabled){
			new WsDialogNovo();
			WsDialogNovo.dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setEnabled(enabled);
		}

		/**
		 * Returns void, so it cannot be chained; it affects the dialog only when called before
		 * show.
		 */
		public void softKeyboard(boolean softKeyboard){
			this.softKeyboard = softKeyboard;
		}

	}
}
