package upload;

/**
 * A screen that uploads the rider's photo and hears how the upload ended.
 */
public interface MetaDataEncoder {
    void onImageUploaded(String imageUrl);

    void onUpdateFailed(String errorMessage);
}
