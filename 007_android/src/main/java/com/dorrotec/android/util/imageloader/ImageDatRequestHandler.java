/*
 * Serves Picasso requests whose URI uses the "dat" scheme by finding an image for an entity row.
 * The URI host is the entity's class name, the query is its primary key, and a fragment asks for
 * the thumbnail. load first looks for a cached file of the requested variant under imageDir, then
 * the other variant, and only then reads the image bytes through the entity's DAO and decodes
 * them. Cached files are named imageDir + simple class name + separator + pk, with "_thumb" added
 * for thumbnails.
 */
package com.dorrotec.android.util.imageloader;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IImagem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageDatRequestHandler extends RequestHandler {
	private final Context context;
	private String thumbSufix;
	private String imageDir;
	public static final String SCHEME_DATS = "dat";

	public ImageDatRequestHandler(Context context, String imageDir) {
		// Keeps the application context, which is used only to reach the ContentResolver when
		// opening cached files.
		this.context = context.getApplicationContext();
		this.imageDir = imageDir;
		thumbSufix = "_thumb";
	}

	@Override
	public boolean canHandleRequest(Request data) {
		String scheme = data.uri.getScheme();
		return (SCHEME_DATS.equals(scheme));
	}
	
	@Override
	public RequestHandler.Result load(Request request, int networkPolicy) throws IOException {
		Result result = null;
		String entityName, entityWs;
	    long pk;
	    boolean isThumb;

	    entityWs = request.uri.getHost();
    	entityName = getEntityName(entityWs);
    	pk = Long.valueOf(request.uri.getQuery());
    	isThumb = (request.uri.getFragment() != null);
		
		// A key of 0 skips every lookup and returns a null result.
		if( pk != 0 ) {
			try {
				Class<?> objClass								= ActivityClassLoader.customClassLoader.loadClass(entityWs);
				if(!IImagem.class.isAssignableFrom(objClass)) {
					throw new RuntimeException("A entidade "+entityWs+" deve implementar a interface IImagem!");				
				}

				// Falls back to the opposite variant before touching the database, so a thumbnail
				// request can be served by the full file and the reverse.
				if( (result = loadThumbnail(entityName, pk, isThumb)) == null ) {
					result = loadThumbnail(entityName, pk, !isThumb);
				}

				if(result == null) {
	 				result = loadImage(pk, entityName, objClass, result);
				}

			} catch(Exception ex) {
				throw new IOException(ex.getMessage(), ex.getCause());
			}
		}

		return result; 
	}

	/**
	 * Synchronized on the handler so database reads run one at a time; any failure is printed and
	 * becomes a null result.
	 */
	private Result loadImage(long pk, String entityName, Class<?> objClass, Result result) {
		synchronized (ImageDatRequestHandler.this) {
    		try {
    			IImagem obj	= (IImagem) DAOFactory.getDao(objClass).findByPk(pk);
    			if(obj != null){
        			byte[] bytes			= obj.getImagem();
        			
        			if( bytes != null ) {
        				BitmapFactory.Options options	= new BitmapFactory.Options();					// Descobrir o tamanho da image.
        				
        				options.inJustDecodeBounds		= true;
        				options.inPreferredConfig		= Bitmap.Config.ARGB_8888;
        	        	BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);				// Descobrindo o tamanho da image.
        	            
        	            options.inSampleSize			= 1;
        	            options.inJustDecodeBounds		= false;

        	            // The stored bytes are decoded at full size (sample size 1) as ARGB_8888
        	            // and reported as loaded from disk.
        	            Bitmap bitmap	= BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        	            result 			= new Result(bitmap, Picasso.LoadedFrom.DISK);
        			}
    			}
    		} catch(Throwable ex) {
    			ex.printStackTrace();
    			System.out.println(ex.getMessage());
    			result = null;
    		}
		}
		return result;
	}

	private Result loadThumbnail(String entityName, long pk, boolean isThumb) {
		File file       = createFile(entityName, pk, isThumb);
		Result result   = null;
		if( file.exists() ) {
			InputStream is = getInputStream(file);
			result = new Result(is, Picasso.LoadedFrom.DISK);
		}
	
		return result;
	}

	private String getEntityName(String ws) {
		// Keeps the text after the last dot, so "com.a.Produto" gives "Produto"; a name without
		// dots is returned whole.
		String s[] = ws.split("\\.");
		return s[s.length - 1];
	}

	private File createFile(String entityName, long pk, boolean isThumb) {
		// imageDir is joined without a separator, so it has to end with one; for example "/img/" +
		// "Produto" gives /img/Produto/42_thumb.
		File file = new File(imageDir + entityName + File.separator + pk + (isThumb ? thumbSufix : ""));
		return file;
	}

	private InputStream getInputStream(File file) {
		InputStream is;
		ContentResolver contentResolver = context.getContentResolver();

		try {
			is = contentResolver.openInputStream(Uri.fromFile(file));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			is =null;
		}
		
		return is;
	}
}
