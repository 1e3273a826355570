/*
 * Stand-in for the QR code reader view library, which no registry serves, with only what scanqr
 * calls: each camera preview frame is decoded with zxing and the text goes to the listener.
 */
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

public class QRCodeReaderView extends SurfaceView implements Camera.PreviewCallback {

	public interface OnQRCodeReadListener {
		void onQRCodeRead(String text);
	}

	private final QRCodeReader reader = new QRCodeReader();
	private Camera camera;
	private Camera.Size size;
	private OnQRCodeReadListener listener;

	public QRCodeReaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
		this.listener = listener;
	}

	/** This view is its own camera manager. */
	public QRCodeReaderView getCameraManager() {
		return this;
	}

	public void startPreview() {
		camera = Camera.open();
		size = camera.getParameters().getPreviewSize();
		try {
			camera.setPreviewDisplay(getHolder());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	public void stopPreview() {
		camera.setPreviewCallback(null);
		camera.stopPreview();
		camera.release();
	}

	/** Reads the luminance plane of an NV21 frame. */
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		try {
			listener.onQRCodeRead(reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
					data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText());
		} catch (ReaderException e) {
			// no QR code in this frame
		} finally {
			reader.reset();
		}
	}
}
