package com.dorrotec.sim3g.cliente.cda.pedido;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The device's print service, which Robolectric lacks (its PrintManager has no service and prints
 * nothing): it takes the job that the app hands it, as the system's print dialog does.
 */
@Implements(PrintManager.class)
public class ShadowPrintManagerDoAparelho {

	static PrintDocumentAdapter documento;

	@Implementation
	protected PrintJob print(String nome, PrintDocumentAdapter adapter, PrintAttributes atributos) {
		documento = adapter;
		return null;
	}

	@Resetter
	public static void reset() {
		documento = null;
	}
}
