/*
 * Classifies risk codes by their leading digits.
 */
package risk

/**
 * Kinds of insurance by risk code. The first two digits are the big-risk code; "32" is breeding
 * (livestock) insurance, whose policies carry a disease observation period.
 */
object RiskCodeUtils {
    /**
     * A null code becomes empty and yields false; "3201" yields true, "3101" false.
     */
    @JvmStatic
    fun isDiseaseRisk(riskCode: String?): Boolean = riskCode.orEmpty().startsWith("32")

    /** The same check under the name the preview page uses. */
    @JvmStatic
    fun isHealthRisk(riskCode: String?): Boolean = isDiseaseRisk(riskCode)
}
