/*
 * Opens the system image picker from an Activity or a support Fragment, and reads a display name
 * for a returned image URI. The public overloads reject a null argument and default to multiple
 * selection. The private overload builds the intent and picks the request code that the caller's
 * onActivityResult must match.
 */
package com.dorrotec.android.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;

public class ImageSelect {
	/**
	 * SINGLE is returned for the ACTION_PICK gallery intent, MULTIPLE for the document picker.
	 */
	public static final int SELECT_IMAGE_REQUEST_SINGLE = 1024;
	public static final int SELECT_IMAGE_REQUEST_MULTIPLE = 2048;

	public static void fromGallery(Activity activity) {
		if (activity == null) {
			throw new IllegalArgumentException("A Activity não pode ser nula!");
		}

		fromGallery(activity, true);
	}

	public static void fromGallery(Activity activity, boolean multiple) {
		if (activity == null) {
			throw new IllegalArgumentException("A Activity não pode ser nula!");
		}

		fromGallery(activity, null, multiple);
	}

	public static void fromGallery(Fragment fragment) {
		if (fragment == null) {
			throw new IllegalArgumentException("O Fragment não pode ser nulo!");
		}

		fromGallery(fragment, true);
	}

	public static void fromGallery(Fragment fragment, boolean multiple) {
		if (fragment == null) {
			throw new IllegalArgumentException("O Fragment não pode ser nulo!");
		}

		fromGallery(null, fragment, multiple);
	}

	private static void fromGallery(Activity activity, Fragment fragment, boolean multiple) {
		int REQUEST_CODE = SELECT_IMAGE_REQUEST_SINGLE;
		Intent intent;

		// Multiple selection uses ACTION_OPEN_DOCUMENT, which needs KitKat or later. Below KitKat,
		// a multiple request falls back to ACTION_PICK and gets the SINGLE code.
		if (multiple && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			String[] mimeTypes = { "image/bmp", "image/png", "image/jpeg" };

			intent = new Intent();
			intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
			intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

			REQUEST_CODE = SELECT_IMAGE_REQUEST_MULTIPLE;
		} else {
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}

		startActivityForResult(activity, fragment, intent, REQUEST_CODE);
	}

	private static void startActivityForResult(Activity activity, Fragment fragment, Intent intent, int requestCode) {
		// Exactly one of activity and fragment is non-null here, and the result returns to
		// whichever one started the request.
		if (activity != null) {
			activity.startActivityForResult(intent, requestCode);
		} else {
			fragment.startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * Uses the provider's DISPLAY_NAME column, or the URI's last path segment when the query gives
	 * no cursor or no rows. The cursor is closed in finally.
	 */
	public static String getFileName(ContentResolver contentResolver, Uri image) {
		String fileName;
		Cursor returnCursor = contentResolver.query(image, null, null, null, null);

		try {
			if (returnCursor != null && !returnCursor.isClosed() && returnCursor.moveToFirst()) {
				int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
				returnCursor.moveToFirst();
				fileName = returnCursor.getString(nameIndex);
			} else {
				fileName = image.getLastPathSegment();
			}
		} finally {
			if (returnCursor != null) {
				returnCursor.close();
			}
		}

		return fileName;
	}
}
