package com.dorrotec.util.api.retrofit;

import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.to.ResponseTO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs Retrofit calls whose body is a ResponseTO envelope, unwraps its data and turns failures
 * into WSRuntimeException. execute records the HTTP status and message of the latest call for
 * status() and message(); enqueue does not update them.
 */
public class RetrofitRequest {

    private int statusCode;

    private String message;

    boolean isError;

    public <T> T execute(Call<ResponseTO<T>> call) {
        try {
            Response<ResponseTO<T>> response = call.execute();

            // Stored before the success check, so status() and message() describe a failed HTTP
            // response too.
            statusCode = response.code();
            message = response.message();

            if (!response.isSuccessful()) throw new WSRuntimeException(response.message());

            ResponseTO<T> responseTO= response.body();
            // The envelope's own code is checked after the HTTP status: 404 and 500 throw with the
            // envelope's message and parameters, and any other code returns the data. A null body
            // throws here and is wrapped by the generic catch.
            switch (responseTO.code()) {
                case 200:
                    break;
                case 404:
                case 500:
                    throw new WSRuntimeException(responseTO.getMessage(), responseTO.getParametros());
            }

            return responseTO.getData();

        } catch (WSRuntimeException e) {
            // The call is cancelled on every failure before the exception is rethrown.
            call.cancel();
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            call.cancel();
            e.printStackTrace();
            throw new WSRuntimeException(e);
        }
    }

    public <T> void enqueue(Call<ResponseTO<T>> call, Callback<ResponseTO<T>> callback) {
        try {
            call.enqueue(callback);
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
