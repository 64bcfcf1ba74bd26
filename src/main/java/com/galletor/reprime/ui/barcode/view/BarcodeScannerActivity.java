/*
 * Scans a code with the camera, hands the text to a RequestPresenter and opens
 * BarcodeSuccessActivity with the answer as JSON. onCreate checks the camera permission and either
 * starts the camera once the preview is laid out or asks for permission; a refusal closes the
 * screen. The QrCodeAnalyzer reports back through onScanSuccess and onScanFailure. The presenter
 * answers through showRideDetails and showMessage, and showMessage restarts the camera. When the
 * result screen returns under request code 2, this screen finishes too.
 */
package com.galletor.reprime.ui.barcode.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.util.concurrent.ExecutionException;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.google.gson.Gson;

import app.api.RideInfo;
import app.binding.BarcodeScannerBinding;
import app.model2.RequestModel;
import app.presenter2.RequestPresenter;
import app.rides.listener.RideDetailsView;
import barcode2.QrCodeAnalyzer;
import barcode2.ScanCallback2;
import routeview.RouteRectView;

/**
 * Scans a spare part's code with the camera, looks the part up and shows it in BarcodeSuccessActivity.
 */
public class BarcodeScannerActivity extends REBaseActivity implements ScanCallback2, RideDetailsView {
    private BarcodeScannerBinding binding;
    private RequestPresenter presenter;
    private RouteRectView boxView;
    private ProcessCameraProvider cameraProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_barcode_scanner);
        presenter = new RequestPresenter(this, new RequestModel());
        boxView = new RouteRectView(this);
        binding.cameraContainer.addView(boxView);
        binding.closeIcon.setOnClickListener(v -> finish());
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Posted so it runs after the preview view is laid out, because the analyzer is given
            // the preview's width and height, which are 0 before layout.
            binding.cameraPreview.post(this::startCamera);
        } else {
            // The answer arrives in onRequestPermissionsResult, which looks only at the first
            // grant result.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the permission dialog is interrupted, counts as a refusal
        // and closes the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) startCamera();
        else finish();
    }

    private void startCamera() {
        // getInstance returns a future; the listener below runs on the main thread once the
        // provider is ready.
        var pending = ProcessCameraProvider.getInstance(this);
        pending.addListener(() -> {
            try {
                cameraProvider = pending.get();
            } catch (ExecutionException | InterruptedException e) {
                // If the provider cannot be obtained, the camera stays off and no message is
                // shown.
                return;
            }
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(binding.cameraPreview.getSurfaceProvider());
            // Keeping only the latest frame means frames that arrive while one is being analysed
            // are dropped instead of queued.
            ImageAnalysis analysis = new ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
            analysis.setAnalyzer(ContextCompat.getMainExecutor(this), new QrCodeAnalyzer(this, boxView,
                    binding.cameraPreview.getWidth(), binding.cameraPreview.getHeight(), this));
            // Unbinding first lets startCamera run again, as showMessage does, so the new preview
            // and analyzer replace the old ones instead of being bound alongside them.
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
        }, ContextCompat.getMainExecutor(this));
    }

    @Override
    public void onScanSuccess(@NonNull String result) {
        binding.resultText.setText(result);
        // The scanned text is handed to the presenter, and its answers land in this screen's
        // RideDetailsView methods.
        presenter.load(result);
    }

    @Override
    public void onScanFailure() {
        binding.statusText.setText(R.string.error);
    }

    @Override
    public void showRideDetails(RideInfo rideInfo) {
        Intent intent = new Intent(this, BarcodeSuccessActivity.class);
        // The details travel as a JSON string under "DATA" instead of as a Parcelable, so the
        // receiving screen gets text to parse.
        intent.putExtra("DATA", new Gson().toJson(rideInfo));
        // Request code 2 is what onActivityResult checks to close this screen when the result
        // screen returns.
        startActivityForResult(intent, 2);
    }

    /** The look-up failed: says why and scans again. */
    @Override
    public void showMessage(String message) {
        super.showMessage(message != null ? message : getString(R.string.error));
        startCamera();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes whatever resultCode the result screen sets, so backing out of it also leaves
        // the scanner.
        if (requestCode == 2) finish();
    }
}
