/*
 * Describes one item definition: code, name, type, control type, value range, default value,
 * formula, unit, sort order and a group of flag strings, plus an optional Trigger. Every String
 * field starts empty and goes through Intrinsics.h in its setter, while triggers alone starts null
 * and is set without that call. The class is Serializable, so writing an instance out through Java
 * serialization also requires Trigger to be serializable.
 */
package com.dalverio.survey.logic.model.response;

import java.io.Serializable;

import v8.Intrinsics;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and previously serialized instances then no
 * longer deserialize.
 */
public final class CollectItem implements Serializable {
        private String controlType = "";
        /**
         * dataRange and defaultValue are stored as given; nothing here checks that defaultValue
         * falls inside dataRange.
         */
        private String dataRange = "";
        private String defaultValue = "";
        /**
         * The length is held as a String rather than a number, like sortNum, varNum and
         * proportion, so any numeric use has to parse it first.
         */
        private String fieldLenth = "";
        /**
         * The formula is kept as an opaque string; nothing in this class evaluates it.
         */
        private String formula = "";
        private String id = "";
        /**
         * ifEdit, ifMust, ifTrigger and the is* fields are named like flags but are typed as
         * String. This class does not interpret them, and an unset one holds the empty string.
         */
        private String ifEdit = "";
        private String ifMust = "";
        private String ifTrigger = "";
        private String isHead = "";
        private String isHomeShow = "";
        private String isOCI = "";
        private String isSame = "";
        private String isShow = "";
        private String isSplit = "";
        private String itemCode = "";
        private String itemName = "";
        private String itemType = "";
        private String promptMsg = "";
        private String proportion = "";
        private String prpallName = "";
        private String reflectValue = "";
        /**
         * Because sortNum is a String, ordering items by it as text puts "10" before "9"; numeric
         * order requires parsing it first.
         */
        private String sortNum = "";
        /**
         * triggers is the only field with a null default: a new item has no Trigger until
         * setTriggers is called, and setTriggers also accepts null.
         */
        private Trigger triggers;
        private String unit = "";
        private String varNum = "";

        public final String getControlType() {
            return this.controlType;
        }

        public final String getDataRange() {
            return this.dataRange;
        }

        public final String getDefaultValue() {
            return this.defaultValue;
        }

        public final String getFieldLenth() {
            return this.fieldLenth;
        }

        public final String getFormula() {
            return this.formula;
        }

        public final String getId() {
            return this.id;
        }

        public final String getIfEdit() {
            return this.ifEdit;
        }

        public final String getIfMust() {
            return this.ifMust;
        }

        public final String getIfTrigger() {
            return this.ifTrigger;
        }

        public final String getItemCode() {
            return this.itemCode;
        }

        public final String getItemName() {
            return this.itemName;
        }

        public final String getItemType() {
            return this.itemType;
        }

        public final String getPromptMsg() {
            return this.promptMsg;
        }

        public final String getProportion() {
            return this.proportion;
        }

        public final String getPrpallName() {
            return this.prpallName;
        }

        public final String getReflectValue() {
            return this.reflectValue;
        }

        public final String getSortNum() {
            return this.sortNum;
        }

        public final Trigger getTriggers() {
            return this.triggers;
        }

        public final String getUnit() {
            return this.unit;
        }

        public final String getVarNum() {
            return this.varNum;
        }

        /**
         * isHead and the other is* accessors return String rather than boolean. They pair with
         * setters that drop the is prefix (setHead, setHomeShow, setOCI, setSame, setShow,
         * setSplit), so a search for setIsHead finds nothing.
         */
        public final String isHead() {
            return this.isHead;
        }

        public final String isHomeShow() {
            return this.isHomeShow;
        }

        public final String isOCI() {
            return this.isOCI;
        }

        public final String isSame() {
            return this.isSame;
        }

        public final String isShow() {
            return this.isShow;
        }

        public final String isSplit() {
            return this.isSplit;
        }

        /**
         * The String setters here all share one shape: the argument goes through Intrinsics.h and
         * then replaces the field's previous value, which starts as an empty string.
         */
        public final void setControlType(String controlType) {
            Intrinsics.h(controlType, "<set-?>");
            this.controlType = controlType;
        }

        public final void setDataRange(String dataRange) {
            Intrinsics.h(dataRange, "<set-?>");
            this.dataRange = dataRange;
        }

        public final void setDefaultValue(String defaultValue) {
            Intrinsics.h(defaultValue, "<set-?>");
            this.defaultValue = defaultValue;
        }

        public final void setFieldLenth(String fieldLenth) {
            Intrinsics.h(fieldLenth, "<set-?>");
            this.fieldLenth = fieldLenth;
        }

        public final void setFormula(String formula) {
            Intrinsics.h(formula, "<set-?>");
            this.formula = formula;
        }

        public final void setHead(String isHead) {
            Intrinsics.h(isHead, "<set-?>");
            this.isHead = isHead;
        }

        public final void setHomeShow(String isHomeShow) {
            Intrinsics.h(isHomeShow, "<set-?>");
            this.isHomeShow = isHomeShow;
        }

        public final void setId(String id) {
            Intrinsics.h(id, "<set-?>");
            this.id = id;
        }

        public final void setIfEdit(String ifEdit) {
            Intrinsics.h(ifEdit, "<set-?>");
            this.ifEdit = ifEdit;
        }

        public final void setIfMust(String ifMust) {
            Intrinsics.h(ifMust, "<set-?>");
            this.ifMust = ifMust;
        }

        public final void setIfTrigger(String ifTrigger) {
            Intrinsics.h(ifTrigger, "<set-?>");
            this.ifTrigger = ifTrigger;
        }

        public final void setItemCode(String itemCode) {
            Intrinsics.h(itemCode, "<set-?>");
            this.itemCode = itemCode;
        }

        public final void setItemName(String itemName) {
            Intrinsics.h(itemName, "<set-?>");
            this.itemName = itemName;
        }

        public final void setItemType(String itemType) {
            Intrinsics.h(itemType, "<set-?>");
            this.itemType = itemType;
        }

        public final void setOCI(String isOCI) {
            Intrinsics.h(isOCI, "<set-?>");
            this.isOCI = isOCI;
        }

        public final void setPromptMsg(String promptMsg) {
            Intrinsics.h(promptMsg, "<set-?>");
            this.promptMsg = promptMsg;
        }

        public final void setProportion(String proportion) {
            Intrinsics.h(proportion, "<set-?>");
            this.proportion = proportion;
        }

        public final void setPrpallName(String prpallName) {
            Intrinsics.h(prpallName, "<set-?>");
            this.prpallName = prpallName;
        }

        public final void setReflectValue(String reflectValue) {
            Intrinsics.h(reflectValue, "<set-?>");
            this.reflectValue = reflectValue;
        }

        public final void setSame(String isSame) {
            Intrinsics.h(isSame, "<set-?>");
            this.isSame = isSame;
        }

        public final void setShow(String isShow) {
            Intrinsics.h(isShow, "<set-?>");
            this.isShow = isShow;
        }

        public final void setSortNum(String sortNum) {
            Intrinsics.h(sortNum, "<set-?>");
            this.sortNum = sortNum;
        }

        public final void setSplit(String isSplit) {
            Intrinsics.h(isSplit, "<set-?>");
            this.isSplit = isSplit;
        }

        /**
         * Stores the argument directly, null included, unlike the String setters in this class.
         */
        public final void setTriggers(Trigger triggers) {
            this.triggers = triggers;
        }

        public final void setUnit(String unit) {
            Intrinsics.h(unit, "<set-?>");
            this.unit = unit;
        }

        public final void setVarNum(String varNum) {
            Intrinsics.h(varNum, "<set-?>");
            this.varNum = varNum;
        }

}
