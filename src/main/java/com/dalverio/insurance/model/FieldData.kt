/*
 * Models one form field whose fieldValidate text holds '|'-separated rules, each a comma-separated
 * name followed by its arguments. The boolean properties look for rule names anywhere in that
 * text. The length helpers read the arguments of the first matching rule to give input limits.
 * check() turns the required and numeric-range rules into an error message, and selectValues()
 * splits fieldSelect into options.
 */
package com.dalverio.insurance.model

import com.dalverio.base.model.KeyValue
import com.dalverio.base.utils.or

data class FieldData(
	var fieldCode: String = "",
	var fieldName: String = "",

	var fieldValue: String = "",
	var fieldValidate: String = "",
	var fieldSelect: String = ""
)

{
	/**
	 * Select fields get the choose prompt and all other fields get the enter prompt, each followed
	 * by the field name.
	 */
	fun hint(): String = if (isSelect)
				"请选择${fieldName.or()}"
			else
				"请输入${fieldName.or()}"

	// Returns an error message, or an empty string when the value is valid
	fun check(): String
	{
		return when
		{
			isMust && (fieldValue.or().length == 0) ->
				"请输入${fieldName.or()}"

			// This branch is reached only when the required check passed. A value that does not
			// parse counts as 0.0, so with numerical_between,10,20 the text abc becomes 0.0 and
			// fails the range.
			hasNumericalBetween() ->
				numericalBetween().let {
					val v = fieldValue.toDoubleOrNull() ?: 0.0
					val minV = it[0]
					val maxV = it[1]
					if (v < minV || v > maxV)
						"请输入正确的" + fieldName.or() + ",取值范围${minV}到$maxV"
					else
						""
				}
			else -> ""
		}
	}

	val isSelect: Boolean
		get() = fieldValidate.or().contains("select")

	val isMust: Boolean
		get() = fieldValidate.or().contains("required")

	//是否是数字
	val isNumber: Boolean
		get() = fieldValidate.or().contains("number")

	fun selectValues(): List<KeyValue>
	{
		return fieldSelect.or().split("|").map { KeyValue.toKV(it) }
	}

	fun hasUnitAmountMethod(): Boolean
	{
		val s = fieldValidate.or()
		return s.split("|").firstOrNull { ".+=.+/*.+".toRegex().containsMatchIn(it) }.or().isNotEmpty()
	}

	fun hasUnitAmount(): Boolean = fieldCode == "unitAmount"

	fun hasBaseRate(): Boolean = fieldCode == "Proportion"

	fun hasAdjustRate(): Boolean = fieldCode == "DepreciationRate"

	fun hasRate(): Boolean = fieldCode == "rate" || fieldCode == "Rate"

	/**
	 * Returns the total and fraction digit counts: float,10,2 gives [10, 2]. A float rule missing
	 * either argument falls back to 12 or 8, and a non-float field gives [numberLength(), 0].
	 */
	fun floatLength(): Array<Int>
	{
		if (!isFloat)
			return arrayOf(numberLength(), 0)
		val f = 12
		val b = 8
		return fieldValidate.or().split("|").filter { it.contains("float") }.let {
			val r = it.firstOrNull()?.split(",") ?: return arrayOf(f, b)
			val f2 = r.getOrNull(1)?.toIntOrNull() ?: f
			val b2 = r.getOrNull(2)?.toIntOrNull() ?: b
			arrayOf(f2, b2)
		}
	}

	fun numberLength(): Int
	{
		return when (isNumber)
		{
			false -> 0
			else -> fieldValidate.or().split("|").filter { it.contains("number") }.let {
				// number,5 yields 5, while a missing or non-numeric last argument yields 0.
				it.firstOrNull()?.split(",")?.lastOrNull()?.toIntOrNull()
			} ?: 0
		}
	}

	/**
	 * length_max,20 yields 20, and no such rule yields 0.
	 */
	fun maxLength(): Int = fieldValidate.or().split("|").filter { it.contains("length_max") }.let {
			it.firstOrNull()?.split(",")?.lastOrNull()?.toIntOrNull() ?: 0
		}


	val isFloat: Boolean
		get() = fieldValidate.or().contains("float")


	private fun hasNumericalBetween(): Boolean = fieldValidate.or().contains("numerical_between")

	private fun numericalBetween(): Array<Double>
	{
		return fieldValidate.or().split("|").filter { it.contains("numerical_between") }.let {
			//numerical_between,10,20
			val v = it.firstOrNull()?.split(",")
			arrayOf(v?.getOrNull(1)?.toDoubleOrNull() ?: 0.0, v?.getOrNull(2)?.toDoubleOrNull() ?: 0.0)
		}
	}
}
