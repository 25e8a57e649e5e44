/*
 * Polls the server on a timer for pending conversation notifications and turns the returned
 * conversations into Android notifications. The constructor schedules a task that asks
 * verificarNovasNotificacoes whether anything is pending. On a true answer, buscarNotificacoes
 * fetches the list and hands it to showNotificationConversa. That method posts a plain
 * notification for a conversation with one unread message (through showNotification) or an
 * inbox-style summary for several, and attaches approve, reject and reply actions built by
 * getReplyPendingIntent. Each shown conversation or message is reported back through
 * marcarNotificado, and the loading flag is shared between the timer thread and the network
 * callbacks.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.RemoteInput;
import android.text.TextUtils;

import com.dorrotec.R2;
import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.notificacao.android.api.ConversaReceiver;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.grupo.ConversaChatGrupoActivity;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.usuario.ConversaChatUsuarioActivity;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglTipoMensagem;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaListagemTO;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ResponseTO;

import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConversaManager {
    /**
     * Result key of the RemoteInput attached to the approve, reject and reply actions, so the text
     * typed in the notification comes back under this name.
     */
    public static final String KEY_REPLY = "KEY_REPLY";
    /**
     * Action string set on every Intent this class builds, for the chat screens and for
     * ConversaReceiver alike.
     */
    private static final String REPLY_ACTION = "REPLY_ACTION";
    /**
     * Group used by every multi-message summary notification, whereas single-message notifications
     * are grouped by the conversation title.
     */
    private static final String GROUP_KEY = "GROUP_KEY_DORROTEC";
    private Context mContext;
    /**
     * Tested before each timer check starts and set when one starts; it is cleared by the response
     * and failure callbacks and at the end of every timer run.
     */
    private boolean loading;
    private ConversaRequest conversaLogic;
    /**
     * Sent as the idUsuarioRemetente extra in every reply intent, and used to build the
     * ConversaRequest.
     */
    private long idUsuario;

    public ConversaManager(Context context, long idUsuario) {
        mContext = context;
        this.idUsuario = idUsuario;

        // Any failure during setup, such as the user lookup inside the ConversaRequest constructor
        // or the IGetParam lookup, only prints its stack trace and leaves this instance without a
        // polling timer.
        try {
            // Lifts all StrictMode checks for the thread that constructs the manager, so disk or
            // network work on that thread is not flagged; the timer thread has its own policy.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            this.conversaLogic = new ConversaRequest(idUsuario);

            IGetParam param = ServiceManager.get(IGetParam.class);

            // Polling is set up only when this parameter is true; otherwise no timer exists, and
            // since showNotificationConversa is reached only from the timer, this instance never
            // posts a notification.
            boolean utilizarNotificacao = param.getBoolean("sim3gm.notificacao.idnutilizarnotificacao", false);

            if (utilizarNotificacao) {
                // Interval in seconds; the default of 3 becomes a period of 3000 ms in the
                // schedule call below.
                int intervaloBuscaRegistros = param.getInt("sim3gm.notificacao.intervalobuscaregistro", 3);

                // The Timer lives only in this local variable, so nothing in this class can cancel
                // it; the task runs on the Timer's own background thread.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        //verificar mensagens novas
                        //se existir buscar listagem de conversas (verificar se nao tem uma thread tentando preencher)
                        //  exibir notificacao
                        //senão, faz nada
                        try {
                            boolean isNotificar = Preferences.getBoolean("notificar", true);
                            // The checks run left to right and stop at the first false one, so the
                            // host availability check is made only when notifications are enabled,
                            // no check is loading and a connection exists.
                            if (isNotificar && !loading && WsAndroidViewConfiguration.hasInternetConnection() && RetrofitUtil.hostAvailabilityCheck()) {
                                loading = true;

                                // Queued asynchronously, so run returns before the answer arrives;
                                // the callbacks below clear loading once the server replies or the
                                // call fails.
                                conversaLogic.verificarNovasNotificacoes(new Callback<ResponseTO<Boolean>>() {
                                    @Override
                                    public void onResponse(Call<ResponseTO<Boolean>> call, Response<ResponseTO<Boolean>> response) {
                                        if (response.isSuccessful()) {
                                            ResponseTO<Boolean> body = response.body();
                                            // Only a non-null body whose data is true triggers the
                                            // fetch; false, null data or an unsuccessful response
                                            // ends this cycle without a notification.
                                            if (body != null && body.getData() != null && body.getData()) {
                                                buscarNotificacoes();
                                            }
                                        }
                                        loading = false;
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseTO<Boolean>> call, Throwable t) {
                                        loading = false;
                                    }
                                });
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        } finally {
                            // Clears loading at the end of every run, including runs where the
                            // request above has only been queued and has not yet answered.
                            loading = false;
                        }
                    }
                }, 0, intervaloBuscaRegistros * 1000);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Fetches the pending conversations and passes a non-empty list to showNotificationConversa.
     * It cancels the call and clears loading whether the request succeeds or fails.
     */
    private void buscarNotificacoes() {
        conversaLogic.buscarNotificacaoList(new Callback<ResponseTO<List<ConversaListagemTO>>>() {
            @Override
            public void onResponse(Call<ResponseTO<List<ConversaListagemTO>>> call, Response<ResponseTO<List<ConversaListagemTO>>> response) {
                if (response.isSuccessful()) {
                    List<ConversaListagemTO> notificacoes = response.body().getData();
                    // A null or empty list shows nothing, but the call is still cancelled and
                    // loading cleared below.
                    if (notificacoes != null && notificacoes.size() > 0) {
                        showNotificationConversa(notificacoes);
                    }
                }
                call.cancel();
                loading = false;
            }

            @Override
            public void onFailure(Call<ResponseTO<List<ConversaListagemTO>>> call, Throwable t) {
                call.cancel();
                loading = false;
            }
        });
    }

    /**
     * Posts one notification for a conversation, with its text taken from the first unread
     * message. It returns early without marking anything when the unread list is null or empty.
     * After posting, the conversation's situation id is reported through marcarNotificado.
     */
    private void showNotification(ConversaListagemTO conversa) {
        final ESglOrigemConversa sglOrigemConversa = ESglOrigemConversa.get(conversa.getSglOrigem());
        final String textoGrupo = conversa.getTitulo();
        List<ConversaTO> mensagens = conversa.getMensagensNaoLidas();
        if (mensagens == null || mensagens.size() == 0) {
            return;
        }
        // Called from showNotificationConversa only after that method has sorted this same list,
        // so index 0 is the first message in the sorted order.
        final String textoNotificacao = mensagens.get(0).getMensagemDecrypt();

        // A single RemoteInput is shared by every action added below, so all of them return their
        // text under KEY_REPLY.
        RemoteInput remoteInput = new RemoteInput.Builder(KEY_REPLY)
                .setLabel("Resp.")
                .build();

        Bitmap largeIcon = BitmapFactory.decodeResource(mContext.getResources(), R2.drawable.icon);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext)
                .setSmallIcon(R2.drawable.icon)
                .setGroup(textoGrupo)
                .setLargeIcon(largeIcon)
                .setContentTitle(textoGrupo)
                .setContentText(textoNotificacao)
                .setShowWhen(true)
                .setAutoCancel(true) //Fecha a notificacao quando touchar
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(textoNotificacao));

        // Approve and reject appear only when all four hold: the user has permission, the origin
        // allows approval, the approval key is not blank and the conversation allows approving or
        // rejecting.
        if (conversa.isPossuiPermissao() && sglOrigemConversa.permiteAprovar() && StringUtils.isNotBlank(conversa.getChaveAprovacao()) && conversa.isPermiteAprovarReprovar()) {
            NotificationCompat.Action actionAprovar = new NotificationCompat.Action.Builder(R2.drawable.ic_verde_aprovada_dp24,
                    "Aprovar", getReplyPendingIntent(conversa, "aprovar"))
                    .addRemoteInput(remoteInput)
                    .build();
            NotificationCompat.Action actionReprovar = new NotificationCompat.Action.Builder(R2.drawable.ic_vermelho_cancelada_dp24,
                    "Reprovar", getReplyPendingIntent(conversa, "reprovar"))
                    .addRemoteInput(remoteInput)
                    .build();
            mBuilder.addAction(actionAprovar)
                    .addAction(actionReprovar);
        }

        if (sglOrigemConversa.permiteResponder()) {
            NotificationCompat.Action actionResponder = new NotificationCompat.Action.Builder(R2.drawable.ic_mono_confirmar_dp24,
                    "Resp.", getReplyPendingIntent(conversa, "responder"))
                    .addRemoteInput(remoteInput)
                    .build();
            mBuilder.addAction(actionResponder);
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
        Notification notification = mBuilder.build();
        // Sets the tap target to the group chat screen from
        // getPendingIntentAbrirTelaConversaGrupo, with the title and first message as content.
        notification.setLatestEventInfo(mContext, textoGrupo, textoNotificacao, getPendingIntentAbrirTelaConversaGrupo(conversa));
        // The notification id is the conversation id as an int, so a later notification for the
        // same conversation, single or summary, replaces this one.
        notificationManager.notify(conversa.getIdConversa().intValue(), notification);

        conversaLogic.marcarNotificado(conversa.getIdConversaSituacao());
    }

    /**
     * Builds the tap target that opens the group chat screen for a conversation, carrying in its
     * extras the id, title, origin, approval key and the two permission flags.
     */
    public PendingIntent getPendingIntentAbrirTelaConversaGrupo(ConversaListagemTO conversa) {
        Intent intent = new Intent(mContext, ConversaChatGrupoActivity.class);
        intent.setAction(REPLY_ACTION);
        intent.putExtra("idConversa", conversa.getIdConversa());
        intent.putExtra("titulo", conversa.getTitulo());
        intent.putExtra("sglOrigem", conversa.getSglOrigem());
        intent.putExtra("chaveAprovacao", conversa.getChaveAprovacao());
        intent.putExtra("isPossuiPermissao", conversa.isPossuiPermissao());
        intent.putExtra("isPermiteAprovarReprovar", conversa.isPermiteAprovarReprovar());

        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The mask keeps the low 28 bits of the clock, so the code lies between 0 and 268435455
        // and the cast never gives a negative int. Android matches PendingIntents by intent and
        // request code, not by extras, so two calls within the same millisecond share a code and
        // FLAG_UPDATE_CURRENT gives the later extras to both.
        int id = (int) (System.currentTimeMillis() & 0xfffffff);

        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * Walks the fetched conversations and chooses, for each one, to skip it, post a single
     * notification or post an inbox summary. It sorts both the caller's list and each message list
     * in place, using the types' own ordering.
     */
    @SuppressWarnings("deprecation")
    private void showNotificationConversa(List<ConversaListagemTO> conversas) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
        Bitmap largeIcon = BitmapFactory.decodeResource(mContext.getResources(), R2.drawable.icon);

        Collections.sort(conversas);
        for (ConversaListagemTO conversa : conversas) {
            ESglOrigemConversa sglOrigemConversa = ESglOrigemConversa.get(conversa.getSglOrigem());

            List<ConversaTO> mensagens = conversa.getMensagensNaoLidas();
            // A null message list skips the conversation. An empty list is not skipped: it falls
            // to the summary branch below and yields "(0 mensagens)".
            if (mensagens == null) {
                continue;
            }
            Collections.sort(mensagens);
            Long idConversa = conversa.getIdConversa();
            // The id stored under the preference key idConversa, 0 when none is stored.
            long idConversaVizualizacao = Preferences.getLong("idConversa", 0L);
            // For a matching conversation, the conversation and each of its messages are marked as
            // notified and no notification is posted.
            if (idConversa.compareTo(idConversaVizualizacao) == 0) {
                conversaLogic.marcarNotificado(conversa.getIdConversaSituacao());
                for (ConversaTO conversaTO : mensagens) {
                    conversaLogic.marcarNotificado(conversaTO.getIdConversaSituacao());
                }
                continue;
            }
            // Exactly one unread message uses the single notification; two or more build the
            // summary.
            if (mensagens.size() == 1) {
                showNotification(conversa);
            } else {
                // The title is HTML-escaped before use as the inbox title and as the content
                // title.
                String textoGrupo = TextUtils.htmlEncode(conversa.getTitulo());
                NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle()
                        .setBigContentTitle(textoGrupo)
                        .setSummaryText(AppMessages.get("standard.notificacao.lbl.quantidade.mensagem", mensagens.size()));

                ConversaTO mensagemImportante = null;
                for (int i = 0; i < mensagens.size(); i++) {
                    ConversaTO mensagem = mensagens.get(i);
                    ESglTipoMensagem tipoMensagem = mensagem.getTipoMensagem();
                    // A message is picked when it is IMPORTANTE_NAO_CRIPTOGRAFADA at any position,
                    // or IMPORTANTE at index 0 of a list of at least 6. For example, with 5
                    // messages an IMPORTANTE first message is not picked, but with 6 it is; a
                    // later match overwrites an earlier one.
                    if ((mensagens.size() >= 6 && i == 0 && ESglTipoMensagem.IMPORTANTE.equals(tipoMensagem)) ||
                            ESglTipoMensagem.IMPORTANTE_NAO_CRIPTOGRAFADA.equals(tipoMensagem)) {
                        mensagemImportante = mensagem;
                    }
                    inboxStyle.addLine(mensagem.getMensagemDecrypt());
                    // Each message is marked as notified as it is added to the inbox, before the
                    // summary is posted.
                    conversaLogic.marcarNotificado(mensagem.getIdConversaSituacao());
                }

                NotificationCompat.Builder sumBuilder = new NotificationCompat.Builder(mContext)
                        .setContentTitle("(" + mensagens.size() + " mensagens)")
                        .setSmallIcon(R2.drawable.icon)
                        .setLargeIcon(largeIcon)
                        .setStyle(inboxStyle)
                        .setGroup(GROUP_KEY)
                        .setGroupSummary(true)
                        .setShowWhen(true)
                        .setAutoCancel(true) //Fecha a notificacao quando touchar
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_HIGH);

                // Approval actions here depend on three conditions: the origin allows approval,
                // the approval key is not blank and the conversation allows approving or
                // rejecting.
                if (sglOrigemConversa.permiteAprovar() && StringUtils.isNotBlank(conversa.getChaveAprovacao()) && conversa.isPermiteAprovarReprovar()) {
                    RemoteInput remoteInput = new RemoteInput.Builder(KEY_REPLY)
                            .setLabel("Resp.")
                            .build();

                    NotificationCompat.Action actionAprovar = new NotificationCompat.Action.Builder(R2.drawable.ic_verde_aprovada_dp24,
                            "Aprovar", getReplyPendingIntent(conversa, "aprovar"))
                            .addRemoteInput(remoteInput)
                            .build();
                    NotificationCompat.Action actionReprovar = new NotificationCompat.Action.Builder(R2.drawable.ic_vermelho_cancelada_dp24,
                            "Reprovar", getReplyPendingIntent(conversa, "reprovar"))
                            .addRemoteInput(remoteInput)
                            .build();
                    sumBuilder
                            .addAction(actionAprovar)
                            .addAction(actionReprovar);
                }

                if (sglOrigemConversa.permiteResponder()) {
                    RemoteInput remoteInput = new RemoteInput.Builder(KEY_REPLY)
                            .setLabel("Resp.")
                            .build();

                    NotificationCompat.Action actionResponder = new NotificationCompat.Action.Builder(R2.drawable.ic_mono_confirmar_dp24,
                            "Resp.", getReplyPendingIntent(conversa, "responder"))
                            .addRemoteInput(remoteInput)
                            .build();

                    sumBuilder.addAction(actionResponder);
                }

                Notification summaryNotification = sumBuilder.build();

                // The content text is filled from the conversation's last message only when the
                // loop above picked no message; when it did, the text stays empty.
                String mensagemImportanteStr = "";
                if (mensagemImportante == null) {
                    mensagemImportante = conversa.getUltimaMensagem();
                    if (mensagemImportante != null) {
                        mensagemImportanteStr = mensagemImportante.getMensagemDecrypt();
                    }
                }

                // Tapping the summary opens the user chat screen from
                // getPendingIntentAbrirTelaConversaUsuario, not the group screen.
                summaryNotification.setLatestEventInfo(mContext, textoGrupo, mensagemImportanteStr, getPendingIntentAbrirTelaConversaUsuario(conversa));

                notificationManager.notify(idConversa.intValue(), summaryNotification);
            }
        }
    }

    /**
     * Builds the tap target for the user chat screen, with the id, title and user image id as
     * extras, and a request code from the same 28-bit clock mask as the group variant.
     */
    public PendingIntent getPendingIntentAbrirTelaConversaUsuario(ConversaListagemTO conversa) {
        Intent intent = new Intent(mContext, ConversaChatUsuarioActivity.class);
        intent.setAction(REPLY_ACTION);
        intent.putExtra("idConversa", conversa.getIdConversa());
        intent.putExtra("titulo", conversa.getTitulo());
        intent.putExtra("idImagemUsuario", conversa.getIdImagemUsuario());

        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int id = (int) (System.currentTimeMillis() & 0xfffffff);

        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * Builds the PendingIntent behind an approve, reject or reply action, with acao naming which
     * one. The intent carries the conversation, origin, approval key, title and sending user, and
     * it goes either to a chat screen or to ConversaReceiver depending on the API level.
     */
    @SuppressWarnings("deprecation")
    private PendingIntent getReplyPendingIntent(ConversaListagemTO conversa, String acao) {
        ESglOrigemConversa sglOrigemConversa = ESglOrigemConversa.get(conversa.getSglOrigem());
        PendingIntent pendingIntent = null;

        // Below API 22 the action opens a chat activity. From 22 on it sends a broadcast to
        // ConversaReceiver, and no screen is opened.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent intent = null;
            // CONVERSA origins open the user chat and every other origin opens the group chat, so
            // the target here can differ from the screen the notification's tap opens.
            if (ESglOrigemConversa.CONVERSA.equals(sglOrigemConversa)) {
                intent = new Intent(mContext, ConversaChatUsuarioActivity.class);
            } else {
                intent = new Intent(mContext, ConversaChatGrupoActivity.class);
            }

            intent.setAction(REPLY_ACTION);
            intent.putExtra("idConversa", conversa.getIdConversa());
            intent.putExtra("sglOrigem", conversa.getSglOrigem());
            intent.putExtra("idOrigem", conversa.getIdOrigem());
            intent.putExtra("chaveAprovacao", conversa.getChaveAprovacao());
            intent.putExtra("acao", acao);
            intent.putExtra("idImagemUsuario", conversa.getIdImagemUsuario());
            intent.putExtra("idUsuarioRemetente", idUsuario);
            intent.putExtra("titulo", conversa.getTitulo());

            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Mixing in the action name's hash gives approve, reject and reply intents built in
            // the same millisecond different request codes when their names hash differently, so
            // FLAG_UPDATE_CURRENT does not overwrite one action's acao extra with another's.
            int id = (int) (System.currentTimeMillis() & 0xfffffff) ^ acao.hashCode();

            pendingIntent = PendingIntent.getActivity(mContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // Unlike the activity branch, this intent carries no idImagemUsuario and no SINGLE_TOP
            // flag.
            Intent intent = new Intent(mContext, ConversaReceiver.class);

            intent.setAction(REPLY_ACTION);
            intent.putExtra("idConversa", conversa.getIdConversa());
            intent.putExtra("sglOrigem", conversa.getSglOrigem());
            intent.putExtra("idOrigem", conversa.getIdOrigem());
            intent.putExtra("chaveAprovacao", conversa.getChaveAprovacao());
            intent.putExtra("acao", acao);
            intent.putExtra("idUsuarioRemetente", idUsuario);
            intent.putExtra("titulo", conversa.getTitulo());

            int id = (int) (System.currentTimeMillis() & 0xfffffff) ^ acao.hashCode();

            pendingIntent = PendingIntent.getBroadcast(mContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return pendingIntent;
    }
}
