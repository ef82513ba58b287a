package detail

/**
 * Steps of a template's create flow that re-enable its create button.
 */
sealed class DetailEvent {
    data object RetrySts : DetailEvent()

    data object ClickGenerateFree : DetailEvent()

    data object RetryUpload : DetailEvent()

    data object UploadFailed : DetailEvent()

    data object UploadSuccess : DetailEvent()
}
