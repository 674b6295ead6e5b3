package camera;

/**
 * Owner of one size-choosing pass in CameraPreview: handed to the preview-size and picture-size
 * comparators of that pass, which sort the candidate sizes widest first.
 */
public class SizeSorter {
}
