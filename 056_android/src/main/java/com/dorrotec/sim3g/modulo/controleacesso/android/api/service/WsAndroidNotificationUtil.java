/*
 * Posts a local notification with a title, text, icon and ringtone sound. Both methods build it
 * with NotificationCompat, using the activity from ActivityAtualHolder as context rather than the
 * Service argument. Both post under the same id 5509, so any call replaces the notification shown
 * by the previous one from either method.
 */
package com.dorrotec.sim3g.modulo.controleacesso.android.api.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.dorrotec.R2;
import com.dorrotec.android.impl.ActivityAtualHolder;

public class WsAndroidNotificationUtil {

	/**
	 * Requires a current activity, because it supplies both the builder context and
	 * NotificationManager.
	 */
	public static void notificarSmallIcon(String titulo, String mensagem, int imagem, Service promotorHorarioLaboralService) {

		Activity activityAtual = ActivityAtualHolder.getActivityAtual();
		/* NotificationCompat.Builder é uma classe do pacote de compatibilidade com versões antigas */
		NotificationCompat.Builder mBuilder =
				new NotificationCompat.Builder(activityAtual);
		mBuilder.setSmallIcon(R2.drawable.icon_small);
		mBuilder.setContentTitle(titulo);
		mBuilder.setContentText(mensagem);
		mBuilder.setColor(R2.color.abc_background_cache_hint_selector_material_dark);
		// This second setSmallIcon call overrides icon_small, so imagem becomes the small icon.
		mBuilder.setSmallIcon(imagem);
		mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));

		NotificationManager mNotificationManager = (NotificationManager) activityAtual.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id means only one notification from this class is visible at a time.
		mNotificationManager.notify(5509, mBuilder.build());

	}

	public static void notificarLargeIcon(String titulo, String mensagem, int imagem, Service promotorHorarioLaboralService) {

		Activity activityAtual = ActivityAtualHolder.getActivityAtual();
		// The image resource is decoded into a bitmap for the large icon, while the small icon
		// stays icon_small.
		Bitmap bitMapdaImagen = BitmapFactory.decodeResource(activityAtual.getResources(), imagem);

		/* NotificationCompat.Builder é uma classe do pacote de compatibilidade com versões antigas */
		NotificationCompat.Builder mBuilder =
				new NotificationCompat.Builder(activityAtual);
		mBuilder.setSmallIcon(R2.drawable.icon_small);
		mBuilder.setContentTitle(titulo);
		mBuilder.setContentText(mensagem);
		mBuilder.setColor(R2.color.abc_background_cache_hint_selector_material_dark);
		mBuilder.setLargeIcon(bitMapdaImagen);
		mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));

		Notification notification = mBuilder.build();
		NotificationManager mNotificationManager = (NotificationManager) activityAtual.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.notify(5509, notification);

	}

}
