package com.dorrotec.util.api.retrofit;

import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.to.ResponseTO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Classe utilizada para chamar os comandso do webservice via RetroFit
 */
public class RetrofitRequest {

	private String message;
	private int statusCode;
	boolean isError;

	/**
	 * Realiza a chamada de um serviço do webservice de forma síncrona.
	 *
	 * @param call Object que implementa uma chamada Retrofit, de algum dos recursos do webservice
	 * @return
	 */
	public <T> T execute(Call<ResponseTO<T>> call) {
		try {
			Response<ResponseTO<T>> response = null;

			response = call.execute();
			// Recorded before the success check, so status() and message() also describe failed
			// calls.
			statusCode = response.code();
			message = response.message();

			if (!response.isSuccessful()) {
				throw new WSRuntimeException(response.message());
			}

			ResponseTO<T> responseTO = response.body();
			// An empty body throws here, and the generic catch wraps it in WSRuntimeException.
			int code = responseTO.code();

			// HTTP can succeed while the body carries its own error code. Those two codes raise
			// the body's message and parameters.
			if (code == 404 || code == 500) { // NOT_FOUND_404 || SYSTEM_ERROR_500
				throw new WSRuntimeException(responseTO.getMessage(), responseTO.getParametros());
			}

			return responseTO.getData();
		} catch (WSRuntimeException e) {
			call.cancel();
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			call.cancel();
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
	}

	/**
	 * Realiza a chamada de um serviço do webservice de forma assíncrona.
	 *
	 * @param call     Object que implementa uma chamada Retrofit, de algum dos recursos do webservice
	 * @param callBack objeto para implementação do funconamento no sucesso, erro ou falha da chamada
	 */
	public <T> void enqueue(Call<ResponseTO<T>> call, Callback<ResponseTO<T>> callBack) {
		try {
			// Only failures raised while queuing reach this catch. The call's outcome arrives
			// through callBack.
			call.enqueue(callBack);
		} catch (Exception e) {
			call.cancel();
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
	}

	public int status() {
		return statusCode;
	}

	public String message() {
		return message;
	}
}
