package app.survey.callbacks

/**
 * View model of the damage-row screen (AddDsActivity): the pig's images, AI estimate, AI upload and weight
 * submit of [PigAiViewModel], plus the switch the image-upload coroutine turns off while it writes images.
 */
class AddDsViewModel : PigAiViewModel() {
    /** Turned off by postAiImages around each image it writes back; the screen reads it before reloading. */
    @set:JvmName("changeForceRefresh")
    var forceRefresh: Boolean = true

    /** The row's place among the damage rows (the screen's position extra). */
    var pageIndex: Int = 0

    /** The household the row belongs to; picks the matching head of the household file. */
    var familyNo: String = ""

    /** True when an existing row is opened; with risk code 3201 it adds the AI reference items. */
    var isDetail: Boolean = false

    /** True when the household file's body rows fill the form. */
    var hasBody: Boolean = false

    /** True when the row needs AI photos; submitting then asks for them first. */
    @JvmField
    var aiRequired: Boolean = false

    /** Whether the collapsible public items are shown; the "more" toggle flips it. */
    @JvmField
    val toggleLiveData = androidx.lifecycle.x_2<Boolean>(false)
}
