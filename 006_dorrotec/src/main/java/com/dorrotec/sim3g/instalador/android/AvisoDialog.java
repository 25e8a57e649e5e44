/*
 * Shows an alert that cannot be cancelled, whose OK button calls back into the host through
 * NoticeDialogListener. The host activity must implement that interface, because onAttach casts
 * the attached context to it.
 */
package com.dorrotec.sim3g.instalador.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dorrotec.sim3g.instalador.android.lib.R;

/**
 * Aviso exibido quando o usuário nega alguma permissão. O botão positivo avisa a activity, que
 * verifica as permissões novamente.
 */
public class AvisoDialog extends DialogFragment {

	public interface NoticeDialogListener {
		void onDialogPositiveClick(DialogFragment dialog);
	}

	private NoticeDialogListener listener;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// If the host context does not implement NoticeDialogListener, this cast throws
		// ClassCastException when the dialog is attached.
		listener = (NoticeDialogListener) context;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.TitleAvisoDialog);
		builder.setMessage(R.string.MessageAvisoDialog);
		builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				listener.onDialogPositiveClick(AvisoDialog.this);
			}
		});
		// Without this, the back key or a touch outside would close the warning without notifying
		// the listener.
		setCancelable(false);
		return builder.create();
	}
}
