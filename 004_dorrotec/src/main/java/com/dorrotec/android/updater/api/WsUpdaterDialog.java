/*
 * Static helpers that show error, notice, progress and confirmation dialogs on a given Activity.
 * Error and notice dialogs return at once. showAvisoDialogSincrono blocks its caller until the
 * notice's OK is pressed. One static field holds the progress dialog, so showing a new one
 * dismisses the previous one. Confirmation results reach an IWsDialogResultHandler as an
 * EButtonResult.
 */
package com.dorrotec.android.updater.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.dorrotec.sim3g.android.updater.lib.R;

public class WsUpdaterDialog {
    
    private static ProgressDialog progressDialog;

    public static void showErroDialog(final Activity context, String erros) {
        // A null message shows nothing. The OK button only closes the dialog.
        if(erros != null) {
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setTitle("Erro!");
            alertDialog.setMessage(erros);
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {}
            });
            alertDialog.setIcon(context.getResources().getDrawable(R.drawable.ic_dialog_erro));
            alertDialog.show();
        }
    }
    
    public static void showAvisoDialog(final Activity context, String aviso) {
        showAvisoDialog(context, aviso, null);
    }

    /**
     * With a null listener, OK simply dismisses the dialog.
     */
    public static void showAvisoDialog(final Activity context, String aviso, DialogInterface.OnClickListener listenerOk) {
        if(aviso != null) {
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setTitle("Aviso!");
            alertDialog.setMessage(aviso);
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"OK", listenerOk);
            alertDialog.show();
        }
    }
    
    /**
     * Shared holder and monitor: the UI-thread click writes the pressed button here and the
     * waiting thread reads it.
     */
    private static class Resultado {
        public int which;
    }

    /**
     * Must run off the UI thread. It posts the dialog to the UI thread and then waits, so called
     * on the UI thread it would block the thread that has to show the dialog and deliver the
     * click.
     */
    public static int showAvisoDialogSincrono(final Activity context, final String aviso) {
        final Resultado resultado = new Resultado();
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAvisoDialog(context, aviso, new DialogInterface.OnClickListener() {
                    
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        synchronized (resultado) {
                            resultado.which = which;
                            resultado.notify();
                        }
                    }
                });
            }
        });
        try {
            synchronized (resultado) {
                resultado.wait();
            }
            // A normal OK press yields BUTTON_POSITIVE, which is -1. An interruption returns 0
            // instead.
            return resultado.which;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void showProgressDialog(final Activity context, String aviso) {
        // Dismisses any earlier dialog so that only the newest is held in the static field.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(aviso);
        // Not cancelable and indeterminate: Back cannot close it, only dismissProgressDialog does.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }
    
    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The handler is called only on a button click and is not checked for null.
     */
    public static void showConfirmation(final Activity context, String titulo, String mensagem, final IWsDialogResultHandler handler) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(titulo);
        alertDialog.setIcon(R.drawable.ic_dialog_pergunta);
        alertDialog.setMessage(mensagem);
        // The positive slot carries "Não" and reports CANCEL. The negative slot carries "Sim" and
        // reports OK, so the result follows the label, not the slot.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Não", new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.handle(EButtonResult.CANCEL);
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Sim", new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.handle(EButtonResult.OK);
            }
        });
        alertDialog.show();
    }
}
