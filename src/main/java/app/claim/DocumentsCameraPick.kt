package app.claim

/**
 * The camera pick that the documents screen starts from its camera button.
 */
class DocumentsCameraPick(
    private val fragment: DocumentsFragment
) {
    /**
     * Starts the pick.
     */
    suspend operator fun invoke() {
        // Starts image picking with the camera as the source.
        fragment.pickImage(DocumentsFragment.ImageSource.camera)
    }
}
