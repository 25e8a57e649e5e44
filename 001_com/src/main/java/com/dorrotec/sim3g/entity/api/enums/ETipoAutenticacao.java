package com.dorrotec.sim3g.entity.api.enums;

/**
 * Tipo de autenticacao do atendimento, gravado em TipoAtendimento.tipoAutenticacao pelo id.
 * SEM_VALIDACAO e' 0, o valor de um TipoAtendimento novo.
 */
public enum ETipoAutenticacao {

	SEM_VALIDACAO(0),
	GPS(1),
	FOTO(2),
	GPS_FOTO(3),
	GPS_CONTINGENCIAFOTO(4),
	FOTO_GPS_SEM_CERTIFICACAO(5);

	private long id;

	private ETipoAutenticacao(long id) {
		this.id = id;
	}

	public long getId() {
		return this.id;
	}
}
