package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Date;

public interface IProdutoConfigVendaConsulta extends IConsulta
{
	/**
	 * A validity-date filter. The IsNull filters below are independent switches that can be
	 * combined.
	 */
	void dataVigencia(Date dataVigencia);

	
	/**
	 * Per the localIsNull javadoc, each IsNull filter separates specific configurations from
	 * general ones by whether that column is empty.
	 */
	void tipologiaIsNull(boolean isNull);
	
	void segmentoIsNull(boolean isNull);

	
	void filialIsNull(boolean isNull);

	void tipoPedidoIsNull(boolean isNull);

	/**
	 * Utilizado para verificar se o localFilho está Null.
	 * Dessa forma é possível identificar as configuraões de Local, caso a invoke não seja utilizada, retorna as configurações gerais.
	 * @param isNull 
	 */
	void localIsNull(boolean isNull);
	
	void classificacaoParceiroIsNull(boolean isNull);
	
	void grupoParceiroIsNull(boolean isNull);
	
	void parceiroIsNull(boolean isNull);
	
	void cidadeIsNull(boolean isNull);

	void unidadeFederativaIsNull(boolean isNull);
	
	
}
