package com.dorrotec.android.view.widget.easyimage;

import java.io.File;
import java.util.List;

/**
 * Callbacks do EasyImage com implementacao vazia, para sobrescrever so os que interessam.
 */
public abstract class DefaultCallback implements EasyImage.Callbacks {

	@Override
	public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
	}

	@Override
	public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
	}

	@Override
	public void onImagePicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
	}

	@Override
	public void onCanceled(EasyImage.ImageSource source, int type) {
	}
}
