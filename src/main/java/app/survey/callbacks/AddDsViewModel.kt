package app.survey.callbacks

/**
 * View model of the damage-row screen (AddDsActivity): the pig's images, AI estimate, AI upload and weight
 * submit of [PigAiViewModel], plus the switch the image-upload coroutine turns off while it writes images.
 */
class AddDsViewModel : PigAiViewModel() {
    /** Turned off by postAiImages around each image it writes back; the screen reads it before reloading. */
    @set:JvmName("changeForceRefresh")
    var forceRefresh: Boolean = true
}
