package com.dorrotec.sim3g.modulo.controleacesso;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.launcher.start.RequestPermissionsUtil;
import com.dorrotec.android.launcher.start.WSApplication;
import com.dorrotec.android.loader.core.AndroidJarClassLoader;
import com.dorrotec.nativeutil.api.OSUtils;
import com.dorrotec.sim3g.modulo.controleacesso.android.api.LoginActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The program installed on a device and started as there: the installer's bundle jars
 * (app/target/bundles), the device's id and battery, the permissions, and the process start
 * (WSApplication.onCreate), before any sync: no data yet.
 */
final class ProgramaInstalado {

	private ProgramaInstalado() {
	}

	static void iniciar() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File lib = new File(AndroidJarClassLoader.getJarDir());
		lib.mkdirs();
		for (File jar : new File("target/bundles").listFiles()) {
			Files.copy(jar.toPath(), new File(lib, jar.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		OSUtils.android = true;
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
		Shadows.shadowOf(app).grantPermissions(RequestPermissionsUtil.PERMISSIONS);
		((WSApplication) app).onCreate();
	}

	/** The login screen, once its start (the received data's unpacking) has shown the fields. */
	static LoginActivity abrirLogin() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		long limite = System.currentTimeMillis() + 30000;
		while (login.findViewById(R2.id.login_btnentrar) == null && System.currentTimeMillis() < limite) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		return login;
	}

	/**
	 * The user types the login and the password and presses the button (a while after the device's
	 * boot: the button ignores taps in its first second).
	 */
	static void entrar(LoginActivity login, String usuario, String senha) {
		((EditText) login.findViewById(R2.id.login_txtuser)).setText(usuario);
		((EditText) login.findViewById(R2.id.login_txtpwd)).setText(senha);
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		login.findViewById(R2.id.login_btnentrar).performClick();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/** The error that the screen shows, or null. */
	static String erro(LoginActivity login) {
		View erro = login.findViewById(R2.id.msg_alerta);
		return erro == null ? null : ((TextView) erro).getText().toString();
	}
}
