/*
 * Keeps image files and their thumbnails on disk in step with the image entities after a data
 * sync. Both sync entry points do nothing unless the "syncImage" system property reads as true.
 * Each run sets up the progress dialog and, in init, creates a directory for each entity type.
 * Images then come from one of two places: the bytes already held by each entity (processList),
 * or, for the types in getEntitySyncProcess when the exclusive-image-sync parameter is on, Base64
 * images fetched in id batches from a separate HTTP server through Retrofit. Both paths end in
 * processImage. Static state shared by instances and async callbacks carries the outcome of a run:
 * the client, the base URL, isError, serverOff and callsRuning. imageDownloadError reports that
 * outcome and resets the flags.
 */
package com.dorrotec.sim3g.android.impl.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.StatFs;
import android.util.Base64;

import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IImagem;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.service.IEntityProcessService;
import com.dorrotec.persistence.api.sync.info.EntitySyncInfo;
import com.dorrotec.persistence.impl.sync.SyncEntityProcess;
import com.dorrotec.sim3g.android.impl.file.AndroidFileConfiguration;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagemFile;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.util.api.helper.IProgressDialog;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.dorrotec.util.api.service.IGetParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ImagemEntityProcessService implements IEntityProcessService {

	private static final String TAG = ImagemEntityProcessService.class.getSimpleName();
	/**
	 * Turned on lazily by isDebug once the "sim3g.debug" property exists, and never turned back
	 * off.
	 */
	private static boolean DEBUG = false;
	
	/**
	 * Full sync walks these types in this order. ParceiroImagem is not in getEntitySyncProcess, so
	 * its images always come from the bytes stored in the entity.
	 */
	public static Class<?>[] entities = { ParceiroImagem.class, ProdutoImagemFile.class, ConjuntoImagemFile.class };
	/**
	 * Stays empty until the first getEntitySyncProcess call fills it.
	 */
	private static Set<Class> entitySyncProcess = new HashSet<Class>(0);
	
	private String imagesPath;
	/**
	 * Thumbnail bounding-box edge in pixels, set by init from the display density.
	 */
	private int imgDimension;

	/**
	 * Built in getClient. Retrofit uses a client derived from it with newBuilder, which in OkHttp
	 * shares the same dispatcher, so the wait loops and cancelAllRequests see Retrofit's calls
	 * through this field.
	 */
	private static OkHttpClient okHttpClient;
	/**
	 * An empty value means the URL has not been read yet; getBaseUrl fills it at most once
	 * successfully.
	 */
	private static String BASE_URL = "";
	private static Retrofit retrofit = null;
	/**
	 * isError is set by a failed batch, a failed base URL read, or leftover missing files.
	 * serverOff is set by a failed reachability check. Both stay set until imageDownloadError
	 * clears them.
	 */
	private static boolean isError = false;
	private static boolean serverOff = false;
	/**
	 * Set to the number of batches before any request is sent, and decremented once per batch on
	 * every outcome. It is volatile so the wait loops see decrements made on callback threads.
	 */
	private static volatile int callsRuning = 0;

	// Compressão: (0 - 100). Quanto maior, melhor a qualidade da imagem, e mais
	// espaço será ocupado.
	private final int compressionQuality = 75;

	/**
	 * Returns true only when the name loads through the custom class loader and the class
	 * implements IImagem; an unknown class name yields false.
	 */
	@Override
	public boolean acceptsEntity(String entityName) {

		boolean ret = false;
		try {
			Class<?> entityClass = ActivityClassLoader.customClassLoader.loadClass(entityName);
			ret = IImagem.class.isAssignableFrom(entityClass);
		} catch (ClassNotFoundException e) {
		}

		return ret;
	}

	@Override
	public void processSyncFull(IProgressDialog progressDialog) {
		// Passing no callback means errors from this run are cleared but never reported.
		processSyncFull(progressDialog, null);
	}

	public void processSyncFull(IProgressDialog progressDialog, SyncEntityProcess.CallBackImage callBackImage) {

		// new Boolean(String) is true only for "true", ignoring case, and false for null, so an
		// unset property skips the whole sync.
		Boolean systemProperty = new Boolean(System.getProperty("syncImage"));
		if(systemProperty){
		try {
			configureDialog(progressDialog);

			info("Sincronização integral. Processanto todas as imagens dos produtos.");
			// true makes init delete every file already in each entity directory, so all images
			// are rebuilt from scratch.
			init(true, entities);

			for (Class<?> entityClass : entities) {

				IDAO entityDao = DAOFactory.getDao(entityClass);

				List<IPrimaryKey> listFull = entityDao.getList();

				if (getEntitySyncProcess().contains(entityClass) && isSyncImage() ) {
					// Once serverOff is set it stays set until imageDownloadError, so later types
					// in this loop also skip the download.
					isServerAvailable();
					if (!serverOff){						
						getImagesFromServer(entityClass, progressDialog, entityDao.getIdSet(listFull));
					if (okHttpClient != null) {
						// Busy-waits until the shared dispatcher has no running or queued calls
						// and every batch has decremented callsRuning. In synchronous mode all
						// calls have already finished by this point.
						while (okHttpClient.dispatcher().runningCallsCount() != 0
								|| okHttpClient.dispatcher().queuedCallsCount() != 0 || callsRuning != 0) {
						}
					}
					}
				} else {
					// Rebuilds thumbnails (and no full files) from the bytes already in each
					// entity.
					processList(entityClass, listFull, progressDialog);
				}
			}
			if(isSyncImage()){
				imageDownloadError(callBackImage);
			}	
		} catch (Throwable e) {
			error("Falha no processamento integral das imagens dos produtos");
			AndroidExceptionHandler.handle(e);
		}
		}
	}
	/**
	 * Flags are cleared at the end of every run, whether or not a callback receives the error.
	 */
	private void imageDownloadError(SyncEntityProcess.CallBackImage callBackImage) { 
		// The callback hears about a run only if a batch failed or the server was unreachable.
		if ((isError || serverOff ) && callBackImage != null ) {
			callBackImage.statusError();
		}
		isError = false;
		serverOff = false;
	}

	@Override
	public void process(String entityName, EntitySyncInfo entitySyncInfo, IProgressDialog progressDialog) {
		process(entityName, entitySyncInfo, progressDialog, null);
	}

	public void process(String entityName, EntitySyncInfo entitySyncInfo, IProgressDialog progressDialog,
			SyncEntityProcess.CallBackImage callBackImage) {

		Boolean systemProperty = new Boolean(System.getProperty("syncImage"));
		if (systemProperty){
		try {
			configureDialog(progressDialog);

			info("Sincronização parcial. Processando as imagens dos produtos");
			Class<?> entityClass = ActivityClassLoader.customClassLoader.loadClass(entityName);
			// false keeps the existing files; only changed and removed ids are deleted below.
			init(false, entityClass);
			// Apagando as imagens modificadas (serão reprocessadas) ou
			// excluídas.
			debug("Apagando as imagens modificadas (serão reprocessadas) ou excluídas.");

			File imageDir = new File(getImagePath(entityClass));
			File[] listFile = null;
			if (imageDir.isDirectory()) {

				if (imageDir.list().length > 0) {
					// Thumbnails are excluded so every listed name is an entity id. listFile stays
					// null when the directory is missing or empty.
					listFile = imageDir.listFiles(new FilenameFilter() {

						@Override
						public boolean accept(File dir, String name) {
							return !name.toLowerCase().endsWith("_thumb");
						}
					});
				}

			}

			if (entitySyncInfo.modificados != null) {
				for (Long id : entitySyncInfo.modificados) {
					// Deleting the files of changed ids forces their images to be fetched or
					// rebuilt again.
					deleteFile(entityClass, id);
				}

			}

			for (Long id : entitySyncInfo.removidos) {
				deleteFile(entityClass, id);
			}

			IDAO entityDao = DAOFactory.getDao(entityClass);

			if (getEntitySyncProcess().contains(entityClass) && isSyncImage() ) {
				isServerAvailable();
				if (!serverOff){	
					Set<Long> idListDiff = new HashSet<Long>(0);

					// Uses the listing taken before the deletions above; ids that were just
					// deleted come back into the set through modificados.
					Set<Long> difference = diffImages(entityClass, listFile);

					if (!difference.isEmpty()) {
						idListDiff.addAll(difference);
					}
					if (entitySyncInfo.modificados != null && !entitySyncInfo.modificados.isEmpty()) {
						idListDiff.addAll(entitySyncInfo.modificados);
					}

					// Loads the entities for the union of ids with no file and modified ids; only
					// ids that still exist reach the download.
					List<IPrimaryKey> listFull = entityDao.findByPkList(new ArrayList(idListDiff));
					if (listFull != null && !listFull.isEmpty()) {
						getImagesFromServer(entityClass, progressDialog, entityDao.getIdSet(listFull));
					}
					if (okHttpClient != null) {
						while (okHttpClient.dispatcher().runningCallsCount() != 0
								|| okHttpClient.dispatcher().queuedCallsCount() != 0 || callsRuning != 0) {
						}
					}
				}
				
				
				// Lists the directory again after downloads to check that every expected id now
				// has a file.
				File[] files = new File(getImagePath(entityClass)).listFiles(new FilenameFilter() {
					@Override
					public boolean accept(File dir, String name) {
						return !name.toLowerCase().endsWith("_thumb");
					}
				});
				
				if (!isError) {
					Set<Long> secondDiff = diffImages(entityClass, files);
					if (!secondDiff.isEmpty()) {
						// Any id still without a file marks the run as failed. This also covers
						// batches that got a non-success HTTP response, which do not set isError.
						isError = true;
					}
				} 
				imageDownloadError(callBackImage);
			} else {
				// Local path: thumbnails are rebuilt only for the modified entities.
				List<IPrimaryKey> listFull = entityDao.findByPkList(new ArrayList(entitySyncInfo.modificados));
				processList(entityClass, listFull, progressDialog);
			}
		} catch (Throwable t) {
			error("Falha no processamento parcial das imagens dos produtos");
			AndroidExceptionHandler.handle(t);
		}

	}
	}

	private void configureDialog(IProgressDialog progressDialog) {
		if (isSyncImage()) {
			progressDialog.setProgressTitle(AppMessages.get("imagem.baixando"));
		} else {
			progressDialog.setProgressTitle(AppMessages.get("imagem.processando"));
		}

		progressDialog.setProgressMessage("");
		progressDialog.progressShow();
	}

	private String getImagePath(Class<?> entityClass) {
		// The per-type directory is the configured image directory plus the class simple name and
		// a trailing separator.
		return this.imagesPath + entityClass.getSimpleName() + File.separator;
	}

	private String getFileNameWhitoutExtension(File file) {
		String fileName = file.getName();
		int pos = fileName.lastIndexOf(".");
		// pos > 0 leaves names that start with a dot untouched. "123.jpg" becomes "123", while
		// files written here have no extension and come back unchanged.
		if (pos > 0) {
			fileName = fileName.substring(0, pos);
		}
		return fileName;
	}

	/**
	 * Returns the ids whose "imagem" column is null, meaning their bytes live on the server, minus
	 * the ids that already have a file. For example, rows {1,2,3} and files {1,3} give {2}. With
	 * no listing, every such id is returned. A non-numeric file name makes Long.valueOf throw, and
	 * the caller's catch handles it.
	 */
	private Set<Long> diffImages(Class entityClass, File[] listFiles) throws Exception {
		QueryBuilder<IQueryBuilder> queryBuilder = new QueryBuilder<IQueryBuilder>(entityClass);
		queryBuilder.fieldIsNull("imagem");
		Set<Long> listDat = queryBuilder.getIds();

		if (!listDat.isEmpty() && listFiles!= null) {
			Set<Long> list = new HashSet<Long>();
			for (File file : listFiles) {
				list.add(Long.valueOf(getFileNameWhitoutExtension(file)));
			}
			
			listDat.removeAll(list);
		}
		return listDat;

	}

	/**
	 * Removes both the full image and its "_thumb" file for one id; files that do not exist are
	 * skipped.
	 */
	private void deleteFile(Class<?> entityClass, long entityId) {

		String fileImage = getImagePath(entityClass) + entityId;
		String fileImageThumb = getImagePath(entityClass) + entityId + "_thumb";

		File imageFile = new File(fileImage);
		if (imageFile.exists()) {
			imageFile.delete();
		}

		File imageFileThumd = new File(fileImageThumb);
		if (imageFileThumd.exists()) {
			imageFileThumd.delete();
		}

	}

	private void init(boolean excluirAnterior, Class<?>... entityClasses) {

		AndroidFileConfiguration fileConfiguration = (AndroidFileConfiguration) ServiceManager.get(IFileConfigurationService.class);
		this.imagesPath = fileConfiguration.getImagemDir();
		File imageDir = new File(this.imagesPath);
		debug("Diretório padrão das imagens: " + imageDir);
		if (!imageDir.exists()) {
			debug("Diretório inexistente, criando...");
			// mkdir creates only one level, so the parent of the image directory must already
			// exist.
			imageDir.mkdir();
		}
		for (int i = 0; i < entityClasses.length; i++) {
			File entityImageDir = new File(getImagePath(entityClasses[i]));
			debug("Diretório onde ficarão as imagens da tabela " + entityClasses[i] + ": " + entityImageDir);
			if (!entityImageDir.exists()) {
				debug("Diretório inexistente, criando...");
				entityImageDir.mkdir();
			}
			if (excluirAnterior) {
				debug("Apagando os arquivos que se encontram no diretório");
				File[] files = entityImageDir.listFiles();
				if (files != null) {
					for (File file : files) {
						file.delete();
					}
				}

			}
		}
		float density = ActivityAtualHolder.getActivityAtual().getResources().getDisplayMetrics().density;
		// Converts 250 dp to pixels; for example, density 2.0 gives a 500 px box.
		this.imgDimension = Math.round(250 * density);
	}

	/**
	 * Progress advances once per entity, even when the entity has no image bytes.
	 */
	private void processList(Class<?> entityClass, List<IPrimaryKey> listEntities, IProgressDialog progressDialog)
			throws Exception {
		progressDialog.setProgressMax(listEntities.size());
		int size = listEntities.size();
		for (int i = 0; i < size; i++) {
			IPrimaryKey entity = listEntities.get(i);
			// Clears each slot after reading it so the list no longer holds entities that are
			// already processed.
			listEntities.set(i, null);
			byte[] image = ((IImagem) entity).getImagem();
			if (image != null) {
				processImage(entityClass, entity.getPK(), image);
			}
			progressDialog.progressIncrementBy(1);
		}
	}

	private void processImage(Class<?> entityClass, long fileName, byte[] image) throws Exception {
		String imagePath = getImagePath(entityClass) + fileName;

		// The full file is written only for server-backed types with image sync on. Other types
		// get only the thumbnail.
		if (isSyncImage() && getEntitySyncProcess().contains(entityClass)) {
			debug("Gravando a imagem " + fileName);
			FileOutputStream fos = new FileOutputStream(imagePath);
			fos.write(image);
			fos.flush();
			fos.close();
		}

		debug("Gerando miniatura...");
		Bitmap thumbImage = createScaledBitmap(image, this.imgDimension, this.imgDimension);

		if (thumbImage != null) {
			debug("Gravando a miniatura da imagem " + fileName);
			FileOutputStream fosThumb = new FileOutputStream(imagePath + "_thumb");
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// A bounds-only decode reads the MIME type so that PNG thumbnails stay PNG and all
			// other formats become JPEG. Android ignores the quality value for PNG.
			BitmapFactory.decodeByteArray(image, 0, image.length, options);

			String imageExt = options.outMimeType;
			if (imageExt != null && imageExt.toLowerCase().contains("png")) {
				thumbImage.compress(Bitmap.CompressFormat.PNG, compressionQuality, fosThumb);
			} else {
				thumbImage.compress(Bitmap.CompressFormat.JPEG, compressionQuality, fosThumb);
			}

			fosThumb.flush();
			fosThumb.close();
		}

	}

	/**
	 * Decodes with subsampling, then draws onto a new bitmap sized to fit inside the destination
	 * box with the aspect ratio kept. Returns null when the bytes cannot be decoded.
	 */
	private Bitmap createScaledBitmap(byte[] imageBytes, int destWidth, int destHeight) {

		Bitmap bitmapDecoded = decodeFile(imageBytes, destWidth, destHeight);
		Bitmap scaledBitmap = null;

		if (bitmapDecoded == null) {
			return null;
		}

		int srcWidth = bitmapDecoded.getWidth();
		int srcHeight = bitmapDecoded.getHeight();

		Rect srcRect = new Rect(0, 0, srcWidth, srcHeight);
		Rect destRect = createDestinationRect(srcWidth, srcHeight, destWidth, destHeight);

		scaledBitmap = Bitmap.createBitmap(destRect.width(), destRect.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(scaledBitmap);
		canvas.drawBitmap(bitmapDecoded, srcRect, destRect, new Paint(Paint.FILTER_BITMAP_FLAG));

		return scaledBitmap;
	}

	/**
	 * Fits the source into the box by its limiting side. With a 500x500 box, a 1000x500 source
	 * (aspect 2.0 > 1.0) gives 500x250, and a 500x1000 source (aspect 0.5) gives 250x500.
	 */
	private Rect createDestinationRect(int srcWidth, int srcHeight, int destWidth, int destHeight) {

		float srcAspect = (float) srcWidth / (float) srcHeight;
		float destAspect = (float) destWidth / (float) destHeight;

		Rect rect = null;

		if (srcAspect > destAspect) {
			rect = new Rect(0, 0, destWidth, (int) (destWidth / srcAspect));
		} else {
			rect = new Rect(0, 0, (int) (destHeight * srcAspect), destHeight);
		}

		return rect;

	}

	private Bitmap decodeFile(byte[] imageData, int destWidth, int destHeight) {

		BitmapFactory.Options options = new BitmapFactory.Options();

		// Get original image size
		options.inJustDecodeBounds = true;
		// The first pass fills only outWidth and outHeight and allocates no pixels.
		BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);

		// Calculate sample size and decode the image
		options.inJustDecodeBounds = false;
		options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, destWidth, destHeight);
		Bitmap unscaledBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);

		return unscaledBitmap;
	}

	/**
	 * Integer division on the limiting side. A 2000x1000 source in a 500x500 box gives 2000/500 =
	 * 4. A source smaller than the box gives 0, which BitmapFactory treats as 1, and the decoder
	 * rounds other values down to a power of two.
	 */
	private int calculateSampleSize(int srcWidth, int srcHeight, int destWidth, int destHeight) {

		int inSampleSize = 1;

		float srcAspect = (float) srcWidth / srcHeight;
		float dstAspect = (float) destWidth / destHeight;

		if (srcAspect > dstAspect) {
			inSampleSize = srcWidth / destWidth;
		} else {
			inSampleSize = srcHeight / destHeight;
		}

		return inSampleSize;
	}

	private static void info(String message) {
		Log.getLogger(TAG).info(message);
	}

	private static void debug(String message) {
		// Checks the system property on each call until it is found.
		isDebug();
		if (DEBUG) {
			Log.getLogger(TAG).debug(message);
		}
	}

	private static void error(String message) {
		Log.getLogger(TAG).error(message);
	}

	// Retrofit
	private static Retrofit getClient() {

		// The client is built once per process: at most 4 requests per host, a 4-connection pool,
		// HTTP/1.1 only, a 60 s connect timeout and 5 min read and write timeouts.
		if (retrofit == null) {
			okHttpClient = new OkHttpClient();
			okHttpClient.dispatcher().setMaxRequestsPerHost(4);

			OkHttpClient.Builder newBuilder = okHttpClient.newBuilder();
			newBuilder.connectTimeout(60, TimeUnit.SECONDS);
			newBuilder.readTimeout(5, TimeUnit.MINUTES);
			newBuilder.writeTimeout(5, TimeUnit.MINUTES);

			newBuilder.protocols(Arrays.asList(Protocol.HTTP_1_1));
			newBuilder.connectionPool(new ConnectionPool(4, 60, TimeUnit.SECONDS));

	        // BASE_URL must be filled before Retrofit.Builder.baseUrl, which rejects an invalid
	        // URL.
	        getBaseUrl();

			retrofit = new Retrofit.Builder().baseUrl(BASE_URL).client(newBuilder.build())
					.addConverterFactory(GsonConverterFactory.create()).build();
		}

		return retrofit;
	}

	private static void getBaseUrl() {
		    // A failed read sets isError and leaves BASE_URL empty, so the next call tries again.
		    if (BASE_URL.isEmpty()) {
			IGetParam paramService = ServiceManager.get(IGetParam.class);
			try {
				BASE_URL = paramService.getString("sim3gm.sincronizacaoExclusivaParaImagens.url");
				
	            // Retrofit requires a base URL that has a path to end with "/".
	            if (!BASE_URL.endsWith("/")){
	            	BASE_URL = BASE_URL.concat("/");
	            }
	            
	            info("BASE_URL:"+BASE_URL);
			} catch (Throwable e) {
				e.printStackTrace();
				isError = true;
			}
		}
		
	}



	private int getQtdRegistrosRequest() {
		IGetParam paramService = ServiceManager.get(IGetParam.class);
		int QTD_REQUEST = 0;
		try {
			 // Batch size, defaulting to 15. If reading the parameter throws, the method returns
			 // 0.
			 QTD_REQUEST = paramService.getInt("sim3gm.sincronizacaoExclusivaParaImagens.quantidadeImagens", 15);
			info("QTD_REQUEST:"+QTD_REQUEST);
		} catch (Throwable e) {
			e.printStackTrace();

		}
		return QTD_REQUEST;

	}

	private boolean getRequestAssincrona() {
		IGetParam paramService = ServiceManager.get(IGetParam.class);
		boolean assincrona = true;
		try {
			// Defaults to asynchronous enqueue when the parameter is missing.
			assincrona = paramService.getBoolean("sim3gm.sincronizacaoExclusivaParaImagens.assincrono", true);
			info("Request Type assincrono " + assincrona);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return assincrona;

	}

	public static Set<Class> getEntitySyncProcess() {

		// Lazily registers the two types whose images are downloaded from the image server.
		if (entitySyncProcess.isEmpty()) {
			entitySyncProcess.add(ProdutoImagemFile.class);
			entitySyncProcess.add(ConjuntoImagemFile.class);
		}

		return entitySyncProcess;
	}

	private void getImagesFromServer(Class<?> entityClass, IProgressDialog progressDialog, Set<Long> diffList)
			throws Exception {

		// Ensures the static retrofit field used below exists.
		getClient();

		Call<Map<Long, String>> callToServer;

		if (!diffList.isEmpty()) {

			boolean assincrona = getRequestAssincrona();

			List<List<Long>> listPack = ListUtil.quebraLista(new ArrayList(diffList), getQtdRegistrosRequest());
			// The maximum is the number of ids; processMap advances the dialog by the size of each
			// returned map.
			progressDialog.setProgressMax(diffList.size());

			// Set before any request starts, so the wait loops cannot see zero while batches are
			// still pending.
			callsRuning = listPack.size();

			// Cria o serviço Retrofit com as chamadas ao servidor
			IImageReceiveService service = retrofit.create(IImageReceiveService.class);

			// Recebendo as imagens do servidor em pacotes de ids. O servidor
			// retorna um map <id, imagem em Base64>.
			for (List<Long> pack : listPack) {

				callToServer = service.getImages(pack, entityClass.getSimpleName());
				executeRequest(entityClass, progressDialog, callToServer, assincrona);
			}

		}
	}

	/**
	 * Every branch decrements callsRuning exactly once, so the caller's wait loop can end. In
	 * asynchronous mode the callbacks run on OkHttp threads.
	 */
	private void executeRequest(final Class<?> entityClass, final IProgressDialog progressDialog,
			Call<Map<Long, String>> callToServer, boolean assincrona) {
		if (assincrona) {
			callToServer.enqueue(new Callback<Map<Long, String>>() {
				@Override
				public void onResponse(Call<Map<Long, String>> call, Response<Map<Long, String>> response) {

					if (response.isSuccessful()) {
						try {

							processMap(entityClass, response.body(), progressDialog);
							decrementCallsRuning();

						} catch (Throwable e) {
							isError = true;
							decrementCallsRuning();
						}
					} else {
						decrementCallsRuning();
					}
				}

				@Override
				public void onFailure(Call<Map<Long, String>> call, Throwable throwable) {
					// A transport failure triggers a reachability check; if the server is off, the
					// remaining calls are cancelled. Cancelled enqueued calls also arrive here, so
					// each one still decrements the counter.
					isServerAvailable();
					if (serverOff){
						cancelAllRequests();	
					}
					isError = true;
					decrementCallsRuning();
					error(throwable.getMessage());
				}
			});
		} else {
			try {
				Response<Map<Long, String>> response = callToServer.execute();
				if (response.isSuccessful()) {
					try {
						processMap(entityClass, response.body(), progressDialog);
						decrementCallsRuning();
					} catch (Throwable e) {
						isError = true;
						decrementCallsRuning();
					}
				} else {
					decrementCallsRuning();
				}
			} catch (Throwable e) {
				// Synchronous counterpart of onFailure; a thrown call counts as a failed batch.
				isServerAvailable();
				if (serverOff){
					cancelAllRequests();	
				}
				isError = true;
				decrementCallsRuning();
				error(e.getMessage());
			}
		}
	}

	/**
	 * Synchronized because callbacks from several OkHttp threads can decrement the counter at
	 * once.
	 */
	private static synchronized void decrementCallsRuning() {
		callsRuning--;
	}

	private void cancelAllRequests() {
		if (!isError && okHttpClient.dispatcher().runningCallsCount() != 0 || okHttpClient.dispatcher().queuedCallsCount() != 0) {
			// Cancels the calls on the shared dispatcher, which includes those of the Retrofit
			// client.
			okHttpClient.dispatcher().cancelAll();
		}
	}

	/**
	 * Any failure stops the rest of the pack and is only printed, without rethrowing and without
	 * advancing progress. The missing files are then caught by the second diff in partial sync.
	 */
	private void processMap(Class<?> entityClass, Map<Long, String> mapImages, IProgressDialog progressDialog) {
		try {

			for (Map.Entry<Long, String> map : mapImages.entrySet()) {
				byte[] decodedString = Base64.decode(map.getValue(), Base64.DEFAULT);
				// Refuses to write an image whose decoded size is at least the free space left in
				// the image directory.
				if (decodedString == null || decodedString.length >= availableBytes()) {
					throw new Exception("Espaço insuficiente para gravar imagems");
				}
				processImage(entityClass, map.getKey(), decodedString);
			}
			progressDialog.progressIncrementBy(mapImages.size());
		} catch (Throwable e) {
			System.out.println(
					"Ocorreu erro no processamento das imagens com pack com os ids" + mapImages.keySet().toString());
		}

	}

	/**
	 * Free space is available blocks times block size. Both are cast to long because, for example,
	 * 1,000,000 blocks of 4096 bytes is about 4.1e9, which is more than int can hold.
	 */
	private long availableBytes() {
		AndroidFileConfiguration fileConfiguration = (AndroidFileConfiguration) ServiceManager
				.get(IFileConfigurationService.class);
		this.imagesPath = fileConfiguration.getImagemDir();
		File file = new File(this.imagesPath);
		StatFs stat = new StatFs(file.getPath());
		int blockSize = stat.getBlockSize();
		long bytesAvailable = (long) stat.getAvailableBlocks() * (long) blockSize;
		return bytesAvailable;
	}

	private boolean isSyncImage() {
		IGetParam paramService = ServiceManager.get(IGetParam.class);
		boolean syncImage = false;
		try {
			// Read on every call; the default is false when the parameter is missing or cannot be
			// read.
			syncImage = paramService.getBoolean("sim3gm.sincronizacao.idnUtilizarSincExclusivaParaImagens", false);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return syncImage;

	}

	private void isServerAvailable() {
		// Verifica se o servidor de imagens está acessível.
		if (!serverOff) {
			// Checks only that a TCP/HTTP connection to BASE_URL + "image/get" can be opened
			// within 60 s; no response code is read. If BASE_URL is empty, the relative URL fails
			// to parse and the server is marked off.
			getBaseUrl();
			URL uri;
			try {
				uri = new URL(BASE_URL + "image/get");
				HttpURLConnection urlConn = (HttpURLConnection) uri.openConnection();
				urlConn.setConnectTimeout((int) TimeUnit.SECONDS.toMillis(60));
				urlConn.connect();
				urlConn.disconnect();				
			} catch(SocketTimeoutException e) {
				serverOff = true;
				error("ConnectException erro: "+ e.getMessage());
			}catch (Throwable e) {
				serverOff = true;
				error("Throwable erro: "+e.getCause()+"message:"+e.getMessage());
			}

		}
	}

	private static void isDebug() {

		if (!DEBUG) {
			// Stays on for the rest of the process once the property is seen.
			DEBUG = System.getProperty("sim3g.debug") != null;
		}

	}

}
