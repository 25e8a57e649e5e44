/*
 * Static helpers that show modal alerts and a single indeterminate progress dialog, keeping the
 * newest of each in a shared static field. The many overloads only fill in defaults: the activity
 * ActivityAtualHolder reports as current, no title, icon 0, and the "button.ok" or
 * "button.sim"/"button.nao" label keys. They all end in one of two createDialog methods. The
 * String version wraps the text in a scrolling label, and the View version builds, configures and
 * shows the AlertDialog on the UI thread. Progress dialogs go through showProgressDialog, which
 * dismisses the previous one first, and dismissProgressDialog clears the field.
 */
package com.dorrotec.android.view.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.util.api.AppMessages;

public class WsDialog {

	/**
	 * The one progress dialog this class tracks, shared by every caller on every screen. It is
	 * null when none has been created or after dismissProgressDialog.
	 */
	private static ProgressDialog progressDialog;
	/**
	 * Last alert built by createDialog, overwritten by each new alert. The default OK listeners
	 * dismiss whatever this field holds at click time, which is the most recently created alert.
	 */
	private static AlertDialog alertDialog;

	/**
	 * Reports only on the progress dialog; alerts are not considered.
	 */
	public static boolean isShowing(){
		if (progressDialog == null) {
			return false;
		} else {
			return progressDialog.isShowing();
		}
	}

	public static AlertDialog showAvisoDialog(String aviso) {
		return showAvisoDialog(ActivityAtualHolder.getActivityAtual(), aviso, null);
	}

	public static AlertDialog showAvisoDialog(String aviso, DialogOnClickListener listenerOk) {
		return showAvisoDialog(ActivityAtualHolder.getActivityAtual(), aviso, listenerOk);
	}

	public static AlertDialog showAvisoDialog(Activity activity, String aviso) {
		return showAvisoDialog(activity, aviso, null);
	}

	/**
	 * Defaults to no title and the "button.ok" key for the button label, which createDialog
	 * resolves through AppMessages.get.
	 */
	public static AlertDialog showAvisoDialog(Activity activity, String aviso, DialogOnClickListener listenerOk) {
		return showAvisoDialog(activity, null, aviso, listenerOk, "button.ok");
	}

	public static AlertDialog showAvisoDialog(Activity activity, String titulo, String aviso, DialogOnClickListener listenerOk) {
		return showAvisoDialog(activity, titulo, aviso, listenerOk, "button.ok");
	}

	public static AlertDialog showAvisoDialog(Activity activity, String titulo, String aviso, DialogOnClickListener listenerOk, String positiveButton) {
		return showAvisoDialog(activity, 0, titulo, aviso, listenerOk, positiveButton);
	}

	/**
	 * With no listener, OK just dismisses the alert. A listener is always passed on, so
	 * createDialog makes the alert non-cancelable: back press and outside touches do not close it.
	 * The return value is alertDialog as it stands when createDialog returns. It is the new alert
	 * only when called on the UI thread, where runOnUiThread runs its body at once; from another
	 * thread the build is queued and the previous value comes back.
	 */
	public static AlertDialog showAvisoDialog(Activity activity, int iconTitle, String titulo, String aviso, DialogOnClickListener listenerOk, String positiveButton) {
		createDialog(activity, iconTitle, titulo, aviso, (listenerOk == null) ? new DialogOnClickListener() {
			@Override
			public void onClickHandler(DialogInterface dialog, int which) throws Exception {
			alertDialog.dismiss();
			}
		} : listenerOk, null, positiveButton, null);
		return alertDialog;
	}

	public static void showSucessoDialog(final String msg) {
		showSucessoDialog(ActivityAtualHolder.getActivityAtual(), msg, null);
	}

	public static void showSucessoDialog(final String msg, DialogOnClickListener listenerOk) {
		showSucessoDialog(ActivityAtualHolder.getActivityAtual(), msg, listenerOk);
	}

	public static void showSucessoDialog(final Activity activity, final String msg) {
		showSucessoDialog(activity, msg, null);
	}

	public static void showSucessoDialog(final Activity activity, final String msg, final DialogOnClickListener listenerOk) {
			showSucessoDialog(activity, null, msg, listenerOk, "button.ok");
	}

	public static void showSucessoDialog(Activity activity, String titulo, String msg, final DialogOnClickListener listenerOk) {
		showSucessoDialog(activity, titulo, msg, listenerOk, "button.ok");
	}

	public static void showSucessoDialog(Activity activity, String titulo, String msg, final DialogOnClickListener listenerOk, String positiveButton) {
		// The listener is wrapped here and again in the six-argument overload; the second pass
		// leaves a non-null listener unchanged.
		showSucessoDialog(activity, 0, titulo, msg, dialogOnClickListener(listenerOk), positiveButton);
	}

	public static void showSucessoDialog(Activity activity, int iconTitle, String titulo, String msg, final DialogOnClickListener listenerOk, String positiveButton) {
		createDialog(activity, iconTitle, titulo, msg,  dialogOnClickListener(listenerOk), null, positiveButton, null);
	}

	public static void showErroDialog(String erro) {
		showErroDialog(ActivityAtualHolder.getActivityAtual(), erro, null);
	}

	public static void showErroDialog(String erro, final DialogOnClickListener listenerOk) {
		showErroDialog(ActivityAtualHolder.getActivityAtual(), erro, listenerOk);
	}

	public static void showErroDialog(final Activity activity, final String erro) {
		showErroDialog(activity, erro, null);
	}

	public static void showErroDialog(final Activity activity, final String erro, final DialogOnClickListener listenerOk) {
			showErroDialog(activity, null, erro, listenerOk, "button.ok");
	}

	public static void showErroDialog(Activity activity, String titulo, String erro, DialogOnClickListener listenerOk) {
		showErroDialog(activity, titulo, erro, listenerOk, "button.ok");
	}

	public static void showErroDialog(Activity activity, String titulo, String erro, final DialogOnClickListener listenerOk, String positiveButton) {
		showErroDialog(activity, 0, titulo, erro,  dialogOnClickListener(listenerOk), positiveButton);
	}

	/**
	 * Builds the same kind of alert as the success and info overloads. Title and text are shown as
	 * given, not looked up through AppMessages; only the button label key is.
	 */
	public static void showErroDialog(Activity activity, int iconTitle, String titulo, String erro, final DialogOnClickListener listenerOk, String positiveButton) {
		createDialog(activity, iconTitle, titulo, erro,  dialogOnClickListener(listenerOk), null, positiveButton, null);
	}

	public static void showInfoDialog(final String info) {
		showInfoDialog(ActivityAtualHolder.getActivityAtual(), info, null);
	}

	public static void showInfoDialog(final String info, final DialogOnClickListener listenerOk) {
		showInfoDialog(ActivityAtualHolder.getActivityAtual(), info, listenerOk);
	}

	public static void showInfoDialog(final Activity activity, final String info) {
		showInfoDialog(activity, info, null);
	}

	public static void showInfoDialog(final Activity activity, final String info, final DialogOnClickListener listenerOk) {
			showInfoDialog(activity, info, listenerOk, "button.ok");
	}

	public static void showInfoDialog(Activity activity, final String info, final DialogOnClickListener listenerOk, String positiveButton) {
		showInfoDialog(activity, null, info, listenerOk, positiveButton);
	}

	public static void showInfoDialog(Activity activity, String titulo, final String info, final DialogOnClickListener listenerOk, String positiveButton) {
		showInfoDialog(activity, 0, titulo, info, listenerOk, positiveButton);
	}

	public static void showInfoDialog(Activity activity, int iconTitle, String titulo, final String info, final DialogOnClickListener listenerOk, String positiveButton) {
		createDialog(activity, iconTitle, titulo, info, dialogOnClickListener(listenerOk), null, positiveButton, null);
	}

	/**
	 * Supplies the default positive-button action. A null listener becomes one that dismisses the
	 * current alertDialog; any other listener is returned as is.
	 */
	private static DialogOnClickListener dialogOnClickListener(DialogOnClickListener listenerOk) {
		return (listenerOk == null) ? new DialogOnClickListener() {
			@Override
			public void onClickHandler(DialogInterface dialog, int which) throws Exception {
			    alertDialog.dismiss();
			}
		} : listenerOk;
	}

	/**
	 * Shows the text looked up with the "carregando.pontuado" key, on the current activity.
	 */
	public static void showProgressDialog() {
	showProgressDialog(AppMessages.get("carregando.pontuado"));
	}

	public static void showProgressDialog(Activity activity) {
		showProgressDialog(activity, AppMessages.get("carregando.pontuado"));
	}

	/**
	 * Only reached when the first argument's static type is Context. An Activity argument picks
	 * the (Activity, String) overload, which does not replace a null aviso with the default.
	 */
	public static void showProgressDialog(Context activity, String aviso) {
		showProgressDialog(activity, (aviso == null) ? AppMessages.get("carregando.pontuado") : aviso, false, 0);
	}

	public static void showProgressDialog(String aviso) {
		// The local is typed Activity, so the call below resolves to the (Activity, String)
		// overload, not the Context one.
		Activity activity =  ActivityAtualHolder.getActivityAtual();
		showProgressDialog(activity, aviso);
	}

	public static void showProgressDialog(Activity activity, String aviso) {
		showProgressDialog(activity, aviso, false);
	}

	public static void showProgressDialog(Activity activity, String aviso, boolean cancelable) {
		showProgressDialog(activity, aviso, cancelable, 0);
	}

	public static void showProgressDialog(Activity activity, String aviso, boolean cancelable, double id) {
		showProgressDialog((Context) activity, aviso, cancelable, id);
	}

	public static void showProgressDialog(Context context, String aviso, boolean cancelable, double id) {

		// Dismisses and clears any previous progress dialog first, so at most one is tracked and a
		// repeated call replaces rather than stacks.
		dismissProgressDialog();

		progressDialog = new ProgressDialog(context);

		// The text is passed through AppMessages.get before display.
		progressDialog.setMessage(AppMessages.get(aviso));
		progressDialog.setCancelable(cancelable);
		// Shows a spinner with no progress value.
		progressDialog.setIndeterminate(true);

		progressDialog.show();
	}

	/**
	 * Unlike showProgressDialog, keeps an existing dialog. If one is already tracked nothing
	 * changes, not even its message or cancelable flag.
	 */
	public static void showProgressDialogWithoutDismiss(Activity activity, String aviso, boolean cancelable) {
		if (progressDialog == null) {
		    progressDialog = new ProgressDialog(activity);
			progressDialog.setMessage(AppMessages.get(aviso));
			progressDialog.setCancelable(cancelable);
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}
	}

	public static void showProgressDialogWithHandler(final String aviso) {
		// new Handler() binds to the calling thread's Looper, so the caller must be a thread that
		// has one. Creation then runs later in the posted task, and only if no progress dialog is
		// tracked at that moment. The dialog is always non-cancelable and uses the activity that
		// is current when the task runs.
		Handler handler = new Handler();
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(ActivityAtualHolder.getActivityAtual());
					progressDialog.setMessage(AppMessages.get(aviso));
					progressDialog.setCancelable(false);
					progressDialog.setIndeterminate(true);
					progressDialog.show();
				}
			}
		});
	}

	public static void show() {
		// Re-shows the tracked progress dialog. Does nothing once dismissProgressDialog has
		// cleared it.
		if (progressDialog != null) {
		    progressDialog.show();
		}
	}

	public static void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Clearing the field makes isShowing return false and lets
			// showProgressDialogWithoutDismiss create a fresh dialog.
			progressDialog = null;
		}
	}

	public static AlertDialog showConfirmation(String mensagem, DialogOnResultListener handler) {
		return showConfirmation(ActivityAtualHolder.getActivityAtual(), null, mensagem, handler);
	}

	public static AlertDialog showConfirmation(String titulo, String mensagem, DialogOnResultListener handler) {
		return showConfirmation(ActivityAtualHolder.getActivityAtual(), titulo, mensagem, handler);
	}

	public static AlertDialog showConfirmation(Activity activity, String titulo, String mensagem, DialogOnResultListener handler) {
		return showConfirmation(activity, titulo, mensagem, handler, "button.sim", "button.nao");
	}

	public static AlertDialog showConfirmation(Activity activity, String titulo, String mensagem, DialogOnResultListener handler, String confirmar, String cancelar) {
		return showConfirmation(activity, 0, titulo, mensagem, handler, confirmar, cancelar);
	}

	/**
	 * With a handler, the positive button reports EButtonResult.OK and the negative one reports
	 * CANCEL, and the alert is non-cancelable. With a null handler it has no buttons and is
	 * cancelable. The return value follows the same UI-thread rule as showAvisoDialog.
	 */
	public static AlertDialog showConfirmation(Activity activity, final int iconTitle, final String titulo, final String mensagem, final DialogOnResultListener handler, final String confirmar, final String cancelar) {
		createDialog(activity, iconTitle, titulo, mensagem, null, handler, confirmar, cancelar);
		return alertDialog;
	}

	public static AlertDialog showCustomDialog(Activity activity, String titulo, View view, String confirmar, String cancelar, final DialogOnResultListener handler) {
		showCustomDialog(activity, 0, titulo, view, confirmar, cancelar, handler);
		return alertDialog;
	}

	/**
	 * Shows a caller-supplied view in place of a text message; a null view shows nothing.
	 */
	public static AlertDialog showCustomDialog(final Activity activity, final int iconTitle, final String titulo, final View view, final String confirmar, final String cancelar, final DialogOnResultListener handler) {
		createDialog(activity, iconTitle, titulo, view, null, handler, confirmar, cancelar);
		return alertDialog;
	}

	private static void createDialog(final Activity activity, final int iconTitle, final String titulo, final String msg, final DialogOnClickListener listener, final DialogOnResultListener handler, final String positiveButton, final String negativeButton) {
		// Builds the scrolling label on the UI thread, like the rest of the dialog, then hands it
		// to the View overload.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				View message = message(activity, msg);
				createDialog(activity, iconTitle, titulo, message, listener, handler, positiveButton, negativeButton);
			}
		});
	}

	private static void createDialog(final Activity activity, final int iconTitle, final String titulo, final View view, final DialogOnClickListener listener, final DialogOnResultListener handler, final String positiveButton, final String negativeButton) {
		// runOnUiThread runs the body immediately when already on the UI thread and otherwise
		// queues it. A null view shows nothing and leaves alertDialog unchanged.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (view != null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                    if(titulo != null){
						title(activity, builder, iconTitle, titulo);
                    }

					builder.setView(view);

					// A click listener wins over a result handler. With a listener only a positive
					// button is added and negativeButton is ignored.
					if(listener != null){
						builder.setPositiveButton(AppMessages.get(positiveButton), listener);
					} else if(handler != null) {
						builder.setPositiveButton(AppMessages.get(positiveButton), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								handler.onResult(EButtonResult.OK);
							}
						});
						// The negative button exists only with both a handler and a label key.
						// Clicks report CANCEL, and the dialog then closes through AlertDialog's
						// own button handling.
						if (negativeButton != null) {
							builder.setNegativeButton(AppMessages.get(negativeButton), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									handler.onResult(EButtonResult.CANCEL);
								}
							});
						}
					}

					// Stored before showing so the default OK listeners and the return values of
					// the show methods refer to this alert.
					alertDialog = builder.create();

					// An alert without buttons has no other way to close, so only then do back
					// press and outside touches dismiss it.
					if(listener == null && handler == null){
						alertDialog.setCancelable(true);
						alertDialog.setCanceledOnTouchOutside(true);
					}else{
						alertDialog.setCancelable(false);
						alertDialog.setCanceledOnTouchOutside(false);
					}

					alertDialog.show();

					// Done after show because AlertDialog creates its buttons during show.
					alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setFocusable(false);
					alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setFocusable(false);
				}
			}
		});
	}

    /**
     * Builds a title bar with an optional icon and a bold 20sp label in the primary font colour,
     * and installs it as the builder's custom title. Padding is converted from dp: at density 1.5,
     * dpi_8 is 12 px and dpi_24 is 36 px. That gives 12 px left and top, 36 px right and 0 bottom.
     * The title text is shown as given.
     */
    public static void title(Context context, AlertDialog.Builder alertDialog, int iconTitle, String title){
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();

        int dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        int dpi_24 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);

        WsLinearLayout mViewTitle = new WsLinearLayout(context);
        mViewTitle.setPadding(dpi_8,dpi_8,dpi_24,0);

//        Possibilidade de um icone no titulo do dialog

        if(iconTitle != 0){
			// An iconTitle of 0 means no icon, the value every overload without an icon argument
			// passes. The icon's right padding of 8 is in raw pixels, not dp.
			ImageView img = new ImageView(context);
			img.setImageResource(iconTitle);
			img.setAdjustViewBounds(true);
			img.setPadding(0,0,8,0);
			mViewTitle.addViewWrapWrap(img , 0);
		}

        WsLabel lbl = new WsLabel(context, title);
        lbl.setTypeface(null, Typeface.BOLD);
        lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        mViewTitle.addViewMatchWrap(lbl, 1f);

        alertDialog.setCustomTitle(mViewTitle);
    }

	/**
	 * Wraps the text in a 16sp label in the secondary font colour inside a ScrollView, so a long
	 * message scrolls instead of growing the dialog. At density 2.0 the padding is 48 px on the
	 * left, right and bottom and 40 px on top.
	 */
	private static View message(Context context, String message){

		final DisplayMetrics dm = context.getResources().getDisplayMetrics();

		int dpi_20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
		int dpi_24 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);

		WsLabel lbl = new WsLabel(context, message);
		lbl.setTypeface(null, Typeface.NORMAL);
		lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

		ScrollView s = new ScrollView(context);
		s.setPadding(dpi_24,dpi_20,dpi_24,dpi_24);

		s.addView(lbl);

		return s;
	}
}
