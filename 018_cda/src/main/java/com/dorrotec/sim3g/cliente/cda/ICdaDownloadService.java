/*
 * Declares a Retrofit endpoint that fetches a generated report for one nota fiscal id as a
 * streamed, unbuffered response body.
 */
package com.dorrotec.sim3g.cliente.cda;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface ICdaDownloadService {

	@Streaming
	@GET("relatorio.generateReport.ws")
	Call<ResponseBody> generateReportNotaFiscal( @Query("IDRELATORIOBI") Long idRelatorioBI, @Query("WS_IDNOTAFISCAL") Long idNotaFiscal, @Query("WS_AMBIENTE") String ambiente );

}
