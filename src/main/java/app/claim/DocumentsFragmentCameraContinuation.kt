package app.claim


/**
 * Hoisted lambda used by {@code DocumentsFragment}.
 */
class DocumentsFragmentCameraContinuation(
    private val fragment: DocumentsFragment
) {
    /**
     * Invokes the hoisted lambda body.
     */
    suspend operator fun invoke() {
        // Starts image picking with the camera as the source.
        fragment.pickImage(DocumentsFragment.ImageSource.camera)
    }
}
