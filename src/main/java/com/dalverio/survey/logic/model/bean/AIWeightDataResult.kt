package com.dalverio.survey.logic.model.bean

/**
 * AI 估重结果 (uploadPigAiData): one entry per pig sent, each with the chosen image and the result per image.
 */
data class AIWeightDataResult(
    val pigs: List<AIPigResult>? = null,
) {
    /** One pig: its weight and length as the AI estimated them, the image used and the per-image results. */
    data class AIPigResult(
        val aiWeight: String = "",
        val aiLength: String = "",
        val useImage: String = "",
        val imageResult: List<AIImageResult>? = null,
    )

    /** One image's result; error 0 means the image was measured. imageNames names the image(s) measured. */
    data class AIImageResult(
        val imageNames: String = "",
        val error: Int = 0,
        val weight: String = "",
        val length: String = "",
    )
}
