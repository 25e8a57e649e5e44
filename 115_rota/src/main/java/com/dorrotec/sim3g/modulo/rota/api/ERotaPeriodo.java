package com.dorrotec.sim3g.modulo.rota.api;

/**
 * Periodo (dia) de uma rota. Os dias da semana seguem a numeracao do Calendar (1 = domingo);
 * NAOROTEIRIZADO e DIARIO vem depois deles.
 */
public enum ERotaPeriodo {
	DOMINGO(1),
	SEGUNDA(2),
	TERCA(3),
	QUARTA(4),
	QUINTA(5),
	SEXTA(6),
	SABADO(7),
	NAOROTEIRIZADO(8),
	DIARIO(9);

	private final int value;

	private ERotaPeriodo(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
