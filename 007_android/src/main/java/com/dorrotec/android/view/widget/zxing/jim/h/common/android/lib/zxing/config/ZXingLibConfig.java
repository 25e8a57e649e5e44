package com.dorrotec.android.view.widget.zxing.jim.h.common.android.lib.zxing.config;

import java.io.Serializable;

/**
 * Opcoes da leitura de codigo de barras.
 */
public class ZXingLibConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Acende a luz da camera durante a leitura. */
	public boolean useFrontLight = false;
}
