/*
 * Loads entity images stored on disk in an Android environment, falls back to a placeholder PNG
 * from the classpath, and scales images into new BufferedImages. The image directory comes from
 * IFileConfigurationService and the environment check from IAmbienteService, both fetched through
 * ServiceManager on each call.
 */
package com.dorrotec.util.api;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.dorrotec.util.api.service.IGetParam;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

    private static final String SIM3GM_SYNC_IMAGEM = "sim3gm.sincronizacao.idnUtilizarSincExclusivaParaImagens";
	/**
	 * Placeholder bytes, cached after the first successful load and reused after that.
	 */
	private static byte[] imageBlank;

	private static IAmbienteService buscarAmbienteService()
	{
		IAmbienteService service = ServiceManager.get(IAmbienteService.class);
		return service;
	}

    private static boolean isSyncImage()
    {
    	IGetParam getParam = ServiceManager.get(IGetParam.class);
    	boolean syncImage = false;
    	try
    	{
    		syncImage = getParam.getBoolean(SIM3GM_SYNC_IMAGEM, false);
    	}
    	catch(WSException e)
    	{}

        return syncImage;
    }

    private static String getImageDir()
    {
    	IFileConfigurationService service = ServiceManager.get(IFileConfigurationService.class);
		return service.getImagemDir();
    }

	private static File loadImageFromSDCard(String entityName, long id){
        File file = createFile(entityName, id);
        return file;
	}

	private static File createFile(String entityName, long id)
	{
		// The directory string is joined without a separator, so it must end in one: "/img/" with
		// Foo and 7 gives "/img/Foo/7".
		return new File(getImageDir() + entityName + File.separator + id);
	}

	/**
	 * Outside Android this returns null; on Android a missing or unreadable file gives the
	 * placeholder bytes instead.
	 */
	public static byte[] getImage(long id, Class<?> clazz) {
		byte[] retorno = null;
		if (buscarAmbienteService().isAndroid()){
			File fileImage = loadImageFromSDCard(clazz.getSimpleName(), id);
			if (fileImage.exists()) {
				try {
					retorno = getBytesFromFile(fileImage);
				} catch (IOException ignore) {}
			}
			if (retorno == null) {
				retorno = ImageUtil.getImageBlank();
			}
		}
		return retorno;
	}

	private static byte[] getImageBlank() {
		// The lazy load is not synchronized; after an IOException the field stays null and the
		// next call tries again.
		if (imageBlank == null) {
			InputStream input = ImageUtil.class.getClassLoader().getResourceAsStream("sem_imagem.png");

			try {
				imageBlank = readBytes(input);
			} catch (IOException ignore) {}
		}
		return imageBlank;
	}

	private static byte[] getBytesFromFile(File file) throws IOException{

		// The array is sized to the file length cast to int and filled by a single read call.
		byte[] bytesArray = new byte[(int) file.length()];

		FileInputStream fis = null;
		fis = new FileInputStream(file);
        fis.read(bytesArray);
        fis.close();

        return bytesArray;
	}

	/**
	 * Reads in 1024-byte chunks until -1; the input stream is left open for the caller.
	 */
	private static byte[] readBytes(InputStream inputStream) throws IOException {

		ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

		int bufferSize = 1024;
		byte[] buffer = new byte[bufferSize];

		int len = 0;
		while ((len = inputStream.read(buffer)) != -1) {
			byteBuffer.write(buffer, 0, len);
		}

		byteBuffer.close();

		return byteBuffer.toByteArray();
	}

	public static BufferedImage createResizedCopy(Image originalImage,
			int scaledWidth, int scaledHeight, boolean preserveAlpha){

		// With alpha, the Src composite copies source pixels, transparency included, instead of
		// blending onto the blank target; without alpha the target is opaque RGB.
		int imageType = preserveAlpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;
		BufferedImage scaledBI = new BufferedImage(scaledWidth, scaledHeight, imageType);
		Graphics2D g = scaledBI.createGraphics();
		if (preserveAlpha) {
			g.setComposite(AlphaComposite.Src);
		}
		g.drawImage(originalImage, 0, 0, scaledWidth, scaledHeight, null);
		g.dispose();
		return scaledBI;
	}
}
