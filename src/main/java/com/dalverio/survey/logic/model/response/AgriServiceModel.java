/*
 * Models one list entry made of text fields and a list of file strings, and implements
 * MultiItemEntity so a multi-type list adapter can choose a layout from the number of files. Every
 * field starts non-null: strings are empty and fileList is the shared empty list, so getItemType
 * can read its size without a null check. picture and url are final, have no setters, and keep the
 * empty-string value they are declared with.
 */
package com.dalverio.survey.logic.model.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import kotlin.collections.EmptyList;

import v8.Intrinsics;

public final class AgriServiceModel implements MultiItemEntity {

        private String id = "";

        /**
         * The default is Kotlin's shared EmptyList, so a new instance reports size 0, and
         * therefore item type 0, until setFileList supplies another list.
         */
        private List<String> fileList = EmptyList.INSTANCE;

        private String title = "";

        private String type = "";
        private final String picture = "";
        private final String url = "";
        private String creatorName = "";
        private String creatorSn = "";
        private String details = "";
        private String createTime = "";
        private String updateTime = "";

        public final String getCreateTime() {
            return this.createTime;
        }

        public final String getCreatorName() {
            return this.creatorName;
        }

        public final String getCreatorSn() {
            return this.creatorSn;
        }

        public final String getDetails() {
            return this.details;
        }

        public final List<String> getFileList() {
            return this.fileList;
        }

        public final String getId() {
            return this.id;
        }

        /**
         * Maps the file count to a view type: 0 files gives 0, 1 or 2 files give 1, and 3 or more
         * give 2. For example, a list of 5 file strings fails both the zero and the one-or-two
         * tests and yields 2.
         */
        @Override
        public int getItemType() {
            int size = this.fileList.size();
            if (size != 0) {
                return (size == 1 || size == 2) ? 1 : 2;
            }
            return 0;
        }

        public final String getPicture() {
            return this.picture;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getType() {
            return this.type;
        }

        public final String getUpdateTime() {
            return this.updateTime;
        }

        public final String getUrl() {
            return this.url;
        }

        public final void setCreateTime(String createTime) {
            Intrinsics.h(createTime, "<set-?>");
            this.createTime = createTime;
        }

        public final void setCreatorName(String creatorName) {
            Intrinsics.h(creatorName, "<set-?>");
            this.creatorName = creatorName;
        }

        public final void setCreatorSn(String creatorSn) {
            Intrinsics.h(creatorSn, "<set-?>");
            this.creatorSn = creatorSn;
        }

        public final void setDetails(String details) {
            Intrinsics.h(details, "<set-?>");
            this.details = details;
        }

        /**
         * Stores the caller's list object itself, not a copy. Later changes the caller makes to
         * that list therefore also change what getItemType returns.
         */
        public final void setFileList(List<String> fileList) {
            Intrinsics.h(fileList, "<set-?>");
            this.fileList = fileList;
        }

        public final void setId(String id) {
            Intrinsics.h(id, "<set-?>");
            this.id = id;
        }

        public final void setTitle(String title) {
            Intrinsics.h(title, "<set-?>");
            this.title = title;
        }

        public final void setType(String type) {
            Intrinsics.h(type, "<set-?>");
            this.type = type;
        }

        public final void setUpdateTime(String updateTime) {
            Intrinsics.h(updateTime, "<set-?>");
            this.updateTime = updateTime;
        }

}
