/*
 * Outer envelope of the webservice answer, filled by Gson. It holds a transaction identifier, a
 * result code with its type name and message, and the nested Result object. The code can be looked
 * up in ConsultaClienteConstants.respostasWebService to get a translated message.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsultaClienteWebServiceResponseTO {

	@Expose
	@SerializedName("UniqueIdentifier")
	private String									uniqueIdentifier;
	/**
	 * Primitive int, so a missing key yields 0. Code 0 has no entry in respostasWebService, so the
	 * lookup gives null. Code 1 matches WEB_SERVICE_TRANSACTION_RESULT_SUCCESS.
	 */
	@Expose
	@SerializedName("TransactionResultTypeCode")
	private int										transactionResultTypeCode;
	@Expose
	@SerializedName("TransactionResultType")
	private String									transactionResultType;
	@Expose
	@SerializedName("Message")
	private String									message;
	/**
	 * Null when the answer has no "Result" key, so check it before reading the nested data.
	 */
	@Expose
	@SerializedName("Result")
	private ConsultaClienteResultResponseTO			consultaResult;

	public String getUniqueIdentifier() {
		return this.uniqueIdentifier;
	}

	public void setUniqueIdentifier(final String uniqueIdentifier) {
		this.uniqueIdentifier = uniqueIdentifier;
	}

	public int getTransactionResultTypeCode() {
		return this.transactionResultTypeCode;
	}

	public void setTransactionResultTypeCode(final int transactionResultTypeCode) {
		this.transactionResultTypeCode = transactionResultTypeCode;
	}

	public String getTransactionResultType() {
		return this.transactionResultType;
	}

	public void setTransactionResultType(final String transactionResultType) {
		this.transactionResultType = transactionResultType;
	}

	public String getMessage() {
		return this.message;
	}

	public void setMessage(final String message) {
		this.message = message;
	}

	public ConsultaClienteResultResponseTO getConsultaResult() {
		return this.consultaResult;
	}

	public void setConsultaResult(final ConsultaClienteResultResponseTO consultaResult) {
		this.consultaResult = consultaResult;
	}
}
