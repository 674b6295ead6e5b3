/*
 * Read side of the case's locally kept basic data: one lookup each for family, patient and
 * hospital bill, each null when absent, plus plain holders for what they return.
 */
package app.preview

/** The case's family, patient and bill records kept on the device, looked up by case id. */
interface BasicDataDao {
    fun getFamilyInfo(caseId: String): FamilyInfo?

    /** The patient record of the given patient type ("01" the insured person) of the case. */
    fun getPatientInfo(caseId: String, patientType: String): PatientInfo?

    fun getBill3Info(caseId: String): Bill3Info?
}

/**
 * A family record: where it lives, its name, and its members' codes by [member, column]; column 0
 * of a member is the gender code ("1" male).
 */
class FamilyInfo(
    val liveCountry: String?,
    val liveTown: String?,
    val liveVillage: String?,
    val liveTeam: String?,
    val familyName: String,
    private val memberCodes: List<List<String>>
) {
    /**
     * Indexing reads the member's list and then its column, so info[0, 0] is the first member's
     * gender code; an index outside either list throws.
     */
    operator fun get(member: Int, column: Int): String = memberCodes[member][column]
}

/** A patient record; the extension text carries the birthday at characters 2 to 11. */
class PatientInfo(val patientInfoExt: String?)

/** A hospital bill record: the stay's dates and days, the hospital and the doctor. */
class Bill3Info(
    val inCaseDate: String?,
    val outCaseDate: String?,
    val inHospitalDays: String?,
    val hospitalName: String?,
    val doctorName: String?
)
