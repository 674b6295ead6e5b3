/*
 * Shows a camera preview with tap-to-focus and pinch zoom, and can also take still images, record
 * video and, in model mode, estimate a pig's weight and length from each frame. start must be
 * called first: it makes the executors and zoom detector, loads OpenCV when the model is used, and
 * then setupCameraX binds the use cases asynchronously on the main thread. Each analysis frame
 * runs on a single thread through analyzeImage. There fillInputBuffer turns YUV into a normalized
 * 3x240x320 tensor, a TorchScript module returns boxes and masks, and estimatePig measures the
 * mask contours with OpenCV and feeds them to two polynomials. Results go to lastResult,
 * infoBuilder and the DrawPigView overlay, which are shared between the analysis thread and the
 * UI.
 */
package com.norroren;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.hardware.SensorManager;
import android.media.Image;
import android.media.ToneGenerator;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoRecordEvent;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.camera.view.PreviewView;

import com.dalverio.base.utils.AppLogger;
import com.dalverio.survey.R;

import util.FileWriter;
import util.NumberFormatter;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.camera.CameraAnalysisObserver;

import sensor.OrientationListener;

import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.imgproc.Imgproc;
import org.pytorch.IValue;
import org.pytorch.Module;
import org.pytorch.Tensor;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Expects its children to include a PreviewView with id norroRenView and a DrawPigView with id
 * drawPigView, which are looked up by id on each use.
 */
@SuppressLint("RestrictedApi")
public class NorroRenView extends FrameLayout {

    public static final int ZERO = 0;
    /**
     * Replaced by setupCameraX before each rebinding; toggleLensFacing compares against it to pick
     * the other camera.
     */
    public CameraSelector lensFacing = CameraSelector.DEFAULT_BACK_CAMERA;
    /**
     * Requested analysis resolution; the 240x320 Mats, the 320x240 crop in fillInputBuffer and the
     * model tensor shape all use the same size.
     */
    public final Size analysisSize = new Size(320, 240);
    public ExecutorService executor;
    /**
     * Single thread, so frames are analyzed one at a time and the model, inputBuffer and the two
     * Mats are only touched from this thread.
     */
    public ExecutorService analysisExecutor;
    public Camera camera;
    /**
     * Null until start runs; onTouchEvent checks it before forwarding events.
     */
    public ZoomGestureDetector zoomDetector;
    public ToneGenerator toneGenerator;
    /**
     * Loaded lazily by analyzeImage on the first frame that reaches the model step.
     */
    public Module model;
    /**
     * inputTensor is created from inputBuffer with shape 1x3x240x320, and each frame is written
     * into inputBuffer before forward is run on inputTensor.
     */
    public FloatBuffer inputBuffer;
    public Tensor inputTensor;
    /**
     * Both flags are set by start and read by startCamera to decide which use cases to bind.
     */
    public boolean useModel = false;
    public boolean useVideo = false;

    /**
     * Shared instance handed out whenever a frame yields no estimate, so it must not be modified.
     */
    public final AnalysisResult emptyResult = new AnalysisResult();
    /**
     * Starts as emptyResult and is replaced by analyzeImage at most once per second.
     */
    public AnalysisResult lastResult = emptyResult;
    /**
     * Only created in model mode; getOrientationAngles returns zeros while it is null.
     */
    public OrientationListener orientationListener;
    public final Paint paint = new Paint();
    /**
     * Both are 240 rows by 320 single-byte pixels and exist only after OpenCV loads; estimatePig
     * returns null while either is null.
     */
    public Mat maskMat;
    public Mat imageMat;
    /**
     * Wall-clock milliseconds of the last accepted result, used to throttle updates to one per
     * second.
     */
    public long lastAnalysisTime = 0;
    /**
     * Together these detect a short tap: the time is taken on ACTION_DOWN and the event is kept on
     * ACTION_UP for performClick to read its coordinates.
     */
    public long lastTouchTime;
    public MotionEvent lastTouchEvent;
    public CameraAnalysisObserver listener = null;
    /**
     * Rebuilt on every camera setup; videoCapture is only built when useVideo is set, and
     * startRecording requires it.
     */
    public ImageCapture imageCapture;
    public VideoCapture<Recorder> videoCapture;
    /** The recording in progress, started by startRecording and ended by stopRecording. */
    public Recording recording;

    /** Called once OpenCV is ready (status 0) or could not be loaded (any other status). */
    public interface LoaderCallback {
        void onManagerConnected(int status);
    }

    /**
     * Coefficients are stored in equal blocks, one block per input, each block holding that
     * input's powers from 1 up to the degree; only intercepts[0] is read.
     */
    public static class PolynomialModel {
        public double[] coefficients;
        public double[] intercepts;

        public PolynomialModel(final double[] c, final double[] i) {
            coefficients = c;
            intercepts = i;
        }
    }

    /**
     * Six coefficients over three inputs give degree 2 in evaluatePolynomial: a linear and a
     * squared term for each of the scaled square root of area, diameter and perimeter.
     */
    public final PolynomialModel weightModel = new PolynomialModel(
        new double[]{225.28702, 281.99347, -814.2471, 1749.8922, 6.938428, -45.944168},
        new double[]{29.624899});

    /**
     * Same layout as weightModel; its result is raised to at least 30 instead of 10.
     */
    public final PolynomialModel lengthModel = new PolynomialModel(
        new double[]{365.03284, -213.75381, -56.170948, 172.0223, -25.27361, 6.7457414},
        new double[]{-20.769176});

    /**
     * Reused for the overlay text; cleared and refilled only when a new result is accepted.
     */
    public final StringBuilder infoBuilder = new StringBuilder();

    /**
     * Does no setup; the camera and analysis pipeline start only when start is called.
     */
    public NorroRenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private PreviewView getCameraPreviewTextureView() {
        return findViewById(R.id.norroRenView);
    }

    private DrawPigView getDrawPigView() { return findViewById(R.id.drawPigView); }

    public AnalysisResult getResult() {
        return lastResult;
    }

    /**
     * Returns the listener's own array, not a copy, so later sensor updates show through; without
     * a listener it returns a fresh array of three zeros.
     */
    public float[] getOrientationAngles() {
        OrientationListener sensor = orientationListener;
        if (sensor == null) {
            return new float[3];
        }
        return sensor.orientationAngles;
    }

    /**
     * Camera setup happens in both branches, but in model mode only after the OpenCV load has been
     * attempted, so the Mats exist before any frame can reach estimatePig.
     */
    public void start(boolean useModel, boolean useVideo, CameraAnalysisObserver listener) {
        this.listener = listener;
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        this.useModel = useModel;
        this.useVideo = useVideo;
        // Calling start again creates new executors; the analyzer binds to whichever
        // analysisExecutor is current when startCamera runs.
        analysisExecutor = Executors.newSingleThreadExecutor();
        executor = Executors.newSingleThreadExecutor();

        zoomDetector = new ZoomGestureDetector(com.blankj.utilcode.util.Utils.getApp(), new ZoomScaleListener());

        // The orientation sensor and OpenCV are only needed by the model path.
        if (useModel) {
            OrientationListener sensor = new OrientationListener();
            orientationListener = sensor;
            // Lazily obtain the sensor manager.
            if (sensor.sensorManager == null) {
                // Double-checked on the listener's monitor so the sensor manager is set only once
                // even if another thread races to set it.
                synchronized (sensor) {
                    if (sensor.sensorManager == null) {
                        sensor.sensorManager = (SensorManager) com.blankj.utilcode.util.Utils.getApp()
                                .getSystemService(Context.SENSOR_SERVICE);
                    }
                }
            }
            // Started only after sensorManager has been assigned, since the listener gets it from
            // this field.
            orientationListener.start();
            LoaderCallback loaderCallback = new LoaderCallback() {
                @Override
                public void onManagerConnected(int status) {
                    // 0: OpenCV loaded successfully
                    if (status == 0) {
                        // On a failed load the Mats stay null, the camera still starts, and every
                        // estimate falls back to zero weight and length.
                        maskMat = new Mat(240, 320, CvType.CV_8UC1);
                        imageMat = new Mat(240, 320, CvType.CV_8UC1);
                    }
                    setupCameraX(lensFacing);
                }
            };
            // The OpenCV library is packaged with the app; 255 is the loader's INIT_FAILED status.
            loaderCallback.onManagerConnected(OpenCVLoader.initLocal() ? 0 : 255);
        }
        else {
            setupCameraX(lensFacing);
        }
    }
    /**
     * Limits a colour value to 0..255; for example -20 becomes 0 and 300 becomes 255.
     */
    public final float clampByte(float x) {
        return Math.max(0.0f, Math.min(255.0f, x));
    }

    /**
     * Returns the area and the contour of the largest one. With no contours, or only zero-area
     * ones, it returns (0.0, null) because the comparison is strict; on equal areas the first
     * contour wins.
     */
    public final Pair<Double, MatOfPoint> findLargestContour(Mat input) {
        Mat hierarchy;
        List<MatOfPoint> contours;
        MatOfPoint maxContour = null;
        double maxArea = 0.0;

        hierarchy = new Mat();
        contours = new ArrayList<>();

        // Find the outer contours (mode 0, simple chain approximation 2) and keep the one with the largest area.
        Imgproc.findContours(input, contours, hierarchy, 0, 2);
        for (MatOfPoint contour : contours) {
            double a = Imgproc.contourArea(contour);
            if (maxArea < a) {
                maxArea = a;
                maxContour = contour;
            }
        }
        return new Pair<>(maxArea, maxContour);
    }

    /**
     * Measures the reference quadrilateral from destMask to get a pixel-to-reference scale, then
     * measures the pig contour from sourceMask: area, perimeter and largest inscribed circle.
     * Returns null when the Mats are missing, the mask sizes do not match the image, either
     * contour is absent, or no four-corner outline is found.
     */
    public final EstimateResult estimatePig(final Image image, final byte[] sourceMask, final byte[] destMask) {
        if (maskMat == null || imageMat == null) {
            return null;
        }

        int width = image.getWidth();
        int height = image.getHeight();
        // Both masks must hold exactly one byte per pixel of the frame, in row-major order.
        int imgSize = width * height;

        if (sourceMask.length != destMask.length || sourceMask.length != imgSize) {
            return null;
        }

        Mat matrix = new Mat(240, 320, CvType.CV_8UC1, image.getPlanes()[0].getBuffer());

        // The reference object is taken from the second mask.
        maskMat.put(0, 0, destMask);

        // destMask is copied into maskMat first, so findLargestContour works on this frame's
        // reference mask.
        Pair<Double, MatOfPoint> reference_object_boundary = findLargestContour(maskMat);
        if (reference_object_boundary.second == null) {
            return null;
        }

        {
            MatOfPoint2f boundary = new MatOfPoint2f();
            boundary.fromArray(reference_object_boundary.second.toArray());

            double arc_length = Imgproc.arcLength(boundary, true);
            MatOfPoint2f approx = new MatOfPoint2f();
            // The tolerance starts at 10% of the perimeter and is at most ten times.
            double epsilon = 0.1;
            int axis = 0;
            // Adjust the tolerance until the outline approximates to four corners.
            for (; axis < 10; ++axis) {
                Imgproc.approxPolyDP(boundary, approx, epsilon * arc_length, true);
                if (approx.total() == 4) {
                    break;
                }
                if (approx.total() < 4) {
                    epsilon /= 2.0;
                } else {
                    epsilon += 0.05;
                }
            }
            // No quadrilateral after ten tries means no usable reference, so no estimate is made.
            if (approx.total() != 4) {
                return null;
            }

            // Areas scale by scale and lengths by its square root. If Imgproc.contourArea(approx) returns
            // 97.2, scale is 4: the pig's area is multiplied by 4, and its perimeter and diameter
            // by 2.
            double targetArea = 388.8;
            double scale = targetArea / Imgproc.contourArea(approx);

            // The pig outline is taken from the first mask.
            imageMat.put(0, 0, sourceMask);

            Pair<Double, MatOfPoint> pig_boundary_pair = findLargestContour(imageMat);
            if (pig_boundary_pair.second == null) {
                return null;
            }

            boundary = new MatOfPoint2f();
            boundary.fromArray(pig_boundary_pair.second.toArray());

            // Contour area is scaled linearly and the closed perimeter by the square root of
            // scale, matching the rule above.
            double area = pig_boundary_pair.first * scale;
            arc_length = Math.sqrt(scale) * Imgproc.arcLength(boundary, true);

            Rect boundingBox = Imgproc.boundingRect(pig_boundary_pair.second);

            // Scans every mask pixel inside the pig's bounding box. pointPolygonTest with
            // measureDist true gives the signed distance to the outline, positive inside, so the
            // maximum is the radius of the largest circle centred on a mask pixel.
            double h = 0;
            for (int i = boundingBox.y; i < boundingBox.y + boundingBox.height; i++) {
                for (int j = boundingBox.x; j < boundingBox.x + boundingBox.width; j++) {
                    if (sourceMask[i * width + j] != 0) {
                        double radius = Imgproc.pointPolygonTest(boundary, new Point(j, i), true);
                        if (radius > h) {
                            h = radius;
                        }
                    }
                }
            }

            // For example, a best radius of 12 pixels with scale 4 gives 2 × 12 × 2 = 48.
            double diameter = Math.sqrt(scale) * (h * 2.0);  // maximum inscribed circle

            EstimateResult result = new EstimateResult();
            // The three arguments fill evaluatePolynomial's length, thickness and width parameters
            // in that order.
            result.estimatedWeight = evaluatePolynomial(weightModel, Math.sqrt(area), diameter, arc_length);
            result.estimatedLength = evaluatePolynomial(lengthModel, Math.sqrt(area), diameter, arc_length);

            // post process to ensure results are not too small
            result.estimatedWeight = result.estimatedWeight < 10.0 ? 10.0 : result.estimatedWeight;
            result.estimatedLength = result.estimatedLength < 30.0 ? 30.0 : result.estimatedLength;
            return result;
        }
    }

    /**
     * Centre-crops the frame to the 4:3 output shape, rotates it by sensorOrientation, and samples
     * it down by nearest neighbour to 320x240. Each pixel is converted from YUV to RGB and
     * normalized per channel into three planes. inputBuffer must hold at least 3×320×240 floats,
     * and mean and std at least three entries. Orientations other than 90, 180 and 270 are treated
     * as 0.
     */
    public final void fillInputBuffer(Image image, int sensorOrientation, float[] mean, float[] std, FloatBuffer inputBuffer) {
        // Only support image with ImageFormat.YUV_420_888.
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException(
                    String.format(
                            Locale.US,
                            "Image format %d != ImageFormat.YUV_420_888",
                            image.getFormat()));
        }

        final int originalImageWidth = image.getWidth();
        final int originalImageHeight = image.getHeight();

        // Estimate source region.
        final int imagePostRotationWidth = 320;
        final int imagePostRotationHeight = 240;

        int sourceWidth;
        int sourceHeight;

        // The crop is chosen in the rotated frame, whose dimensions are swapped for 90 and 270.
        final boolean swapped = sensorOrientation == 90 || sensorOrientation == 270;
        final int rotatedImageWidth = swapped ? originalImageHeight : originalImageWidth;
        final int rotatedImageHeight = swapped ? originalImageWidth : originalImageHeight;

        // Keeps the largest 4:3 region that fits. For example, a 640x480 frame at 90 degrees is
        // 480 wide and 640 high after rotation; since 640×320 > 480×240, the crop is 480 wide and
        // floor(480×240/320) = 360 high.
        if (rotatedImageHeight * imagePostRotationWidth > rotatedImageWidth * imagePostRotationHeight) {
            sourceWidth = rotatedImageWidth;
            sourceHeight = (int) Math.floor(rotatedImageWidth * (float) imagePostRotationHeight / imagePostRotationWidth);
        } else {
            sourceHeight = rotatedImageHeight;
            sourceWidth = (int) Math.floor(rotatedImageHeight * (float) imagePostRotationWidth / imagePostRotationHeight);
        }

        // Account for rotation.
        final int sourceRotatedWidth, sourceRotatedHeight;
        // Maps the crop back to sensor axes; in the 90-degree example it becomes 360 wide and 480
        // high in the unrotated frame.
        if (sensorOrientation == 90 || sensorOrientation == 270) {
            sourceRotatedWidth = sourceHeight;
            sourceRotatedHeight = sourceWidth;
        } else {
            sourceRotatedWidth = sourceWidth;
            sourceRotatedHeight = sourceHeight;
        }

        // Centres the crop; for that example the offsets are (640-360)/2 = 140 and (480-480)/2 =
        // 0.
        final int sourceOffsetX = (int) Math.floor((originalImageWidth - sourceRotatedWidth) / 2.0f);
        final int sourceOffsetY = (int) Math.floor((originalImageHeight - sourceRotatedHeight) / 2.0f);

        final Image.Plane yPlane = image.getPlanes()[0];
        final Image.Plane uPlane = image.getPlanes()[1];
        final Image.Plane vPlane = image.getPlanes()[2];

        // Full-size Y channel and quarter-size U and V channels.
        final ByteBuffer yBuffer = yPlane.getBuffer();
        final ByteBuffer uBuffer = uPlane.getBuffer();
        final ByteBuffer vBuffer = vPlane.getBuffer();
        final int yRowStride = yPlane.getRowStride();
        final int uvRowStride = uPlane.getRowStride();
        final int yPixelStride = yPlane.getPixelStride();
        final int uvPixelStride = uPlane.getPixelStride();

        // Build rotated image into inputBuffer
        final float scaleFactor = sourceWidth / (float) imagePostRotationWidth;
        for (int i = 0; i < imagePostRotationWidth; ++i) {
            for (int j = 0; j < imagePostRotationHeight; ++j) {
                final int scaledHorizontal = (int) Math.floor(i * scaleFactor);
                final int scaledVertical = (int) Math.floor(j * scaleFactor);
                int sourceI = sourceOffsetX + scaledHorizontal;
                int sourceJ = sourceOffsetY + scaledVertical;
                // The i,j output pixel is read from a rotated source position. At 90 degrees,
                // output (0,0) in the example reads source x 140 and y 0+480-1 = 479.
                if (sensorOrientation == 90) {
                  sourceI = sourceOffsetX + scaledVertical;
                  sourceJ = (sourceOffsetY + sourceRotatedHeight - 1) - scaledHorizontal;
                } else if (sensorOrientation == 180) {
                  sourceI = (sourceOffsetX + sourceRotatedWidth - 1) - scaledHorizontal;
                  sourceJ = (sourceOffsetY + sourceRotatedHeight - 1) - scaledVertical;
                } else if (sensorOrientation == 270) {
                  sourceI = (sourceOffsetX + sourceRotatedWidth - 1) - scaledVertical;
                  sourceJ = sourceOffsetY + scaledHorizontal;
                }

                // Chroma is subsampled 2x2, so both coordinates are halved. YUV_420_888 gives the
                // U and V planes the same strides, so one offset serves both.
                final int uOffset = (sourceJ >> 1) * uvRowStride + (sourceI >> 1) * uvPixelStride;

                // The mask with 0xFF turns Java's signed byte into 0..255.
                final int y = yBuffer.get(sourceJ * yRowStride + sourceI * yPixelStride) & 0xFF;
                final int u = uBuffer.get(uOffset) & 0xFF;
                final int v = vBuffer.get(uOffset) & 0xFF;

                // YUV to RGB conversion in fixed point.
                int yb = 1192 * (y - 16);
                int r = (yb + 1634 * (v - 128)) >> 10;
                int g = (yb - 832 * (v - 128) - 400 * (u - 128)) >> 10;
                int b = (yb + 2066 * (u - 128)) >> 10;

                // Saturated inputs overshoot; y=255 and v=255 give red (284888+207518)>>10 = 480,
                // which is clamped to 255.
                r = (int) clampByte(r);
                g = (int) clampByte(g);
                b = (int) clampByte(b);

                // Set normalized values in inputBuffer as separate R, G and B planes.
                int offset = j * imagePostRotationWidth + i;
                inputBuffer.put(offset, (r - mean[0]) / std[0]);
                inputBuffer.put(offset + 1*(imagePostRotationWidth) * (imagePostRotationHeight), (g - mean[1]) / std[1]);
                inputBuffer.put(offset + 2*(imagePostRotationWidth) * (imagePostRotationHeight), (b - mean[2]) / std[2]);
            }
        }
    }

    /**
     * Divides the inputs by 100, 100 and 300, infers the degree as coefficients.length / 3, and
     * adds coefficients[i+j] times the input to the power j+1. With degree 2 and length 100 (x0 =
     * 1.0) and the other inputs zero, weightModel gives 225.28702 + 281.99347 + 29.624899 =
     * 536.905389.
     */
    public final double evaluatePolynomial(final PolynomialModel model, double length, double thickness, double width) {
        double[] x = {length / 100.0, thickness / 100.0, width / 300.0};

        int i = 0;
        double sum = 0;

        int degree = model.coefficients.length / x.length;

        for (double currentX : x) {
            double result = 1.0;

            for (int j = 0; j < degree; ++j) {
                result *= currentX;
                sum += model.coefficients[j + i] * result;
            }
            i += degree;
        }

        return sum + model.intercepts[0];
    }

    /**
     * Every event goes to the zoom detector first. Two-finger touches are consumed while zoom is
     * possible, ACTION_DOWN starts the tap timer, and an ACTION_UP sooner than the long-press
     * timeout counts as a tap when a camera is bound. Other actions return false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomDetector == null) {
            return true; // detector not created yet, just tell them we are handling this
        }

        zoomDetector.onTouchEvent(event);

        // Consume all two-finger touches if we are capable of zooming.
        if (event.getPointerCount() == 2 && getMaxZoomRatio() != 1.0f) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_UP:
                if (System.currentTimeMillis() - lastTouchTime < ViewConfiguration.getLongPressTimeout()) {
                    if (camera != null) {
                        lastTouchEvent = event;
                        performClick();
                    }
                }
                break;

            default:
                return false;
        }
        return true;
    }

    /**
     * Focuses and meters at the last tap, or at the preview centre if there was none. The overlay
     * is told -1 when the request starts, then 1 or 0 when CameraX reports success or failure.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean performClick() {
        final float x, y;

        if (lastTouchEvent != null) {
            x = lastTouchEvent.getX();
        } else {
            x = getCameraPreviewTextureView().getX() + getCameraPreviewTextureView().getWidth() / 2.0f;
        }

        if (lastTouchEvent != null) {
            y = lastTouchEvent.getY();
        } else {
            y = getCameraPreviewTextureView().getHeight() / 2.0f + getCameraPreviewTextureView().getY();
        }

        if (camera != null) {
            getDrawPigView().showFocus(x, y, -1);
            MeteringPointFactory pointFactory = getCameraPreviewTextureView().getMeteringPointFactory();
            MeteringPoint point1 = pointFactory.createPoint(x, y, 1f / 6f);  // Use a small rectangle.
            MeteringPoint point2 = pointFactory.createPoint(x, y, 1f / 4f);  // Use a bit larger rectangle.
            CameraControl cameraControl = camera.getCameraControl();
            // Flag 1 is FocusMeteringAction.FLAG_AF and 2 is FLAG_AE, so the smaller region drives
            // focus and the larger drives exposure.
            FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(point1, 1);
            builder.addPoint(point2, 2);
            ListenableFuture future = cameraControl.startFocusAndMetering(builder.build());

            FutureCallback callback = new FutureCallback() {
                @Override
                public void onSuccess(Object o) {
                    getDrawPigView().showFocus(x, y, 1);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    getDrawPigView().showFocus(x, y, 0);
                }
            };
            // The callbacks touch the overlay view, so they run on the main thread.
            Executor executor = CameraXExecutors.mainThreadExecutor();

            Futures.addCallback(future, callback, executor);
        }
        return true;
    }

    /**
     * CameraX linear zoom maps 0 to the minimum ratio and 1 to the maximum; success needs no
     * action.
     */
    public void setLinearZoom(float zoom) {
        if (camera != null) {
            ListenableFuture future = camera.getCameraControl().setLinearZoom(zoom);
            FutureCallback callback = new FutureCallback() {
                @Override
                public void onSuccess(Object o) {
                    Void v = (Void) o;
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // A request replaced by a newer zoom request is cancelled and ignored; any other
                    // failure is rethrown on the callback executor.
                    if (throwable instanceof CameraControl.OperationCanceledException) {
                        return;
                    }
                    throw new RuntimeException(throwable);
                }
            };
            Executor executor = CameraXExecutors.mainThreadExecutor();
            Futures.addCallback(future, callback, executor);
        }
    }

    /**
     * Called by the pinch handler with a ratio already clamped to the camera's range.
     */
    private void setZoomRatio(float zoom) {
        if (camera != null) {
            ListenableFuture future = camera.getCameraControl().setZoomRatio(zoom);
            FutureCallback callback = new FutureCallback() {
                @Override
                public void onSuccess(Object o) {
                    Void v = (Void) o;
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // A request replaced by a newer zoom request is cancelled and ignored.
                    if (throwable instanceof CameraControl.OperationCanceledException) {
                        return;
                    }
                    throw new RuntimeException(throwable);
                }
            };
            Executor executor = CameraXExecutors.mainThreadExecutor();
            Futures.addCallback(future, callback, executor);
        }
    }

    /**
     * Returns 1.0 while no camera or zoom state exists; onTouchEvent then does not consume
     * two-finger touches.
     */
    private float getMaxZoomRatio() {
        if (camera != null) {
            ZoomState state = camera.getCameraInfo().getZoomState().getValue();
            if (state != null) {
                return state.getMaxZoomRatio();
            }
        }
        return 1.0f;
    }

    /**
     * Returns 1.0 while no camera or zoom state exists, so the pinch clamp falls back to 1x.
     */
    private float getMinZoomRatio() {
        if (camera != null) {
            ZoomState state = camera.getCameraInfo().getZoomState().getValue();
            if (state != null) {
                return state.getMinZoomRatio();
            }
        }
        return 1.0f;
    }

    /**
     * Returns 1.0 while no camera or zoom state exists, so pinch scaling starts from 1x.
     */
    private float getZoomRatio() {
        if (camera != null) {
            ZoomState state = camera.getCameraInfo().getZoomState().getValue();
            if (state != null) {
                return state.getZoomRatio();
            }
        }
        return 1.0f;
    }

    /**
     * Rebinds all use cases to the other camera. lensFacing changes at once in setupCameraX, so
     * quick repeated toggles alternate even before binding finishes.
     */
    public void toggleLensFacing() {
        if (lensFacing == CameraSelector.DEFAULT_BACK_CAMERA) {
            setupCameraX(CameraSelector.DEFAULT_FRONT_CAMERA);
        } else {
            setupCameraX(CameraSelector.DEFAULT_BACK_CAMERA);
        }
    }

    /**
     * Records to file through the recorder of videoCapture, with sound when the app may use the
     * microphone. Events go to listener on executor; the recording runs until stopRecording.
     */
    @SuppressLint("MissingPermission")
    public void startRecording(File file, Executor executor, Consumer<VideoRecordEvent> listener) {
        // videoCapture is only built when useVideo is set and a camera setup has run; otherwise it
        // is null here.
        androidx.camera.video.PendingRecording pending = videoCapture.getOutput()
                .prepareRecording(getContext(), new FileOutputOptions.Builder(file).build());
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.RECORD_AUDIO)
                == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            pending.withAudioEnabled();
        }
        recording = pending.start(executor, listener);
    }

    /**
     * Does nothing when no recording is active; clearing the field makes a second call harmless.
     */
    public void stopRecording() {
        if (recording != null) {
            recording.stop();
            recording = null;
        }
    }

    /**
     * Returns at once; startCamera runs on the main thread once the process camera provider is
     * available.
     */
    private void setupCameraX(CameraSelector facing) {
        lensFacing = facing;

        ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(getContext());
        Runnable providerListener = () -> startCamera(this, providerFuture, facing);
        Executor executor = ContextCompat.getMainExecutor(getContext());

        providerFuture.addListener(providerListener, executor);
    }

    /**
     * Builds preview, still capture, optional video and optional analysis, unbinds everything,
     * then binds the chosen set to the activity's lifecycle. The context must be an
     * AppCompatActivity. Any exception, including a failed cast or bind, is logged and leaves
     * view.camera unchanged.
     */
    public static void startCamera(NorroRenView view, ListenableFuture cameraProviderFuture, CameraSelector lensFacing) {
        try {
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();

            Preview.Builder builder = new Preview.Builder();

            // 1 is CameraX AspectRatio.RATIO_16_9.
            builder.setTargetAspectRatio(1);
            Preview preview = builder.build();
            preview.setSurfaceProvider(view.getCameraPreviewTextureView().getSurfaceProvider());

            // Falls back to 1, which is Surface.ROTATION_90, when the preview is not yet attached
            // to a display.
            int deviceRotation = view.getCameraPreviewTextureView().getDisplay() != null ? view.getCameraPreviewTextureView().getDisplay().getRotation() : 1;

            ImageCapture.Builder imageCaptureBuilder = new ImageCapture.Builder();
            imageCaptureBuilder.setTargetRotation(deviceRotation);
            imageCaptureBuilder.setTargetResolution(new Size(1920, 1080));
            imageCaptureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY);
            view.imageCapture = imageCaptureBuilder.build();

            if (view.useVideo) {
                // 1080p at 30 frames per second and 6 Mbit/s; the recorder picks the audio format.
                Recorder recorder = new Recorder.Builder()
                        .setQualitySelector(QualitySelector.from(Quality.FHD))
                        .setTargetVideoEncodingBitRate(6000000)
                        .build();
                VideoCapture.Builder<Recorder> videoCaptureBuilder = new VideoCapture.Builder<>(recorder);
                videoCaptureBuilder.setTargetRotation(deviceRotation);
                videoCaptureBuilder.setTargetFrameRate(new Range<>(30, 30));
                view.videoCapture = videoCaptureBuilder.build();
            }

            // Unbinding first lets a lens switch or a repeat start replace the earlier use cases
            // instead of adding to them.
            cameraProvider.unbindAll();

            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) view.getContext();

            Camera camera;

            if (view.useModel) {
                ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
                analysisBuilder.setTargetResolution(view.analysisSize);
                // Frames arriving while one is being analyzed are dropped, and only the newest
                // waits.
                analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
                ImageAnalysis ip = analysisBuilder.build();

                // custom analyzer
                ip.setAnalyzer(view.analysisExecutor, image -> analyzeImage(view, image));

                if (view.useVideo) {
                    camera = cameraProvider.bindToLifecycle(activity, lensFacing, preview, ip, view.imageCapture, view.videoCapture);
                } else {
                    camera = cameraProvider.bindToLifecycle(activity, lensFacing, preview, ip, view.imageCapture);
                }
            } else {
                if (view.useVideo) {
                    camera = cameraProvider.bindToLifecycle(activity, lensFacing, preview, view.imageCapture, view.videoCapture);
                } else {
                    camera = cameraProvider.bindToLifecycle(activity, lensFacing, preview, view.imageCapture);
                }
            }
            // performClick, the zoom methods and onTouchEvent all check this field before acting.
            view.camera = camera;

            if (view.getContext() instanceof androidx.lifecycle.LifecycleOwner) {
                view.camera.getCameraInfo().getZoomState().observe((androidx.lifecycle.LifecycleOwner) view.getContext(), state -> {
                });
            }
        } catch (Exception ex) {
            AppLogger.instance.logThrowable(ex, 4);
        }
    }

    /**
     * Acts as its own gesture listener: the constructor points the ZoomScaleListener's delegate
     * back at this detector before any event can arrive.
     */
    public class ZoomGestureDetector extends ScaleGestureDetector implements ScaleGestureDetector.OnScaleGestureListener {

        public ZoomGestureDetector(Context context, ZoomScaleListener listener) {
            super(context, listener);
            listener.delegate = this;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Doubles the deviation from 1.0, so 1.1 becomes 1.2 and 0.9 becomes 0.8. A factor
            // below 0.5 goes to zero or below, for example 0.4 gives -0.2, and the clamp then pins
            // the zoom to the minimum.
            float scaleFactor = detector.getScaleFactor();

            // Map the gesture scale around the neutral value of 1.0.
            if (scaleFactor > 1.0f) {
                scaleFactor = (scaleFactor - 1.0f) * 2.0f + 1.0f;
            } else {
                scaleFactor = 1.0f - (1.0f - scaleFactor) * 2.0f;
            }

            // We have a scaleFactor to apply to the current zoom ratio (defaults to 1.0 or 1x).
            float newZoom = getZoomRatio() * scaleFactor;

            // Keep the zoom within the camera's supported range.
            float stateMaxZoomRatio = getMaxZoomRatio();
            float stateMinZoomRatio = getMinZoomRatio();
            float clampedZoomRatio = Math.min(Math.max(newZoom, stateMinZoomRatio), stateMaxZoomRatio);

            setZoomRatio(clampedZoomRatio);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {}
    }

    /**
     * Forwards only onScale; begin and end keep the SimpleOnScaleGestureListener defaults. The
     * delegate must be set before the first scale event.
     */
    public static class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public ScaleGestureDetector.OnScaleGestureListener delegate;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return delegate.onScale(detector);
        }
    }


    /**
     * Holds the polynomial outputs after the minimum clamps of 10 and 30.
     */
    public static class EstimateResult {
        public double estimatedWeight;
        public double estimatedLength;
    }

    /**
     * Each exit from the labelled block sets result, emptyResult when a step cannot proceed. Any
     * Throwable also yields emptyResult. The frame is closed before the overlay is updated.
     */
    public static void analyzeImage(NorroRenView view, ImageProxy image) {
        int rotation = image.getImageInfo().getRotationDegrees();
        AnalysisResult result;

        try {
            mainBlock:
            {
                if (!view.useModel) {
                    result = view.emptyResult;
                    break mainBlock;
                }

                Image media = image.getImage();
                if (media == null) {
                    result = view.emptyResult;
                    break mainBlock;
                }

                // 35 is ImageFormat.YUV_420_888, the only format fillInputBuffer accepts.
                if (35 != media.getFormat()) {
                    result = view.emptyResult;
                    break mainBlock;
                }

                int origWidth = media.getWidth();
                int origHeight = media.getHeight();

                // The model file is copied from assets to the app's external files directory once
                // and loaded from there. If neither the file nor the copy works, the load is
                // retried on the next frame.
                if (view.model == null) {
                    String path = "";
                    File file = new File(view.getContext().getExternalFilesDir(null), "mobileScript.pth");
                    if (file.exists() && file.length() > 0) {
                        path = file.getAbsolutePath();
                    } else {
                        try {
                            if (FileWriter.writeFromStream(file,
                                    com.blankj.utilcode.util.Utils.getApp().getAssets().open("mobileScript.pth"), false, null)) {
                                path = file.getAbsolutePath();
                            }
                        } catch (Exception ex) {
                            // asset missing or not copied, no model available
                        }
                    }

                    if (path.isEmpty()) {
                        result = view.emptyResult;
                        break mainBlock;
                    }

                    view.model = Module.load(new File(path).getAbsolutePath());

                    // 3×320×240 = 230400 floats, one plane per colour channel.
                    view.inputBuffer = Tensor.allocateFloatBuffer(3*320*240);
                    view.inputTensor = Tensor.fromBlob(view.inputBuffer, new long[]{1,3,240,320});
                }

                if (view.model == null || view.inputBuffer == null || view.inputTensor == null) {
                    result = view.emptyResult;
                    break mainBlock;
                }

                final long startTime = SystemClock.elapsedRealtime();

                // Per-channel RGB mean and standard deviation used by fillInputBuffer for
                // normalization.
                float[] mean = { 123.68f, 116.78f, 103.94f };
                float[] std = { 58.40f, 57.38f, 57.12f };

                view.fillInputBuffer(media, rotation, mean, std, view.inputBuffer);

                // The tuple's elements 1 to 4 are read as box and mask pairs, first for label 1
                // and then for label 0.
                IValue[] outputs = view.model.forward(IValue.from(view.inputTensor),
                        IValue.from(320L),
                        IValue.from(240L),
                        IValue.from(0.5)).toTuple();
                result = new AnalysisResult();

                final int[] bbox1 = outputs[1].toTensor().getDataAsIntArray();
                final byte[] mask1 = outputs[2].toTensor().getDataAsUnsignedByteArray();

                final int[] bbox0 = outputs[3].toTensor().getDataAsIntArray();
                final byte[] mask0 = outputs[4].toTensor().getDataAsUnsignedByteArray();

                // A box is used only when the array has more than one value; its first four ints
                // are passed on with the model and frame sizes.
                if (bbox1.length > 1) {
                    PigRect r = new PigRect(bbox1[0], bbox1[1], bbox1[2], bbox1[3], 320, 240, origWidth, origHeight, true);
                    result.data.add(new Pair<>(1, r));
                }
                if (bbox0.length > 1) {
                    PigRect r = new PigRect(bbox0[0], bbox0[1], bbox0[2], bbox0[3], 320, 240, origWidth, origHeight, true);  // bbox
                    result.data.add(new Pair<>(0, r));
                }

                // mask1 gives the pig outline and mask0 the reference object, per estimatePig's
                // argument order.
                EstimateResult res = view.estimatePig(media, mask1, mask0);

                if (res != null) {
                    result.estWeight = res.estimatedWeight;
                    result.estLength = res.estimatedLength;
                } else {
                    // Zero values mark a frame where the geometry could not be measured.
                    result.estWeight = 0.0;
                    result.estLength = 0.0;
                }

                // Time in milliseconds from input conversion to the end of estimation; model
                // loading is not included.
                result.analysisDuration = SystemClock.elapsedRealtime() - startTime;
                break mainBlock;
            }
        } catch (Throwable t) {
            result = view.emptyResult;
        } finally {
            // Resets position and limit whether or not analysis succeeded; the absolute puts in
            // fillInputBuffer do not move the position.
            if (view.inputBuffer != null) {
                view.inputBuffer.clear();
            }
        }

        // CameraX delivers no further analysis frame until this one is closed.
        image.close();

        // Update the shown result at most once per second.
        if (result.canUseResult() && System.currentTimeMillis() - view.lastAnalysisTime >= 1000) {
            view.lastAnalysisTime = System.currentTimeMillis();
            view.lastResult = result;

            // Rebuilds the overlay text from fixed labels and the weight and length, each
            // formatted to two decimals.
            view.infoBuilder.setLength(0);
            view.infoBuilder.append("\u732a\u91cd:").
                    append(NumberFormatter.format(result.estWeight, 2)).
                    append("\u65a4        \u732a\u957f:").
                    append(NumberFormatter.format(result.estLength, 2)).
                    append("\u5398\u7c73");
        }

        {
            // Runs for every frame: the overlay gets this frame's result even when throttled,
            // while the text changes only with an accepted result. postInvalidate is used because
            // this runs off the main thread.
            DrawPigView pigView = view.getDrawPigView();
            if (pigView != null) {
                String info = view.infoBuilder.toString();
                pigView.result = result;
                pigView.infoText = info;
                pigView.postInvalidate();
            }
        }
    }

}
