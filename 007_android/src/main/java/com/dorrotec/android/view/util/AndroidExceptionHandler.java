/*
 * Turns any Throwable raised in the Android UI into a log entry and a dialog for the user. handle
 * first closes the progress dialog and unwraps one InvocationTargetException level. It then picks
 * a path: out-of-memory recovery, primary-key generation failure, field validation errors, or a
 * general path that resolves a message from AppMessages by exception type. In the general path, a
 * DATS or missing-file cause overrides everything else, and number-range exhaustion offers
 * synchronization instead of a plain warning. Validation handlers and dialogs are read from
 * ActivityAtualHolder, so these paths depend on it holding the current activity.
 */
package com.dorrotec.android.view.util;

import android.app.Activity;

import com.dorrotec.android.api.IActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.loader.IClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IPersistenceFrameworkAccess;
import com.dorrotec.dao.api.exception.FaixaComplementarVaziaException;
import com.dorrotec.dao.api.exception.PesquisaMaxResultsException;
import com.dorrotec.persistence.api.exception.PkGeneratorException;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.DatsInvalidException;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.HandlerValidation;
import com.dorrotec.validation.api.exception.GeneratePkException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.util.HashMap;

import org.slf4j.Logger;

/**
 * Gerenciador de Excecoes para mostrar ao usuario, tendo como base as excecoes
 * WSException e subclasses
 */
public class AndroidExceptionHandler {
    /**
     * Request code used when the synchronization screen is opened from the range-exhausted
     * confirmation, so the opening activity can recognise that result.
     */
    public static final int REQUEST_FAIXAERRO = 8428;
    private static Logger log = Log.getLogger(AndroidExceptionHandler.class);
    /**
     * Starts as a message key; preload() replaces it with the looked-up text, and until then the
     * out-of-memory log and dialog receive the key itself.
     */
    private static String msgOutOfMemory = "exception.outofmemory.android";
    /**
     * Fetched from DAOFactory the first time an OutOfMemoryError is handled, then reused on later
     * ones.
     */
    private static IPersistenceFrameworkAccess persistenceFrameworkAccess = null;

    public static void handle(Throwable throwable) {
        // fecha o dialog de progresso
        WsDialog.dismissProgressDialog();

        String mensagem = null;
        Throwable especificThrow = null;

        // Only one level is unwrapped, so the real exception from a reflective call is classified
        // instead of the wrapper; deeper wrappers stay as they are.
        if (throwable instanceof InvocationTargetException) {
            throwable = throwable.getCause();
        }

        // Cleanup runs in this order: collect garbage, clear persistence caches, roll back any
        // open transaction, collect again. It sits inside a try whose exceptions are ignored, so
        // the log and dialog below still run.
        if (throwable instanceof OutOfMemoryError) {
            try {
                System.gc();
                // If DAOFactory fails, its error is printed and the rest of the cleanup ends in
                // the outer catch.
                if (persistenceFrameworkAccess == null) {
                    try {
                        persistenceFrameworkAccess = DAOFactory.getFactory().getPersistenceFrameworkAccess();
                    } catch (DAOException e) {
                        e.printStackTrace();
                    }
                }
                persistenceFrameworkAccess.clearAllCaches();
                if (persistenceFrameworkAccess.isInTransaction()) {
                    persistenceFrameworkAccess.rollBackTransaction();
                }
                System.gc();
            } catch (final Exception e) {
                // suprime pois não faz nada
            }

            log.error(msgOutOfMemory, throwable);
            WsDialog.showAvisoDialog(msgOutOfMemory);

            // Figures are in KiB after dividing by 1024, and used memory is total minus free. For
            // example, total 65536 and free 16384 give used 49152, printed next to the maximum
            // heap.
            Runtime runtime = Runtime.getRuntime();
            long freeMemory = runtime.freeMemory() / 1024;
            long maxMemory = runtime.maxMemory() / 1024;
            long totalMemory = runtime.totalMemory() / 1024;
            String logMsg = "OutOfMemory. Memória utilizada: " + (totalMemory - freeMemory) + " alocada: " + totalMemory + " máxima: " + maxMemory;
            System.out.println(logMsg);
        } else if (recursiveSearchThrow(throwable, GeneratePkException.class) instanceof GeneratePkException) {
            log.error(throwable.getMessage(), throwable);
            WsDialog.showAvisoDialog(AppMessages.get("msg.erro.gerar.pk"));
        } else if (throwable instanceof ValidationException) {
            log.debug("Validation Exception", throwable);
            ValidationException ve = (ValidationException) throwable;
            // When there is a list of field errors, the translated message and the errors go to
            // the current activity's validation handler, or to a new AndroidHandlerValidation when
            // it has none. Without errors, a generic invalid-fields warning is shown instead.
            if (ve.getErrors() != null) {
                String message = AppMessages.get(ve.getMessage());
                // The current activity must implement IActivity, and its handler must be an
                // AndroidHandlerValidation or null, or these casts throw.
                HandlerValidation handler = ((AndroidHandlerValidation) ((IActivity) ActivityAtualHolder.getActivityAtual()).getHandler());
                if (handler == null) {
                    handler = new AndroidHandlerValidation();
                }
                handler.handle(message, ve.getErrors());
            } else {
                WsDialog.showAvisoDialog("Alguns campos possuem valores inválidos, não foi possível identificá-los com precisão");
            }
        } else {
            // The checks run in a fixed order: WSRuntimeException, ConnectException, WSException,
            // PkGeneratorException, IllegalArgumentException. For an exception matching several of
            // them, the first check decides the message.
            if (throwable instanceof WSRuntimeException) {
                WSRuntimeException wsEx = (WSRuntimeException) throwable;
                if (wsEx.getParametros() != null) {
                    mensagem = AppMessages.getString(throwable.getMessage(), wsEx.getParametros());
                } else {
                    mensagem = AppMessages.getString(throwable.getMessage());
                }
            } else if (throwable instanceof ConnectException) {
                mensagem = AppMessages.getString("relatorio.conexao.urlinvalida");
            } else if (throwable instanceof WSException) {
                WSException wsEx = (WSException) throwable;
                if (wsEx.getParametros() != null) {
                    mensagem = AppMessages.getString(throwable.getMessage(), wsEx.getParametros());
                    // When the looked-up text equals the raw message, the key had no translation
                    // and the result becomes null, which later yields the generic message.
                    mensagem = corrigeMensagemNaoInternacionalizada(mensagem, throwable.getMessage());
                } else {
                    // Without parameters, the cause chain is searched for exactly one of three
                    // classes. A match supplies the message, and for two of those classes it also
                    // switches the dialog to the synchronization prompt.
                    especificThrow = recursiveSearchThrow(throwable, PkGeneratorException.class, FaixaComplementarVaziaException.class, PesquisaMaxResultsException.class);
                    if (especificThrow != null) {
                        // So deve adicionar parametros as mensagens se for uma WSException

                        if (especificThrow instanceof WSException && ((WSException) especificThrow).getParametros() != null) {
                            mensagem = AppMessages.getString(especificThrow.getMessage(), ((WSException) especificThrow).getParametros());
                        } else {
                            mensagem = AppMessages.getString(especificThrow.getMessage());
                        }
                    } else {
                        mensagem = AppMessages.getString(throwable.getMessage());
                        mensagem = corrigeMensagemNaoInternacionalizada(mensagem, throwable.getMessage());
                    }
                }
            } else if (throwable instanceof PkGeneratorException) {
                // Kept in especificThrow so the dialog step below treats a direct
                // PkGeneratorException like one found in the chain.
                especificThrow = throwable;
                mensagem = AppMessages.getString(throwable.getMessage());
            } else if (throwable instanceof IllegalArgumentException) {
                mensagem = AppMessages.getString(throwable.getMessage());
                mensagem = corrigeMensagemNaoInternacionalizada(mensagem, throwable.getMessage());
            }

            // Fallback for types not listed above or for an empty lookup. If the generic key
            // itself resolves to null, corrigeMensagemNaoInternacionalizada returns the raw
            // exception message instead.
            if (mensagem == null || mensagem.length() == 0) {
                mensagem = AppMessages.getString("exception.generica");
                String m = corrigeMensagemNaoInternacionalizada(mensagem, throwable.getMessage());
                mensagem = (m != null) ? m : mensagem;
            }

            // Logged before the DATS check, so the resolved message is recorded even when that
            // check replaces the dialog.
            log.error(mensagem, throwable);

            // Any DatsInvalidException or FileNotFoundException anywhere in the chain, subclasses
            // included, replaces the resolved message with a fixed synchronization warning and
            // ends handling.
            for (Throwable tr = throwable; tr != null; tr = tr.getCause()) {
                if (tr instanceof DatsInvalidException || tr instanceof FileNotFoundException) {
                    WsDialog.showAvisoDialog("Existe uma inconsistência nos DATS, por favor sincronize para corrigir, caso problema persista entre em contato com o suporte técnico");
                    return;
                }
            }

            // especificThrow is set only by the WSException search or a direct
            // PkGeneratorException. Range exhaustion and key-generation failures get a
            // confirmation instead of a plain warning.
            if (!(especificThrow instanceof FaixaComplementarVaziaException) && !(especificThrow instanceof PkGeneratorException)) {

                AndroidHandlerValidation handlerValidation = (AndroidHandlerValidation) ((IActivity) ActivityAtualHolder.getActivityAtual()).getHandler();
                // wsDialogStyle 1 selects the WsDialogNovo builder with an OK button; a null
                // handler or any other style uses WsDialog.
                if (handlerValidation != null && handlerValidation.wsDialogStyle == 1) {
                    WsDialogNovo.Builder dialog = new WsDialogNovo.Builder(ActivityAtualHolder.getActivityAtual()).title("login.aviso").message(mensagem).textPositiveButton("OK");
                    dialog.show();
                } else {
                    WsDialog.showAvisoDialog(mensagem);
                }
            } else {
                // The activity is read again when a button is pressed. OK opens the
                // synchronization screen from whatever activity is current then, and any other
                // result finishes that activity.
                DialogOnResultListener dorl = new DialogOnResultListener() {

                    @Override
                    public void onResultHandler(final EButtonResult result) throws Exception {
                        if (result == EButtonResult.OK) {
                            iniciarActivity("com.dorrotec.sim3g.modulo.sync.android.api.SincronizacaoActivity");
                        } else {
                            Activity activity = ActivityAtualHolder.getActivityAtual();
                            activity.finish();
                        }
                    }
                };

                // The translated question is appended to the error text after a space, giving a
                // single message for the confirmation.
                String pergunta = AppMessages.get("exception.dao.terminoufaixa.perguntadesejasincronizar");
                WsDialog.showConfirmation("sistema.titulo", mensagem + " " + pergunta, dorl);
            }
        }
    }

    /**
     * Opens a screen by class name through the current activity's class-loader launcher, with an
     * empty map and REQUEST_FAIXAERRO as request code. If the current activity is not an
     * IClassLoaderActivity, it only logs a warning.
     */
    @SuppressWarnings("unchecked")
    private static void iniciarActivity(String caminho) {
        final Activity activityAtual = ActivityAtualHolder.getActivityAtual();
        if (activityAtual instanceof IClassLoaderActivity) {
            IClassLoaderActivity act = (IClassLoaderActivity) activityAtual;
            act.iniciarActivityForResult(caminho, new HashMap<>(), REQUEST_FAIXAERRO);
        } else {
            Log.getLogger(AndroidExceptionHandler.class).warn(String.format("Não foi iniciada a tela %s porque a tela atual não é uma %s.", caminho, ClassLoaderActivity.class.getSimpleName()));
        }
    }

    /**
     * Procura recursivamente em um Throwable e em suas causas pela primeira
     * ocorrencia cuja classe seja exatamente uma das classes de pesquisa.
     */
    public static Throwable recursiveSearchThrow(Throwable throwable, Class<?>... throwSearch) {
        // Reaching the end of the chain returns null, so a chain with no exact match yields null;
        // a null or empty class list never matches and also ends in null.
        if (throwable == null) {
            throwable = null;
        } else {
            if (throwSearch != null) {
                for (int i = 0; i < throwSearch.length; i++) {
                    Class<?> th = throwSearch[i];
                    // Compares class identity, not instanceof, so searching for
                    // PkGeneratorException does not find its subclasses.
                    if (throwable.getClass() == th) {
                        return throwable;
                    }
                }
            }
            throwable = recursiveSearchThrow(throwable.getCause(), throwSearch);
        }
        return throwable;
    }

    /**
     * Retorna a mensagem internacionalizada, ou null quando ela for igual a
     * mensagem original da exceção (chave sem tradução).
     */
    private static String corrigeMensagemNaoInternacionalizada(String menssagemArquivoMessages, String menssagemThrowable) {
        // Examples: lookup "Erro X" with raw "Erro X" gives null; lookup "Falha" with raw "chave"
        // gives "Falha"; a null lookup returns the raw message unchanged.
        if ((menssagemArquivoMessages != null && menssagemThrowable != null) && menssagemArquivoMessages.equals(menssagemThrowable)) {
            menssagemThrowable = null;
        } else if (menssagemArquivoMessages != null) {
            menssagemThrowable = menssagemArquivoMessages;
        }
        return menssagemThrowable;
    }

    /**
     * Only writes a warning log; no dialog is shown and the progress dialog is not dismissed.
     */
    public static void supress(Throwable e) {
        log.warn("Exceção não mostrada para o usuário: ", e);
    }

    /**
     * Run it before the first OutOfMemoryError is handled, so the dialog shows text instead of the
     * key. A second call looks up the already translated text as a key.
     */
    public static void preload() {
        msgOutOfMemory = AppMessages.get(msgOutOfMemory);
    }

}
